/*
 * Table cell editor for the monthly marking-correction table: it shows the cell text without
 * spaces in a centered, black-bordered field and commits only an empty value or an E/S marking
 * with a valid time. stopCellEditing validates the trimmed text; a rejected value shows an error
 * dialog, clears the field and keeps editing open.
 */
package Interface.Cadastros;

import java.awt.Color;
import java.awt.Component;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class CorrigeMarcacoesCellEditor extends DefaultCellEditor {

    /**
     * Taken from the table each time editing starts; the cast requires the table's model to be
     * CorrecaoMarcacoesMes.CorrigeMarcacoesTableModel.
     */
    private CorrecaoMarcacoesMes.CorrigeMarcacoesTableModel model;

    public CorrigeMarcacoesCellEditor() {
        super(new JTextField());
    }

    @Override
    public Object getCellEditorValue() {
        // Returns the raw field text; stopCellEditing trims it only for checking.
        return ((JTextField) editorComponent).getText();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column) {
        model = (CorrecaoMarcacoesMes.CorrigeMarcacoesTableModel) table.getModel();
        // Cell values must be Strings or null.
        String texto = (String) value;
        if (texto == null || texto.trim().equalsIgnoreCase("")) {
            ((JTextField) editorComponent).setText("");
        } else {
            ((JTextField) editorComponent).setText(
                    texto.trim().replaceAll(" ", ""));
        }
        ((JTextField) editorComponent).setHorizontalAlignment(SwingConstants.CENTER);
        ((JTextField) editorComponent).setBorder(new LineBorder(Color.black, 1));
        return editorComponent;
    }

    @Override
    public boolean stopCellEditing() {
        String texto = ((JTextField) editorComponent).getText().trim();
        
        // An empty field commits as an empty value.
        if (texto.equalsIgnoreCase("")) {
            super.stopCellEditing();
            return true;
        }
        // matches() needs the whole text to fit: E or S in either case, two digits, an optional
        // colon, two digits.
        Pattern pattern = Pattern.compile("[EeSs]\\d\\d:?\\d\\d");
        Matcher pesquisa = pattern.matcher(texto);
        if (pesquisa.matches()) {
            // After colons are removed, characters 1–2 are the hour and 3–4 the minute; "s07:45"
            // becomes "s0745", hour 7 and minute 45. "E2575" fits the pattern but fails the minute
            // check.
            int hora=Integer.parseInt(texto.replaceAll(" ", "").replaceAll(":", "").substring(1,3));
            int minuto=Integer.parseInt(texto.replaceAll(" ", "").replaceAll(":", "").substring(3,5));
            if(hora<24 && minuto<60){
                super.stopCellEditing();
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Valor Inválido, Digite E(entrada) ou S(saida), seguido do horário. Ex.: E2210", "SGP - Atenção", JOptionPane.ERROR_MESSAGE);
                ((JTextField) editorComponent).setText(null);
                // Returning false keeps the editor open on the cleared field.
                return false;
            }

        } else {
            JOptionPane.showMessageDialog(null, "Valor Inválido, Digite E(entrada) ou S(saida), seguido do horário. Ex.: E2210", "SGP - Atenção", JOptionPane.ERROR_MESSAGE);
            ((JTextField) editorComponent).setText(null);
            return false;
        }

    }

}
