package Modelo;

import java.io.Serializable;
import java.sql.Time;

/**
 * Time clock (REP or collector) of a company. dsMarca is the model number in the ModelosRep
 * catalogue as two digits ("00" when the serial is not of a known model); dsFuso is the index of
 * the time zone, horarioVerao "S" or "N". The last seven fields are the collector's network
 * settings.
 */
public class Coletor implements Serializable {

    private int cdColetor;
    private int cdEmpresa;
    private String nmColetor;
    private String dsSerialRep;
    private String dsLicenca;
    private String dsFirmware;
    private String dsMarca;
    private String dsFuso;
    private String horarioVerao;
    private String dsEndServico;
    private String stAtualizaRelogio;
    private String ipRelogioAtomico;
    private String flBaixaAut;
    private Time hrBaixaAut;
    private String usuRepCpf;
    private String usuRepSenha;
    private String ipColetor;
    private String portaColetor;
    private String mascara;
    private String gateway;
    private String dns;
    private String ipServidor;
    private String portaServidor;

    public Coletor() {
    }

    /**
     * Copy of every field.
     */
    public Coletor(Coletor coletor) {
        this.cdColetor = coletor.getCdColetor();
        this.cdEmpresa = coletor.getCdEmpresa();
        this.nmColetor = coletor.getNmColetor();
        this.dsSerialRep = coletor.getDsSerialRep();
        this.dsLicenca = coletor.getDsLicenca();
        this.dsFirmware = coletor.getDsFirmware();
        this.dsMarca = coletor.getDsMarca();
        this.dsFuso = coletor.getDsFuso();
        this.horarioVerao = coletor.getHorarioVerao();
        this.dsEndServico = coletor.getDsEndServico();
        this.stAtualizaRelogio = coletor.getStAtualizaRelogio();
        this.ipRelogioAtomico = coletor.getIpRelogioAtomico();
        this.flBaixaAut = coletor.getFlBaixaAut();
        this.hrBaixaAut = coletor.getHrBaixaAut();
        this.usuRepCpf = coletor.getUsuRepCpf();
        this.usuRepSenha = coletor.getUsuRepSenha();
        this.ipColetor = coletor.getIpColetor();
        this.portaColetor = coletor.getPortaColetor();
        this.mascara = coletor.getMascara();
        this.gateway = coletor.getGateway();
        this.dns = coletor.getDns();
        this.ipServidor = coletor.getIpServidor();
        this.portaServidor = coletor.getPortaServidor();
    }

    public int getCdColetor() {
        return cdColetor;
    }

    public void setCdColetor(int cdColetor) {
        this.cdColetor = cdColetor;
    }

    public int getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(int cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public String getNmColetor() {
        return nmColetor;
    }

    public void setNmColetor(String nmColetor) {
        this.nmColetor = nmColetor;
    }

    public String getDsSerialRep() {
        return dsSerialRep;
    }

    public void setDsSerialRep(String dsSerialRep) {
        this.dsSerialRep = dsSerialRep;
    }

    public String getDsLicenca() {
        return dsLicenca;
    }

    public void setDsLicenca(String dsLicenca) {
        this.dsLicenca = dsLicenca;
    }

    public String getDsFirmware() {
        return dsFirmware;
    }

    public void setDsFirmware(String dsFirmware) {
        this.dsFirmware = dsFirmware;
    }

    public String getDsMarca() {
        return dsMarca;
    }

    public void setDsMarca(String dsMarca) {
        this.dsMarca = dsMarca;
    }

    public String getDsFuso() {
        return dsFuso;
    }

    public void setDsFuso(String dsFuso) {
        this.dsFuso = dsFuso;
    }

    public String getHorarioVerao() {
        return horarioVerao;
    }

    public void setHorarioVerao(String horarioVerao) {
        this.horarioVerao = horarioVerao;
    }

    public String getDsEndServico() {
        return dsEndServico;
    }

    public void setDsEndServico(String dsEndServico) {
        this.dsEndServico = dsEndServico;
    }

    public String getStAtualizaRelogio() {
        return stAtualizaRelogio;
    }

    public void setStAtualizaRelogio(String stAtualizaRelogio) {
        this.stAtualizaRelogio = stAtualizaRelogio;
    }

    public String getIpRelogioAtomico() {
        return ipRelogioAtomico;
    }

    public void setIpRelogioAtomico(String ipRelogioAtomico) {
        this.ipRelogioAtomico = ipRelogioAtomico;
    }

    public String getFlBaixaAut() {
        return flBaixaAut;
    }

    public void setFlBaixaAut(String flBaixaAut) {
        this.flBaixaAut = flBaixaAut;
    }

    public Time getHrBaixaAut() {
        return hrBaixaAut;
    }

    public void setHrBaixaAut(Time hrBaixaAut) {
        this.hrBaixaAut = hrBaixaAut;
    }

    public String getUsuRepCpf() {
        return usuRepCpf;
    }

    public void setUsuRepCpf(String usuRepCpf) {
        this.usuRepCpf = usuRepCpf;
    }

    public String getUsuRepSenha() {
        return usuRepSenha;
    }

    public void setUsuRepSenha(String usuRepSenha) {
        this.usuRepSenha = usuRepSenha;
    }

    public String getIpColetor() {
        return ipColetor;
    }

    public void setIpColetor(String ipColetor) {
        this.ipColetor = ipColetor;
    }

    public String getPortaColetor() {
        return portaColetor;
    }

    public void setPortaColetor(String portaColetor) {
        this.portaColetor = portaColetor;
    }

    public String getMascara() {
        return mascara;
    }

    public void setMascara(String mascara) {
        this.mascara = mascara;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public String getIpServidor() {
        return ipServidor;
    }

    public void setIpServidor(String ipServidor) {
        this.ipServidor = ipServidor;
    }

    public String getPortaServidor() {
        return portaServidor;
    }

    public void setPortaServidor(String portaServidor) {
        this.portaServidor = portaServidor;
    }

    /**
     * The catalogue entry of this collector's model, from dsMarca, or null when dsMarca is "00"
     * (a serial that is not of a known REP model) or holds no known model number.
     */
    public ModelosRep getModeloRep() {
        int numero;
        try {
            // "00" and "07" parse to 0 and 7. A null or non-numeric dsMarca throws
            // NumberFormatException and returns null here.
            numero = Integer.parseInt(dsMarca);
        } catch (NumberFormatException ex) {
            return null;
        }
        // The first model whose numeroSGP matches wins. "00" gives null only as long as no
        // catalogue entry has number 0.
        for (ModelosRep modelo : ModelosRep.getInstance().getLista()) {
            if (modelo.getNumeroSGP() == numero) {
                return modelo;
            }
        }
        return null;
    }

    /**
     * True for a REP of a model in the catalogue (ModelosRep), that is one managed through the
     * server's REP functions.
     */
    public boolean isCircuitec() {
        // True for any catalogued model, whatever its description. It repeats the catalogue search
        // on each call.
        return getModeloRep() != null;
    }

    /**
     * True for a REP of the G3 line (catalogue models named "G3"), which asks for a user (CPF) and
     * password and holds up to 127 optical cards.
     */
    public boolean isPontoAllG3() {
        ModelosRep modelo = getModeloRep();
        // Case-sensitive substring test: any description containing "G3" counts, but "g3" does
        // not.
        return modelo != null && modelo.getDescricao().contains("G3");
    }

    /**
     * Times of day at which the REP sounds its siren, in ascending order.
     */
    private java.util.ArrayList<Time> sirenes = new java.util.ArrayList<Time>();

    /**
     * The caller gets the stored list itself, and setSirenes stores the given list as is, so
     * changes through either are shared. Nothing here enforces the order.
     */
    public java.util.ArrayList<Time> getSirenes() {
        return sirenes;
    }

    public void setSirenes(java.util.ArrayList<Time> sirenes) {
        this.sirenes = sirenes;
    }

    /**
     * When the collector last connected to the server (atualizaDataUltConexao), or null.
     */
    private java.util.Date dtUltConexao;

    public java.util.Date getDtUltConexao() {
        return dtUltConexao;
    }

    public void setDtUltConexao(java.util.Date dtUltConexao) {
        this.dtUltConexao = dtUltConexao;
    }

    @Override
    public String toString() {
        // Lists and combos show nmColetor. It returns null when no name is set.
        return nmColetor;
    }
}
