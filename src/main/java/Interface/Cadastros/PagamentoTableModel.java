/*
 * Lists a worker's hour-bank adjustments in a two-column table of quantity and date. carregaDados
 * pulls every record for the given code through the connection held by Principal and keeps only
 * entries whose type is "C". getValueAt then labels each quantity by its sign.
 */
package Interface.Cadastros;

import Controle.ConversorMinutoHora3;

import java.sql.SQLException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

public class PagamentoTableModel extends AbstractTableModel {

    private Interface.Principal principal;
    private ArrayList lista = new ArrayList();

    public PagamentoTableModel(Interface.Principal principal) {
        this.principal = principal;
    }

    /**
     * The list is cleared only after all three calls have returned; if any of them throws, the
     * stack trace is printed and the rows loaded earlier stay in place.
     */
    public void carregaDados(int cdFuncionario) {
        try {

            principal.getConexao().buscaDataUltFechamento(cdFuncionario);
            principal.getConexao().buscaDataAtual();
            ArrayList listaAux = principal.getConexao().buscaTodosPagamentos(cdFuncionario);
            lista.clear();
            for (int i = 0; i < listaAux.size(); i++) {
                Modelo.BancoHoras b = (Modelo.BancoHoras) listaAux.get(i);
                // The type comparison ignores case, so "c" entries are kept as well.
                if (b.getTipo().equalsIgnoreCase("C")) {
                    lista.add(b);
                }
            }

        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the same list the table reads from, not a copy.
     */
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

        Format f = new SimpleDateFormat("dd/MM/yyyy");
        switch (columnIndex) {
            case 0:
                // Zero and positive amounts get the hours-purchase label and negative ones the
                // payroll-deduction label; for example, -120 gets the deduction label. The value
                // is cast to long before it is passed to ConversorMinutoHora3.
                if (b.getQtHoras() >= 0) {
                    return new ConversorMinutoHora3().converter((long) b.getQtHoras()) + "  (Compra de Horas)";
                } else {
                    return new ConversorMinutoHora3().converter((long) b.getQtHoras()) + "  (Desconto em Folha)";
                }
            case 1:
                return f.format(b.getDtCompra());
            default:
                return null;
        }
    }

    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return "Quantidade de Horas";
            case 1:
                return "Data do Ajuste";
            default:
                return null;
        }
    }
}
