package Interface.Cadastros;

import Controle.ConversorMinutoHora3;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

/**
 * Lists one employee's hour-bank inventories (buscaTodosInventario): the balance of hours and the
 * date of each. CadastroBancoHoras deletes the row the user selects from getLista.
 */
public class InventarioTableModel extends AbstractTableModel {

    private Interface.Principal principal;
    private ArrayList lista = new ArrayList();

    public InventarioTableModel(Interface.Principal principal) {
        this.principal = principal;
    }

    /**
     * On a failure the list is left empty and the error is only printed. No table-changed event is
     * fired here.
     */
    public void carregaInformacoes(int cdFuncionario) {
        lista = new ArrayList();
        try {
            lista = principal.getConexao().buscaTodosInventario(cdFuncionario);
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public ArrayList getLista() {
        return lista;
    }

    public int getRowCount() {
        return lista.size();
    }

    public int getColumnCount() {
        return 2;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Modelo.BancoHoras b = (Modelo.BancoHoras) lista.get(rowIndex);
        if (columnIndex == 0) {
            return new ConversorMinutoHora3().converter((long) b.getQtHoras());
        }
        return new SimpleDateFormat("dd/MM/yyyy").format(b.getDtCompra());
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? "Saldo de Horas" : "Data do Inventário";
    }
}
