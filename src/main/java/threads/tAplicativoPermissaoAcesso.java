/*
 * Builds the app access-permission screen on a self-started thread. Unless the thread is
 * interrupted, it then replaces the main panel's content with that screen directly from the same
 * thread, without queueing the change on the event thread.
 */
package threads;

import Interface.Cadastros.AplicativoPermissaoAcesso;
import Interface.PanelEsquerda.PanelBotoesAplicativo;
import Interface.Principal;

public class tAplicativoPermissaoAcesso extends Thread{

    private Principal principal;
    private PanelBotoesAplicativo p;

    public tAplicativoPermissaoAcesso(Principal principal, PanelBotoesAplicativo p){
        
        this.principal = principal;
        this.p = p;
        
        this.start();
        
    }

    public void run(){
        
        AplicativoPermissaoAcesso aplicativoPermissaoAcesso = new AplicativoPermissaoAcesso(this.principal);
        
        // Sized before it is added, at 710 by 550 from offset 15,15.
        aplicativoPermissaoAcesso.setBounds(15, 15, 710, 550);

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        // Interruption is checked only once, just before this call. An interrupt that arrives
        // later no longer stops the swap.
        this.principal.verificaAlteracao();
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.add(aplicativoPermissaoAcesso);
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }
    
}
