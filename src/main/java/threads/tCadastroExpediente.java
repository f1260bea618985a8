/*
 * Builds the work-schedule registration screen on a self-started thread and hands it to the side
 * panel. If the thread was not interrupted, it then replaces the main panel's content with it from
 * that thread.
 */
package threads;

import Interface.Cadastros.CadastroExpediente;
import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;

public class tCadastroExpediente extends Thread{

    private Principal principal;
    private PanelBotoesCadastro p;

    public tCadastroExpediente(Principal principal, PanelBotoesCadastro p){
        this.principal = principal;
        this.p = p;
        
        this.start();
    }

    public void run(){

        // The screen is fully constructed before the interrupt check, so an interrupted run still
        // leaves it stored in the side panel.
        this.p.setCadastroExpediente(new CadastroExpediente(this.principal));

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        this.principal.verificaAlteracao();
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.add(this.p.getCadastroExpediente());
        // Size 630 by 535 at offset 15,15.
        this.p.getCadastroExpediente().setBounds(15, 15, 630, 535);
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }
    
}
