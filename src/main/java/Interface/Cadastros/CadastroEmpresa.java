package Interface.Cadastros;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Cadastros (issue 6).
 */
public class CadastroEmpresa extends javax.swing.JPanel {

    public CadastroEmpresa(Principal principal) {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

}
