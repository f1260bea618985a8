package Modelo;

import java.io.Serializable;

/**
 * Set of rules used to calculate the hours of the employees who use it.
 */
public class Parametro implements Serializable {

    private int cdParametro;
    private String nome;

    public Parametro() {
    }

    public int getCdParametro() {
        return cdParametro;
    }

    public void setCdParametro(int cdParametro) {
        this.cdParametro = cdParametro;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Calculation rules: the night-work window (hrInicioNoturno to hrFimNoturno, crossing
     * midnight) and whether its hours count reduced ("S": 52min30s make one hour); the overtime
     * percentages on working days and on Sundays and holidays; stBancoHoras "S" sends overtime and
     * absences to the hour bank instead of paying or discounting them.
     */
    private java.sql.Time hrInicioNoturno;
    /**
     * The window crosses midnight, so hrFimNoturno is earlier than hrInicioNoturno (e.g. 22:00 to
     * 05:00) and a plain start <= t <= end test never holds.
     */
    private java.sql.Time hrFimNoturno;
    /**
     * With "S", 22:00 to 05:00 is 420 clock minutes, counted as 420 / 52.5 = 8 hours instead of 7.
     */
    private String stHoraNoturnaReduzida;
    /**
     * Whole percent: 50 makes 60 overtime minutes worth 90.
     */
    private int nrPercHoraExtra;
    private int nrPercHoraExtraDomingo;
    /**
     * One-letter flag like stHoraNoturnaReduzida; null on a new object, which is not "S".
     */
    private String stBancoHoras;

    public java.sql.Time getHrInicioNoturno() {
        return hrInicioNoturno;
    }

    public void setHrInicioNoturno(java.sql.Time hrInicioNoturno) {
        this.hrInicioNoturno = hrInicioNoturno;
    }

    public java.sql.Time getHrFimNoturno() {
        return hrFimNoturno;
    }

    public void setHrFimNoturno(java.sql.Time hrFimNoturno) {
        this.hrFimNoturno = hrFimNoturno;
    }

    public String getStHoraNoturnaReduzida() {
        return stHoraNoturnaReduzida;
    }

    public void setStHoraNoturnaReduzida(String stHoraNoturnaReduzida) {
        this.stHoraNoturnaReduzida = stHoraNoturnaReduzida;
    }

    public int getNrPercHoraExtra() {
        return nrPercHoraExtra;
    }

    public void setNrPercHoraExtra(int nrPercHoraExtra) {
        this.nrPercHoraExtra = nrPercHoraExtra;
    }

    public int getNrPercHoraExtraDomingo() {
        return nrPercHoraExtraDomingo;
    }

    public void setNrPercHoraExtraDomingo(int nrPercHoraExtraDomingo) {
        this.nrPercHoraExtraDomingo = nrPercHoraExtraDomingo;
    }

    public String getStBancoHoras() {
        return stBancoHoras;
    }

    public void setStBancoHoras(String stBancoHoras) {
        this.stBancoHoras = stBancoHoras;
    }
}
