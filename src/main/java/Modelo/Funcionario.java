package Modelo;

import device.model.ColetorMeioDTO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Employee. stFuncionario is "A" while active and "D" once dismissed. listaColetorMeio holds the
 * identification means (fingerprint, card, password) the employee has on each collector.
 */
public class Funcionario implements Serializable {

    private int cdFuncionario;
    private String nmFuncionario;
    private String dsPis;
    private String stFuncionario;
    private ArrayList<ColetorMeioDTO> listaColetorMeio;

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

    @Override
    public String toString() {
        return nmFuncionario;
    }
}
