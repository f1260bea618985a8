package Interface.Cadastros.Ethernet.Interface;

import Interface.Principal;

/**
 * Placeholder da base de compilacao: substituido pela classe real em REP - C (issue 9).
 */
public class BaixarMarcacoesConexaoRepG3 extends javax.swing.JDialog {

    public BaixarMarcacoesConexaoRepG3(PontoALLGerenciamento pontoAll, Modelo.Coletor coletor, Principal principal) {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

}
