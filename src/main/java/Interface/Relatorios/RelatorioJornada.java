package Interface.Relatorios;

import Interface.Principal;

import java.util.ArrayList;

import threads.tRelatorioJornada;

/**
 * Workday report form: the hour-bank report form (one employee of the current company, or all of
 * them) whose Visualizar hands a tRelatorioJornada to principal.
 */
public class RelatorioJornada extends RelatorioBancoDeHoras {

    public RelatorioJornada(Principal principal) {
        super(principal, "Jornadas");
    }

    @Override
    protected Thread novoRelatorio(ArrayList lista) {
        // Only the report thread differs from the inherited hour-bank form; lista holds the
        // employees chosen there.
        return new tRelatorioJornada(principal, lista);
    }
}
