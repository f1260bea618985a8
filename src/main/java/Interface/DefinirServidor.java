package Interface;

/**
 * Placeholder da base de compilacao: substituido pela classe real em inicio e sessao (issue 12).
 */
public class DefinirServidor extends javax.swing.JDialog {

    public DefinirServidor(Principal parent, boolean modal, Principal principal) {
        throw new UnsupportedOperationException("pendente: inicio e sessao (issue 12)");
    }

}
