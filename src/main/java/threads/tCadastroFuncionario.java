/*
 * Builds the employee registration screen on a thread started in the constructor and keeps it in
 * the side panel. Unless interrupted, it shows the screen in the main panel directly from that
 * thread.
 */
package threads;

import Interface.Cadastros.CadastroFuncionario;
import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;

public class tCadastroFuncionario extends Thread{

    private Principal principal;
    private PanelBotoesCadastro p;

    public tCadastroFuncionario(Principal principal, PanelBotoesCadastro p){

        this.principal = principal;
        this.p = p;

        this.start();
    }

    public void run(){

        this.p.setCadastrofuncionario(new CadastroFuncionario(this.principal));

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        // verificaAlteracao is called while the previous screen is still in the panel, before
        // removeAll.
        this.principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(this.p.getCadastrofuncionario());
        // This is the widest of these screens, at 800 by 535 from offset 15,15.
        this.p.getCadastrofuncionario().setBounds(15, 15, 800, 535);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();
    }
}
