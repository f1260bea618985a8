package Interface.Relatorios;

import Interface.Principal;

import java.util.ArrayList;
import java.util.Date;

import threads.tRelatorioHorasExtra;

/**
 * Overtime report form: the absence report form (one employee of the current company, or all of
 * them, and a period) whose Visualizar hands a tRelatorioHorasExtra to principal.
 */
public class RelatorioHorasExtra extends RelatorioFaltas {

    public RelatorioHorasExtra(Principal principal) {
        // "Horas Extra" becomes the tab title and the report name written to the log.
        super(principal, "Horas Extra");
    }

    @Override
    protected Thread novoRelatorio(Date dataInicial, Date dataFinal, ArrayList lista) {
        // RelatorioFaltas calls this only after aceita, so both dates are set.
        return new tRelatorioHorasExtra(principal, dataInicial, dataFinal, lista);
    }
}
