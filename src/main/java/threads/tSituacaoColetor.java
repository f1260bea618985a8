/*
 * Builds the collector status screen on its own thread and, unless interrupted meanwhile, puts it
 * alone on the main panel at (15,15), sized 700 by 535. principal.verificaAlteracao() runs before
 * the panel content is replaced.
 */
package threads;

import Interface.Informacao.SituacaoColetorInf;
import Interface.Principal;

public class tSituacaoColetor extends Thread{
    private Principal principal;
    
    public tSituacaoColetor(Principal principal){
        this.principal = principal;
        this.start();
    }
    
    public void run(){
        SituacaoColetorInf situacaoColetor = new SituacaoColetorInf(principal);
        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        principal.verificaAlteracao();
      
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.add(situacaoColetor);
        situacaoColetor.setBounds(15,15,700,535);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }
   
}
