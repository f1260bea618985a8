package Interface.Cadastros;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Cadastros (issue 6).
 */
public class InserirPagamento extends javax.swing.JDialog {

    public InserirPagamento(Principal parent, boolean modal) {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

    public void setF(Modelo.Funcionario f) {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

}
