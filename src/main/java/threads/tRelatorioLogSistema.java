/*
 * Produces the system log report for a list and date range on a thread started by the constructor
 * and shows it in a JasperViewer centered on screen. run() empties the main panel and adds the
 * loading notice, calls relatorioLogSistema with the list, the two dates and the current user
 * code, and empties the panel again. A WebServiceException is only printed.
 */
package threads;

import Interface.Principal;

import java.util.ArrayList;
import java.util.Date;

import javax.xml.ws.WebServiceException;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class tRelatorioLogSistema extends Thread{
    private Principal principal;
    private Date dataInicial;
    private Date dataFinal;
    private ArrayList lista;
    
    public tRelatorioLogSistema(Principal principal, ArrayList lista, Date dataInicial, Date dataFinal){
        this.principal          = principal;
        this.dataInicial        = dataInicial;
        this.dataFinal          = dataFinal;
        this.lista              = lista;
        this.start();
    }
            
    public void run(){
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
        
        principal.insereAvisoCarregando();
        
        try{
            JasperPrint impressao = principal.getConexao().relatorioLogSistema(lista, dataInicial, dataFinal, principal.getCdUsuarioAtual());
            
            // false leaves the application running when this viewer is closed.
            JasperViewer jasper = new JasperViewer(impressao, false);
            jasper.setTitle("SGP - Relatório de Log do Sistema");
            jasper.setLocationRelativeTo(null);
            jasper.show();
            
        }catch(WebServiceException ex){
            ex.printStackTrace();
        }
        
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }
}
