package Interface.Cadastros.Ethernet.Interface;

/**
 * Placeholder da base de compilacao: substituido pela classe real em REP - C (issue 9).
 */
public class CadastroCartoesFuncBiometricoTableModel extends javax.swing.table.AbstractTableModel {

    public CadastroCartoesFuncBiometricoTableModel(PontoALLGerenciamento pontoAll, webService.ConexaoWSImpl conexao, int cdEmpresa, Modelo.Coletor coletor) {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public void carregaFuncionarios(javax.swing.JTable tabela, String status) {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public java.util.ArrayList getListaFuncionarios() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public java.util.ArrayList getListaFuncionariosTableModel() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public java.util.ArrayList getListaPermissoes() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public int getLinhaTabelaFunc() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public void setLinhaTabelaFunc(int linhaTabelaFunc) {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public int getRowCount() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public int getColumnCount() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

}
