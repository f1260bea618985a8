/*
 * Builds the application configuration screen on a thread that the constructor starts, and sizes
 * it there. It then queues the replacement of the main panel's content onto the Swing event
 * thread. The queued task reaches the screen through a final local, not through the side panel.
 */
package threads;

import Interface.Cadastros.AplicativoConfigurar;
import Interface.PanelEsquerda.PanelBotoesAplicativo;
import Interface.Principal;

import javax.swing.SwingUtilities;

public class tAplicativoConfigurar extends Thread{

    private Principal principal;
    private PanelBotoesAplicativo p;

    public tAplicativoConfigurar(Principal principal, PanelBotoesAplicativo p){
        
        this.principal = principal;
        this.p = p;
        
        this.start();
        
    }

    public void run(){
        
        final AplicativoConfigurar aplicativoConfigurar = new AplicativoConfigurar(this.principal);
        
        // The size is fixed on the worker thread at 710 by 550, offset 15,15, before the screen is
        // added to any container.
        aplicativoConfigurar.setBounds(15, 15, 710, 550);

        // The panel is swapped on the event thread, unless another screen was chosen meanwhile.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The interrupt flag is read when the event thread runs this task, so an interrupt
                // that comes after invokeLater but before this line still cancels the swap.
                if (tAplicativoConfigurar.this.isInterrupted()) { return; }
                principal.verificaAlteracao();
                principal.panelPrincipal.removeAll();
                principal.panelPrincipal.add(aplicativoConfigurar);
                principal.panelPrincipal.repaint();
                principal.panelPrincipal.revalidate();
            }
        });
    }
    
}
