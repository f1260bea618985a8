package Interface.Cadastros;

import Modelo.Expediente;
import Modelo.Periodo;

import java.text.SimpleDateFormat;

import javax.swing.table.AbstractTableModel;

/**
 * Table of the periods of one expediente with four columns: number, entry, exit and discount. Row
 * i is period i of the expediente's list, so the row indexes of CadastroExpediente are list
 * indexes.
 */
public class CadastroExpedienteTableModel extends AbstractTableModel {

    /**
     * Each of the four columns must be handled both in getValueAt and in getColumnName, and
     * getColumnCount must stay at 4 to match.
     */
    private Expediente expedienteAtual;
    /**
     * 24-hour hours and minutes, so 13:05 shows as "13:05" and not "01:05".
     */
    private SimpleDateFormat formatador = new SimpleDateFormat("HH:mm");

    public CadastroExpedienteTableModel() {
    }

    /**
     * Shows the periods of expediente, in the order of its list (the server gives them in order of
     * nrPeriodo). The caller fires the table change.
     */
    public void setExpedienteAtual(Expediente expedienteAtual) {
        this.expedienteAtual = expedienteAtual;
    }

    /**
     * linha is a list index into the periods of expedienteAtual, which must already be set.
     */
    public Periodo buscaPeriodo(int linha) {
        return expedienteAtual.getPeriodos().get(linha);
    }

    public int getRowCount() {
        // Before the first expediente is set the table is empty.
        if (expedienteAtual == null) {
            return 0;
        }
        return expedienteAtual.getPeriodos().size();
    }

    public int getColumnCount() {
        return 4;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Periodo p = buscaPeriodo(rowIndex);
        switch (columnIndex) {
            case 0:
                // Period number 2 shows as "2º".
                return p.getNrPeriodo() + "º";
            case 1:
                return formatador.format(p.getHrEntrada());
            case 2:
                return formatador.format(p.getHrSaida());
            case 3:
                // A period saved without a discount shows as 00:00.
                return p.getHrDesconto() == null ? "00:00" : formatador.format(p.getHrDesconto());
            default:
                return null;
        }
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return "Período";
            case 1:
                return "Entrada";
            case 2:
                return "Saída";
            case 3:
                return "Desconto";
            default:
                return null;
        }
    }
}
