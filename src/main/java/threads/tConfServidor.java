/*
 * Builds the internal-database server configuration screen on a self-started thread and stores it
 * in the configuration side panel. Unless interrupted, it places the screen in the main panel and
 * also resets the panel's background color from the main window.
 */
package threads;

import Interface.ConfBanco.ConfBancoDadosInterno;
import Interface.PanelEsquerda.PanelBotoesConfiguracao;
import Interface.Principal;

public class tConfServidor extends Thread{

    private Principal principal;
    private PanelBotoesConfiguracao p;

    public tConfServidor(Principal principal, PanelBotoesConfiguracao p){
        
        this.principal = principal;
        this.p = p;
        
        this.start();
    }

    public void run(){

        // The screen is built before the interrupt check, so it is stored in the side panel even
        // when it is never shown.
        this.p.setConfBancoDadosInterno(new ConfBancoDadosInterno(this.principal));

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        this.principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(this.p.getConfBancoDadosInterno());
        this.p.getConfBancoDadosInterno().setBounds(15, 15, 450, 250);
        // Sets the panel background from getFundoCentro before repainting, so the new color
        // appears in the same repaint.
        Principal.panelPrincipal.setBackground(principal.getFundoCentro());
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

    }
    
}
