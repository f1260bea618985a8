/*
 * Builds the parameters registration screen on its own thread, stores it in the side panel, and,
 * unless the thread was interrupted, places it in the main panel from that same thread.
 */
package threads;

import Interface.Cadastros.CadastroParametro;
import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;

public class tCadastroParametros extends Thread{

    private Principal principal;
    private PanelBotoesCadastro p;

    public tCadastroParametros(Principal principal, PanelBotoesCadastro p){
        
        this.p = p;
        this.principal = principal;
        
        // The constructor returns right after start(), while the screen is still being built.
        this.start();
    }

    @Override
    public void run() {

        this.p.setCadastroParametro(new CadastroParametro(this.principal));

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        this.principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(this.p.getCadastroParametro());
        // 670 by 500 at offset 15,15, set after the screen is added.
        this.p.getCadastroParametro().setBounds(15, 15, 670, 500);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();
    }
    
}
