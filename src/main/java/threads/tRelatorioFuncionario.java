/*
 * Fetches the employee report on a background thread and shows it in a SuporteXLSandPDF window
 * centered on screen, with a loading notice on the main panel meanwhile. The constructor stores
 * the list and the dismissed-employees flag and starts the thread; run() clears the panel, calls
 * principal.getConexao().relatorioFuncionarios and clears the panel again.
 */
package threads;

import Interface.Principal;
import Interface.Relatorios.SuporteXLSandPDF;

import java.util.ArrayList;

import javax.xml.ws.WebServiceException;

import net.sf.jasperreports.engine.JasperPrint;

public class tRelatorioFuncionario extends Thread {

    private Principal principal;
    private ArrayList lista;
    private boolean exibeDemitidos;

    public tRelatorioFuncionario(Principal principal, ArrayList lista, boolean exibeDemitidos) {
        this.principal      = principal;
        this.lista          = lista;
        this.exibeDemitidos = exibeDemitidos;

        this.start();
    }

    public void run(){
        // The panel is cleared before the notice is inserted, and cleared again after the window
        // is shown so the notice does not stay.
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        principal.insereAvisoCarregando();

        try{
            // exibeDemitidos and the list go to the service together with the current user code.
            // A service failure is only printed.
            JasperPrint impressao = principal.getConexao().relatorioFuncionarios(exibeDemitidos,lista, principal.getCdUsuarioAtual());

            SuporteXLSandPDF jasper = new SuporteXLSandPDF(impressao, false);
            jasper.setTitle("SGP - Relatório de Funcionários");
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
