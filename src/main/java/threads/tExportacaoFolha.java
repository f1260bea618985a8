/*
 * Runs a payroll export on its own thread: the constructor stores the employee list, date range
 * and report code and starts the thread, so callers only construct it. run clears the main panel,
 * shows the loading notice, asks the connection for the export text and, if the user approves a
 * save dialog, writes that text to a .txt file, then clears the panel again. Codes 1 and 2 request
 * the same export (last argument 1) and differ only in how the file name and line breaks are
 * written; any other code writes nothing. Service and disk errors are printed, and the panel is
 * still cleared.
 */
package threads;

import Interface.Principal;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.xml.ws.WebServiceException;

public class tExportacaoFolha extends Thread {

    private Principal principal;
    private Date dataInicial, dataFinal;
    private ArrayList lista;
    private int cdRelatorio;

    public tExportacaoFolha(Principal principal, ArrayList lista, Date dataInicial, Date dataFinal, int cdRelatorio) {
        this.principal = principal;
        this.lista = lista;
        this.dataInicial = dataInicial;
        this.dataFinal = dataFinal;
        this.cdRelatorio = cdRelatorio;
        // All fields are assigned before start, because run may begin before the caller's next
        // statement.
        this.start();
    }

    @Override
    public void run() {

        try {

            // Waits 100 ms before touching the panel; an interrupt is only printed and the export
            // goes on.
            this.sleep(100);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        // The panel is emptied, then repainted and revalidated, before the loading notice is
        // added.
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        this.principal.insereAvisoCarregando();
        if (cdRelatorio == 1) {
            try {
                String conteudo = this.principal.getConexao().exportacaoFolha(lista, this.principal.getCd_empresa_atual(), dataInicial, dataFinal, this.principal.getCdUsuarioAtual(), 1);
                // The anonymous FileSystemView answers folder creation with a relative File named
                // "Teste" and creates nothing on disk.
                JFileChooser salva = new JFileChooser(new FileSystemView() {
                    public File createNewFolder(File containingDir) throws IOException {
                        return new File("Teste");
                    }
                });
                salva.setDialogTitle("SGP - Exportação de folha");
                // With the all-files filter off, MyFilter is the only filter offered.
                salva.setAcceptAllFileFilterUsed(false);
                salva.addChoosableFileFilter(new MyFilter());
                // If the user cancels, nothing is written.
                if (salva.showSaveDialog(this.principal) == JFileChooser.APPROVE_OPTION) {
                    try {
                        // Any ".txt" is stripped from the chosen name and one is appended, so
                        // "folha" and "folha.txt" both save as "folha.txt".
                        BufferedWriter buf = new BufferedWriter(new FileWriter(salva.getSelectedFile().getParent() + "/" + salva.getSelectedFile().getName().replaceAll(".txt", "") + ".txt"));
                        // Writing character by character lets each '\n' become the platform line
                        // separator through newLine; the buffer is flushed after every character.
                        for (int i = 0; i < conteudo.length(); i++) {
                            if (conteudo.charAt(i) == '\n') {
                                buf.newLine();
                            } else {
                                buf.write(conteudo.charAt(i));
                            }
                            buf.flush();
                        }
                        // The writer is closed only when every write succeeded.
                        buf.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                }

            } catch (WebServiceException ex) {
                ex.printStackTrace();
            }
        } else if (cdRelatorio == 2) {
            try {
                // Code 2 writes the text exactly as received, with '\n' left unchanged.
                String conteudo = this.principal.getConexao().exportacaoFolha(lista, this.principal.getCd_empresa_atual(), dataInicial, dataFinal, this.principal.getCdUsuarioAtual(), 1);
                JFileChooser salva = new JFileChooser();
                salva.setAcceptAllFileFilterUsed(false);
                salva.addChoosableFileFilter(new MyFilter());
                if (salva.showSaveDialog(this.principal) == JFileChooser.APPROVE_OPTION) {
                    try {
                        // ".txt" is always appended, so a chosen "folha.txt" becomes
                        // "folha.txt.txt".
                        FileWriter out = new FileWriter(salva.getSelectedFile().getParent() + "/" + salva.getSelectedFile().getName() + ".txt");
                        out.write(conteudo);
                        out.flush();
                        out.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                }

            } catch (WebServiceException ex) {
                ex.printStackTrace();
            }
        }
        // Removes the loading notice after the save, a cancel or a failure.
        this.principal.panelPrincipal.removeAll();

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

    }

    /**
     * The filter shows folders and names ending in ".txt", so the dialog can still browse into
     * folders.
     */
    class MyFilter extends FileFilter {

        public boolean accept(File f) {
            // endsWith is case-sensitive, so "FOLHA.TXT" is hidden.
            return f.isDirectory() || f.getName().endsWith(".txt");
        }

        public String getDescription() {
            return ".txt";
        }
    }
}
