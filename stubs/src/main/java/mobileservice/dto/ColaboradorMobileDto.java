/*
 * Stand-in for mobileservice.dto.ColaboradorMobileDto (the maker's mobile-service data classes,
 * served by no registry): an employee allowed (or blocked) to punch by mobile app. It travels as
 * Java-serialized bytes.
 */
package mobileservice.dto;

import java.io.Serializable;

public class ColaboradorMobileDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long idEmpregador;
    private String nome;
    private String pis;
    private boolean bloqueado;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdEmpregador() {
        return idEmpregador;
    }

    public void setIdEmpregador(Long idEmpregador) {
        this.idEmpregador = idEmpregador;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getPis() {
        return pis;
    }

    public void setPis(String pis) {
        this.pis = pis;
    }

    public boolean isBloqueado() {
        return bloqueado;
    }

    public void setBloqueado(boolean bloqueado) {
        this.bloqueado = bloqueado;
    }
}
