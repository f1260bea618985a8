package Interface.Relatorios;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Relatorios (issue 8).
 */
public class SuporteXLSandPDF extends javax.swing.JFrame {

    public SuporteXLSandPDF(net.sf.jasperreports.engine.JasperPrint jasperPrint, boolean exitOnClose) {
        throw new UnsupportedOperationException("pendente: Relatorios (issue 8)");
    }

}
