/*
 * Builds the outbox information screen on a self-started thread and, unless interrupted, puts it
 * in the main panel. It takes only the main window: no side panel is involved, and the screen
 * lives only in a local variable.
 */
package threads;

import Interface.Informacao.InfCaixaSaida;
import Interface.Principal;

public class tCaixaSaida extends Thread{

    private Principal principal;

    public tCaixaSaida(Principal principal) {
        this.principal = principal;
        this.start();
    }

    public void run() {

        // Because the screen is kept nowhere else, an interrupted run discards it.
        final InfCaixaSaida infCaixaSaida = new InfCaixaSaida(principal);

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(infCaixaSaida);
        // 670 by 540 at offset 15,15, applied after the add.
        infCaixaSaida.setBounds(15, 15, 670, 540);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

    }
    
}
