/*
 * Builds the company registration screen on a thread the constructor starts, and stores it in the
 * side panel. Unless interrupted, it swaps that screen into the main panel from the same thread.
 */
package threads;

import Interface.Cadastros.CadastroEmpresa;
import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;

public class tCadastroEmpresa extends Thread{
    
    private Principal principal;
    private PanelBotoesCadastro p;

    public tCadastroEmpresa(Principal principal, PanelBotoesCadastro p){
    
        this.principal = principal;
        this.p = p;
        
        this.start();
    }

    public void run(){
        
        this.p.setCadastroempresa(new CadastroEmpresa(this.principal));
        
        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        this.principal.verificaAlteracao();
        // The panel is reached through the instance here, but Principal.panelPrincipal is a static
        // field, so this is the same panel other classes reach through the class name.
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.add(this.p.getCadastroempresa());
        // Bounds of 710 by 550 at 15,15, applied after the add.
        this.p.getCadastroempresa().setBounds(15, 15, 710, 550);
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

    }
    
}
