/*
 * Builds the app-hours screen off the event thread and sizes it there. It then hands a task to
 * invokeLater that checks for interruption and puts the screen in the main panel. The constructor
 * starts the thread right after storing its arguments.
 */
package threads;

import Interface.Cadastros.AplicativoHoraApp;
import Interface.PanelEsquerda.PanelBotoesAplicativo;
import Interface.Principal;

import javax.swing.SwingUtilities;

public class tAplicativoHoraApp extends Thread{

    private Principal principal;
    private PanelBotoesAplicativo p;

    public tAplicativoHoraApp(Principal principal, PanelBotoesAplicativo p){
        
        this.principal = principal;
        this.p = p;
        
        this.start();
        
    }

    public void run(){
        
        // Declared final so that the anonymous Runnable below can capture it.
        final AplicativoHoraApp aplicativoHoraApp = new AplicativoHoraApp(this.principal);
        
        aplicativoHoraApp.setBounds(15, 15, 710, 550);

        // The panel is swapped on the event thread, unless another screen was chosen meanwhile.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (tAplicativoHoraApp.this.isInterrupted()) { return; }
                // verificaAlteracao runs before removeAll, so the old screen is still in the panel
                // when it is called.
                principal.verificaAlteracao();
                principal.panelPrincipal.removeAll();
                principal.panelPrincipal.add(aplicativoHoraApp);
                principal.panelPrincipal.repaint();
                principal.panelPrincipal.revalidate();
            }
        });
    }
    
}
