/*
 * Builds the support-access screen on a worker thread, stores it in the configuration side panel,
 * and then queues the swap of the main panel onto the Swing event thread. The constructor starts
 * the thread itself, so callers only need to construct it.
 */
package threads;

import Interface.ConfBanco.AcessoSuporte;
import Interface.PanelEsquerda.PanelBotoesConfiguracao;
import Interface.Principal;

import javax.swing.SwingUtilities;

public class tAcessoSuporte  extends Thread{

    private Principal principal;
    private PanelBotoesConfiguracao p;

    public tAcessoSuporte(Principal principal, PanelBotoesConfiguracao p){
        this.principal = principal;
        this.p = p;
        
        // Both fields are assigned before start(), so run() sees them. Calling start() again on
        // this instance would throw IllegalThreadStateException.
        this.start();
    }

    public void run(){
        this.p.setAcessoSuporte(new AcessoSuporte(this.principal));

        // The panel is swapped on the event thread, unless another screen was chosen meanwhile.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The task reads the screen back from the side panel when it runs, so it shows
                // whatever the panel holds at that moment.
                if (tAcessoSuporte.this.isInterrupted()) { return; }
                principal.verificaAlteracao();
                principal.panelPrincipal.removeAll();
                principal.panelPrincipal.add(p.getAcessoSuporte());
                p.getAcessoSuporte().setBounds(15, 15, 550, 400);
                principal.panelPrincipal.repaint();
                principal.panelPrincipal.revalidate();
            }
        });
    }
    
}
