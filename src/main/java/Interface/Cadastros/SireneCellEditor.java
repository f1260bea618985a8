/*
 * Edits time-of-day cells in a table backed by SireneTableModel, using a JFormattedTextField
 * masked as two digits, a colon and two digits. Editing is allowed only on empty cells.
 * stopCellEditing accepts a complete entry from 00:00 to 23:59. It shows an error dialog and keeps
 * the editor open for an out-of-range entry, and it cancels blank or partial input.
 */
package Interface.Cadastros;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.text.MaskFormatter;

public class SireneCellEditor extends DefaultCellEditor {

    private JFormattedTextField text = null;
    private MaskFormatter mask;
    private Format formatador = new SimpleDateFormat("HH:mm");
    private SireneTableModel model;

    public SireneCellEditor() {

        super(new JFormattedTextField());

        try {
            this.mask = new MaskFormatter("##:##");
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // The mask lets the user type only digits in the ##:## layout; with COMMIT_OR_REVERT set
        // below, losing focus commits valid text and reverts anything else.
        this.mask.install((JFormattedTextField) this.editorComponent);
        ((JFormattedTextField) this.editorComponent).setHorizontalAlignment(SwingConstants.CENTER);
        ((JFormattedTextField) this.editorComponent).setCursor(new Cursor(Cursor.TEXT_CURSOR));
        ((JFormattedTextField) this.editorComponent).setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
        ((JFormattedTextField) this.editorComponent).setCaretPosition(0);
    }

    @Override
    public Object getCellEditorValue() {
        // Returns the raw masked text, such as "07:30", not a parsed time.
        return ((JFormattedTextField) this.editorComponent).getText();

    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column) {

        model = (SireneTableModel) table.getModel();

        // String.valueOf turns a null value into "null", so only cells with no value pass this
        // check; a filled cell cancels editing and gets no editor component.
        String valor = String.valueOf(value);
        if (!valor.equalsIgnoreCase("null")) {
            this.cancelCellEditing();
            return null;
        }

        ((JFormattedTextField) this.editorComponent).setText(null);
        ((JFormattedTextField) this.editorComponent).setBorder(new LineBorder(Color.BLACK, 1));

        return this.editorComponent;
    }

    @Override
    public boolean stopCellEditing() {

        // Positions left untyped in the mask hold spaces, so "12:  " reduces to two digits and
        // falls into the cancel branch below.
        String texto = ((JFormattedTextField) this.editorComponent).getText();
        texto = texto.trim();

        // The input must have exactly four digits around ":". A blank mask or an incomplete entry
        // is cleared and the edit is cancelled, leaving the cell empty.
        if (!(texto.replaceAll(" ", "").equalsIgnoreCase(":")) && texto.replaceAll(" ", "").replaceAll(":", "").length() == 4) {

            // Example: "07:30" splits into hour 7 and minute 30 and is accepted, while "25:10"
            // fails the hour check.
            String a[] = texto.split(":");

            int hora          = Integer.parseInt(a[0]);
            int minuto        = Integer.parseInt(a[1]);

            if (hora < 24 && minuto < 60) {
                super.stopCellEditing();
                return true;
            } else {
                // Returning false keeps the editor open with the field cleared, so the user can
                // type the time again.
                JOptionPane.showMessageDialog(null, "Valor inválido", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                ((JFormattedTextField) this.editorComponent).setText(null);
                return false;
            }
        } else {
            ((JFormattedTextField) this.editorComponent).setText(null);
            super.cancelCellEditing();
            return true;
        }
    }
}
