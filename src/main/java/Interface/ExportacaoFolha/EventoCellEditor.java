package Interface.ExportacaoFolha;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Editor da coluna "Código" da tabela de eventos de ConfExportacaoFolha: o código do evento no
 * sistema de folha é numérico, então só os dígitos digitados são mantidos.
 * @see EventoTableModel
 */
public class EventoCellEditor extends DefaultCellEditor {

    public EventoCellEditor() {
        super(new JTextField());
        ((JTextField) this.editorComponent).setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Object getCellEditorValue() {
        return ((JTextField) this.editorComponent).getText().replaceAll("[^0-9]", "");
    }
}
