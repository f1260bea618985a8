package Modelo;

import java.io.Serializable;

/**
 * AEJ file built by the server: its text and the detached signature of that text (.p7s).
 */
public class RelatorioAEJResponse implements Serializable {

    private byte[] conteudoRelatorio;
    /**
     * Detached signature over conteudoRelatorio exactly; changing any of those bytes, even
     * re-encoding the text, makes it fail to verify.
     */
    private byte[] assinaturaConteudoRelatorio;

    public RelatorioAEJResponse() {
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getConteudoRelatorio() {
        return conteudoRelatorio;
    }

    public void setConteudoRelatorio(byte[] conteudoRelatorio) {
        this.conteudoRelatorio = conteudoRelatorio;
    }

    public byte[] getAssinaturaConteudoRelatorio() {
        return assinaturaConteudoRelatorio;
    }

    public void setAssinaturaConteudoRelatorio(byte[] assinaturaConteudoRelatorio) {
        this.assinaturaConteudoRelatorio = assinaturaConteudoRelatorio;
    }
}
