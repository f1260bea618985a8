/*
 * Builds the overtime report for the current company, chosen employees and period on a worker
 * thread and opens it in a JasperViewer. The constructor starts the thread at once; run() waits
 * 100 ms, shows the loading notice, calls relatorioHorasExtras with the company and user codes
 * from Principal, and clears the panel afterwards. A WebServiceException is logged and no viewer
 * opens.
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

public class tRelatorioHorasExtra extends Thread{
    private Principal principal;
    private Date dataInicial;
    private Date dataFinal;
    private ArrayList lista;
    
    public tRelatorioHorasExtra(Principal principal, Date dataInicial, Date dataFinal, ArrayList lista){
        this.principal          = principal;
        this.dataInicial        = dataInicial;
        this.dataFinal          = dataFinal;
        this.lista              = lista;
        this.start();
    }
            
    public void run(){
         try {
            sleep(100);
        } catch (InterruptedException ex) {
           ex.printStackTrace();
        }
        
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
        principal.insereAvisoCarregando();
        
        try{
            JasperPrint impressao = principal.getConexao().relatorioHorasExtras(principal.getCd_empresa_atual(), lista, dataInicial, dataFinal, principal.getCdUsuarioAtual());
            // false keeps the application open when the viewer window is closed.
            JasperViewer view = new  JasperViewer(impressao,false);
            view.setTitle("Relatório de Horas Extra");
            view.show();
        }catch(WebServiceException ex){
            Logger.getLogger(tRelatorioFrequencia.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        // Clears the loading notice whether or not the report was shown.
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }
}
