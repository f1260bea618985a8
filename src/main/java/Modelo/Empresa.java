package Modelo;

import java.io.Serializable;

/**
 * Company (employer). tpRelatorio is the attendance report pattern as two digits ("01" CLT, "02"
 * SINCOMÉRCIO, ...); permiteApp says the company may use the mobile app.
 */
public class Empresa implements Serializable {

    private int cd_empresa;
    private String nm_empresa;
    private String ds_cidade;
    private String ds_uf;
    private String tpRelatorio;
    private boolean permiteApp;

    public Empresa() {
    }

    public int getCd_empresa() {
        return cd_empresa;
    }

    public void setCd_empresa(int cd_empresa) {
        this.cd_empresa = cd_empresa;
    }

    public String getNm_empresa() {
        return nm_empresa;
    }

    public void setNm_empresa(String nm_empresa) {
        this.nm_empresa = nm_empresa;
    }

    public String getDs_cidade() {
        return ds_cidade;
    }

    public void setDs_cidade(String ds_cidade) {
        this.ds_cidade = ds_cidade;
    }

    public String getDs_uf() {
        return ds_uf;
    }

    public void setDs_uf(String ds_uf) {
        this.ds_uf = ds_uf;
    }

    public String getTpRelatorio() {
        return tpRelatorio;
    }

    public void setTpRelatorio(String tpRelatorio) {
        this.tpRelatorio = tpRelatorio;
    }

    public boolean isPermiteApp() {
        return permiteApp;
    }

    public void setPermiteApp(boolean permiteApp) {
        this.permiteApp = permiteApp;
    }

    @Override
    public String toString() {
        return nm_empresa;
    }
}
