/*
 * Plain holder for a command result: a response code, a return text and an untyped list, all set
 * and read through accessors with no checks.
 */
package Controle;

import java.util.ArrayList;

public class RespostaComando {

    private Comandos.Resposta nrResposta;
    private String dsRetorno;
    private ArrayList lista;

    public Comandos.Resposta getNrResposta() {
        return nrResposta;
    }

    public void setNrResposta(Comandos.Resposta nrResposta) {
        this.nrResposta = nrResposta;
    }

    public String getDsRetorno() {
        return dsRetorno;
    }

    public void setDsRetorno(String dsRetorno) {
        this.dsRetorno = dsRetorno;
    }

    public ArrayList getLista() {
        return lista;
    }

    public void setLista(ArrayList lista) {
        this.lista = lista;
    }
}
