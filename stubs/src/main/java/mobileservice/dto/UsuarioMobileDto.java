/*
 * Stand-in for mobileservice.dto.UsuarioMobileDto (the maker's mobile-service data classes,
 * served by no registry): the login an employer uses on the mobile service. It travels as
 * Java-serialized bytes.
 */
package mobileservice.dto;

import java.io.Serializable;

public class UsuarioMobileDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long idEmpregador;
    private String login;
    private String password;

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

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
