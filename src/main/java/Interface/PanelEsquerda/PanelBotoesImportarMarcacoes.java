package Interface.PanelEsquerda;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Configuracoes, Aplicativo e AFD (issue 10).
 */
public class PanelBotoesImportarMarcacoes extends javax.swing.JPanel {

    public PanelBotoesImportarMarcacoes(Principal principal) {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

    public Interface.Cadastros.ImportarMarcacoes getImportarMarcacoes() {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

    public void setImportarMarcacoes(Interface.Cadastros.ImportarMarcacoes importarMarcacoes) {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

}
