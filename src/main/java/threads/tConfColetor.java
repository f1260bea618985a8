/*
 * Builds the collector configuration screen on a thread started by its constructor and stores it
 * in the configuration side panel. Unless interrupted, it then puts the screen in the main panel
 * from the same thread.
 */
package threads;

import Interface.ConfBanco.ConfColetor;
import Interface.PanelEsquerda.PanelBotoesConfiguracao;
import Interface.Principal;

public class tConfColetor extends Thread{

    private Principal principal;
    private PanelBotoesConfiguracao p;

    public tConfColetor(Principal principal, PanelBotoesConfiguracao p){

        this.principal = principal;
        this.p = p;

        this.start();
    }

    public void run(){

        // The stored screen is read back through getConfColetor for both the add and the sizing
        // below.
        this.p.setConfColetor(new ConfColetor(this.principal));

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        this.principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(this.p.getConfColetor());
        // Size 600 by 500 at offset 15,15.
        this.p.getConfColetor().setBounds(15, 15, 600, 500);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

    }
    
}
