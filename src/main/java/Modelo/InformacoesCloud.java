package Modelo;

import java.io.Serializable;
import java.util.Date;

/**
 * Subscription of the cloud service: when access ends, and whether AFD files may still be
 * handled after that.
 */
public class InformacoesCloud implements Serializable {

    /**
     * Null until set; the Date object is kept as given.
     */
    private Date dtExpiracao;
    /**
     * False on a new object, so AFD handling is off until set true.
     */
    private boolean permiteAfd;

    public InformacoesCloud() {
    }

    public Date getDtExpiracao() {
        return dtExpiracao;
    }

    public void setDtExpiracao(Date dtExpiracao) {
        this.dtExpiracao = dtExpiracao;
    }

    public boolean isPermiteAfd() {
        return permiteAfd;
    }

    public void setPermiteAfd(boolean permiteAfd) {
        this.permiteAfd = permiteAfd;
    }
}
