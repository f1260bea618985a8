package Interface;

/**
 * Placeholder da base de compilacao: substituido pela classe real em inicio e sessao (issue 12).
 */
public class AvisoCarregandoRelatorio extends javax.swing.JPanel {

    public AvisoCarregandoRelatorio(Thread thread, Principal principal) {
        throw new UnsupportedOperationException("pendente: inicio e sessao (issue 12)");
    }

}
