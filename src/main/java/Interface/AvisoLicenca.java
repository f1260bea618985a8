package Interface;

/**
 * Placeholder da base de compilacao: substituido pela classe real em inicio e sessao (issue 12).
 */
public class AvisoLicenca extends javax.swing.JPanel {

    public AvisoLicenca(Principal principal, String serial) {
        throw new UnsupportedOperationException("pendente: inicio e sessao (issue 12)");
    }

}
