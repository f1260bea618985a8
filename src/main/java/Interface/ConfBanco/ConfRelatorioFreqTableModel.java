package Interface.ConfBanco;

import Interface.Principal;

import Modelo.Empresa;
import Modelo.Log;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

/**
 *Classe do modelo da tabela de ConfRelatorioFreq, ele atualiza o JTabela 
 * com os valores recebidos por listaEmpresa
 * @see ConfRelatorioFreq
 * @see ConfRelatorioFreqCellRenderer
 */

public class ConfRelatorioFreqTableModel extends AbstractTableModel{
    private ArrayList lista;//lista para armazenar a primeira coluna da tabela
    private ArrayList listaEmpresas = new ArrayList();//armazenara a lista de empresas
    private Principal principal;//variavel de armazena a principal
    private Empresa e;//armazena a empresa atual

    /** Construtor 
     * Parametros: principal
     */
    public ConfRelatorioFreqTableModel(Principal principal) {
        this.principal = principal;
        lista = new ArrayList();
        lista.add("Padrão CLT");
        lista.add("Padrão Lavoura");
        lista.add("Padrão Pecuária");
        // The three fixed labels line up with relatorio type codes 1, 2 and 3 by position, so
        // their order must not change.
        fireTableDataChanged();//atualiza a lista
    }
    /**
     * Metodo responsavel por carregar a empresa
     * ele instancia ela no objeto e
     */
    public void carregaEmpresas(){
        try {
            // On a load error listaEmpresas keeps its old value and e may stay null; the table
            // then shows no data.
            listaEmpresas = principal.getConexao().exibeEmpresa();
            Empresa e;
            for(int i =0;i<listaEmpresas.size();i++){
                e = (Empresa) listaEmpresas.get(i);
                // If no company matches the current code, e stays null or keeps the previous
                // match.
                if(e.getCd_empresa() == principal.getCd_empresa_atual()){//comprova para saber se o cd_empresa armazenado na lista é igual ao da empresa atual
                    this.e = e;
                }
            }
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getRowCount() {//pega o numero de linhas
        // Rows are shown only once companies were loaded, even though the rows themselves come
        // from the fixed list.
        if(!listaEmpresas.isEmpty()){
            return lista.size();
        }else return 0;
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {//pega o valor
        if(e!=null){
            switch (columnIndex) {
                case 0:
                    return lista.get(rowIndex);
                case 1:
                    // The stored type is parsed as a number, so "02" marks the second row
                    // (rowIndex 1); text that is not a number throws NumberFormatException.
                    if(Integer.parseInt(e.getTpRelatorio())==rowIndex+1)return true;//se ele for igual vamos marcar ela
                    else return false;
            }
        }
        return null;
    }
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch(columnIndex) {
            case 0: return Object.class;
            case 1: return Boolean.class;
            default: return null;
        }
    }
    public boolean isCellEditable(int rowIndex, int columnIndex) {//metodo responsavel por fazer a linha ser editavel.
        if(columnIndex==1)return true;
        else return false;
    }
    
    @Override
    public String getColumnName(int column) {
        switch(column){
            case 0: return "Tipo do Relatório";
            case 1: return "Padrão";
            default: return null;
        }
    }
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Unchecking a box is ignored, so exactly one default stays selected; the only change is
        // to check a different row.
        if(Boolean.valueOf(String.valueOf(aValue))){//se ele marcou
            // Stored zero-padded, e.g. row 2 gives "03"; this only pads correctly for single-digit
            // values, which holds for the three rows.
            String tpAnterior = e.getTpRelatorio();
            boolean salvo = false;
            e.setTpRelatorio(String.format("0%d", rowIndex+1));//atualiza o valor na variavel e
             try {
                 Log log = new Log();
                 log.setCdUsuario(principal.getCdUsuarioAtual());
                 // Parses the value just written back into a list index, e.g. "03" gives 3, so the
                 // log names "Padrão Pecuária".
                 log.setDsLog("Alterado tipo do relatório de frequência da empresa: "+e.getNm_empresa()+" para o padrão: "+lista.get(Integer.parseInt(e.getTpRelatorio())-1));
                 // The change is saved before the log is written; if the save fails, no log is
                 // written and e gets back its previous value.
                 principal.getConexao().alteraFlagSuporte(e);//envia para o banco de dados
                 salvo = true;
                 principal.getConexao().insereLogSistema(log);
             } catch (WebServiceException ex) {
                 if(!salvo)e.setTpRelatorio(tpAnterior);
                 ex.printStackTrace();
             } catch (SQLException ex) {
                 if(!salvo)e.setTpRelatorio(tpAnterior);
                 ex.printStackTrace();
             }
            // Refreshes all rows so the previously checked row is cleared.
            fireTableDataChanged();//atualiza a tabela
        }
    }
    
}
