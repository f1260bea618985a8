/*
 * Builds the attendance-report configuration screen on a thread that the constructor starts,
 * stores it in the configuration side panel, and, unless interrupted, shows it in the main panel
 * from that thread.
 */
package threads;

import Interface.ConfBanco.ConfRelatorioFrequencia;
import Interface.PanelEsquerda.PanelBotoesConfiguracao;
import Interface.Principal;

public class tConfRelatorioFreq extends Thread{

    private Principal principal;
    private PanelBotoesConfiguracao p;

    public tConfRelatorioFreq(Principal principal, PanelBotoesConfiguracao p){

        this.principal = principal;
        this.p = p;

        this.start();
    }

    public void run(){

        this.p.setConfRelatorioFrequencia(new ConfRelatorioFrequencia(this.principal));

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        // Called first, while the previous screen is still present, and then the panel is emptied
        // and refilled.
        this.principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(this.p.getConfRelatorioFrequencia());
        // A short screen, 550 by 250 at offset 15,15.
        this.p.getConfRelatorioFrequencia().setBounds(15, 15, 550, 250);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

    }

}
