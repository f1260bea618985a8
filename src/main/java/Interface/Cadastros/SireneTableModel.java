package Interface.Cadastros;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

/**
 * Table of the siren times of a collector, one "HH:mm" per row, in ascending order. The last row is
 * always empty (null): SireneCellEditor edits only that row, and a time typed there is added to the
 * list.
 */
public class SireneTableModel extends AbstractTableModel {

    private ArrayList<Time> sirenes = new ArrayList<Time>();
    private SimpleDateFormat formatador = new SimpleDateFormat("HH:mm");

    public SireneTableModel() {
    }

    public ArrayList<Time> getSirenes() {
        return sirenes;
    }

    public void setSirenes(ArrayList<Time> sirenes) {
        this.sirenes = sirenes;
        fireTableDataChanged();
    }

    /**
     * Removes the time at linha. The empty last row has nothing to remove.
     */
    public void removeSirene(int linha) {
        if (linha >= 0 && linha < sirenes.size()) {
            sirenes.remove(linha);
            fireTableDataChanged();
        }
    }

    public int getRowCount() {
        return sirenes.size() + 1;
    }

    public int getColumnCount() {
        return 1;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < sirenes.size()) {
            return formatador.format(sirenes.get(rowIndex));
        }
        return null;
    }

    @Override
    public String getColumnName(int column) {
        return "Horários da sirene";
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return rowIndex == sirenes.size();
    }

    /**
     * Receives the editor's text. Only a complete "HH:mm" is added (the editor already refused hours
     * past 23:59); a blank or partial entry and a time already in the list are ignored.
     */
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        String texto = String.valueOf(aValue).trim();
        if (texto.matches("\\d\\d:\\d\\d")) {
            Time hora = Time.valueOf(texto + ":00");
            if (!sirenes.contains(hora)) {
                sirenes.add(hora);
                Collections.sort(sirenes);
            }
            fireTableDataChanged();
        }
    }
}
