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
}
