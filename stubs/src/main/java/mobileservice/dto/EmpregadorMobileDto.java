/*
 * Stand-in for mobileservice.dto.EmpregadorMobileDto (the maker's mobile-service data classes,
 * served by no registry): an employer registered for punching by mobile app. It travels as
 * Java-serialized bytes.
 */
package mobileservice.dto;

import java.io.Serializable;

public class EmpregadorMobileDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String nome;
    private String identificador;
    /** Hours from GMT, e.g. -3. */
    private int timezone;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }
}
