package Interface;

/**
 * Placeholder da base de compilacao: substituido pela classe real em inicio e sessao (issue 12).
 */
public class HorarioDeVerao {

    public HorarioDeVerao() {
        throw new UnsupportedOperationException("pendente: inicio e sessao (issue 12)");
    }

}
