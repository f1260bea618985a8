package Interface.Cadastros;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Cadastros (issue 6).
 */
public class CadastroParametro extends javax.swing.JPanel {

    public CadastroParametro(Principal principal) {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

}
