/*
 * Modal dialog that, after a Yes confirmation, erases every employee and identification record on
 * the collector device through the main window's connection, and reports progress while it runs.
 * The Start button disables the dialog and calls iniciaProcessoExclusao. Its worker thread starts
 * a tViewExclusao poller, runs the erase call, then re-enables the controls, refreshes the
 * management screen and stops the poller. The poller reads the process status every 100 ms, prints
 * each phase message once into the text area and drives the progress bar. Both threads write to
 * the text area and progress bar, and the worker hands its closing message to the poller through
 * setMsg.
 */
package Interface.Cadastros.Ethernet.Interface;

import Comunicacao.SGPExeption;

import Interface.Principal;

import Modelo.Coletor;
import Modelo.StatusProcesso;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;

/**
 * LimparRep - Janela de excluir todas as informações do equipamento (coletor)
 */
public class LimparRep extends JDialog{
    
    /**
     * Collector to erase: its serial and code are sent to the erase call, and isPontoAllG3 selects
     * the wording of the employee-phase message.
     */
    private Coletor coletor;
    private Principal principal;
    /**
     * Management screen whose sessionId identifies this erase in both the erase call and the
     * status polling; it is refreshed when the process ends.
     */
    private PontoALLGerenciamento pabi;
    /**
     * Poller for the current run; each iniciaProcessoExclusao call replaces it with a new one.
     */
    private tViewExclusao tViewExclusao;
    
    private JTextArea TxtAreaInfo;
    private JButton btIniciar;
    private JLabel jLabel13;
    private JPanel jPanel1;
    private JScrollPane jScrollPane2;
    private JProgressBar progressProcesso;
    
    public LimparRep(PontoALLGerenciamento pabi, Coletor coletor, Principal principal) {
        // The dialog is application-modal and owned by the main window's owner, so other windows
        // get no input while it is open.
        super(principal.getOwner(), "", Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        
        // These fields are assigned before setVisible because a modal setVisible(true) does not
        // return until the dialog closes, and the Start button handler reads them while it is
        // open.
        this.coletor = coletor;
        this.principal = principal;
        this.pabi = pabi;
        
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    /**
     * Appends one line per call; a null value appends the text "null".
     */
    public void setTextArea(String valor){
        TxtAreaInfo.append(valor + "\n");
    }
    
    /**
     * Polls the device status every 100 ms until paraView clears controle, and shows messages and
     * progress for the erase.
     */
    class tViewExclusao extends Thread{
        private boolean controle = true;
        private String msg = "";
        /**
         * Shown once, on the first status whose meios maximum is above zero, then set to null so
         * later polls skip it.
         */
        private String msgMeio  = "Excluindo meios de identificação...";
        /**
         * Chosen when the poller is created: G3 collectors get the REP wording, others the
         * employee wording. Like msgMeio, it is printed once and then nulled.
         */
        private String msgFunc = coletor.isPontoAllG3() ? "Excluindo informações do REP..." : "Excluindo funcionários...";
        
        public tViewExclusao() {}
        
        @Override
        public void run() {
            while(controle){
                // Prints a message queued by setMsg, then clears it so it appears only once.
                if(!msg.isEmpty()){
                    setTextArea(msg);
                    msg = "";
                }
                
                try {
                    StatusProcesso status = principal.getConexao().getStatusProcesso(pabi.sessionId);

                    if(status != null && status.getMaxMeios() > 0){
                        if(msgMeio != null){
                            setTextArea(msgMeio);
                            msgMeio = null;
                        }
                        // If a status reports both maxima above zero, the employee values set
                        // below overwrite these, so the bar shows the employee phase. Example:
                        // maxMeios 200 and valorMeios 50 give 25%.
                        progressProcesso.setMaximum(status.getMaxMeios());
                        progressProcesso.setValue(status.getValorMeios());
                    }

                    if(status != null && status.getMaxFuncionarios() > 0){
                        if(msgFunc != null){
                            setTextArea(msgFunc);
                            msgFunc = null;
                        }
                        progressProcesso.setMaximum(status.getMaxFuncionarios());
                        progressProcesso.setValue(status.getValorFuncionarios());
                    }
                } catch (Exception ex) {
                    // Any failure reading the status, including a null connection, ends the loop
                    // after this pass; the loop still sleeps once before it checks controle.
                    setTextArea("Falha durante o processo:\n" + ex.getMessage());
                    paraView();
                }
                
                try {
                    // The 100 ms pause sets the polling rate; an interrupt is only logged and the
                    // loop keeps going.
                    sleep(100);
                } catch (InterruptedException ex) {
                    Logger.getLogger(FuncoesAvancadasConexaoRep.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        
        /**
         * Queues one line for the next pass of run; a second call made before then replaces the
         * first.
         */
        public void setMsg(String msg){
           this.msg = msg;
        }
        
        //Termina o laco do metodo run
        public void paraView(){
            controle = false;
        }
    }
    
    //Realiza o apagamento de funcionarios e meios de identificacao
    public void iniciaProcessoExclusao(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each run clears the log and resets the bar before it starts a fresh poller.
                TxtAreaInfo.setText("> Iniciando processo de Exclusão...\n");
                progressProcesso.setValue(0);
                tViewExclusao = new tViewExclusao();
                tViewExclusao.start();
                
                try {
                    // Runs on this worker thread rather than the Swing event thread, so the dialog
                    // keeps repainting while the poller updates it.
                    principal.getConexao().limparEquipamento(pabi.sessionId, coletor.getDsSerialRep(), coletor.getCdColetor());
                } catch (SGPExeption ex) {
                    // Both catch branches print the same text; a failure still falls through to
                    // the finishing steps below.
                    setTextArea("Falha durante o processo:\n" + ex.getMessage());
                } catch (Exception ex) {
                    setTextArea("Falha durante o processo:\n" + ex.getMessage());
                }
                
                // Queued for the poller, which prints it on its next pass.
                tViewExclusao.setMsg("\n> Processo finalizado!");
                // Undoes the disabling done by btIniciarActionPerformed, whether the erase
                // succeeded or failed.
                btIniciar.setEnabled(true);
                setEnabled(true);
                
                // Refreshes the management screen's status and employee table so they reflect the
                // device after the erase.
                pabi.atualizaTelaStatus(true);
                pabi.carregaTabelaFunc();
                
                try {
                    // Waits slightly longer than the poller's 100 ms sleep, which gives the poller
                    // a chance to print the queued closing message before paraView stops it.
                    Thread.sleep(101);
                } catch (InterruptedException ex) {
                    Logger.getLogger(FuncoesAvancadasConexaoRep.class.getName()).log(Level.SEVERE, null, ex);
                }
                
                tViewExclusao.paraView();
                
                // A maximum of 1 with a value of 1 fills the bar to 100%, whatever the last status
                // reported.
                progressProcesso.setMaximum(1);
                progressProcesso.setValue(1);
            }
        }).start();
    }
    
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel13 = new JLabel();
        jScrollPane2 = new JScrollPane();
        TxtAreaInfo = new JTextArea();
        btIniciar = new JButton();
        progressProcesso = new JProgressBar();

        // Closing through the window button or Escape disposes the dialog.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Excluir cadastros REP");
        setResizable(false);
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jLabel13.setFont(new Font("Trebuchet MS", 1, 12));
        jLabel13.setForeground(new Color(255, 51, 51));
        jLabel13.setText("<html>  ATENÇÃO! Este procedimento irá apagar todos os funcionários e todos os meios de identificação do Relógio Ponto (REP)</html>");
        jLabel13.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        jScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane2.setEnabled(false);

        // Read-only log, written only by setTextArea and by the reset at the start of each run.
        TxtAreaInfo.setEditable(false);
        TxtAreaInfo.setColumns(20);
        TxtAreaInfo.setLineWrap(true);
        TxtAreaInfo.setRows(5);
        jScrollPane2.setViewportView(TxtAreaInfo);

        btIniciar.setText("Iniciar");
        btIniciar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btIniciarActionPerformed(evt);
            }
        });

        progressProcesso.setFont(new Font("Trebuchet MS", 0, 10));
        progressProcesso.setMaximumSize(new Dimension(32767, 15));
        progressProcesso.setMinimumSize(new Dimension(10, 15));
        progressProcesso.setPreferredSize(new Dimension(146, 15));
        progressProcesso.setStringPainted(true);

        // The panel stacks the warning label, the log (221 px tall), the progress bar and the
        // Start button vertically; the button sits 205 px from the left edge.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 475, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 461, GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addComponent(progressProcesso, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(205, 205, 205)
                    .addComponent(btIniciar, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(progressProcesso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(btIniciar)
                    .addContainerGap(15, Short.MAX_VALUE))
        );

        // The panel keeps its preferred size inside the content pane, and pack sizes the dialog to
        // fit it.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        pack();
    }
    

    private void formKeyPressed(KeyEvent evt) {
        // Closes the dialog when the typed character is Escape (key code 27).
        if((""+evt.getKeyChar()).charAt(0) == KeyEvent.VK_ESCAPE) dispose();
    }

    private void btIniciarActionPerformed(ActionEvent evt) {
        // The null parent centres the confirmation on the screen rather than on this dialog.
        int opcao = JOptionPane.showConfirmDialog(null, "Este procedidemento pode demorar vários minutos!\nDeseja continuar?", "Confirmação", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        
        if(opcao == JOptionPane.YES_OPTION){
            // Disables the button and the whole dialog so a second run cannot start; the worker
            // thread re-enables both when it finishes.
            btIniciar.setEnabled(false);
            setEnabled(false);
            iniciaProcessoExclusao();
        }
    }
}
