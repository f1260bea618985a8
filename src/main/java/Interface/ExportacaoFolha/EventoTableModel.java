package Interface.ExportacaoFolha;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo da tabela de eventos de ConfExportacaoFolha: cada evento de ponto exportado para a folha,
 * o seu código no sistema de folha (coluna editada por EventoCellEditor) e se ele é usado.
 * @see EventoCellEditor
 */
public class EventoTableModel extends AbstractTableModel {

    private String[] eventos = {"Horas Normais", "Horas Extras", "Adicional Noturno", "Faltas", "Atrasos"};
    private String[] codigos = new String[eventos.length];//código do evento na folha
    private Boolean[] usar = {false, false, false, false, false};//eventos que entram na exportação

    public EventoTableModel() {
    }

    @Override
    public int getRowCount() {
        return eventos.length;
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return eventos[rowIndex];
            case 1:
                return codigos[rowIndex];
            default:
                return usar[rowIndex];
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (columnIndex == 1) {
            codigos[rowIndex] = (String) aValue;
        } else if (columnIndex == 2) {
            usar[rowIndex] = (Boolean) aValue;
        }
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnIndex > 0;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return columnIndex == 2 ? Boolean.class : String.class;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return "Evento";
            case 1:
                return "Código";
            default:
                return "Usar";
        }
    }
}
