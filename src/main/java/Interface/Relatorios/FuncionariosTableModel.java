package Interface.Relatorios;

import Modelo.Funcionario;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * One-column table (the employee's name) over a list of employees, used to choose the employees of
 * a report or file. Callers that change the list fire the table events themselves, except
 * setListaFunc, which fires them.
 */
public class FuncionariosTableModel extends AbstractTableModel {

    /**
     * The model keeps the caller's list itself; setListaFunc replaces it without copying.
     */
    private ArrayList<Funcionario> listaFunc = new ArrayList<Funcionario>();

    public void addFunc(Funcionario funcionario) {
        listaFunc.add(funcionario);
    }

    /**
     * Returns the live list, so changes made through it reach the table without an event.
     */
    public ArrayList<Funcionario> getListaFunc() {
        return listaFunc;
    }

    public void setListaFunc(ArrayList<Funcionario> listaFunc) {
        this.listaFunc = listaFunc;
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return listaFunc.size();
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getColumnName(int column) {
        return "Funcionário";
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // There is only one column, so columnIndex is ignored.
        return listaFunc.get(rowIndex).getNmFuncionario();
    }
}
