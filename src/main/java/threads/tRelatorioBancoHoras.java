/*
 * Waits, clears the main panel and shows the loading notice. It then fetches the hour-bank report
 * for the current company, the list and the user, and opens it in a JasperViewer that does not
 * exit the application on close. The panel is cleared again afterwards, including when the service
 * call fails.
 */
package threads;

import Interface.Principal;

import java.util.ArrayList;

import javax.xml.ws.WebServiceException;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class tRelatorioBancoHoras extends Thread {

    private Principal principal;
    private ArrayList lista;

    public tRelatorioBancoHoras(Principal principal, ArrayList lista) {
        this.principal = principal;
        this.lista = lista;
        this.start();
    }

    @Override
    public void run() {

        try {
            // Waits 400 ms before clearing the panel; an interrupt is printed and the report is
            // still produced.
            this.sleep(400);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        this.principal.insereAvisoCarregando();
        try {
            JasperPrint impressao = this.principal.getConexao().relatorioBancoDeHoras(this.principal.getCd_empresa_atual(), lista, this.principal.getCdUsuarioAtual());
            JasperViewer jasper = new JasperViewer(impressao, false);
            jasper.setTitle("SGP - Relatório de Banco de Horas");
            jasper.show();
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        }
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }
}
