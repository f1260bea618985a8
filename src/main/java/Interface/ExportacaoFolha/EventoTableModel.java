package Interface.ExportacaoFolha;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Configuracoes, Aplicativo e AFD (issue 10).
 */
public class EventoTableModel extends javax.swing.table.AbstractTableModel {

    public EventoTableModel() {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

    public int getRowCount() {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

    public int getColumnCount() {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

}
