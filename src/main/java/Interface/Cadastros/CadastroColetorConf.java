package Interface.Cadastros;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Cadastros (issue 6).
 */
public class CadastroColetorConf extends javax.swing.JDialog {

    public CadastroColetorConf(Principal parent, boolean modal, java.util.ArrayList lista, Modelo.Coletor coletor) {
        throw new UnsupportedOperationException("pendente: Cadastros (issue 6)");
    }

}
