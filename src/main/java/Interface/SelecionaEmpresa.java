package Interface;

/**
 * Placeholder da base de compilacao: substituido pela classe real em inicio e sessao (issue 12).
 */
public class SelecionaEmpresa extends javax.swing.JDialog {

    public SelecionaEmpresa(java.awt.Frame parent, boolean modal, Principal principal, String usuario) {
        throw new UnsupportedOperationException("pendente: inicio e sessao (issue 12)");
    }

}
