/*
 * Builds the collector registration screen on a self-started thread and, when given a collector,
 * fills the screen from it. It stores the screen in the side panel and, unless interrupted, shows
 * it in the main panel.
 */
package threads;

import Interface.Cadastros.CadastroColetor;
import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;

import Modelo.Coletor;

public class tCadastroColetor extends Thread{
    
    private Principal principal;
    private PanelBotoesCadastro p;
    /**
     * May be null, and null opens the screen with no collector data loaded.
     */
    private Coletor coletor;

    public tCadastroColetor(Principal principal, PanelBotoesCadastro p, Coletor coletor){
        
        this.p = p;
        this.principal = principal;
        this.coletor = coletor;
  
        
        this.start();
    }

    public void run(){
        
        CadastroColetor cadColetor = new CadastroColetor(this.principal);
        
        // With a non-null collector, carregaDadosColetorOnline runs before the screen is stored or
        // shown, so the screen appears already filled.
        if(this.coletor != null){
            
            cadColetor.carregaDadosColetorOnline(coletor);
        }
        
        this.p.setCadastrocoletor(cadColetor);

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        this.principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(this.p.getCadastrocoletor());
        // The screen is placed at offset 15,15 with a size of 620 by 575 after being added.
        this.p.getCadastrocoletor().setBounds(15, 15, 620, 575);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

    }
}
