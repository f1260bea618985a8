package Interface.Cadastros.Ethernet.Interface;

import Comunicacao.SGPExeption;

import Interface.Principal;

import Modelo.Coletor;

/**
 * Download de marcacoes de um REP G3: a mesma tela, com o comando proprio dos G3, que diz apenas
 * se vieram marcacoes.
 */
public class BaixarMarcacoesConexaoRepG3 extends BaixarMarcacoesConexaoRep {

    public BaixarMarcacoesConexaoRepG3(PontoALLGerenciamento pontoAll, Coletor coletor, Principal principal) {
        super(pontoAll, coletor, principal);
    }

    @Override
    protected String baixar(boolean todas) throws SGPExeption {
        boolean baixou = principal.getConexao().baixarMarcacoesG3(pontoAll.sessionId, coletor.getDsSerialRep(),
                principal.getCd_empresa_atual(), todas);
        return baixou ? "Marcações baixadas com sucesso." : "Não há marcações a baixar no REP.";
    }
}
