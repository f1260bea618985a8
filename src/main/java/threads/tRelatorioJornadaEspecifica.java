/*
 * Produces the specific-jornadas report for a list and period on a thread started by the
 * constructor and shows it in a centered JasperViewer. isDetalhado goes last in the service call,
 * after the current user code; the panel shows the loading notice during the call and is emptied
 * afterwards. A WebServiceException is only printed, so the user then sees just the empty panel.
 */
package threads;

import Interface.Principal;

import java.util.ArrayList;
import java.util.Date;

import javax.xml.ws.WebServiceException;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class tRelatorioJornadaEspecifica extends Thread {

    private Principal principal;
    private ArrayList lista;
    private Date dataInicial;
    private Date dataFinal;
    private boolean isDetalhado;
    
    public tRelatorioJornadaEspecifica(Principal principal, ArrayList lista, Date dataInicial, Date dataFinal, boolean isDetalhado) {
        this.principal      = principal;
        this.lista          = lista;
        this.dataInicial    = dataInicial;
        this.dataFinal      = dataFinal;
        this.isDetalhado    = isDetalhado;
        // start() comes after all assignments, so run() sees every field set.
        start();
    }

    public void run(){
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        principal.insereAvisoCarregando();

        try{
            JasperPrint impressao = principal.getConexao().relatorioJornadasEspecificas(lista, dataInicial, dataFinal, principal.getCdUsuarioAtual(),isDetalhado);

            JasperViewer jasper = new JasperViewer(impressao, false);
            jasper.setTitle("SGP - Relatório de Jornadas Especificas");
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
