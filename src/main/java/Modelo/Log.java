/*
 * Serializable pair of the acting user's code and the text of what was done. cdUsuario stays 0
 * until it is set.
 */
package Modelo;

import java.io.Serializable;

/**
 * Entry of the system log: what the user did.
 */
public class Log implements Serializable {

    private int cdUsuario;
    private String dsLog;

    public Log() {
    }

    public int getCdUsuario() {
        return cdUsuario;
    }

    public void setCdUsuario(int cdUsuario) {
        this.cdUsuario = cdUsuario;
    }

    public String getDsLog() {
        return dsLog;
    }

    public void setDsLog(String dsLog) {
        this.dsLog = dsLog;
    }
}
