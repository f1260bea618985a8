/*
 * Displays a filled JasperPrint in a JRViewer under a bar of two buttons, and writes it to disk as
 * PDF or XLS. Each button calls salvar with its extension. salvar asks for a destination, makes
 * sure the name ends in that extension, and passes the file to exporta, which picks the exporter
 * from the name's ending. The report given to the constructor is the one state that the viewer and
 * both exporters share. Export errors are printed and shown in an error dialog, and the window
 * stays open.
 */
package Interface.Relatorios;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.swing.JRViewer;

/**
 * Report window: shows a finished report in JasperReports' viewer and saves it as PDF or XLS with
 * JasperReports' exporters. exitOnClose true ends the program when the window closes.
 */
public class SuporteXLSandPDF extends JFrame {

    /**
     * Assigned only in the constructor, so the viewer and every save work on the same report.
     */
    private JasperPrint jasperPrint;

    public SuporteXLSandPDF(JasperPrint jasperPrint, boolean exitOnClose) {
        this.jasperPrint = jasperPrint;
        // The field must be set before initComponents runs, because the JRViewer is built from it
        // there; swapping these two lines would give the viewer a null report.
        initComponents();
        // EXIT_ON_CLOSE ends the whole JVM when the window closes, while DISPOSE_ON_CLOSE releases
        // only this frame.
        setDefaultCloseOperation(exitOnClose ? EXIT_ON_CLOSE : DISPOSE_ON_CLOSE);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jPanel1 = new JPanel();
        btSalvarPDF = new JButton();
        btSalvarXLS = new JButton();
        viewer = new JRViewer(jasperPrint);

        // Left-aligned flow keeps the two buttons side by side at the top left, whatever the
        // window width.
        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        btSalvarPDF.setText("Salvar em PDF");
        btSalvarPDF.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                salvar("pdf");
            }
        });
        jPanel1.add(btSalvarPDF);

        btSalvarXLS.setText("Salvar em XLS");
        btSalvarXLS.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                salvar("xls");
            }
        });
        jPanel1.add(btSalvarXLS);

        // NORTH keeps the button bar at its preferred height, and CENTER gives the viewer all the
        // remaining space when the window is resized.
        getContentPane().add(jPanel1, BorderLayout.NORTH);
        getContentPane().add(viewer, BorderLayout.CENTER);
        // The size is fixed rather than packed, so the viewer opens at a readable 900x700 instead
        // of its preferred size.
        setSize(900, 700);
    }// </editor-fold>

    /**
     * Asks where to save, adds the extension when the name lacks it, and writes the file.
     */
    private void salvar(String extensao) {
        JFileChooser salva = new JFileChooser();
        salva.setDialogTitle("SGP - Salvar relatório em " + extensao.toUpperCase());
        // The filter only narrows the files listed; it does not change a typed name, which is why
        // the extension check below is needed.
        salva.setFileFilter(new FileNameExtensionFilter("." + extensao, extensao));
        if (salva.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            File arquivo = salva.getSelectedFile();
            // The comparison is case-insensitive. "Relatorio.PDF" is kept as it is, "relatorio"
            // becomes "relatorio.pdf", and "relatorio.xls" chosen from the PDF button becomes
            // "relatorio.xls.pdf".
            if (!arquivo.getName().toLowerCase().endsWith("." + extensao)) {
                arquivo = new File(arquivo.getPath() + "." + extensao);
            }
            try {
                exporta(arquivo);
            } catch (JRException ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "Não foi possível salvar o relatório.", "SGP - Relatórios", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Writes the report as PDF when the name ends in ".pdf", otherwise as XLS.
     */
    void exporta(File arquivo) throws JRException {
        // The format follows the file name, not the button. Since salvar always ensures the
        // extension, the PDF button always reaches this branch; any name not ending in ".pdf" is
        // written as XLS.
        if (arquivo.getName().toLowerCase().endsWith(".pdf")) {
            JasperExportManager.exportReportToPdfFile(jasperPrint, arquivo.getPath());
        } else {
            // The XLS exporter needs both its input and its output set before exportReport, and
            // the output wraps the chosen file directly.
            JRXlsExporter exportador = new JRXlsExporter();
            exportador.setExporterInput(new SimpleExporterInput(jasperPrint));
            exportador.setExporterOutput(new SimpleOutputStreamExporterOutput(arquivo));
            exportador.exportReport();
        }
    }

    // Variables declaration - do not modify
    private JButton btSalvarPDF;
    private JButton btSalvarXLS;
    private JPanel jPanel1;
    private JRViewer viewer;
    // End of variables declaration
}
