package Modelo;

import java.io.Serializable;
import java.util.Date;

/**
 * One entry of an employee's bank of hours: a payment or an inventory adjustment of qtHoras
 * minutes (negative for a payroll deduction) on dtCompra. tipo tells the kind of entry; "C" is
 * the one listed as a payment.
 */
public class BancoHoras implements Serializable {

    private int cdBancoHoras;
    private int cdFuncionario;
    private Date dtCompra;
    /**
     * In the unit stated above, 90 is an hour and a half, and a payroll deduction of eight hours
     * is -480.
     */
    private double qtHoras;
    /**
     * Compare it with equals; "C" is the kind listed as a payment.
     */
    private String tipo;

    public BancoHoras() {
    }

    public int getCdBancoHoras() {
        return cdBancoHoras;
    }

    public void setCdBancoHoras(int cdBancoHoras) {
        this.cdBancoHoras = cdBancoHoras;
    }

    public int getCdFuncionario() {
        return cdFuncionario;
    }

    public void setCdFuncionario(int cdFuncionario) {
        this.cdFuncionario = cdFuncionario;
    }

    public Date getDtCompra() {
        return dtCompra;
    }

    public void setDtCompra(Date dtCompra) {
        this.dtCompra = dtCompra;
    }

    public double getQtHoras() {
        return qtHoras;
    }

    public void setQtHoras(double qtHoras) {
        this.qtHoras = qtHoras;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
