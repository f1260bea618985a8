/*
 * Waits briefly, clears the main panel and shows the loading notice. It then fetches the absence
 * report for the current company, the list, the date range and the user. The report opens in a
 * JasperViewer that does not exit the application on close, and the panel is cleared again
 * afterwards. The thread starts itself from the constructor.
 */
package threads;

import Interface.Principal;

import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class tRelatorioFaltas extends Thread {

    private Principal principal;
    private Date dataInicial,dataFinal;
    private ArrayList lista;

    public tRelatorioFaltas(Principal principal,Date dataInicial, Date dataFinal,ArrayList lista) {

        this.principal = principal;
        this.dataInicial=dataInicial;
        this.dataFinal=dataFinal;
        this.lista=lista;
        this.start();
    }

    @Override
    public void run() {
        try {
            // 100 ms pause; an interrupt is printed and the run continues.
            this.sleep(100);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        this.principal.insereAvisoCarregando();
        try {
            JasperPrint impressao = this.principal.getConexao().relatorioFaltas(this.principal.getCd_empresa_atual(), lista, dataInicial, dataFinal, this.principal.getCdUsuarioAtual());
            JasperViewer view = new JasperViewer(impressao, false);
            view.setTitle("Relatório de Faltas");
            view.show();
        } catch (WebServiceException ex) {
            // The error is logged under tRelatorioFrequencia's logger name, and the panel is still
            // cleared.
            Logger.getLogger(tRelatorioFrequencia.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

    }
}
