package threads;

import Interface.Cadastros.AplicativoHoraApp;
import Interface.PanelEsquerda.PanelBotoesAplicativo;
import Interface.Principal;

/**
 * Opens the application hour screen on a new thread started by the constructor; run replaces
 * whatever the main panel shows.
 */
public class tAplicativoHoraApp extends Thread{

    private Principal principal;
    private PanelBotoesAplicativo p;

    public tAplicativoHoraApp(Principal principal, PanelBotoesAplicativo p){
        
        this.principal = principal;
        this.p = p;
        
        this.start();
        
    }

    public void run(){
        
        AplicativoHoraApp aplicativoHoraApp = new AplicativoHoraApp(this.principal);
        
        // Placed at (15, 15) with size 710 by 550, the same size as the other application screens.
        aplicativoHoraApp.setBounds(15, 15, 710, 550);

        this.principal.verificaAlteracao();
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.add(aplicativoHoraApp);
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }
    
}
