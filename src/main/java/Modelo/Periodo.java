/*
 * Serializable shift-period record whose three times are java.sql.Time values, so only the time of
 * day of each one is meaningful.
 */
package Modelo;

import java.io.Serializable;
import java.sql.Time;

/**
 * Period of a shift: entry and exit times and the break to discount. nrPeriodo is its place in the
 * shift, from 1.
 */
public class Periodo implements Serializable {

    private int cdPeriodo;
    /**
     * Expediente.excluiPeriodo removes by list position and does not renumber. After removing the
     * first of periods 1, 2 and 3, the list holds periods 2 and 3.
     */
    private int nrPeriodo;
    private Time hrEntrada;
    private Time hrSaida;
    private Time hrDesconto;

    public Periodo() {
    }

    public int getCdPeriodo() {
        return cdPeriodo;
    }

    public void setCdPeriodo(int cdPeriodo) {
        this.cdPeriodo = cdPeriodo;
    }

    public int getNrPeriodo() {
        return nrPeriodo;
    }

    public void setNrPeriodo(int nrPeriodo) {
        this.nrPeriodo = nrPeriodo;
    }

    public Time getHrEntrada() {
        return hrEntrada;
    }

    public void setHrEntrada(Time hrEntrada) {
        this.hrEntrada = hrEntrada;
    }

    public Time getHrSaida() {
        return hrSaida;
    }

    public void setHrSaida(Time hrSaida) {
        this.hrSaida = hrSaida;
    }

    public Time getHrDesconto() {
        return hrDesconto;
    }

    public void setHrDesconto(Time hrDesconto) {
        this.hrDesconto = hrDesconto;
    }
}
