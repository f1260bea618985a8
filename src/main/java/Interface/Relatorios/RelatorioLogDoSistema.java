package Interface.Relatorios;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Relatorios (issue 8).
 */
public class RelatorioLogDoSistema extends javax.swing.JPanel {

    public RelatorioLogDoSistema(Principal principal) {
        throw new UnsupportedOperationException("pendente: Relatorios (issue 8)");
    }

}
