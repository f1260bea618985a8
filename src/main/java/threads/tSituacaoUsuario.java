/*
 * Builds the user status screen on a thread started by the constructor and, unless interrupted
 * while building, makes it the only component of the main panel at (15,15), sized 700 by 500,
 * calling principal.verificaAlteracao() first.
 */
package threads;

import Interface.Informacao.SituacaoUsuario;
import Interface.Principal;

public class tSituacaoUsuario extends Thread{
    private Principal principal;
    
    public tSituacaoUsuario(Principal principal){
        this.principal = principal;
        this.start();
    }
    
    public void run(){
        SituacaoUsuario situacaoUsuario = new SituacaoUsuario(principal);
        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        principal.verificaAlteracao();
      
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.add(situacaoUsuario);
        situacaoUsuario.setBounds(15,15,700,500);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }
   
}
