/*
 * Serializable schedule record tied to one employee by cdFuncionario and starting on dtJornada.
 * The seven weekday fields each hold the code of an Expediente, while cdParametro points to the
 * Parametro whose rules compute the hours. Which tolerance fields are read depends on
 * tpTolerancia. The class only stores values and checks none of them, so ints start at 0 and
 * strings at null.
 */
package Modelo;

import java.io.Serializable;
import java.util.Date;

/**
 * Work schedule of an employee from dtJornada on: the shift (Expediente code) of each weekday, the
 * calculation parameter, the weekly rest day and the punch tolerances in minutes. tpTolerancia "D"
 * uses tol_diaria on every punch, "M" the four per-punch values.
 */
public class Jornada implements Serializable {

    private int cdJornada;
    private int cdFuncionario;
    private Date dtJornada;
    private int cdParametro;
    /**
     * The weekday fields are declared from Sunday to Saturday, in the same order as the "0" to "6"
     * values of vlDiaDsr.
     */
    private int dom;
    private int seg;
    private int ter;
    private int qua;
    private int qui;
    private int sex;
    private int sab;
    /**
     * Weekly rest day: "0" Sunday to "6" Saturday, "7" variable.
     */
    private String vlDiaDsr;
    /**
     * "0" when the break is not discounted.
     */
    private String stDescontoIntervalo;
    /**
     * Only the fields of the chosen mode matter. With "D", a tol_diaria of 10 gives every punch 10
     * minutes and the four per-punch fields are not used. With "M", tolEntAntes, tolEntDepois,
     * tolSaidaAntes and tolSaidaDepois can each differ, for example 10, 5, 5 and 15.
     */
    private String tpTolerancia;
    /**
     * The getter and setter keep the underscore, as getTol_diaria and setTol_diaria, so renaming
     * the field alone leaves the accessor names unchanged.
     */
    private int tol_diaria;
    private int tolEntAntes;
    private int tolEntDepois;
    private int tolSaidaAntes;
    private int tolSaidaDepois;

    /**
     * A new instance has every weekday code and tolerance at 0, and a null dtJornada, vlDiaDsr,
     * stDescontoIntervalo and tpTolerancia, until the setters fill them.
     */
    public Jornada() {
    }

    public int getCdJornada() {
        return cdJornada;
    }

    public void setCdJornada(int cdJornada) {
        this.cdJornada = cdJornada;
    }

    public int getCdFuncionario() {
        return cdFuncionario;
    }

    public void setCdFuncionario(int cdFuncionario) {
        this.cdFuncionario = cdFuncionario;
    }

    public Date getDtJornada() {
        return dtJornada;
    }

    public void setDtJornada(Date dtJornada) {
        this.dtJornada = dtJornada;
    }

    public int getCdParametro() {
        return cdParametro;
    }

    public void setCdParametro(int cdParametro) {
        this.cdParametro = cdParametro;
    }

    public int getDom() {
        return dom;
    }

    public void setDom(int dom) {
        this.dom = dom;
    }

    public int getSeg() {
        return seg;
    }

    public void setSeg(int seg) {
        this.seg = seg;
    }

    public int getTer() {
        return ter;
    }

    public void setTer(int ter) {
        this.ter = ter;
    }

    public int getQua() {
        return qua;
    }

    public void setQua(int qua) {
        this.qua = qua;
    }

    public int getQui() {
        return qui;
    }

    public void setQui(int qui) {
        this.qui = qui;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSab() {
        return sab;
    }

    public void setSab(int sab) {
        this.sab = sab;
    }

    public String getVlDiaDsr() {
        return vlDiaDsr;
    }

    public void setVlDiaDsr(String vlDiaDsr) {
        this.vlDiaDsr = vlDiaDsr;
    }

    public String getstDescontoIntervalo() {
        return stDescontoIntervalo;
    }

    public void setstDescontoIntervalo(String stDescontoIntervalo) {
        this.stDescontoIntervalo = stDescontoIntervalo;
    }

    public String getTpTolerancia() {
        return tpTolerancia;
    }

    public void setTpTolerancia(String tpTolerancia) {
        this.tpTolerancia = tpTolerancia;
    }

    public int getTol_diaria() {
        return tol_diaria;
    }

    public void setTol_diaria(int tol_diaria) {
        this.tol_diaria = tol_diaria;
    }

    public int getTolEntAntes() {
        return tolEntAntes;
    }

    public void setTolEntAntes(int tolEntAntes) {
        this.tolEntAntes = tolEntAntes;
    }

    public int getTolEntDepois() {
        return tolEntDepois;
    }

    public void setTolEntDepois(int tolEntDepois) {
        this.tolEntDepois = tolEntDepois;
    }

    public int getTolSaidaAntes() {
        return tolSaidaAntes;
    }

    public void setTolSaidaAntes(int tolSaidaAntes) {
        this.tolSaidaAntes = tolSaidaAntes;
    }

    public int getTolSaidaDepois() {
        return tolSaidaDepois;
    }

    public void setTolSaidaDepois(int tolSaidaDepois) {
        this.tolSaidaDepois = tolSaidaDepois;
    }
}
