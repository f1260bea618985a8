package Interface.Cadastros;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Cadastros (issue 6).
 */
public class CadastroExpedienteTableModel extends javax.swing.table.AbstractTableModel {

    public CadastroExpedienteTableModel() {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

    public Modelo.Periodo buscaPeriodo(int linha) {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

    public void setExpedienteAtual(Modelo.Expediente expedienteAtual) {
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
