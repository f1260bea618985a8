/*
 * Serializable message record with plain accessors. Any counting or date checks happen outside
 * this class, since it only stores the values it is given.
 */
package Modelo;

import java.io.Serializable;
import java.util.Date;

/**
 * Message shown to an employee on the time clock from dtExibicao on, nrExibicoes times; nrExibidas
 * counts the times already shown.
 */
public class Mensagem implements Serializable {

    private int cdMensagem;
    private int cdFuncionario;
    private String dsMensagem;
    private Date dtExibicao;
    private int nrExibicoes;
    /**
     * The two counters are independent ints with no check between them. For example, nrExibicoes 3
     * and nrExibidas 2 leave one showing, because 3 - 2 = 1.
     */
    private int nrExibidas;

    public Mensagem() {
    }

    public int getCdMensagem() {
        return cdMensagem;
    }

    public void setCdMensagem(int cdMensagem) {
        this.cdMensagem = cdMensagem;
    }

    public int getCdFuncionario() {
        return cdFuncionario;
    }

    public void setCdFuncionario(int cdFuncionario) {
        this.cdFuncionario = cdFuncionario;
    }

    public String getDsMensagem() {
        return dsMensagem;
    }

    public void setDsMensagem(String dsMensagem) {
        this.dsMensagem = dsMensagem;
    }

    public Date getDtExibicao() {
        return dtExibicao;
    }

    public void setDtExibicao(Date dtExibicao) {
        this.dtExibicao = dtExibicao;
    }

    public int getNrExibicoes() {
        return nrExibicoes;
    }

    public void setNrExibicoes(int nrExibicoes) {
        this.nrExibicoes = nrExibicoes;
    }

    public int getNrExibidas() {
        return nrExibidas;
    }

    public void setNrExibidas(int nrExibidas) {
        this.nrExibidas = nrExibidas;
    }
}
