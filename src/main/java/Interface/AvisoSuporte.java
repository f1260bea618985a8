package Interface;

/**
 * Placeholder da base de compilacao: substituido pela classe real em inicio e sessao (issue 12).
 */
public class AvisoSuporte extends javax.swing.JDialog {

    public AvisoSuporte(java.awt.Frame parent, boolean modal) {
        throw new UnsupportedOperationException("pendente: inicio e sessao (issue 12)");
    }

}
