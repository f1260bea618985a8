package Interface.Cadastros;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Cadastros (issue 6).
 */
public class CorrecaoMarcacoesMes extends javax.swing.JPanel {

    public CorrecaoMarcacoesMes(Principal principal) {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

    public class CorrigeMarcacoesTableModel extends javax.swing.table.AbstractTableModel {

        public int getRowCount() {
            throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
        }

        public int getColumnCount() {
            throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
        }
    }

}
