package Interface.Cadastros;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em REP - C (issue 9).
 */
public class GerenciaRep extends javax.swing.JPanel {

    public GerenciaRep(Principal principal) {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public Interface.Cadastros.Ethernet.Interface.PontoALLGerenciamento getPontoAllGer() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public void setPontoAllGer(Interface.Cadastros.Ethernet.Interface.PontoALLGerenciamento pontoAllGer) {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public tlisEquip getTlisEquip() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public class tlisEquip extends Thread {

        public void setLoop() {
            throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
        }
    }

}
