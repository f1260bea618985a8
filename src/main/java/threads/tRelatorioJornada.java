/*
 * Shows the jornadas report for the given list in a JasperViewer centered on screen, built on a
 * thread started by the constructor. run() puts up the loading notice, calls relatorioJornadas
 * with a fixed false flag and the current user code, and empties the panel afterwards; a
 * WebServiceException is only printed.
 */
package threads;

import Interface.Principal;

import java.util.ArrayList;

import javax.xml.ws.WebServiceException;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class tRelatorioJornada extends Thread{
    private Principal principal;
    private ArrayList lista;

    public tRelatorioJornada(Principal principal, ArrayList lista){
        this.principal          = principal;
        this.lista              = lista;
        this.start();
    }
            
    public void run(){
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        principal.insereAvisoCarregando();

        try{
            JasperPrint impressao = principal.getConexao().relatorioJornadas(lista, false, principal.getCdUsuarioAtual());

            JasperViewer jasper = new JasperViewer(impressao, false);
            jasper.setTitle("SGP - Relatório de Jornadas");
            jasper.setLocationRelativeTo(null);
            jasper.show();

        }catch(WebServiceException ex){
            ex.printStackTrace();
        }

        // Runs after the catch too, so the notice goes away on failure.
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }
}
