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

    public CadastroCartoesTagTableModel(ConexaoWSImpl conexao) {
        this.conexao = conexao;
    }

    /**
     * On a failure the previous list is kept. No table-changed event is fired here.
     */
    public void carregaTag() {
        try {
            listaTags = conexao.buscaTagDisponivel();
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

    @Override
    public String getColumnName(int column) {
        return "Tags disponíveis";
    }
}
