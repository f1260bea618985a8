package Interface.PanelEsquerda;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em inicio e sessao (issue 12).
 */
public class PanelBotoesAjuda extends javax.swing.JPanel {

    public PanelBotoesAjuda(Principal principal) {
        throw new UnsupportedOperationException("pendente: inicio e sessao (issue 12)");
    }

}
