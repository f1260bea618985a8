package threads;

import Interface.Cadastros.ImportarMarcacoes;
import Interface.PanelEsquerda.PanelBotoesImportarMarcacoes;
import Interface.Principal;

/**
 * Builds the Importar Marcações screen and puts it in the main panel, off the event thread; the
 * constructor starts it at once.
 */
public class tImportarMarcacoes extends Thread {

    private Principal principal;
    private PanelBotoesImportarMarcacoes im;

    public tImportarMarcacoes(Principal principal, PanelBotoesImportarMarcacoes im) {
        this.principal = principal;
        this.im = im;
        this.start();
    }

    public void run() {

        //instancia modulo importarMarcacoes
        im.setImportarMarcacoes(new ImportarMarcacoes(this.principal));
        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        //verifica se existe alterações
        this.principal.verificaAlteracao();
        this.principal.panelPrincipal.removeAll();
        //Desvincula o panel para assim trazer o novo panel
        this.principal.panelPrincipal.add(this.im.getImportarMarcacoes());
        im.getImportarMarcacoes().setBounds(15, 15, 700, 370);
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

    }
}
