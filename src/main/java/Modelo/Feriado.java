/*
 * Serializable holiday record made of its own code, the code of the company it belongs to, its
 * date and a description, all set and read through plain accessors.
 */
package Modelo;

import java.io.Serializable;
import java.util.Date;

/**
 * Holiday of a company.
 */
public class Feriado implements Serializable {

    private int cdFeriado;
    private int cdEmpresa;
    /**
     * The getter and setter pass the same Date instance in and out, so changing a returned date
     * also changes this holiday.
     */
    private Date dtFeriado;
    private String dsFeriado;

    public Feriado() {
    }

    public int getCdFeriado() {
        return cdFeriado;
    }

    public void setCdFeriado(int cdFeriado) {
        this.cdFeriado = cdFeriado;
    }

    public int getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(int cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public Date getDtFeriado() {
        return dtFeriado;
    }

    public void setDtFeriado(Date dtFeriado) {
        this.dtFeriado = dtFeriado;
    }

    public String getDsFeriado() {
        return dsFeriado;
    }

    public void setDsFeriado(String dsFeriado) {
        this.dsFeriado = dsFeriado;
    }
}
