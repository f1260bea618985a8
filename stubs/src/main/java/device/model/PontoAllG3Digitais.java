/*
 * Stand-in for device.model.PontoAllG3Digitais (the maker's REP device data classes, served by no
 * registry): the fingers a REP stores fingerprints for, each with its code and description.
 */
package device.model;

public enum PontoAllG3Digitais {

    POLEGAR_DIREITO(1, "Polegar direito"),
    INDICADOR_DIREITO(2, "Indicador direito"),
    MEDIO_DIREITO(3, "Médio direito"),
    ANELAR_DIREITO(4, "Anelar direito"),
    MINIMO_DIREITO(5, "Mínimo direito"),
    POLEGAR_ESQUERDO(6, "Polegar esquerdo"),
    INDICADOR_ESQUERDO(7, "Indicador esquerdo"),
    MEDIO_ESQUERDO(8, "Médio esquerdo"),
    ANELAR_ESQUERDO(9, "Anelar esquerdo"),
    MINIMO_ESQUERDO(10, "Mínimo esquerdo");

    private final int codigo;
    private final String descricao;

    private PontoAllG3Digitais(int codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    /**
     * The code of the finger with this description (case ignored); 0, unknown finger, when none
     * matches.
     */
    public static int getCodigo(String descricao) {
        for (PontoAllG3Digitais dedo : values()) {
            if (dedo.descricao.equalsIgnoreCase(descricao)) {
                return dedo.codigo;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
