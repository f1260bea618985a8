package Modelo;

import java.io.Serializable;

/**
 * Progress of a long REP operation (clearing a REP, removing employees), polled by the screens
 * while it runs. Each pair is a maximum and the current value; a maximum of 0 means that part has
 * not started.
 */
public class StatusProcesso implements Serializable {

    /**
     * A maximum of 0 must be checked before dividing by it; e.g. maxFuncionarios 40 and
     * valorFuncionarios 10 give 25%.
     */
    private int maxMeios;
    /**
     * Nothing here keeps a value at or below its maximum.
     */
    private int valorMeios;
    private int maxFuncionarios;
    private int valorFuncionarios;

    public StatusProcesso() {
    }

    public int getMaxMeios() {
        return maxMeios;
    }

    public void setMaxMeios(int maxMeios) {
        this.maxMeios = maxMeios;
    }

    public int getValorMeios() {
        return valorMeios;
    }

    public void setValorMeios(int valorMeios) {
        this.valorMeios = valorMeios;
    }

    public int getMaxFuncionarios() {
        return maxFuncionarios;
    }

    public void setMaxFuncionarios(int maxFuncionarios) {
        this.maxFuncionarios = maxFuncionarios;
    }

    public int getValorFuncionarios() {
        return valorFuncionarios;
    }

    public void setValorFuncionarios(int valorFuncionarios) {
        this.valorFuncionarios = valorFuncionarios;
    }
}
