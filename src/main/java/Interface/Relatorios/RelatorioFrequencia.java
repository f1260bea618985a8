package Interface.Relatorios;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Relatorios (issue 8).
 */
public class RelatorioFrequencia extends javax.swing.JPanel {

    public RelatorioFrequencia(Principal principal) {
        throw new UnsupportedOperationException("pendente: Relatorios (issue 8)");
    }

}
