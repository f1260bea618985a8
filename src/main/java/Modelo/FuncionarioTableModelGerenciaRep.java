package Modelo;

import java.util.ArrayList;

/**
 * Linha da tabela de funcionarios do gerenciamento de um REP: o funcionario, se ele esta
 * cadastrado (permitido) no REP aberto e os numeros de serie dos REPs em que ele esta cadastrado.
 */
public class FuncionarioTableModelGerenciaRep {

    private Funcionario funcionario;
    private boolean permitido;
    /**
     * Raw list: the element type is not checked, so readers must cast.
     */
    private ArrayList listaDeReps = new ArrayList();

    public FuncionarioTableModelGerenciaRep(Funcionario funcionario) {
        this.funcionario = funcionario;
    }

    public Funcionario getFuncionario() {
        return funcionario;
    }

    public boolean isPermitido() {
        return permitido;
    }

    public void setPermitido(boolean permitido) {
        this.permitido = permitido;
    }

    /**
     * Returns the list itself; adding to it changes this row.
     */
    public ArrayList getListaDeReps() {
        return listaDeReps;
    }
}
