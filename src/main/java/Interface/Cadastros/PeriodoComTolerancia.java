/*
 * Holds four times, for before and after entry and before and after exit, through plain getters
 * and setters; each one is null until it is set.
 */
package Interface.Cadastros;

import java.sql.Time;

public class PeriodoComTolerancia {

    /**
     * No check ties the fields together, so nothing here makes sure an "Antes" time comes before
     * its "Depois" counterpart.
     */
    private Time entradaAntes;
    private Time entradaDepois;
    private Time saidaAntes;
    private Time saidaDepois;

    public Time getEntradaAntes() {
        return entradaAntes;
    }

    public Time getEntradaDepois() {
        return entradaDepois;
    }

    public Time getSaidaAntes() {
        return saidaAntes;
    }

    public Time getSaidaDepois() {
        return saidaDepois;
    }

    public void setEntradaAntes(Time entradaAntes) {
        this.entradaAntes = entradaAntes;
    }

    public void setEntradaDepois(Time entradaDepois) {
        this.entradaDepois = entradaDepois;
    }

    public void setSaidaAntes(Time saidaAntes) {
        this.saidaAntes = saidaAntes;
    }

    public void setSaidaDepois(Time saidaDepois) {
        this.saidaDepois = saidaDepois;
    }
}
