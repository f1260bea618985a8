package Interface.Cadastros;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

/**
 * Lists the free tags (buscaTagDisponivel: the card numbers read by the collectors and not yet
 * given to an employee), one per row. VerificaTagDisponivel reloads it every 2 seconds.
 */
public class CadastroCartoesTagTableModel extends AbstractTableModel {

    private ArrayList listaTags = new ArrayList();
    private ConexaoWSImpl conexao;
    private boolean mudou = false;

    public CadastroCartoesTagTableModel(ConexaoWSImpl conexao) {
        this.conexao = conexao;
    }

    /**
     * On a failure the previous list is kept. No table-changed event is fired here.
     */
    public void carregaTag() {
        mudou = false;
        try {
            ArrayList novaLista = conexao.buscaTagDisponivel();
            mudou = !novaLista.equals(listaTags);
            listaTags = novaLista;
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public int getRowCount() {
        return listaTags.size();
    }

    public int getColumnCount() {
        return 1;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        return listaTags.get(rowIndex);
    }

    /**
     * Only a changed list is announced, so the row the user selected stays selected across the
     * reloads of VerificaTagDisponivel.
     */
    @Override
    public void fireTableDataChanged() {
        if (mudou) {
            super.fireTableDataChanged();
        }
    }

    @Override
    public String getColumnName(int column) {
        return "Tags disponíveis";
    }
}
