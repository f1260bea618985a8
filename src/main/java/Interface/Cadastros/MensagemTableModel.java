/*
 * Shows a list of Modelo.Mensagem objects in a four-column table: the message text, the number of
 * showings, the number already shown, and the display date.
 */
package Interface.Cadastros;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class MensagemTableModel extends AbstractTableModel {

    /**
     * Starts empty, so the table has zero rows until setMensagens supplies a list; the getter and
     * setter share the same reference.
     */
    private ArrayList mensagens = new ArrayList();

    public ArrayList getMensagens() {
        return mensagens;
    }

    public void setMensagens(ArrayList mensagens) {
        this.mensagens = mensagens;
    }

    public int getRowCount() {
        return mensagens.size();
    }

    public int getColumnCount() {
        return 4;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Modelo.Mensagem m = (Modelo.Mensagem) mensagens.get(rowIndex);

        switch (columnIndex) {
            case 0:
                return m.getDsMensagem();
            case 1:
                return m.getNrExibicoes();
            case 2:
                return m.getNrExibidas();
            case 3:
                // Formats with a two-digit year, creating a new formatter on every call.
                return new SimpleDateFormat("dd/MM/yy").format(m.getDtExibicao());
            default:
                return null;
        }
    }

    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return "Mensagem";
            case 1:
                return "N° Exibições";
            case 2:
                return "N° Exibidas";
            case 3:
                return "Data Exibição";
            default:
                return null;
        }
    }
}
