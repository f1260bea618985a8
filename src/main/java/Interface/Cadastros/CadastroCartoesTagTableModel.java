package Interface.Cadastros;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Cadastros (issue 6).
 */
public class CadastroCartoesTagTableModel extends javax.swing.table.AbstractTableModel {

    public CadastroCartoesTagTableModel() {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

    public void carregaTag() {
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
