package Modelo;

/**
 * Placeholder da base de compilacao: substituido pela classe real em REP - C (issue 9).
 */
public class FuncionarioTableModelGerenciaRep {

    public FuncionarioTableModelGerenciaRep() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public java.util.ArrayList getListaDeReps() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

}
