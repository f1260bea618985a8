/*
 * Builds a two-column Swing table of a company's cards, with employee name and tag, from the "A"
 * filtered fetch. carregaCartoes refills the list, keeping cards with no tag or a tag of at most
 * two characters, then notifies the table. buscaFunc hands back the card behind a row.
 */
package Interface.Cadastros;

import Modelo.Cartao;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class CadastroCartoesAllFuncTableModel extends AbstractTableModel{

    private ArrayList<Cartao> listaCartoes = new ArrayList<Cartao>();
    private ConexaoWSImpl conexao;
    private int cdEmpresa;

    public CadastroCartoesAllFuncTableModel(ConexaoWSImpl conexao, int cdEmpresa) {
        this.conexao = conexao;
        this.cdEmpresa = cdEmpresa;
    }



    public void carregaCartoes() {
        ArrayList cartoes = null;
       try {
           cartoes = conexao.carregaCartoes(cdEmpresa, "A");
       } catch (WebServiceException ex) {
           ex.printStackTrace();
       } catch (SQLException ex) {
           ex.printStackTrace();
       }
        // Cleared before the null check, so a failed fetch leaves the table empty rather than
        // showing the previous rows.
        listaCartoes.clear();
        if(cartoes != null){
            for(int i = 0; i < cartoes.size(); i++){
                Cartao c = (Cartao) cartoes.get(i);
                if(c.getTag() != null){
                    // Example: tags "7", "12", "123" and null keep "7", "12" and the null one;
                    // "123" is left out.
                    if(c.getTag().length() < 3){
                        listaCartoes.add(c);
                    }
                }else{
                    listaCartoes.add(c);
                }
            }
        }
        fireTableDataChanged();
    }

    public Cartao buscaFunc(int indice){
        return listaCartoes.get(indice);
    }

    @Override
    public int getRowCount() {
        return listaCartoes.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Any column other than 0 or 1 yields null, just as getColumnName yields an empty title
        // for it.
        Object retorno = null;
        if(columnIndex == 0){
            retorno = listaCartoes.get(rowIndex).getNmFuncionario();
        }
        if(columnIndex == 1){
            retorno = listaCartoes.get(rowIndex).getTag();
        }
        return retorno;
    }

    @Override
    public String getColumnName(int column) {
        String retorno = "";
        if(column == 0){
            retorno = "Funcionário";
        }
        if(column == 1){
            retorno = "Cartão";
        }
        return retorno;
    }



}
