/*
 * Lists which card slot numbers from 1 to 60 are still free for a company, as a one-column Swing
 * table. carregaCartoes fetches the company's cards with the "A" filter, marks each number that
 * some card's short numeric tag matches, and keeps the unmatched numbers in ascending order. The
 * row accessors then read that list.
 */
package Interface.Cadastros;

import Modelo.Cartao;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class CadastroCartoesAllCartoesTableModel extends AbstractTableModel{

    private ArrayList<String> listaCartoes = new ArrayList<String>();
    private ConexaoWSImpl conexao;
    private int cdEmpresa;

    public CadastroCartoesAllCartoesTableModel(ConexaoWSImpl conexao, int cdEmpresa) {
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
        // When the fetch failed, cartoes is null and the previous list stays as it was, yet the
        // table is still notified.
        if(cartoes != null){
            listaCartoes.clear();
            // Example: tags "2", "5" and "1234" leave 58 rows: 1, 3, 4 and 6 through 60.
            for(int i = 0; i < 60; i++){
                boolean usado = false;
                for(int j = 0; j < cartoes.size(); j++){
                    Cartao c = (Cartao) cartoes.get(j);
                    // Only tags of up to 3 characters are treated as slot numbers. A short tag
                    // that is not numeric is skipped.
                    if(c.getTag() != null && c.getTag().length() < 4){
                        try {
                            if(Integer.parseInt(c.getTag()) == i+1){
                                usado = true;
                            }
                        } catch (NumberFormatException ex) {
                            // not a slot number
                        }
                    }
                }
                if(!usado){
                    listaCartoes.add(String.valueOf(i+1));
                }
            }
        }
        fireTableDataChanged();
    }

    /**
     * Returns the free number, as text, shown at that row; indice must be below getRowCount.
     */
    public String buscaCartao(int indice){
        return listaCartoes.get(indice);
    }

    @Override
    public int getRowCount() {
        return listaCartoes.size();
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Parsing and rewriting the stored text gives the same digits back, since every entry came
        // from String.valueOf.
        return String.valueOf(Integer.parseInt(listaCartoes.get(rowIndex)));
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return "Cartões";
        }
        return null;
    }



}
