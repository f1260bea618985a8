/*
 * Clears the main panel and shows the loading notice. It then fetches the leave report for the
 * list and the current user, opens it in a JasperViewer and clears the panel again. The thread
 * starts itself from the constructor.
 */
package threads;

import Interface.Principal;

import java.util.ArrayList;

import javax.xml.ws.WebServiceException;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class tRelatorioAfastamento extends Thread {

    private Principal principal;
    private ArrayList lista;

    public tRelatorioAfastamento(Principal principal, ArrayList lista) {
        this.principal = principal;
        this.lista = lista;
        this.start();
    }

    @Override
    public void run() {
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        this.principal.insereAvisoCarregando();
        try {
            JasperPrint impressao = this.principal.getConexao().relatorioAfastamentos(lista, this.principal.getCdUsuarioAtual());
            // false means closing the viewer does not exit the application.
            JasperViewer jasper = new JasperViewer(impressao, false);
            jasper.setTitle("SGP - Relatório de Afastamentos");
            jasper.show();
        } catch (WebServiceException ex) {
            // A service failure is only printed; the panel is still cleared.
            ex.printStackTrace();
        }
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }
}
