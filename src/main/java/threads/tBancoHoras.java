/*
 * Builds the hours-bank registration screen on a worker thread and records it in the registration
 * side panel. It then uses invokeLater to put that screen into the main panel on the event thread.
 */
package threads;

import Interface.Cadastros.CadastroBancoHoras;
import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;

import javax.swing.SwingUtilities;

public class tBancoHoras extends Thread{

    private Principal principal;
    private PanelBotoesCadastro p;

    public tBancoHoras(Principal principal, PanelBotoesCadastro p){

        this.principal = principal;
        this.p = p;

        this.start();
    }

    public void run(){

        // The side panel keeps the new screen. The queued task fetches it back with getBancoHoras
        // instead of holding its own reference.
        this.p.setBancoHoras(new CadastroBancoHoras(this.principal));

        // The panel is swapped on the event thread, unless another screen was chosen meanwhile.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (tBancoHoras.this.isInterrupted()) { return; }
                principal.verificaAlteracao();
                Principal.panelPrincipal.removeAll();
                Principal.panelPrincipal.add(p.getBancoHoras());
                // Bounds are applied after the screen is added: 480 by 530 at offset 15,15.
                p.getBancoHoras().setBounds(15, 15, 480, 530);
                Principal.panelPrincipal.repaint();
                Principal.panelPrincipal.revalidate();
            }
        });

    }

}
