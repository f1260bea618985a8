/*
 * Starts itself on construction. In run it calls verificaAlteracao, empties the main panel and
 * refreshes it without adding any screen, and it has no interrupt check.
 */
package threads;

import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;

public class tCadastroCartoes_old extends Thread{
    
    private Principal principal;
    private PanelBotoesCadastro p;

    public tCadastroCartoes_old(Principal principal, PanelBotoesCadastro p){
        
        this.principal = principal;
        this.p = p;
        
        this.start();
    }

    public void run(){

    
        this.principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
       
        // repaint clears the area of the removed children, and revalidate redoes the now-empty
        // layout.
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();
        
    }
}
