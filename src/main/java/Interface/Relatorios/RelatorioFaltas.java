package Interface.Relatorios;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Relatorios (issue 8).
 */
public class RelatorioFaltas extends javax.swing.JPanel {

    public RelatorioFaltas(Principal principal) {
        throw new UnsupportedOperationException("pendente: Relatorios (issue 8)");
    }

}
