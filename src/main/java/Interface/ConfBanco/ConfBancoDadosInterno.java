package Interface.ConfBanco;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Configuracoes, Aplicativo e AFD (issue 10).
 */
public class ConfBancoDadosInterno extends javax.swing.JPanel {

    public ConfBancoDadosInterno(Principal principal) {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

}
