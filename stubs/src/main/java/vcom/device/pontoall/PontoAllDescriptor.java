/*
 * Stand-in for vcom.device.pontoall.PontoAllDescriptor (the maker's USB REP listener library,
 * served by no registry): what a REP plugged into a USB port reports about itself. The stand-in
 * listener finds no REP, so only a test makes one.
 */
package vcom.device.pontoall;

public class PontoAllDescriptor {

    private final String numeroFabricacao;

    public PontoAllDescriptor(String numeroFabricacao) {
        this.numeroFabricacao = numeroFabricacao;
    }

    public String getNumeroFabricacao() {
        return numeroFabricacao;
    }
}
