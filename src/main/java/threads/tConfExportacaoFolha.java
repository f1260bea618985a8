/*
 * Builds the payroll-export configuration screen on a self-started thread, keeps it in the
 * configuration side panel, and, if not interrupted, installs it in the main panel from that
 * thread.
 */
package threads;

import Interface.ConfBanco.ConfExportacaoFolha;
import Interface.PanelEsquerda.PanelBotoesConfiguracao;
import Interface.Principal;

public class tConfExportacaoFolha extends Thread{

    private Principal principal;
    private PanelBotoesConfiguracao p;

    public tConfExportacaoFolha(Principal principal, PanelBotoesConfiguracao p){

        this.principal = principal;
        this.p = p;

        this.start();
    }

    public void run(){

        // Built before the interrupt check, so the side panel is updated even when the display
        // step is skipped.
        this.p.setConfExportacaoFolha(new ConfExportacaoFolha(this.principal));

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        this.principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(this.p.getConfExportacaoFolha());
        // Bounds of 725 by 550 from 15,15, set after the screen is added.
        this.p.getConfExportacaoFolha().setBounds(15, 15, 725, 550);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

    }

}
