package Modelo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Working shift of a day: a name and its periods, in order.
 */
public class Expediente implements Serializable {

    private int cdExpediente;
    private String nome;
    /**
     * Starts empty, never null on a new object; setPeriodos stores whatever list it gets.
     */
    private ArrayList<Periodo> periodos = new ArrayList<Periodo>();

    public Expediente() {
    }

    /**
     * Copy with its own list of the same periods.
     */
    public Expediente(Expediente expediente) {
        this.cdExpediente = expediente.getCdExpediente();
        this.nome = expediente.getNome();
        // Only the list is new; the Periodo objects are shared, so editing one shows in both
        // copies.
        this.periodos = new ArrayList<Periodo>(expediente.getPeriodos());
    }

    public int getCdExpediente() {
        return cdExpediente;
    }

    public void setCdExpediente(int cdExpediente) {
        this.cdExpediente = cdExpediente;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public ArrayList<Periodo> getPeriodos() {
        return periodos;
    }

    public void setPeriodos(ArrayList<Periodo> periodos) {
        this.periodos = periodos;
    }

    public void addPeriodo(Periodo periodo) {
        periodos.add(periodo);
    }

    /**
     * Removes the period at that position of the list. The numbers of the other periods are not
     * changed.
     */
    public void excluiPeriodo(int indice) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException.
        periodos.remove(indice);
    }

    @Override
    public String toString() {
        return nome;
    }
}
