package Interface.ConfBanco;

import Interface.ConfBanco.ConfColetor;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Configuracoes, Aplicativo e AFD (issue 10).
 */
public class ConexaoRelogio extends Thread {

    public ConexaoRelogio(String ip, int porta, ConfColetor confColetor) {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

    public boolean executaComandos(String comando) {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

    public ConfColetor getConfColetor() {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

    public String getIp() {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

    public String getListaCfg() {
        throw new UnsupportedOperationException("pendente: Configuracoes, Aplicativo e AFD (issue 10)");
    }

}
