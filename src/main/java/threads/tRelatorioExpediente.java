/*
 * Runs verificaAlteracao and records a log entry for the current user. It then fetches the
 * expedientes report and shows it centred in a viewer that does not exit the application on close.
 * The main panel is cleared at the end unless the thread was interrupted in the meantime. The
 * thread starts itself from the constructor.
 */
package threads;

import Interface.Principal;

import Modelo.Log;

import java.sql.SQLException;

import javax.xml.ws.WebServiceException;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class tRelatorioExpediente extends Thread {

    private Principal principal;

    public tRelatorioExpediente(Principal principal) {
        this.principal = principal;
        this.start();
    }

    @Override
    public void run() {
        this.principal.verificaAlteracao();
        Log log = new Log();
        log.setCdUsuario(this.principal.getCdUsuarioAtual());
        log.setDsLog("Gerado um relatório de expedientes");
        try {
            // A failed log insert is only printed, and the report is still requested.
            this.principal.getConexao().insereLogSistema(log);
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        try {
            JasperPrint impressao = this.principal.getConexao().relatorioExpedientes(this.principal.getCdUsuarioAtual());
            JasperViewer jasper = new JasperViewer(impressao, false);
            jasper.setTitle("SGP - Relatório de Expedientes");
            // A null reference centres the viewer on the screen.
            jasper.setLocationRelativeTo(null);
            jasper.show();
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        }

        // Interrupted when another screen was chosen meanwhile: leave the panel to it.
        if (isInterrupted()) { return; }
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

    }
}
