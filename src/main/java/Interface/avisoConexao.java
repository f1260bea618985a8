package Interface;

/**
 * Placeholder da base de compilacao: substituido pela classe real em inicio e sessao (issue 12).
 */
public class avisoConexao {

    public avisoConexao() {
        throw new UnsupportedOperationException("pendente: inicio e sessao (issue 12)");
    }

    public void executar(Principal principal) {
        throw new UnsupportedOperationException("pendente: inicio e sessao (issue 12)");
    }

}
