/*
 * Serializable punch record that links a punch code to an employee code. dtMarcacao is a
 * java.util.Date, so this one field holds both the day and the time of the punch.
 */
package Modelo;

import java.io.Serializable;
import java.util.Date;

/**
 * Punch of an employee.
 */
public class Marcacao implements Serializable {

    private int cdMarcacao;
    private int cdFuncionario;
    private Date dtMarcacao;

    public Marcacao() {
    }

    public int getCdMarcacao() {
        return cdMarcacao;
    }

    public void setCdMarcacao(int cdMarcacao) {
        this.cdMarcacao = cdMarcacao;
    }

    public int getCdFuncionario() {
        return cdFuncionario;
    }

    public void setCdFuncionario(int cdFuncionario) {
        this.cdFuncionario = cdFuncionario;
    }

    public Date getDtMarcacao() {
        return dtMarcacao;
    }

    public void setDtMarcacao(Date dtMarcacao) {
        this.dtMarcacao = dtMarcacao;
    }
}
