/*
 * Serializable record of one leave period: its own code, the code of the employee it belongs to,
 * and its start and end dates. The accessors store and return the values exactly as given, with no
 * check that dtFim is on or after dtInicio. The Date objects are kept and returned by reference.
 */
package Modelo;

import java.io.Serializable;
import java.util.Date;

/**
 * Leave of an employee (sickness, holidays...) from dtInicio to dtFim, both days included.
 */
public class Afastamento implements Serializable {

    private int cdAfastamento;
    private int cdFuncionario;
    private Date dtInicio;
    private Date dtFim;

    public Afastamento() {
    }

    public int getCdAfastamento() {
        return cdAfastamento;
    }

    public void setCdAfastamento(int cdAfastamento) {
        this.cdAfastamento = cdAfastamento;
    }

    public int getCdFuncionario() {
        return cdFuncionario;
    }

    public void setCdFuncionario(int cdFuncionario) {
        this.cdFuncionario = cdFuncionario;
    }

    public Date getDtInicio() {
        return dtInicio;
    }

    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }

    public Date getDtFim() {
        return dtFim;
    }

    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }
}
