/*
 * Holds one user's account data as a serializable bean: identifiers, contact details, login name
 * and secret, a status number, login and registration dates, and a list of permission values. Most
 * members are plain accessors. The permission helpers read and edit the list by index, and the
 * copy constructor builds a new user from another user's scalar fields.
 */
package Modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Usuario implements Serializable {

    private int cd_usuario;
    private int cd_empresa;
    private String nome_completo;
    private String nr_telefone;
    private String nr_ramal;
    private String nr_celular;
    private String email;
    private int situacao;
    private String nm_usuario;
    private String ds_senha;
    /**
     * Starts as an empty raw list, so its elements are untyped; getPermissoes(int) expects each
     * one to be a String.
     */
    private ArrayList permissoes = new ArrayList();
    private Date dtUltimoLogin;
    private Date dtCadastrado;
    private String st_horario_verao;

    // Construtor
    public Usuario() {
    }

    public void setDtUltimoLogin(Date dtUltimoLogin) {
        this.dtUltimoLogin = dtUltimoLogin;
    }

    public void setDtCadastrado(Date dtCadastrado) {
        this.dtCadastrado = dtCadastrado;
    }

    public ArrayList getPermissoes() {
        return this.permissoes;
    }

    public Date getDtUltimoLogin() {
        return dtUltimoLogin;
    }

    public Date getDtCadastrado() {
        return dtCadastrado;
    }

    /**
     * Copies only the ten scalar fields. In the copy, permissoes is a new empty list, and both
     * dates and st_horario_verao stay null, so callers that need those must set them afterwards.
     */
    public Usuario(Usuario usuario) {
        this.cd_usuario = usuario.getCd_usuario();
        this.cd_empresa = usuario.getCd_empresa();
        this.nome_completo = usuario.getNome_completo();
        this.nr_telefone = usuario.getNr_telefone();
        this.nr_ramal = usuario.getNr_ramal();
        this.nr_celular = usuario.getNr_celular();
        this.email = usuario.getEmail();
        this.situacao = usuario.getSituacao();
        this.nm_usuario = usuario.getNm_usuario();
        this.ds_senha = usuario.getDs_senha();
    }

    // Metodos
    public int getCd_usuario() {
        return this.cd_usuario;
    }

    public void setCd_empresa(int cd_empresa) {
        this.cd_empresa = cd_empresa;
    }

    public int getCd_empresa() {
        return this.cd_empresa;
    }

    public String getDs_senha() {
        return this.ds_senha;
    }

    public String getNm_usuario() {
        return this.nm_usuario;
    }

    public String getNome_completo() {
        return this.nome_completo;
    }

    public String getNr_celular() {
        return this.nr_celular;
    }

    public String getNr_ramal() {
        return this.nr_ramal;
    }

    public String getNr_telefone() {
        return this.nr_telefone;
    }

    /**
     * Throws IndexOutOfBoundsException when indice is outside the list and ClassCastException when
     * the element is not a String.
     */
    public String getPermissoes(int indice) {
        return (String) this.getPermissoes().get(indice);
    }

    /**
     * Joins each element's string form in list order with no separator, so ["S", "N", "S"] gives
     * "SNS" and an empty list gives an empty string; a null element adds the text null.
     */
    public String convertePermissoes() {
        String permissoesConvertida = "";
        for (int i = 0; i < this.getPermissoes().size(); i++) {
            permissoesConvertida += this.getPermissoes().get(i);
        }
        return permissoesConvertida;
    }

    public int getSituacao() {
        return this.situacao;
    }

    public void setCd_usuario(int cd_usuario) {
        this.cd_usuario = cd_usuario;
    }

    public void setDs_senha(String ds_senha) {
        this.ds_senha = ds_senha;
    }

    public void setNm_usuario(String nm_usuario) {
        this.nm_usuario = nm_usuario;
    }

    public void setNome_completo(String nome_completo) {
        this.nome_completo = nome_completo;
    }

    public void setNr_celular(String nr_celular) {
        this.nr_celular = nr_celular;
    }

    public void setNr_ramal(String nr_ramal) {
        this.nr_ramal = nr_ramal;
    }

    public void setNr_telefone(String nr_telefone) {
        this.nr_telefone = nr_telefone;
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are seen by
     * both. Passing null makes every permission helper throw NullPointerException.
     */
    public void setPermissoes(ArrayList lista) {
        this.permissoes = lista;
    }

    /**
     * Replaces an existing slot only and cannot grow the list, so indice must be below the current
     * size.
     */
    public void alteraPermissoes(String valor, int indice) {
        this.getPermissoes().set(indice, valor);
    }

    public void setSituacao(int situacao) {
        this.situacao = situacao;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        // Shows the full name, or returns null when none has been set.
        return getNome_completo();
    }

    public String getSt_horario_verao() {
        return st_horario_verao;
    }

    public void setSt_horario_verao(String st_horario_verao) {
        this.st_horario_verao = st_horario_verao;
    }

}// Final da classe
