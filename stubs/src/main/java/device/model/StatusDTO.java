/*
 * Stand-in for device.model.StatusDTO (the maker's REP device data classes, served by no
 * registry): the status a REP reports (model, reader kinds, capacities and use, free memory,
 * daylight-saving settings). It travels as Java-serialized bytes.
 */
package device.model;

import java.io.Serializable;

public class StatusDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String modelo;
    private String tpBio;
    private boolean bio;
    private boolean optico;
    private int qtdeFuncionarios;
    private int capacidadeDigital;
    private int qtdeDigitais;
    private int capacidadeOptico;
    private int qtdeCartoesOpticos;
    private int qtdeSenhas;
    private int qtdeCartoesRFID;
    private int memoriaLivre;
    private boolean emHorarioVerao;
    private String ajusteAutomatico;
    private String hvInicio;
    private String hvFim;

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getTpBio() {
        return tpBio;
    }

    public void setTpBio(String tpBio) {
        this.tpBio = tpBio;
    }

    public boolean isBio() {
        return bio;
    }

    public void setBio(boolean bio) {
        this.bio = bio;
    }

    public boolean isOptico() {
        return optico;
    }

    public void setOptico(boolean optico) {
        this.optico = optico;
    }

    public int getQtdeFuncionarios() {
        return qtdeFuncionarios;
    }

    public void setQtdeFuncionarios(int qtdeFuncionarios) {
        this.qtdeFuncionarios = qtdeFuncionarios;
    }

    public int getCapacidadeDigital() {
        return capacidadeDigital;
    }

    public void setCapacidadeDigital(int capacidadeDigital) {
        this.capacidadeDigital = capacidadeDigital;
    }

    public int getQtdeDigitais() {
        return qtdeDigitais;
    }

    public void setQtdeDigitais(int qtdeDigitais) {
        this.qtdeDigitais = qtdeDigitais;
    }

    public int getCapacidadeOptico() {
        return capacidadeOptico;
    }

    public void setCapacidadeOptico(int capacidadeOptico) {
        this.capacidadeOptico = capacidadeOptico;
    }

    public int getQtdeCartoesOpticos() {
        return qtdeCartoesOpticos;
    }

    public void setQtdeCartoesOpticos(int qtdeCartoesOpticos) {
        this.qtdeCartoesOpticos = qtdeCartoesOpticos;
    }

    public int getQtdeSenhas() {
        return qtdeSenhas;
    }

    public void setQtdeSenhas(int qtdeSenhas) {
        this.qtdeSenhas = qtdeSenhas;
    }

    public int getQtdeCartoesRFID() {
        return qtdeCartoesRFID;
    }

    public void setQtdeCartoesRFID(int qtdeCartoesRFID) {
        this.qtdeCartoesRFID = qtdeCartoesRFID;
    }

    /**
     * Free memory in percent (0..100), as the status screen's progress bar shows it.
     */
    public int getMemoriaLivre() {
        return memoriaLivre;
    }

    public void setMemoriaLivre(int memoriaLivre) {
        this.memoriaLivre = memoriaLivre;
    }

    public boolean isEmHorarioVerao() {
        return emHorarioVerao;
    }

    public void setEmHorarioVerao(boolean emHorarioVerao) {
        this.emHorarioVerao = emHorarioVerao;
    }

    /**
     * "N" when the automatic daylight-saving adjustment is off; callers compare with equals, so
     * it must not be null.
     */
    public String getAjusteAutomatico() {
        return ajusteAutomatico;
    }

    public void setAjusteAutomatico(String ajusteAutomatico) {
        this.ajusteAutomatico = ajusteAutomatico;
    }

    /**
     * Start of daylight saving as the REP reports it, or null when it reports none.
     */
    public String getHvInicio() {
        return hvInicio;
    }

    public void setHvInicio(String hvInicio) {
        this.hvInicio = hvInicio;
    }

    public String getHvFim() {
        return hvFim;
    }

    public void setHvFim(String hvFim) {
        this.hvFim = hvFim;
    }
}
