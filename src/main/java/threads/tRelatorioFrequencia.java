/*
 * Runs one report or file export for a list of employees and a date period on its own thread. The
 * constructor stores the inputs and starts the thread, so run() is the only entry point. run()
 * replaces the main panel content with a loading notice and asks principal.getConexao() for the
 * output chosen by opcao, using the company and user (or time zone) from Principal. It then either
 * opens a JasperReports viewer or saves text files chosen through a save dialog, and finally
 * empties the panel again. Service failures are logged or printed; only the AEJ export shows an
 * error dialog.
 */
package threads;

import Interface.Cadastros.ArquivosFiscais;
import Interface.Principal;

import Modelo.Funcionario;
import Modelo.RelatorioAEJResponse;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.xml.ws.WebServiceException;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Each instance is single use: the constructor already calls start(), and a second start() would
 * throw IllegalThreadStateException, so callers only construct it.
 */
public class tRelatorioFrequencia extends Thread{
    private Principal principal;
    private Date dataInicial;
    private Date dataFinal;
    /**
     * Raw list of the selected employees, passed unchanged to every service call.
     */
    private ArrayList lista;
    /**
     * Read only when opcao is 3: 1 gives the standard layout, 2 "Padrão Lavoura", 3 "Padrão
     * Pecuária"; any other value shows no report.
     */
    private int cdRelatorio;
    /**
     * Goes, with isConferenciaPonto, to all three frequency report calls and nowhere else.
     */
    private boolean exibirExpediente;
    private boolean isConferenciaPonto;
    
    /**
     * Chooses the branch in run(): 0 espelho de ponto viewer, 1 AFDT file, 2 ACJEF file, 3
     * frequency report, ArquivosFiscais.RELATORIO_AEJ the AEJ file with its signature; an
     * unmatched value only clears the panel.
     */
    private int opcao;
    
     /**
      * Together with usarLayout8Marcacoes, sent only to relatorioFrequencia1, so both matter only
      * when opcao is 3 and cdRelatorio is 1.
      */
     private boolean exibirBancoHorasETotais;
     private boolean usarLayout8Marcacoes;
    
    public tRelatorioFrequencia(Principal principal, ArrayList lista, Date dataInicial, Date dataFinal, int cdRelatorio, boolean exibirExpediente, boolean isConferenciaPonto, int opcao, boolean isBancoHoras, boolean isLayout8Marcacoes){
        this.principal          = principal;
        this.lista              = lista;
        this.dataInicial        = dataInicial;
        this.dataFinal          = dataFinal;
        this.cdRelatorio        = cdRelatorio;
        this.exibirExpediente   = exibirExpediente;
        this.isConferenciaPonto = isConferenciaPonto;
        this.opcao              = opcao;
        
        exibirBancoHorasETotais = isBancoHoras;
        usarLayout8Marcacoes = isLayout8Marcacoes;
        
        // run() may begin before the caller's next statement; every field is assigned above this
        // line, so run() sees them all.
        this.start();
    }
            
    public void run(){
         try {
            // Waits 100 ms before touching the panel; an interrupt during the wait is printed and
            // the job goes on.
            sleep(100);
        } catch (InterruptedException ex) {
           ex.printStackTrace();
        }
        
        // The panel is emptied and repainted before the loading notice goes in; the same clearing
        // at the end of run() takes the notice away again.
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
        principal.insereAvisoCarregando();
    
        switch(opcao){
            case 0:
                try{
                    // The JasperPrint is built by the service for the current company and user; a
                    // WebServiceException ends this branch with a log entry and no viewer.
                    JasperPrint impressao = principal.getConexao().relatorioEspelhoDePonto(principal.getCd_empresa_atual(), lista, dataInicial, dataFinal, principal.getCdUsuarioAtual());
                    // false turns off JasperViewer's exit-on-close, so closing the report window
                    // leaves the application running.
                    JasperViewer view = new  JasperViewer(impressao,false);
                    view.setTitle("Espelho de Ponto");
                    view.show();
                }catch(WebServiceException ex){
                    Logger.getLogger(tRelatorioFrequencia.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
             case 1:
                try{

                    Funcionario auxFuncionario;

                    for(int i=0;i<lista.size();i++){
                        auxFuncionario = (Funcionario) lista.get(i);
                    }
                   
                    
                     // The AFDT text is fetched before the save dialog opens, so the service is
                     // called even if the user then cancels.
                     String conteudo = principal.getConexao().arquivoAFDT(principal.getCd_empresa_atual(), lista, dataInicial, dataFinal, principal.getCdUsuarioAtual());

                     JFileChooser salva = new JFileChooser(new FileSystemView() {
                    @Override
                    public File createNewFolder(File containingDir) throws IOException { return new File("Teste"); }
                });

                salva.setDialogTitle("SGP - Arquivo AFDT");
                // Only the .txt filter is offered; folders stay visible, so the dialog can browse
                // into them.
                salva.setAcceptAllFileFilterUsed(false);
                salva.addChoosableFileFilter(new FileFilter() {
                    public boolean accept(File f) {
                        return f.isDirectory() || f.getName().endsWith(".txt");
                    }

                    public String getDescription() {
                        return ".txt";
                    }
                });

                // Holds the line being assembled; it is reset after each '\n', and whatever
                // remains is written after the loop.
                String escreveLinha = "";

                // Nothing is written when the dialog is cancelled or closed; showSaveDialog blocks
                // this worker thread until the user answers.
                if (salva.showSaveDialog(principal) == JFileChooser.APPROVE_OPTION) {
                    BufferedWriter buf;
                    try {
                        // ".txt" is stripped from the chosen name and appended once, so "afdt" and
                        // "afdt.txt" both become "afdt.txt" in the chosen folder; FileWriter
                        // overwrites an existing file.
                        buf = new BufferedWriter(new FileWriter(salva.getSelectedFile().getParent()+"/"+ salva.getSelectedFile().getName().replaceAll(".txt", "")+".txt"));

                        // The content is rewritten line by line with newLine(), so '\n' breaks
                        // become the platform line separator. A last line without '\n' is written
                        // as it is.
                        for (int i = 0; i < conteudo.length(); i++) {
                            if (conteudo.charAt(i) == '\n') {
                                buf.write(escreveLinha);
                                buf.newLine();
                                escreveLinha = "";
                            } else {
                                escreveLinha += conteudo.charAt(i);
                            }
                        }
                        buf.write(escreveLinha);
                        buf.flush();
                        buf.close();

                    } catch (IOException ex) {
                        // A write failure is only printed; the user gets no message.
                        ex.printStackTrace();
                    }
                }

                }catch(WebServiceException ex){
                    Logger.getLogger(tRelatorioFrequencia.class.getName()).log(Level.SEVERE, null, ex);
                }
           
                break;
                
                case 2:
                try{


                    // Same flow as case 1 with the ACJEF text: fetched first, then saved as .txt
                    // through the same dialog setup and line rewriting.
                    String conteudo = principal.getConexao().arquivoACJEF(principal.getCd_empresa_atual(), lista, dataInicial, dataFinal, principal.getCdUsuarioAtual());

                    JFileChooser salva = new JFileChooser(new FileSystemView() {
                    @Override
                    public File createNewFolder(File containingDir) throws IOException { return new File("Teste"); }
                    });

                    salva.setDialogTitle("SGP - Arquivo ACJEF");
                    salva.setAcceptAllFileFilterUsed(false);
                    salva.addChoosableFileFilter(new FileFilter() {
                    public boolean accept(File f) {
                           return f.isDirectory() || f.getName().endsWith(".txt");
                       }

                       public String getDescription() {
                           return ".txt";
                       }
                   });

                    String escreveLinha = "";

                    if (salva.showSaveDialog(principal) == JFileChooser.APPROVE_OPTION) {
                        BufferedWriter buf;
                        try {
                            // Same naming rule as AFDT: "acjef" and "acjef.txt" both end as
                            // "acjef.txt".
                            buf = new BufferedWriter(new FileWriter(salva.getSelectedFile().getParent()+"/"+ salva.getSelectedFile().getName().replaceAll(".txt", "")+".txt"));

                            // A last line without '\n' is written as it is, as in the AFDT case.
                            for (int i = 0; i < conteudo.length(); i++) {
                                if (conteudo.charAt(i) == '\n') {
                                    buf.write(escreveLinha);
                                    buf.newLine();
                                    escreveLinha = "";
                                } else {
                                    escreveLinha += conteudo.charAt(i);
                                }
                            }
                            buf.write(escreveLinha);
                            buf.flush();
                            buf.close();

                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                }catch(WebServiceException ex){
                    Logger.getLogger(tRelatorioFrequencia.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
            case 3:
               
                // The three checks are independent ifs; layouts 2 and 3 differ from 1 by service
                // method and title and do not receive the banco-de-horas and 8-marcações flags.
                if(cdRelatorio == 1){
                    try{
                        JasperPrint impressao = principal.getConexao().relatorioFrequencia1(principal.getCd_empresa_atual(), lista, dataInicial, dataFinal, principal.getCdUsuarioAtual(), exibirExpediente, isConferenciaPonto,exibirBancoHorasETotais,usarLayout8Marcacoes);
                        JasperViewer view =  new  JasperViewer(impressao,false);
                        view.setTitle("Relatório de Frequências");
                        view.show();
                    }catch(WebServiceException ex){
                        ex.printStackTrace();
                    }
                }
                if(cdRelatorio == 2){
                    try{
                        JasperPrint impressao = principal.getConexao().relatorioFrequencia2(principal.getCd_empresa_atual(), lista, dataInicial, dataFinal, principal.getCdUsuarioAtual(), exibirExpediente, isConferenciaPonto);
                        JasperViewer view =  new  JasperViewer(impressao,false);
                        view.setTitle("Relatório de Frequências - Padrão Lavoura");
                        view.show();
                    }catch(WebServiceException ex){
                        ex.printStackTrace();
                    }
                }
                if(cdRelatorio == 3){
                    try{
                        JasperPrint impressao = principal.getConexao().relatorioFrequencia3(principal.getCd_empresa_atual(), lista, dataInicial, dataFinal, principal.getCdUsuarioAtual(), exibirExpediente, isConferenciaPonto);
                        JasperViewer view =  new  JasperViewer(impressao,false);
                        view.setTitle("Relatório de Frequências - Padrão Pecuária");
                        view.show();
                    }catch(WebServiceException ex){
                        ex.printStackTrace();
                    }
                }
               break;
           // RELATORIO_AEJ must differ from 0 to 3, or the switch would not compile; it selects a
           // signed file export instead of a viewer.
           case ArquivosFiscais.RELATORIO_AEJ:
              try{

                        // Unlike the other branches, this call sends the company time zone from
                        // Principal instead of the user code; the response carries both the file
                        // bytes and their signature.
                        RelatorioAEJResponse relatorioAEJResponse = principal.getConexao().relatorioAEJ(principal.getCd_empresa_atual(), lista, dataInicial, dataFinal, principal.getFusoEmpresaAtual());

                        JFileChooser salva = new JFileChooser(new FileSystemView() {
                            @Override
                            public File createNewFolder(File containingDir) throws IOException { return new File("Teste"); }
                        });

                        salva.setDialogTitle("SGP - Arquivo AEJ");
                        salva.setAcceptAllFileFilterUsed(false);
                        salva.addChoosableFileFilter(new FileFilter() {
                            public boolean accept(File f) {
                                return f.isDirectory() || f.getName().endsWith(".txt");
                            }

                            public String getDescription() {
                                return ".txt";
                            }
                        });

                        // On approval two files are written side by side: the content and its
                        // signature.
                        if (salva.showSaveDialog(principal) == JFileChooser.APPROVE_OPTION) {

                            // The bytes are written as received, because the .p7s signature below
                            // covers exactly those bytes.
                            try (FileOutputStream os = new FileOutputStream(salva.getSelectedFile().getParent()+"/"+ salva.getSelectedFile().getName().replaceAll(".txt", "")+".txt")) {
                                os.write(relatorioAEJResponse.getConteudoRelatorio());
                                os.flush();
                            } catch (IOException ex) {
                                System.err.println("Erro ao salvar em arquivo o relatorio AEJ");
                                ex.printStackTrace();
                            }

                            // The signature file is the content file name plus ".p7s", e.g.
                            // "aej.txt.p7s". Each write has its own try, so a failure on the
                            // content file is printed and the signature is still attempted.
                            File file = new File(salva.getSelectedFile().getParent()+"/"+ salva.getSelectedFile().getName().replaceAll(".txt", "")+".txt.p7s");

                            try (FileOutputStream os = new FileOutputStream(file)) {
                                os.write(relatorioAEJResponse.getAssinaturaConteudoRelatorio());
                                os.flush();
                            } catch(IOException ex) {
                                System.err.println("Erro ao salvar em arquivo a assinatura do relatorio AEJ");
                                ex.printStackTrace();
                            }
                        }

                }catch(Throwable ex){
                    // Any Throwable from this branch, from the service call, the dialog or the
                    // file writes, lands here: the user sees the jornada message and the error is
                    // logged.
                    JOptionPane.showMessageDialog(null, "Erro ao gerar o arquivo de AEJ, verifique se a jornada do funcionário está cadastrada.");
                    Logger.getLogger(tRelatorioFrequencia.class.getName()).log(Level.SEVERE, null, ex);
                }
               break;
        }
        
        // Removes the loading notice once the branch finishes, whether it succeeded or ended in
        // its catch.
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }
    
    class MyFilter implements java.io.FileFilter {
        public boolean accept(File f) {
            return f.getName().endsWith(".txt");
        }

        public String getDescription() {
            return ".txt";
        }
    }
}
