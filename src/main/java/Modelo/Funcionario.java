/*
 * Serializable employee record with plain accessors and a natural order by name, so lists of
 * employees can be sorted without a separate comparator.
 */
package Modelo;

import device.model.ColetorMeioDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Employee. stFuncionario is "A" while active and "D" once dismissed. listaColetorMeio holds the
 * identification means (fingerprint, card, password) the employee has on each collector.
 */
public class Funcionario implements Serializable, Comparable<Funcionario> {

    private int cdFuncionario;
    private String nmFuncionario;
    private String dsPis;
    private String stFuncionario;
    /**
     * Starts as null, not as an empty list, until setListaColetorMeio is called, so readers must
     * allow for null.
     */
    private ArrayList<ColetorMeioDTO> listaColetorMeio;
    private String dsMatricula;
    private int cdCargo;
    private Date dtAdmissao;
    /**
     * The array is stored and returned as the same instance, with no copy either way.
     */
    private byte[] foto;

    public Funcionario() {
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

    public String getDsPis() {
        return dsPis;
    }

    public void setDsPis(String dsPis) {
        this.dsPis = dsPis;
    }

    public String getStFuncionario() {
        return stFuncionario;
    }

    public void setStFuncionario(String stFuncionario) {
        this.stFuncionario = stFuncionario;
    }

    public ArrayList<ColetorMeioDTO> getListaColetorMeio() {
        return listaColetorMeio;
    }

    public void setListaColetorMeio(ArrayList<ColetorMeioDTO> listaColetorMeio) {
        this.listaColetorMeio = listaColetorMeio;
    }

    public String getDsMatricula() {
        return dsMatricula;
    }

    public void setDsMatricula(String dsMatricula) {
        this.dsMatricula = dsMatricula;
    }

    public int getCdCargo() {
        return cdCargo;
    }

    public void setCdCargo(int cdCargo) {
        this.cdCargo = cdCargo;
    }

    public Date getDtAdmissao() {
        return dtAdmissao;
    }

    public void setDtAdmissao(Date dtAdmissao) {
        this.dtAdmissao = dtAdmissao;
    }

    public byte[] getFoto() {
        return foto;
    }

    public void setFoto(byte[] foto) {
        this.foto = foto;
    }

    @Override
    public String toString() {
        // Returns null while no name is set, so a list or combo box showing this employee shows no
        // text for it.
        return nmFuncionario;
    }

    // ArquivosFiscais ordena as listas de funcionarios pelo nome
    @Override
    public int compareTo(Funcionario outro) {
        // String.valueOf turns a null name into the text "null", so a missing name sorts as that
        // word instead of throwing. Case is ignored: "bruno" against "Ana" compares 'b' with 'a'
        // and gives a positive number, so Ana comes first, and "ana" against "Ana" gives 0. A null
        // outro still throws NullPointerException.
        return String.valueOf(nmFuncionario).compareToIgnoreCase(String.valueOf(outro.nmFuncionario));
    }
}
