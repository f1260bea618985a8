package Interface.Cadastros;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Cadastros (issue 6).
 */
public class SireneTableModel extends javax.swing.table.AbstractTableModel {

    public SireneTableModel() {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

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
