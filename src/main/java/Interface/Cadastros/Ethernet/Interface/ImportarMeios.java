package Interface.Cadastros.Ethernet.Interface;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em REP - C (issue 9).
 */
public class ImportarMeios extends javax.swing.JDialog {

    public ImportarMeios(PontoALLGerenciamento pontoAll, Modelo.Coletor coletor, Principal principal, boolean modal) {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

}
