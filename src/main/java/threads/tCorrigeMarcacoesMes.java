/*
 * Builds the monthly punch-correction screen on a thread started by its own constructor and keeps
 * it in the registration side panel. Unless interrupted, it replaces the main panel's content with
 * the screen from that thread.
 */
package threads;

import Interface.Cadastros.CorrecaoMarcacoesMes;
import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;

public class tCorrigeMarcacoesMes extends Thread{

    private Principal principal;
    private PanelBotoesCadastro p;

    public tCorrigeMarcacoesMes(Principal principal, PanelBotoesCadastro p) {
        
        this.p = p;
        this.principal = principal;
        
        this.start();

    }

    public void run() {

        // Stored through setCorrigeMarcacoes; the display steps read it back with
        // getCorrigeMarcacoes.
        this.p.setCorrigeMarcacoes(new CorrecaoMarcacoesMes(this.principal));

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        this.principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(this.p.getCorrigeMarcacoes());
        // Size 700 by 560 at offset 15,15, applied after the add.
        this.p.getCorrigeMarcacoes().setBounds(15, 15, 700, 560);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

    }
    
}
