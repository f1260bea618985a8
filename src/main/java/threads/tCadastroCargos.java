/*
 * Builds the job-position registration screen on a thread started by its own constructor. It keeps
 * the screen in the side panel and, unless interrupted, installs it in the main panel from that
 * same thread.
 */
package threads;

import Interface.Cadastros.CadastroCargo;
import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;

public class tCadastroCargos extends Thread{
    
    private Principal principal;
    private PanelBotoesCadastro p;

    public tCadastroCargos(Principal principal, PanelBotoesCadastro p){
    
        this.principal = principal;
        this.p = p;
        
        this.start();
    }

    public void run(){

        this.p.setCadastrocargo(new CadastroCargo(this.principal));
        
        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        this.principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(this.p.getCadastrocargo());
        // Both the add and the setBounds fetch the screen again from the side panel, rather than
        // reusing the instance built above.
        this.p.getCadastrocargo().setBounds(15, 15, 520, 330);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();
        
    }
}
