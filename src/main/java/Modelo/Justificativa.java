package Modelo;

import java.io.Serializable;

/**
 * Justification for a missing or corrected punch. tpJustificativa "N" is one typed by the user; the
 * types "C" and "F" are not shown on the justification screen.
 */
public class Justificativa implements Serializable {

    private int cdJustificativa;
    private String dsJustificativa;
    /**
     * One-letter String; null on a new object, which is none of "N", "C" or "F".
     */
    private String tpJustificativa;

    public Justificativa() {
    }

    public int getCdJustificativa() {
        return cdJustificativa;
    }

    public void setCdJustificativa(int cdJustificativa) {
        this.cdJustificativa = cdJustificativa;
    }

    public String getDsJustificativa() {
        return dsJustificativa;
    }

    public void setDsJustificativa(String dsJustificativa) {
        this.dsJustificativa = dsJustificativa;
    }

    public String getTpJustificativa() {
        return tpJustificativa;
    }

    public void setTpJustificativa(String tpJustificativa) {
        this.tpJustificativa = tpJustificativa;
    }

    @Override
    public String toString() {
        // Null when the description was never set.
        return dsJustificativa;
    }
}
