package Interface.Cadastros;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Funcionarios (issue 7).
 */
public class CadastroFuncionario extends javax.swing.JPanel {

    public CadastroFuncionario(Principal principal) {
        throw new UnsupportedOperationException("pendente: Funcionarios (issue 7)");
    }

    public Principal getPrincipal() {
        throw new UnsupportedOperationException("pendente: Funcionarios (issue 7)");
    }

    public class JornadaCellRenderer extends javax.swing.table.DefaultTableCellRenderer {

        public void addToolTip(int linha, String tooltip) {
            throw new UnsupportedOperationException("pendente: Funcionarios (issue 7)");
        }
    }

}
