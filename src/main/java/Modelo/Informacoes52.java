/*
 * Plain serializable carrier that is filled through setters and read back through getters. It
 * checks nothing, so every port stays 0 and both strings stay null until they are set.
 */
package Modelo;

import java.io.Serializable;

/**
 * Information about the server the client is connected to: its address, program version and the
 * ports of its services.
 */
public class Informacoes52 implements Serializable {

    /**
     * Kept as text with no format check, so whatever the sender put here is passed along
     * unchanged.
     */
    private String ipServidor;
    private String versaoProgServidor;
    /**
     * The four ports are plain ints with no range check. A value of 0 only means the setter was
     * never called.
     */
    private int portaRmi;
    private int portaEquipamento;
    private int portaBanco;
    private int portaRelogio;

    public Informacoes52() {
    }

    public String getIpServidor() {
        return ipServidor;
    }

    public void setIpServidor(String ipServidor) {
        this.ipServidor = ipServidor;
    }

    public String getVersaoProgServidor() {
        return versaoProgServidor;
    }

    public void setVersaoProgServidor(String versaoProgServidor) {
        this.versaoProgServidor = versaoProgServidor;
    }

    public int getPortaRmi() {
        return portaRmi;
    }

    public void setPortaRmi(int portaRmi) {
        this.portaRmi = portaRmi;
    }

    public int getPortaEquipamento() {
        return portaEquipamento;
    }

    public void setPortaEquipamento(int portaEquipamento) {
        this.portaEquipamento = portaEquipamento;
    }

    public int getPortaBanco() {
        return portaBanco;
    }

    public void setPortaBanco(int portaBanco) {
        this.portaBanco = portaBanco;
    }

    public int getPortaRelogio() {
        return portaRelogio;
    }

    public void setPortaRelogio(int portaRelogio) {
        this.portaRelogio = portaRelogio;
    }
}
