package threads;

import Interface.Cadastros.AplicativoConfigurar;
import Interface.PanelEsquerda.PanelBotoesAplicativo;
import Interface.Principal;

/**
 * Builds the application configuration screen off the caller's thread. The constructor starts it,
 * so callers only create an instance.
 */
public class tAplicativoConfigurar extends Thread{

    private Principal principal;
    private PanelBotoesAplicativo p;

    public tAplicativoConfigurar(Principal principal, PanelBotoesAplicativo p){
        
        this.principal = principal;
        this.p = p;
        
        this.start();
        
    }

    public void run(){
        
        AplicativoConfigurar aplicativoConfigurar = new AplicativoConfigurar(this.principal);
        
        // Size 710 by 550 at offset (15, 15), set before the screen is placed in the main panel.
        aplicativoConfigurar.setBounds(15, 15, 710, 550);

        // verificaAlteracao is called before removeAll, while the current screen is still in the
        // main panel.
        this.principal.verificaAlteracao();
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.add(aplicativoConfigurar);
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }
    
}
