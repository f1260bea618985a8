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
    /**
     * A String, so the leading zero of codes like "01" is kept; null until set.
     */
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

    /**
     * Employer identification kept in the REP: tp_cnpj_cpf 1 for CNPJ or 2 for CPF, the number as
     * digits, the CEI (12 digits or empty) and the address (up to 100 characters). logo is the
     * company picture as PNG bytes, or null.
     */
    private int tp_cnpj_cpf;
    /**
     * Text rather than a number, so leading zeros of the CNPJ or CPF survive.
     */
    private String ds_cnpj_cpf;
    private String ds_cei;
    private String ds_endereco;
    private byte[] logo;

    /**
     * 0 on a new object, which is neither CNPJ (1) nor CPF (2), until set.
     */
    public int getTp_cnpj_cpf() {
        return tp_cnpj_cpf;
    }

    public void setTp_cnpj_cpf(int tp_cnpj_cpf) {
        this.tp_cnpj_cpf = tp_cnpj_cpf;
    }

    public String getDs_cnpj_cpf() {
        return ds_cnpj_cpf;
    }

    public void setDs_cnpj_cpf(String ds_cnpj_cpf) {
        this.ds_cnpj_cpf = ds_cnpj_cpf;
    }

    public String getDs_cei() {
        return ds_cei;
    }

    public void setDs_cei(String ds_cei) {
        this.ds_cei = ds_cei;
    }

    public String getDs_endereco() {
        return ds_endereco;
    }

    public void setDs_endereco(String ds_endereco) {
        this.ds_endereco = ds_endereco;
    }

    /**
     * Returns the stored array itself, so changes to it change this company's logo.
     */
    public byte[] getLogo() {
        return logo;
    }

    /**
     * Keeps the caller's array without copying it.
     */
    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

    @Override
    public String toString() {
        // Null when the name was never set.
        return nm_empresa;
    }
}
