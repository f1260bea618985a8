package Interface.Cadastros;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Configuracoes, Aplicativo e AFD (issue 10).
 */
public class AplicativoPermissaoAcesso extends javax.swing.JPanel {

    public AplicativoPermissaoAcesso(Principal principal) {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

}
