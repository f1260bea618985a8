package Interface.ExportacaoFolha;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Configuracoes, Aplicativo e AFD (issue 10).
 */
public class EventoCellEditor extends javax.swing.AbstractCellEditor implements javax.swing.table.TableCellEditor {

    public EventoCellEditor() {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

    public Object getCellEditorValue() {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

    public java.awt.Component getTableCellEditorComponent(javax.swing.JTable table, Object value, boolean isSelected, int row, int column) {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

}
