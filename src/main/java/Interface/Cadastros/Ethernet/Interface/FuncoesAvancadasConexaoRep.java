/*
 * Shows a modal dialog of advanced device operations for one Coletor, arranged as four tabs: card
 * identification, the HVA settings, date and time adjustment, and erasing the device's employees.
 * The constructor builds the widgets, fills them from the Coletor and StatusDTO it is given, and
 * blocks in setVisible until the dialog closes. Each action goes through principal.getConexao(),
 * passing pabi.sessionId and the collector's serial, and calls pabi.session.reiniciaHr() before
 * the device call, except in the erase path. The erase runs on a worker thread while the inner
 * tView thread polls the connection every 100 ms and fills the log area and progress bar. The
 * worker queues text for tView through setMsg, and stops it once the erase ends.
 */
package Interface.Cadastros.Ethernet.Interface;

import Comunicacao.SGPExeption;

import Interface.Principal;

import Modelo.Coletor;
import Modelo.StatusProcesso;

import device.model.StatusDTO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.text.MaskFormatter;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Application-modal dialog. Every device call and every message box runs in the thread that
 * triggered it, so the card, HVA and date/time actions block the Swing event thread until the
 * connection returns.
 */
public class FuncoesAvancadasConexaoRep extends JDialog {

    /**
     * Device whose serial (getDsSerialRep), time zone code, brand code and clock-update flag drive
     * the dialog; it must be set before any tView is built, because that class reads it in a field
     * initializer.
     */
    private Coletor coletor;
    /**
     * Device status snapshot used only in the constructor, to show the HVA dates and whether the
     * device is in summer time.
     */
    private StatusDTO statusDTO;
    /**
     * Supplies the owner window for the dialog, the parent for message boxes and the connection
     * used for every device call.
     */
    private Principal principal;
    /**
     * Calling screen: its session is touched before each call, its sessionId goes with each call,
     * and it is asked to refresh its status and employee table after a save or an erase.
     */
    private PontoALLGerenciamento pabi;

    /**
     * Poller of the current erase run; replaced by a new instance on each run, and btIniciar stays
     * disabled while one runs.
     */
    private tView tview;

    /**
     * Blocks until the dialog is closed: the last statement calls setVisible(true) on an
     * application-modal dialog, so code after the constructor call runs only once the user closes
     * it.
     */
    public FuncoesAvancadasConexaoRep(PontoALLGerenciamento pabi,Coletor coletor, StatusDTO statusDTO, Principal principal) {

        // The owner comes from principal.getOwner() and the title is empty here; initComponents
        // later sets the real title.
        super(principal.getOwner(), "", ModalityType.APPLICATION_MODAL);
        // The widgets must exist before the fields below are used to fill them; initComponents
        // itself never reads coletor or statusDTO, so it can run before they are assigned.
        initComponents();

        this.coletor = coletor;
        this.statusDTO = statusDTO;
        this.principal = principal;
        this.pabi = pabi;

        // dsFuso must be a numeric string: 0 shows Manaus, 1 shows Brasília, and any other number,
        // such as 2 or 7, shows Noronha. A null or non-numeric value makes Integer.parseInt throw
        // NumberFormatException, and the dialog is never shown.
        if (Integer.parseInt(this.coletor.getDsFuso()) == 0) {
            lbFuso.setText("Manaus (GMT -4)");
        } else if (Integer.parseInt(this.coletor.getDsFuso()) == 1) {
            lbFuso.setText("Horário de Brasília (GMT -3)");
        } else {
            lbFuso.setText("Fernando de Noronha (GMT -2)");
        }

        // Displays Sim or Não from the status flag; this label is only information and is not sent
        // back to the device.
        lbUsaHV.setText(statusDTO.isEmHorarioVerao() ? "Sim" : "Não");

        // Only the exact string "S" checks the box; any other value leaves it unchecked. Setting
        // it here does not enable the Save button, because setSelected fires no ActionEvent; only
        // a user click does.
        if (coletor.getStAtualizaRelogio().equals("S")) {
            cbAtivarHVA.setSelected(true);
        } else {
            cbAtivarHVA.setSelected(false);
        }

        // A null date leaves the placeholder text of five spaces in place, and salvarHVA then
        // fails to parse it and reports an invalid date instead of saving.
        if (statusDTO.getHvInicio() != null) {
            tfDataIniHVA.setText(statusDTO.getHvInicio());
        }

        if (statusDTO.getHvFim() != null) {
            tfDataFimHVA.setText(statusDTO.getHvFim());
        }

        // Brand codes 1, 3 and 5 enable tab 0, card identification, and open on it. Any other code
        // disables it and opens tab 1, the HVA tab. This relies on the addTab order in
        // initComponents.
        if (Integer.parseInt(coletor.getDsMarca()) == 1 || Integer.parseInt(coletor.getDsMarca()) == 3 || Integer.parseInt(coletor.getDsMarca()) == 5) {
            tpOpcoes.setEnabledAt(0, true);
            tpOpcoes.setSelectedIndex(0);
        } else {
            tpOpcoes.setEnabledAt(0, false);
            tpOpcoes.setSelectedIndex(1);
        }

        // Passing null centres the dialog on the screen, not on its owner; this has to follow
        // initComponents' pack so the final size is known.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Sends the checkbox state and the two displayed dates to the device. The dates are read from
     * the non-editable text fields, filled from statusDTO, not from user input.
     */
    public void salvarHVA() {
        try {
            // The flag is read before parsing, but nothing is sent if either date fails to parse,
            // because the parse sits before the device call.
            boolean flagHVA = cbAtivarHVA.isSelected();

            // Both fields are parsed with the day/month/year pattern: "15/10/2023" parses, but the
            // five-space placeholder throws ParseException and leads to the invalid-date branch
            // below.
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Date dtHVIni = formatter.parse(tfDataIniHVA.getText());
            Date dtHVFim = formatter.parse(tfDataFimHVA.getText());

            pabi.session.reiniciaHr();

            principal.getConexao().setRepHV(pabi.sessionId,
                    coletor.getDsSerialRep(),
                    flagHVA,
                    dtHVIni,
                    dtHVFim);

            JOptionPane.showMessageDialog(principal, "Os dados foram salvos com sucesso !", "SGP", JOptionPane.INFORMATION_MESSAGE);
            // The calling screen refreshes only after the success message is dismissed, since
            // showMessageDialog blocks.
            pabi.atualizaTelaStatus(true);

        } catch (SGPExeption e) {
            JOptionPane.showMessageDialog(principal, "Não foi possível salvar horário de verão no REP!\n" + e.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            // A device failure closes the whole dialog, whereas a parse failure below only shows a
            // message and keeps it open.
            this.dispose();
        } catch (ParseException ex) {
            Logger.getLogger(FuncoesAvancadasConexaoRep.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(principal, "Data informada inválida!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
        }

        // Reached after success and after both handled failures, so the Save button is off again
        // until the checkbox is clicked once more.
        btSalvarAjusteHVA.setEnabled(false);
    }

    

    /**
     * Asks the device for the card presented to it and shows the employee, the card number and the
     * card type. resp must hold at least four entries, or the indexing below throws
     * ArrayIndexOutOfBoundsException, which is not caught here.
     */
    public void identificaCartao() {
        // Clears the three labels first, so a failed call never leaves the previous card's data on
        // screen.
        lbFunc.setText("");
        lbNumcartao.setText("");
        lbTipocartao.setText("");
        try {
            pabi.session.reiniciaHr();
            String[] resp = principal.getConexao().identCartao(pabi.sessionId, 
                    coletor.getDsSerialRep());

            String nm_func = resp[0];
            String tp_cartao = resp[1];
            String nr_pis = resp[2];
            String id_cartao = resp[3];
            String vl_tamanho = "";

            // Type code "O" means optical. Any other code, including an empty string, is shown as
            // RFID, and only then does the number get a size suffix.
            if (tp_cartao.equals("O")) {
                tp_cartao = "Óptico";
                vl_tamanho = "";
            } else {
                tp_cartao = "RFID";
                // The suffix depends only on the id's length: a 14-character id shows as "<id> - 7
                // bytes", and an id of 8, 10 or any other length shows as "<id> - 4 bytes".
                if (id_cartao.length() == 14) {
                    vl_tamanho = " - 7 bytes";
                } else {
                    vl_tamanho = " - 4 bytes";
                }
            }

            lbFunc.setText(nm_func);
            lbNumcartao.setText(id_cartao + vl_tamanho);
            lbTipocartao.setText(tp_cartao);

        } catch (SGPExeption ex) {
            JOptionPane.showMessageDialog(principal, "Não foi possível identificar cartão!" + ex.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            // A failed identification closes the whole dialog, not just the tab.
            this.dispose();
        }

    }

    /**
     * Shows the warning text with the buttons "Não" and "Sim" and returns the chosen index: 0 for
     * Não, 1 for Sim, and JOptionPane.CLOSED_OPTION (-1) if the box is closed. Both callers act
     * only on 1.
     */
    public int avisoAjusteDataHora() {
        String txt = "<html>ATENÇÃO:<br>"
                + "<br>O seu equipamento PontoALL possui uma excelente precisão no relógio interno,<br>sendo que a variação da hora é menor que um minuto por ano (exigido por lei).<br><br>"
                + "O procedimento de ajuste de data e hora deve ser realizado somente se necessário,<br>pois esta operação será registrada na memória do equipamento."
                + "<br><br>"
                + "Lembre-se, o REP é um equipamento fiscal, e não deve ter sua data e hora alterada<br>"
                + "esporadicamente, salvo nos casos em que o próprio equipamento informar que este<br>"
                + "procedimento é necessário.<br><br>"
                + "Consulte o manual do seu equipamento para mais informações.<br><br>"
                + "Tem certeza que deseja ajustar a data e hora do REP ?</html>";

        // The order of the array sets the return values: "Sim" at index 1 is the only answer that
        // lets an adjustment go ahead.
        String[] opcoes = {"Não", "Sim"};

        return JOptionPane.showOptionDialog(this, txt, "SGP - Mensagem", JOptionPane.OK_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, null);
    }

    /**
     * Validates the picked date and the typed time in sequence, stopping at the first bad value
     * with a message and focus on the offending field. It asks for confirmation only when all are
     * valid, then sends the combined date and time.
     */
    public void ajustaDataHoraManual() {
        int confirma = 0;
        int hora = 0, minuto = 0, segundo = 0;

        // The mask "HH:HH:HH" with placeholder '0' keeps the text eight characters long, so these
        // fixed substrings always exist. For example, "07:45:09" gives hora 7, minuto 45 and
        // segundo 9, while an untouched field gives 0, 0 and 0.
        hora = Integer.parseInt(ftfNovaHora.getText().substring(0, 2));
        minuto = Integer.parseInt(ftfNovaHora.getText().substring(3, 5));
        segundo = Integer.parseInt(ftfNovaHora.getText().substring(6, 8));

        Date data_ajustada = new Date();

        DateFormat formatter = new SimpleDateFormat("yyyy");

        // The year is taken by formatting the picked date as "yyyy". A missing date yields 0, so
        // the range check below rejects it on either condition.
        int ano_informado = dtAjusteManual.getDate() != null ? Integer.parseInt(formatter.format(dtAjusteManual.getDate())) : 0;

        // Only years 2010 through 2090 inclusive pass: a date in 2009 or 2091 is refused before
        // any time field is checked.
        if (dtAjusteManual.getDate() == null || ano_informado < 2010 || ano_informado > 2090) {
            JOptionPane.showMessageDialog(principal, "A data não é válida !", "SGP", JOptionPane.ERROR_MESSAGE);
            dtAjusteManual.requestFocus();
        } else {
            // The mask allows any two digits, so values such as 24 or 99 hours, or 60 to 99
            // minutes or seconds, reach these checks and are refused here.
            if (hora < 0 || hora >= 24) {
                JOptionPane.showMessageDialog(principal, "O valor \"horas\" não é válido !", "SGP", JOptionPane.ERROR_MESSAGE);
                ftfNovaHora.requestFocus();
            } else {
                if (minuto < 0 || minuto >= 60) {
                    JOptionPane.showMessageDialog(principal, "O valor \"minutos\" não é válido !", "SGP", JOptionPane.ERROR_MESSAGE);
                    ftfNovaHora.requestFocus();
                } else {
                    if (segundo < 0 || segundo >= 60) {
                        JOptionPane.showMessageDialog(principal, "O valor \"segundos\" não é válido !", "SGP", JOptionPane.ERROR_MESSAGE);
                        ftfNovaHora.requestFocus();
                    } else {
                        confirma = avisoAjusteDataHora();
                        if (confirma == 1) {
                            // The picked date replaces the new Date() created above. Hours,
                            // minutes and seconds are then set in the JVM's default time zone; for
                            // example, 2023-05-10 with "07:45:09" becomes 2023-05-10 07:45:09
                            // local time.
                            data_ajustada = dtAjusteManual.getDate();
                            data_ajustada.setHours(hora);
                            data_ajustada.setMinutes(minuto);
                            data_ajustada.setSeconds(segundo);
                            try {
                                pabi.session.reiniciaHr();
                                principal.getConexao().setDataHoraRep(pabi.sessionId,
                                         coletor.getDsSerialRep(), data_ajustada);
                                JOptionPane.showMessageDialog(principal, "Data e Hora ajustados com sucesso !", "SGP", JOptionPane.INFORMATION_MESSAGE);

                            } catch (SGPExeption e) {
                                // Unlike the card and HVA actions, a failed adjustment keeps the
                                // dialog open.
                                JOptionPane.showMessageDialog(principal, "Não foi possível ajustar data e hora no REP!\n" + e.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the device to take its date and time from the official clock source. There is no local
     * input; it needs only the confirmation from avisoAjusteDataHora.
     */
    public void ajustaDataHora() {
        int confirma = 0;

        confirma = avisoAjusteDataHora();

        if (confirma == 1) {
            try {
                pabi.session.reiniciaHr();
                // Only the session and serial are sent; the time itself is obtained on the far
                // side of this connection call.
                principal.getConexao().setDataHoraRelogioAtomico(pabi.sessionId, 
                        coletor.getDsSerialRep());

                JOptionPane.showMessageDialog(principal, "Data e Hora ajustados com sucesso !", "SGP", JOptionPane.INFORMATION_MESSAGE);
            } catch (SGPExeption ex) {
                Logger.getLogger(FuncoesAvancadasConexaoRep.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(principal, "Falha ao ajustar horário:\n" + ex.getMessage(), "SGP", JOptionPane.ERROR_MESSAGE);
            }

        }
    }

    /**
     * Appends one line to the log area. It is called from the tView poller and indirectly from the
     * worker, not only from the Swing event thread.
     */
    public void setTextArea(String valor) {
        TxtAreaInfo.append(valor + "\n");
    }

    /**
     * Polling thread for one erase run: every 100 ms it prints messages queued through setMsg and
     * mirrors the process status from the connection into the progress bar and log, until paraView
     * clears controle.
     */
    class tView extends Thread {

        /**
         * Loop condition, cleared by paraView from the worker or by this thread itself after a
         * status failure.
         */
        private boolean controle = true;
        /**
         * Pending log text shared between the worker, which writes it through setMsg, and this
         * thread, which reads it through tomaMsg; both use the instance lock.
         */
        private String msg = "";
        /**
         * Printed once, the first time the status reports more than zero identification means; it
         * is then set to null so it is not repeated.
         */
        private String msgMeio = "Excluindo meios de identificação...";
        /**
         * Printed once, the first time the status reports more than zero employees. The wording
         * depends on isPontoAllG3, read from the outer coletor when the instance is created.
         */
        private String msgFunc = coletor.isPontoAllG3() ? "Excluindo informações do REP..." : "Excluindo funcionários...";


        public tView() {
        }

        @Override
        public void run() {
            while (controle) {
                // Pending messages are held together. A second setMsg before the next poll is
                // appended to the first, so both are printed.
                String pendente = tomaMsg();
                // An empty buffer prints nothing, so idle polls add no blank lines to the log.
                if (!pendente.isEmpty()) {
                    setTextArea(pendente);
                }

                try {
                    // Polled on every pass, without the reiniciaHr call that the other device
                    // actions make first.
                    StatusProcesso status = principal.getConexao().getStatusProcesso(
                            pabi.sessionId);

                    // A null status or a zero maximum leaves the bar unchanged. The maximum is set
                    // before the value so that the value is not clamped against an older, smaller
                    // maximum.
                    if (status != null && status.getMaxMeios() > 0) {
                        if (msgMeio != null) {
                            setTextArea(msgMeio);
                            msgMeio = null;
                        }

                        progressProcesso.setMaximum(status.getMaxMeios());
                        progressProcesso.setValue(status.getValorMeios());

                    }

                    // When both maxima are positive in the same poll, this block runs second, so
                    // the bar ends up showing the employee counts for that pass.
                    if (status != null && status.getMaxFuncionarios() > 0) {
                        if (msgFunc != null) {
                            setTextArea(msgFunc);
                            msgFunc = null;
                        }

                        progressProcesso.setMaximum(status.getMaxFuncionarios());
                        progressProcesso.setValue(status.getValorFuncionarios());
                    }
                } catch (Exception ex) {
                    // Any failure, including a runtime one from the status call, is logged and
                    // ends polling. The worker keeps running and still queues its final message,
                    // but nothing prints it any more.
                    setTextArea("Falha durante o processo:\n" + ex.getMessage());
                    paraView();
                }

                try {   
                    // Sets the 100 ms polling period; an interrupt only logs and the loop
                    // continues.
                    sleep(100);
                } catch (InterruptedException ex) {
                    Logger.getLogger(FuncoesAvancadasConexaoRep.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }

        /**
         * Queues a message for the next poll. If one is already pending, the new one is joined to
         * it with a newline, so setMsg("A") then setMsg("B") prints "A\nB" in one append.
         */
        public synchronized void setMsg(String msg) {
            this.msg = this.msg.isEmpty() ? msg : this.msg + "\n" + msg;
        }

        /**
         * Takes the pending text and clears the buffer under the same lock, so a message added
         * between the read and the clear cannot be lost.
         */
        private synchronized String tomaMsg() {
            String pendente = msg;
            msg = "";
            return pendente;
        }

        /**
         * Only clears the flag: the thread finishes its current pass, including the sleep, before
         * it exits.
         */
        public void paraView() {
            controle = false;
        }
    }

    /**
     * Runs the erase on its own thread so the dialog keeps repainting while the device call
     * blocks. It starts a fresh tView, waits for the erase, queues the outcome, re-enables the
     * dialog that btIniciarActionPerformed disabled, refreshes the calling screen and then stops
     * the poller.
     */
    public void iniciaProcessoExclusao() {
        new Thread(new Runnable() {
            public void run() {
                // Replaces the log of any earlier run and resets the bar before the poller starts,
                // so old messages never mix with the new run.
                TxtAreaInfo.setText("> Iniciando processo de Exclusão...\n");
                progressProcesso.setValue(0);

                // A new poller per run, since a Thread can be started only once; the field keeps
                // it for setMsg and paraView below.
                tview = new tView();
                tview.start();

                try {
                    // Blocks until the device reports the erase is done or throws. Progress
                    // meanwhile comes only from tView's status polling.
                    principal.getConexao().limparEquipamento(pabi.sessionId, 
                            coletor.getDsSerialRep(), 
                            coletor.getCdColetor());
                } catch (SGPExeption ex) {
                    // Both branches queue the same text, so any failure is printed by the poller;
                    // execution then goes on to the same finishing steps as a success.
                    tview.setMsg("Falha durante o processo:\n" + ex.getMessage());
                } catch (Exception ex) {
                    tview.setMsg("Falha durante o processo:\n" + ex.getMessage());
                }

                // This waits slightly longer than one 100 ms poll cycle, so the failure message is
                // usually printed before the final message is queued.
                try {
                    Thread.sleep(101);
                } catch (InterruptedException ex) {
                    Logger.getLogger(FuncoesAvancadasConexaoRep.class.getName()).log(Level.SEVERE, null, ex);
                }

                // Queued, not printed directly: the poller prints it on its next pass, after any
                // failure message from above.
                tview.setMsg("\n> Processo finalizado!");
                // Re-enables the Start button and the dialog itself, both turned off in
                // btIniciarActionPerformed before this thread started.
                btIniciar.setEnabled(true);
                setEnabled(true);

                // The calling screen reloads its status and employee table, so it shows the device
                // after the erase.
                pabi.atualizaTelaStatus(true);
                pabi.carregaTabelaFunc();

                // Another wait of just over one poll cycle before stopping the poller, so the
                // final message queued above is normally printed before the loop ends.
                try {
                    Thread.sleep(101);
                } catch (InterruptedException ex) {
                    Logger.getLogger(FuncoesAvancadasConexaoRep.class.getName()).log(Level.SEVERE, null, ex);
                }
                
                // Stops polling, then forces the bar to full, with maximum and value both 1,
                // whatever the last status reported.
                tview.paraView();
                progressProcesso.setMaximum(1);
                progressProcesso.setValue(1);
            }
            
        }).start();
    }

    /**
     * JDialog's constructor calls this while it initialises, so the binding exists before
     * initComponents runs. Ctrl+R anywhere in the focused dialog is bound to a listener with an
     * empty body, so the key does nothing here.
     */
    @Override
    protected JRootPane createRootPane() {
        KeyStroke keyStroke = KeyStroke.getKeyStroke("ctrl R");
        JRootPane rootPane = new JRootPane();
        ActionListener actionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
            }
        };
        rootPane.registerKeyboardAction(actionListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        return rootPane;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates the four tab panels and their widgets; the tabs are added in a fixed order that
        // the constructor's index 0 and 1 depend on.
        tpOpcoes = new JTabbedPane();
        pnIdentifica = new JPanel();
        btIdentifica = new JButton();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel11 = new JLabel();
        lbTipocartao = new JLabel();
        lbFunc = new JLabel();
        lbNumcartao = new JLabel();
        pnHVA = new JPanel();
        jLabel7 = new JLabel();
        cbAtivarHVA = new JCheckBox();
        jPanel6 = new JPanel();
        jLabel6 = new JLabel();
        jLabel5 = new JLabel();
        tfDataFimHVA = new JTextField();
        tfDataIniHVA = new JTextField();
        btSalvarAjusteHVA = new JButton();
        pnAjusteDataHora = new JPanel();
        pnAjusteRA = new JPanel();
        jLabel8 = new JLabel();
        btAjustarRA = new JButton();
        jLabel1 = new JLabel();
        lbFuso = new JLabel();
        jLabel12 = new JLabel();
        lbUsaHV = new JLabel();
        pnAjusteManual = new JPanel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        btAjustarManual = new JButton();
        ftfNovaHora = new JFormattedTextField();
        // Time entry mask: each 'H' slot is limited to digits by setValidCharacters, and unset
        // slots show '0', so the text is always eight characters of the form dd:dd:dd.
        MaskFormatter mascaraNovaHora = null;
        try {
            mascaraNovaHora = new MaskFormatter("HH:HH:HH");
            mascaraNovaHora.setValidCharacters("0123456789");
            mascaraNovaHora.setPlaceholderCharacter('0');
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        // This masked instance replaces the plain one created above and is the one placed in the
        // layout and read by ajustaDataHoraManual.
        ftfNovaHora = new JFormattedTextField(mascaraNovaHora);
        dtAjusteManual = new JXDatePicker();
        rbManual = new JRadioButton();
        rbRA = new JRadioButton();
        pnLimpaRep = new JPanel();
        jLabel13 = new JLabel();
        jScrollPane2 = new JScrollPane();
        TxtAreaInfo = new JTextArea();
        btIniciar = new JButton();
        progressProcesso = new JProgressBar();

        // Closing the window disposes it, which ends the modal setVisible call that the
        // constructor is blocked in.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Opções Avançadas");
        setResizable(false);
        // Key events reach this listener only while the dialog itself has focus, not while one of
        // its child controls does.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        // Every tab panel is painted white, and the tab pane's preferred size is capped at 500 by
        // 500 pixels.
        tpOpcoes.setBackground(new Color(255, 255, 255));
        tpOpcoes.setMaximumSize(new Dimension(500, 500));
        tpOpcoes.setPreferredSize(new Dimension(500, 500));

        pnIdentifica.setBackground(new Color(255, 255, 255));

        btIdentifica.setText("Identificar Cartão");
        btIdentifica.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btIdentificaActionPerformed(evt);
            }
        });

        jLabel2.setText("Tipo de Cartão:");

        jLabel3.setText("Funcionário Associado:");

        jLabel4.setText("Nº Cartão:");

        jLabel11.setFont(new Font("Trebuchet MS", 1, 18));
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText("Identificação de Cartão");

        // Five-space placeholders keep the labels sized for the layout until identificaCartao
        // fills them.
        lbTipocartao.setText("     ");

        lbFunc.setText("     ");

        lbNumcartao.setText("     ");

        GroupLayout pnIdentificaLayout = new GroupLayout(pnIdentifica);
        pnIdentifica.setLayout(pnIdentificaLayout);
        pnIdentificaLayout.setHorizontalGroup(
            pnIdentificaLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnIdentificaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnIdentificaLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE)
                    .addComponent(btIdentifica)
                    .addGroup(pnIdentificaLayout.createSequentialGroup()
                        .addGroup(pnIdentificaLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabel4)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addGap(18, 18, 18)
                        .addGroup(pnIdentificaLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(lbTipocartao)
                            .addComponent(lbFunc)
                            .addComponent(lbNumcartao))))
                .addContainerGap())
        );
        pnIdentificaLayout.setVerticalGroup(
            pnIdentificaLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnIdentificaLayout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addComponent(jLabel11)
                .addGap(11, 11, 11)
                .addGroup(pnIdentificaLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbTipocartao)
                    .addComponent(jLabel2))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnIdentificaLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(lbFunc))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnIdentificaLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbNumcartao)
                    .addComponent(jLabel4))
                .addPreferredGap(ComponentPlacement.RELATED, 43, Short.MAX_VALUE)
                .addComponent(btIdentifica, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addGap(116, 116, 116))
        );

        // Tab index 0; the constructor enables or disables it by brand code.
        tpOpcoes.addTab("Identificação de Cartão", pnIdentifica);

        pnHVA.setBackground(new Color(255, 255, 255));

        // The explanatory text is HTML so that it wraps over several lines within the label.
        jLabel7.setText("<HTML><P>O Horário de Verão é definido automaticamente pelo SGP, usando regras<BR>determinadas por lei.</P><br><P>O SGP definirá automaticamente estas datas, por isso, não se preocupe com elas.</P><br><P>Você deve apenas ativar a caixa de verificação abaixo se na localidade em<BR>que o REP irá operar, o Horário de Verão é aplicado.</P></HTML>");

        cbAtivarHVA.setBackground(new Color(255, 255, 255));
        cbAtivarHVA.setText("Ativar a função de ajuste automático do Horário de Verão no REP");
        // Any click, whether it checks or unchecks the box, enables Save; it is the only path that
        // enables that button.
        cbAtivarHVA.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cbAtivarHVAActionPerformed(evt);
            }
        });

        jPanel6.setBackground(new Color(255, 255, 255));
        jPanel6.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel6.setText("O Horário de Verão inicia às 00:00 h do dia:");

        jLabel5.setText("O horário de Verão termina às 23:59 h do dia:");

        // Both date fields are read-only: the user can change only the flag, and salvarHVA resends
        // the dates as displayed.
        tfDataFimHVA.setEditable(false);
        tfDataFimHVA.setText("     ");

        tfDataIniHVA.setEditable(false);
        tfDataIniHVA.setText("     ");

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addGap(40, 40, 40)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel6)
                    .addComponent(jLabel5))
                .addGap(15, 15, 15)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(tfDataFimHVA)
                    .addComponent(tfDataIniHVA, GroupLayout.DEFAULT_SIZE, 94, Short.MAX_VALUE))
                .addContainerGap(46, Short.MAX_VALUE))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(tfDataIniHVA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(tfDataFimHVA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        btSalvarAjusteHVA.setText("Salvar");
        // Starts disabled, so nothing can be saved until the checkbox is clicked.
        btSalvarAjusteHVA.setEnabled(false);
        btSalvarAjusteHVA.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btSalvarAjusteHVAActionPerformed(evt);
            }
        });

        GroupLayout pnHVALayout = new GroupLayout(pnHVA);
        pnHVA.setLayout(pnHVALayout);
        pnHVALayout.setHorizontalGroup(
            pnHVALayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnHVALayout.createSequentialGroup()
                .addGroup(pnHVALayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(pnHVALayout.createSequentialGroup()
                        .addGap(24, 24, 24)
                        .addGroup(pnHVALayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(cbAtivarHVA)
                            .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(pnHVALayout.createSequentialGroup()
                        .addGap(198, 198, 198)
                        .addComponent(btSalvarAjusteHVA, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(26, Short.MAX_VALUE))
        );
        pnHVALayout.setVerticalGroup(
            pnHVALayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnHVALayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(cbAtivarHVA)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(btSalvarAjusteHVA, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(47, Short.MAX_VALUE))
        );

        // Tab index 1, which the constructor opens when tab 0 is disabled.
        tpOpcoes.addTab("Horário de Verão Automático", pnHVA);

        pnAjusteDataHora.setBackground(new Color(255, 255, 255));
        pnAjusteDataHora.setMaximumSize(new Dimension(500, 400));
        pnAjusteDataHora.setPreferredSize(new Dimension(500, 321));

        pnAjusteRA.setBackground(new Color(255, 255, 255));
        pnAjusteRA.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel8.setText("Fuso Horário em que o REP está operando:");

        btAjustarRA.setText("Ajustar");
        // Runs the official-clock adjustment after confirmation; it is enabled only while rbRA is
        // selected.
        btAjustarRA.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btAjustarRAActionPerformed(evt);
            }
        });

        // Informational text only; nothing in this class checks network access before the call.
        jLabel1.setText("Para utilizar esta opção, é necessário ter acesso à Internet, pela porta UDP 123");

        lbFuso.setFont(new Font("Trebuchet MS", 1, 12));
        lbFuso.setForeground(new Color(102, 102, 102));
        lbFuso.setText("     ");

        jLabel12.setText("O REP está em Horário de Verão:");

        lbUsaHV.setFont(new Font("Trebuchet MS", 1, 12));
        lbUsaHV.setForeground(new Color(102, 102, 102));
        lbUsaHV.setText("     ");

        GroupLayout pnAjusteRALayout = new GroupLayout(pnAjusteRA);
        pnAjusteRA.setLayout(pnAjusteRALayout);
        pnAjusteRALayout.setHorizontalGroup(
            pnAjusteRALayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnAjusteRALayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnAjusteRALayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(pnAjusteRALayout.createSequentialGroup()
                        .addGroup(pnAjusteRALayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addGroup(pnAjusteRALayout.createSequentialGroup()
                                .addComponent(jLabel8)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(lbFuso)))
                        .addGap(0, 33, Short.MAX_VALUE))
                    .addGroup(pnAjusteRALayout.createSequentialGroup()
                        .addComponent(jLabel12)
                        .addGap(18, 18, 18)
                        .addComponent(lbUsaHV)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btAjustarRA)))
                .addContainerGap())
        );
        pnAjusteRALayout.setVerticalGroup(
            pnAjusteRALayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, pnAjusteRALayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(ComponentPlacement.RELATED, 14, Short.MAX_VALUE)
                .addGroup(pnAjusteRALayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(lbFuso))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnAjusteRALayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel12)
                    .addComponent(lbUsaHV)
                    .addComponent(btAjustarRA))
                .addContainerGap())
        );

        pnAjusteManual.setBackground(new Color(255, 255, 255));
        pnAjusteManual.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel9.setText("Selecione a data");

        jLabel10.setText("Informe a hora");

        btAjustarManual.setText("Ajustar");
        // The manual controls start disabled because rbRA starts selected; rbManualActionPerformed
        // enables them.
        btAjustarManual.setEnabled(false);
        btAjustarManual.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btAjustarManualActionPerformed(evt);
            }
        });

        ftfNovaHora.setEnabled(false);
        ftfNovaHora.setFont(new Font("Trebuchet MS", 0, 12));

        dtAjusteManual.setEnabled(false);
        dtAjusteManual.setFont(new Font("Trebuchet MS", 0, 12));

        GroupLayout pnAjusteManualLayout = new GroupLayout(pnAjusteManual);
        pnAjusteManual.setLayout(pnAjusteManualLayout);
        pnAjusteManualLayout.setHorizontalGroup(
            pnAjusteManualLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnAjusteManualLayout.createSequentialGroup()
                .addGroup(pnAjusteManualLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(pnAjusteManualLayout.createSequentialGroup()
                        .addGap(95, 95, 95)
                        .addGroup(pnAjusteManualLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel9)
                            .addComponent(dtAjusteManual, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE))
                        .addGap(46, 46, 46)
                        .addGroup(pnAjusteManualLayout.createParallelGroup(Alignment.TRAILING, false)
                            .addComponent(ftfNovaHora)
                            .addComponent(jLabel10)))
                    .addGroup(pnAjusteManualLayout.createSequentialGroup()
                        .addGap(211, 211, 211)
                        .addComponent(btAjustarManual)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pnAjusteManualLayout.setVerticalGroup(
            pnAjusteManualLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnAjusteManualLayout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(pnAjusteManualLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(pnAjusteManualLayout.createSequentialGroup()
                        .addComponent(jLabel9)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(dtAjusteManual, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(pnAjusteManualLayout.createSequentialGroup()
                        .addComponent(jLabel10)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ftfNovaHora, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(btAjustarManual)
                .addContainerGap(13, Short.MAX_VALUE))
        );

        rbManual.setBackground(new Color(255, 255, 255));
        rbManual.setText("Ajustar a data e a hora de forma manual - Informe os dados");
        rbManual.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbManualActionPerformed(evt);
            }
        });

        rbRA.setBackground(new Color(255, 255, 255));
        // The two radio buttons are not in a ButtonGroup, so their handlers deselect each other by
        // hand to keep exactly one selected.
        rbRA.setSelected(true);
        rbRA.setText("Ajustar pelo relógio atômico brasileiro - Horário Oficial Brasileiro");
        rbRA.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbRAActionPerformed(evt);
            }
        });

        GroupLayout pnAjusteDataHoraLayout = new GroupLayout(pnAjusteDataHora);
        pnAjusteDataHora.setLayout(pnAjusteDataHoraLayout);
        pnAjusteDataHoraLayout.setHorizontalGroup(
            pnAjusteDataHoraLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, pnAjusteDataHoraLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnAjusteDataHoraLayout.createParallelGroup(Alignment.TRAILING, false)
                    .addComponent(rbRA, Alignment.LEADING)
                    .addComponent(rbManual, Alignment.LEADING)
                    .addComponent(pnAjusteRA, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pnAjusteManual, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(18, Short.MAX_VALUE))
        );
        pnAjusteDataHoraLayout.setVerticalGroup(
            pnAjusteDataHoraLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnAjusteDataHoraLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(rbRA)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(pnAjusteRA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(rbManual)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(pnAjusteManual, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(44, Short.MAX_VALUE))
        );

        // Tab index 2, holding both date and time adjustment modes.
        tpOpcoes.addTab("Ajuste de Data e Hora", pnAjusteDataHora);

        jLabel13.setFont(new Font("Trebuchet MS", 1, 12));
        jLabel13.setForeground(new Color(255, 51, 51));
        // The warning is in HTML so it wraps within the fixed 461-pixel width used in the layout
        // below.
        jLabel13.setText("<html>  ATENÇÃO! Este procedimento irá apagar todos os funcionários e todos os meios de identificação do Relógio Ponto (REP) CLIQUE EM INICIAR!</html>");
        jLabel13.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // The log area is read-only and wraps lines; the always-visible scroll bar keeps its width
        // stable as the text grows.
        jScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane2.setEnabled(false);

        TxtAreaInfo.setEditable(false);
        TxtAreaInfo.setColumns(20);
        TxtAreaInfo.setLineWrap(true);
        TxtAreaInfo.setRows(5);
        jScrollPane2.setViewportView(TxtAreaInfo);

        // Starts the erase after a confirmation; it stays disabled until the worker thread
        // re-enables it.
        btIniciar.setText("Iniciar");
        btIniciar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btIniciarActionPerformed(evt);
            }
        });

        progressProcesso.setFont(new Font("Trebuchet MS", 0, 10));
        progressProcesso.setMaximumSize(new Dimension(32767, 15));
        progressProcesso.setMinimumSize(new Dimension(10, 15));
        progressProcesso.setPreferredSize(new Dimension(146, 15));
        // Painted string shows the percentage derived from the value and maximum set by tView and
        // the worker.
        progressProcesso.setStringPainted(true);

        GroupLayout pnLimpaRepLayout = new GroupLayout(pnLimpaRep);
        pnLimpaRep.setLayout(pnLimpaRepLayout);
        pnLimpaRepLayout.setHorizontalGroup(
            pnLimpaRepLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnLimpaRepLayout.createSequentialGroup()
                .addGroup(pnLimpaRepLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(pnLimpaRepLayout.createSequentialGroup()
                        .addGap(203, 203, 203)
                        .addComponent(btIniciar, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                    .addGroup(pnLimpaRepLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(pnLimpaRepLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(progressProcesso, GroupLayout.PREFERRED_SIZE, 449, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 461, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 449, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pnLimpaRepLayout.setVerticalGroup(
            pnLimpaRepLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnLimpaRepLayout.createSequentialGroup()
                .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(progressProcesso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, 11, Short.MAX_VALUE)
                .addComponent(btIniciar)
                .addContainerGap())
        );

        // Tab index 3, the erase tab.
        tpOpcoes.addTab("Apagar funcionários do REP", pnLimpaRep);

        // The content pane holds only the tab pane, at a fixed width of 472 pixels.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tpOpcoes, GroupLayout.PREFERRED_SIZE, 472, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 32767))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(tpOpcoes, GroupLayout.DEFAULT_SIZE, 367, 32767)
        );

        // Sizes the dialog to the layout; setLocationRelativeTo in the constructor depends on this
        // size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter closes the dialog. getKeyChar is compared with VK_ENTER, whose value 10 is the newline
     * character the key produces.
     */
    private void formKeyPressed(KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        if (evt.getKeyChar() == KeyEvent.VK_ENTER) {
            dispose();
        }
    }//GEN-LAST:event_formKeyPressed

    private void btIdentificaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btIdentificaActionPerformed
        identificaCartao();
    }//GEN-LAST:event_btIdentificaActionPerformed

    /**
     * Enables Save on every toggle, even when the box returns to its saved state.
     */
    private void cbAtivarHVAActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbAtivarHVAActionPerformed
        btSalvarAjusteHVA.setEnabled(true);
    }//GEN-LAST:event_cbAtivarHVAActionPerformed

    /**
     * Switches to official-clock mode: deselects manual, disables the manual date, time and
     * button, and enables the clock button.
     */
    private void rbRAActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbRAActionPerformed

        rbManual.setSelected(false);
        rbRA.setSelected(true);
        dtAjusteManual.setEnabled(false);
        ftfNovaHora.setEnabled(false);
        btAjustarManual.setEnabled(false);
        btAjustarRA.setEnabled(true);
    }//GEN-LAST:event_rbRAActionPerformed

    /**
     * Switches to manual mode, the mirror image of rbRAActionPerformed, so only one Ajustar button
     * is active at a time.
     */
    private void rbManualActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbManualActionPerformed

        rbRA.setSelected(false);
        rbManual.setSelected(true);
        dtAjusteManual.setEnabled(true);
        ftfNovaHora.setEnabled(true);
        btAjustarManual.setEnabled(true);
        btAjustarRA.setEnabled(false);
    }//GEN-LAST:event_rbManualActionPerformed

    private void btAjustarRAActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btAjustarRAActionPerformed

        ajustaDataHora();
    }//GEN-LAST:event_btAjustarRAActionPerformed

    private void btAjustarManualActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btAjustarManualActionPerformed

        ajustaDataHoraManual();
    }//GEN-LAST:event_btAjustarManualActionPerformed

    private void btSalvarAjusteHVAActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btSalvarAjusteHVAActionPerformed

        salvarHVA();
    }//GEN-LAST:event_btSalvarAjusteHVAActionPerformed

    /**
     * Asks for confirmation with a null parent, so the box is centred on the screen rather than on
     * the dialog.
     */
    private void btIniciarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btIniciarActionPerformed

        int opcao = JOptionPane.showConfirmDialog(null, "Este procedidemento pode demorar vários minutos!\nDeseja continuar?", "Confirmação", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

        if (opcao == JOptionPane.YES_OPTION) {
            // Disables the button and the whole dialog before the worker starts, so a second run
            // cannot begin; the worker re-enables both when it finishes.
            btIniciar.setEnabled(false);
            setEnabled(false);

            iniciaProcessoExclusao();
        }
    }//GEN-LAST:event_btIniciarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextArea TxtAreaInfo;
    private JButton btAjustarManual;
    private JButton btAjustarRA;
    private JButton btIdentifica;
    private JButton btIniciar;
    private JButton btSalvarAjusteHVA;
    private JCheckBox cbAtivarHVA;
    /**
     * Date for manual adjustment; its time of day is overwritten by the values typed in
     * ftfNovaHora.
     */
    private JXDatePicker dtAjusteManual;
    /**
     * Masked time field read by fixed substring positions in ajustaDataHoraManual.
     */
    private JFormattedTextField ftfNovaHora;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel6;
    private JScrollPane jScrollPane2;
    private JLabel lbFunc;
    private JLabel lbFuso;
    private JLabel lbNumcartao;
    private JLabel lbTipocartao;
    private JLabel lbUsaHV;
    private JPanel pnAjusteDataHora;
    private JPanel pnAjusteManual;
    private JPanel pnAjusteRA;
    private JPanel pnHVA;
    private JPanel pnIdentifica;
    private JPanel pnLimpaRep;
    /**
     * Shared by tView and the worker: both set its maximum and value from outside the Swing event
     * thread.
     */
    private JProgressBar progressProcesso;
    private JRadioButton rbManual;
    private JRadioButton rbRA;
    private JTextField tfDataFimHVA;
    private JTextField tfDataIniHVA;
    /**
     * Tab indexes follow the addTab order: 0 card, 1 HVA, 2 date and time, 3 erase.
     */
    private JTabbedPane tpOpcoes;
    // End of variables declaration//GEN-END:variables
}
