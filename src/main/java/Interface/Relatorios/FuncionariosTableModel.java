package Interface.Relatorios;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Relatorios (issue 8).
 */
public class FuncionariosTableModel extends javax.swing.table.AbstractTableModel {

    public FuncionariosTableModel() {
        throw new UnsupportedOperationException("pendente: Relatorios (issue 8)");
    }

    public void addFunc(Modelo.Funcionario funcionario) {
        throw new UnsupportedOperationException("pendente: Relatorios (issue 8)");
    }

    public java.util.ArrayList<Modelo.Funcionario> getListaFunc() {
        throw new UnsupportedOperationException("pendente: Relatorios (issue 8)");
    }

    public void setListaFunc(java.util.ArrayList<Modelo.Funcionario> listaFunc) {
        throw new UnsupportedOperationException("pendente: Relatorios (issue 8)");
    }

    public int getRowCount() {
        throw new UnsupportedOperationException("pendente: Relatorios (issue 8)");
    }

    public int getColumnCount() {
        throw new UnsupportedOperationException("pendente: Relatorios (issue 8)");
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        throw new UnsupportedOperationException("pendente: Relatorios (issue 8)");
    }

}
