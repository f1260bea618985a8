/*
 * Builds the user registration screen on a thread the constructor starts and stores it in the side
 * panel. Unless interrupted, it swaps the screen into the main panel from that thread.
 */
package threads;

import Interface.Cadastros.CadastroUsuario;
import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;

public class tCadastroUsuarios extends Thread {

  private Principal principal;
  private PanelBotoesCadastro p;

  public tCadastroUsuarios(Principal principal, PanelBotoesCadastro p){
    
    this.p = p;
    this.principal = principal;
    
    this.start();

  }

  public void run(){

    // Constructed before the interrupt check, so the side panel receives the screen even when the
    // swap is skipped.
    this.p.setCadastrousuario(new CadastroUsuario(this.principal));

    // Interrupted when another screen was chosen meanwhile: leave the panel to it.
    if (isInterrupted()) { return; }
    this.principal.verificaAlteracao();
    Principal.panelPrincipal.removeAll();
    Principal.panelPrincipal.add(this.p.getCadastrousuario());
    // Size 650 by 543 at 15,15.
    this.p.getCadastrousuario().setBounds(15, 15, 650, 543);
    Principal.panelPrincipal.repaint();
    Principal.panelPrincipal.revalidate();

  }

}
