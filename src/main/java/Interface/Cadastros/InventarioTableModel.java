package Interface.Cadastros;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Cadastros (issue 6).
 */
public class InventarioTableModel extends javax.swing.table.AbstractTableModel {

    public InventarioTableModel(Principal principal) {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

    public void carregaInformacoes(int cdFuncionario) {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

    public java.util.ArrayList getLista() {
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
