/*
 * Serializable record linking an employee, by code and name, to a card tag registered on one
 * collector, identified by cdColetor. The card kind is kept as a plain string. The class only
 * stores and returns the values as given, with no validation.
 */
package Modelo;

import java.io.Serializable;

/**
 * Card (tag) given to an employee on a collector. tipoCartao is the card kind used by the server
 * ("A", "O"...).
 */
public class Cartao implements Serializable {

    private int cdFuncionario;
    private String nmFuncionario;
    private String tag;
    private String tipoCartao;
    /**
     * Code of the collector the card belongs to, so the same tag can be linked to different
     * collectors.
     */
    private int cdColetor;

    public Cartao() {
    }

    public int getCdFuncionario() {
        return cdFuncionario;
    }

    public void setCdFuncionario(int cdFuncionario) {
        this.cdFuncionario = cdFuncionario;
    }

    public String getNmFuncionario() {
        return nmFuncionario;
    }

    public void setNmFuncionario(String nmFuncionario) {
        this.nmFuncionario = nmFuncionario;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTipoCartao() {
        return tipoCartao;
    }

    public void setTipoCartao(String tipoCartao) {
        this.tipoCartao = tipoCartao;
    }

    public int getCdColetor() {
        return cdColetor;
    }

    public void setCdColetor(int cdColetor) {
        this.cdColetor = cdColetor;
    }
}
