/*
 * Builds a Swing panel for managing one REP, found by its manufacturing number, during a timed
 * network session named by sessionId. The panel shows the device's identification and status
 * counters, lists employees, and registers or deletes a fingerprint, card or password ("meio") for
 * the selected employee. The constructor loads the Coletor and its StatusDTO, builds the form,
 * then starts a thread that runs run(); run() fills the identification fields and starts the
 * Sessao countdown. Every register or delete call resets that countdown, reloads both tables,
 * refetches status and writes a system log. The session disconnects after ten idle minutes, after
 * an error that requests closing, or through finaliza.
 */
package Interface.Cadastros.Ethernet.Interface;

import Comunicacao.SGPExeption;

import Controle.VerificaLicenca;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Funcionario;
import Modelo.FuncionarioTableModelGerenciaRep;
import Modelo.Log;

import device.model.ColetorMeioDTO;
import device.model.PontoAllG3Digitais;
import device.model.StatusDTO;

import java.awt.Component;
import java.awt.Font;
import java.sql.SQLException;
import java.sql.Time;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.xml.ws.WebServiceException;

/**
 * Implements Runnable so that the thread held in tPontoAllInterface can run this panel's run()
 * once, after the constructor has built every component that run() writes to.
 */
public final class PontoALLGerenciamento extends javax.swing.JPanel implements Runnable {
    
    /**
     * Gives access to the connection object used for every database and device call, and to the
     * current company and user codes; it is replaceable through setPrincipal.
     */
    private Principal principal;
    /**
     * Table model for the employee list. It is built with this panel, the connection, the current
     * company and the Coletor. It supplies the employee list, the list of employee codes already
     * on the REP, and the remembered row index that is used to reselect an employee after reloads.
     */
    private CadastroCartoesFuncBiometricoTableModel cadastroCartoesFuncBiometricoTableModel;
    /**
     * The REP being managed, loaded once in the constructor. Its code, serial, brand, licence and
     * model flags drive every device call and several branch choices below.
     */
    private Coletor coletor;
    /**
     * Model behind tbIdentificacao, holding the meios of funcSelected; it is refilled on each
     * employee selection and after each register or delete.
     */
    private GerencimentoDigitaisTableModel model;
    /**
     * Set only by ListSelectionFuncionario, so it stays null until the first employee row is
     * selected. cadastraMeio, excluirMeio and carregaTamplateFunc with a nonzero argument all read
     * it.
     */
    private Funcionario funcSelected;
    /**
     * Created during field initialisation with this panel as its Runnable; it is started only
     * once, at the end of construction, so run() executes exactly once per panel.
     */
    private Thread tPontoAllInterface = new Thread(this);
    /**
     * Raw list of Empresa objects that run() replaces with the result of exibeEmpresa. If that
     * call fails, the list stays empty and no employer name is shown.
     */
    private ArrayList listaEmpresas = new ArrayList();
    /**
     * Holds the last company examined by the search in run(); when nothing matches, it is left at
     * the final list entry.
     */
    private Empresa empresa;
    /**
     * Employee filter passed to every carregaFuncionarios call: "A" is set by the "do not list
     * dismissed" radio button, "T" by the "list all" button; it starts as "A" to match rbAtivos.
     */
    private String listarFuncSt = "A";

    /**
     * Identifier of the open device session; it is sent with every REP call and with the final
     * desconectaRepRede.
     */
    protected String sessionId = "";
    
    /**
     * Countdown thread. It stays null until run() creates it, so finaliza, cadastraMeio,
     * excluirMeio and atualizaTelaStatus(true) need run() to have reached that point first.
     */
    protected Sessao session;
    
    /**
     * Device status snapshot. It stays null if the constructor's fetch fails and is replaced on
     * each atualizaTelaStatus(true); getTotais, getMemoria, getDtHr and the register and delete
     * calls all read it.
     */
    protected StatusDTO statusDTO;
    
    public String mac = "";

    /**
     * Pass Principal for access
     * @param principal
     */    
    public PontoALLGerenciamento(Principal principal, String numeroFabricacao, String sessionId, VerificaLicenca parVerificaLicenca) throws SQLException {
        // The order of the steps below matters: Coletor first, because the table model and status
        // fetch need it; status before initComponents; components before the thread starts,
        // because run() writes to them.
        super();
        
        this.principal = principal;
        this.sessionId = sessionId;
        
        model = new GerencimentoDigitaisTableModel();

        // An SQLException from this lookup leaves the constructor, which declares it; no panel is
        // produced in that case.
        coletor = principal.getConexao().buscaColetor( numeroFabricacao );

        cadastroCartoesFuncBiometricoTableModel = new CadastroCartoesFuncBiometricoTableModel(this, principal.getConexao(), principal.getCd_empresa_atual(), coletor);

        // Busca Status isBio (Acesso Biometria) - isOptico (Acesso Ótico) - isRFID (Acesso RFID)
        try {
            // A failure here is only logged and leaves statusDTO null. run() then skips the model
            // label, and the later getTotais call throws; atualizaTelaStatus catches that generic
            // exception and prints it, so the status labels keep their initial text.
            statusDTO = this.principal.getConexao().buscaStatusDTO(sessionId, coletor.getCdColetor());
        } catch (SGPExeption ex) {
            Logger.getLogger(PontoALLGerenciamento.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Both the components and the starting of tPontoAllInterface come before the heartbeat
        // update and the employee load below, so run() proceeds on its own thread in parallel with
        // those steps.
        initComponents();
        // Thread essa instanciada quando carregada a interface
        tPontoAllInterface.start();


        // Atualizar Batimento SGP
        try {
            // Records the collector's latest connection time. Web-service and SQL failures are
            // only logged, and construction continues.
            principal.getConexao().atualizaDataUltConexao( coletor.getCdColetor() );
        } catch (WebServiceException ex) {
            Logger.getLogger(PontoALLGerenciamento.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(PontoALLGerenciamento.class.getName()).log(Level.SEVERE, null, ex);
        }
                 
        // Fills the employee table with the initial "A" filter, so dismissed employees are hidden
        // until rbTodos is chosen.
        cadastroCartoesFuncBiometricoTableModel.carregaFuncionarios(this.tbFuncionarios, listarFuncSt);

        // For PontoAllG3 collectors the Cadastrar button is hidden, so the enabling done by the
        // employee selection listener has no visible effect for them.
        if(coletor.isPontoAllG3() ){
            btCadastra.setVisible(false);
        }
    
    }
    
    /**
     * Timer especifico da tela
     */
    public class Sessao extends Thread {

        /**
         * Start instant of the countdown. run(), reiniciaHr and verificaPausa reset it, and
         * millis() measures against it, so any reset gives the session another full ten minutes.
         */
        private Long time = System.currentTimeMillis();

        /**
         * Set by setFechaTela when a status refresh reports an error that asks for the screen to
         * close. It ends the loop and makes run() call controleTelaConexaoRep after disconnecting.
         */
        private boolean fechaTela = false;
        /**
         * Pause flag guarded by this thread's monitor in setPausado and verificaPausa. While it is
         * true, the loop blocks inside verificaPausa.
         */
        private boolean pausado = false;
        /**
         * Set through finaliza. It ends the loop, and run() then only disconnects, without the
         * screen-control call or the timeout dialog.
         */
        private boolean controleExterno = false;
        /**
         * Tick counter for the licence check. Starting at 19 means the first check happens on the
         * second tick, about two seconds in, instead of waiting twenty.
         */
        private int cont = 19;

        public Sessao() {
        }

        @Override
        public void run() {
            // The download button stays disabled from session start until a licence check passes,
            // so marks cannot be downloaded before the first verification.
            time = System.currentTimeMillis();
            btBaixarMarcacoes.setEnabled(false);
            VerificaLicenca verifica = new VerificaLicenca(getPrincipal().getConexao());


            // Session length of 600000 ms, that is ten minutes. The loop also stops early when
            // either close flag is set, and reiniciaHr keeps pushing the limit back while the user
            // works.
            long tFinal = 600000;
            while (millis() < tFinal && !fechaTela && !controleExterno) {

                try {

                    // Remaining time is turned into a Time so its minute and second fields can be
                    // read. For example, after 125000 ms elapsed, Time(475000) reads 07:55 in a
                    // time zone offset by whole hours.
                    Time tempo = new Time(tFinal - millis());
                    jlb_Sessao.setText(String.format("%02d", tempo.getMinutes()) + ":" + String.format("%02d", tempo.getSeconds()));

                    // Roughly one tick per second; cont counts these ticks for the licence check.
                    Thread.sleep(999);

                    // Blocks here while paused; after resuming, the elapsed time counts from the
                    // moment the pause began.
                    verificaPausa();
                    // The licence is checked once every 20 ticks. cont goes 19→20 on the first
                    // tick; on the second it is reset to 0 and then incremented to 1, reaching 20
                    // again after 19 more ticks. A failed check disables the download button and a
                    // passing one enables it.
                    if (cont >= 20) {
                        cont = 0;
                        if (!verifica.verificaLicenca(coletor.getDsLicenca(), coletor.getDsSerialRep(), getPrincipal().isIsLocal())) {
                            btBaixarMarcacoes.setEnabled(false);
                        } else {
                            btBaixarMarcacoes.setEnabled(true);
                            if (cont == 10) {
                            }
                        }
                    }
                    // Incremented on every tick, including the tick that performed the check,
                    // which is why the count restarts from 1.
                    cont++;
                } catch (InterruptedException ex) {
                    // An interrupt is logged and the loop keeps going, so interrupting this thread
                    // does not end the session; only the time limit or the two close flags do.
                    Logger.getLogger(PontoALLGerenciamento.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            /*Desconectando do REP*/
            try {
                // Runs whichever way the loop ended, so the device session is released on timeout,
                // error close and external close alike. An SGPExeption here is only printed.
                getPrincipal().getConexao().desconectaRepRede(sessionId);
            } catch (SGPExeption Se) {
                Se.printStackTrace();
            }

            // On timeout only, the main window is told to update its connection screen, and the
            // user is informed that the session with the device has ended.
            if (millis() >= tFinal) {
                getPrincipal().controleTelaConexaoRep();
                JOptionPane.showMessageDialog(null, "Foi finalizado a sessão de comunicação com o equipamento", "SGP", JOptionPane.INFORMATION_MESSAGE);
            }
            // A close requested by an error also updates the connection screen, but without the
            // dialog. An external close through finaliza does neither.
            if (fechaTela) {
                getPrincipal().controleTelaConexaoRep();
            }

        }

        /**
         * @return milisegundos de tempo na tela de dialog
         */
        private long millis() {
            // Milliseconds since time was last reset; compared against tFinal both by the loop and
            // after it.
            return System.currentTimeMillis() - time;
        }

        /**
         * Each pass sets time to the moment the wait starts and then waits for notify from
         * setPausado(false). Re-checking pausado in a loop means a wakeup while still paused waits
         * again.
         */
        private synchronized void verificaPausa() throws InterruptedException {
            while (pausado) {
                time = System.currentTimeMillis();
                wait();
            }
        }

        /**
         * Resuming wakes the thread waiting in verificaPausa. Pausing resets cont, so the next
         * licence check comes about 20 ticks after the session resumes.
         */
        public synchronized void setPausado(boolean pausado) {
            this.pausado = pausado;
            if (!this.pausado) {
                notify();
            } else {
                cont = 0;
            }
        }

        /**
         * Writes the pause flag directly, outside the monitor, with no notify and no cont reset;
         * setPausado is the method that wakes a session already waiting in verificaPausa.
         */
        public void setBaixaMarcacao(boolean baixaMarcacao) {
            this.pausado = baixaMarcacao;
        }

        /**
         * Restarts the ten-minute window. Register, delete and status-refresh paths call this
         * before their device calls, so each device operation keeps the session open.
         */
        public void reiniciaHr() {
            time = System.currentTimeMillis();
        }

        /**
         * Ends the loop at its next check, which may be up to about a second later because of the
         * sleep; run() then disconnects and updates the connection screen.
         */
        public void setFechaTela() {
            fechaTela = true;
        }

        /**
         * Ends the loop like setFechaTela, but run() then skips the post-session screen handling;
         * only the disconnect runs.
         */
        public void setFechaTelaExt() {
            controleExterno = true;
        }
    }

    /**
     * Needs session to exist, which happens only once run() has created it; before that, session
     * is null.
     */
    public void finaliza() {
        session.setFechaTelaExt();
    }

    /**
     * Runs once on tPontoAllInterface after construction. It fills identification fields, resolves
     * the employer name, starts the countdown, and draws the status from the constructor's
     * snapshot.
     */
    @Override
    public void run() {
        lbSerialRep.setText(coletor.getDsSerialRep());
        pnMeio.setBorder(new TitledBorder("Gerenciamento de Meios"));
        // The model label is written only when the constructor managed to fetch the status;
        // otherwise it keeps its placeholder text.
        if (statusDTO != null) {
            lbModelo.setText(statusDTO.getModelo());
        }
        taLocServico.setText(coletor.getDsEndServico());

        try {
            // A web-service failure opens the connection warning and an SQL failure is logged. In
            // both cases listaEmpresas keeps its empty initial list, so the loop below finds
            // nothing.
            this.listaEmpresas = getPrincipal().getConexao().exibeEmpresa();
        } catch (WebServiceException ex) {
            new avisoConexao().executar(getPrincipal());
        } catch (SQLException ex) {
            Logger.getLogger(PontoALLGerenciamento.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Linear search for the company whose code equals the collector's company code; the first
        // match fills the employer text area and stops the search.
        for (int i = 0; i < listaEmpresas.size(); i++) {
            empresa = (Empresa) listaEmpresas.get(i);
            if (coletor.getCdEmpresa() == empresa.getCd_empresa()) {
                taEmpregador.setText(empresa.getNm_empresa());
                break;
            }
        }
        
        // Created only here, so anything that touches session before this line sees null. Starting
        // it right away begins the countdown as soon as the form is filled.
        this.session = new Sessao();
        session.start();
        // Passes false, so the constructor's status snapshot is drawn without a new fetch or timer
        // reset.
        atualizaTelaStatus(false);
    }

    /**
     * Retorna principal
     * @return
     */
    public Principal getPrincipal() {
        return this.principal;
    }

    /**
     * Define principal
     * @param principal
     */
    public void setPrincipal(Principal principal) {
        this.principal = principal;
    }
    
    /**
     * Check-box editor for the employee table. It returns a Boolean and shows the current cell
     * value as the check state.
     */
    class FuncBioCellEditor extends DefaultCellEditor {

        public FuncBioCellEditor() {
            super(new JCheckBox());
        }

        /**
         * Seleciona valor do componente
         *
         * @return
         */
        @Override
        public Object getCellEditorValue() {
            // Returns the box state as a Boolean, so the table model receives true or false
            // instead of the original cell object.
            return ((JCheckBox) editorComponent).isSelected();
        }

        /**
         * Seta valor do componente
         *
         * @param table
         * @param value
         * @param isSelected
         * @param row
         * @param column
         * @return
         */
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            ((JCheckBox) editorComponent).setHorizontalAlignment(SwingConstants.CENTER);
            ((JCheckBox) editorComponent).setSelected(Boolean.parseBoolean(String.valueOf(value)));

            // The check state above comes from Boolean.parseBoolean(String.valueOf(value)), so
            // only a value whose text is "true", ignoring case, checks the box; null becomes
            // "null" and leaves it unchecked.
            return editorComponent;
        }
    }

    /**
     * Classe que implementa o modelo dos dados que serão exibidos em tela
     * deste cadastro.
     */
    private class GerencimentoDigitaisTableModel extends AbstractTableModel {

        /**
         * Rows of the meio table. The list object is never replaced, so getListaMeios always
         * returns the same list the table is showing.
         */
        private ArrayList<ColetorMeioDTO> listaMeios = new ArrayList<>();

        /**
         *
         * @param parModelo modelo do REP
         */
        public void carregaTamplateFunc( int parModelo ) {
            // The list is emptied first so that each call rebuilds it from scratch instead of
            // appending to the previous employee's meios.
            listaMeios.clear();

            // Callers pass Integer.parseInt(coletor.getDsMarca()), so the brand text must be
            // numeric; the radio handlers pass 0 to empty the table after clearing the employee
            // selection.
            if(parModelo != 0){
                for (ColetorMeioDTO cm : funcSelected.getListaColetorMeio()) {
                    // Keeps a meio if it belongs to this collector, or if its type is "B"
                    // regardless of collector. This needs funcSelected to be set.
                    if (coletor.getCdColetor() == cm.getCdColetor() || cm.getTpMeio().equals("B")) {
                        listaMeios.add(cm);
                    }
                }
                fireTableDataChanged();
            } else {
                // With 0 no employee is read, so this branch is valid even while funcSelected is
                // null.
                listaMeios.clear();
                fireTableDataChanged();
            }
        }

        @Override
        public int getRowCount() {
            return listaMeios.size();
        }

        @Override
        public int getColumnCount() {
            // Fixed two columns: 0 is the type description and 1 is the meio's identification;
            // getValueAt and getColumnName follow the same order.
            return 2;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Reads straight from listaMeios by row index, so the row order in the table matches
            // the list order exactly.
            switch (columnIndex) {
                case 0:
                    return listaMeios.get(rowIndex).getDescricaoTipo();
                case 1:
                    return listaMeios.get(rowIndex).getDescricaoMeio();
                default:
                    return null;
            }
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return "Tipo";
                case 1:
                    return "Identificação";
                default:
                    return null;
            }
        }

        /**
         * Returns the live list. excluirMeio indexes it with tbIdentificacao's selected row, which
         * works because no sorter reorders the view.
         */
        public ArrayList getListaMeios() {
            return listaMeios;
        }
    }

    /**
     * Opens a registration dialog and, if it reports OK, registers a fingerprint or card on the
     * REP for funcSelected. It then reloads both tables, refreshes the status, logs the action and
     * reselects the employee.
     */
    private void cadastraMeio() {
        
        CadastraDigital telaCadDigital = null;
        CadastraCartao telaCadCartao;
        boolean controleCadastra = false;
        
        // REP models with biometrics get the fingerprint dialog; all others get the card dialog.
        // The same hasBio test chooses the branch below, so telaCadDigital is non-null whenever it
        // is used.
        if(coletor.getModeloRep().hasBio()) {
            telaCadDigital = new CadastraDigital(null, true, funcSelected);
            controleCadastra = telaCadDigital.isOk();
        } else {
            telaCadCartao = new CadastraCartao(null, true, funcSelected);
            controleCadastra = telaCadCartao.isOk();            
        }

        // isOk() is read right after each dialog is constructed; when it is false, nothing is sent
        // and only the final reselection runs.
        if (controleCadastra) {
            try {
                Log log = new Log();
                if (coletor.getModeloRep().hasBio()) {
                    try {
                        // Resets the countdown before the device call, so a slow registration does
                        // not eat into the session.
                        session.reiniciaHr();

                        // The finger comes from the dialog's combo box as text, and the biometric
                        // type comes from statusDTO, so a status snapshot must be present here.
                        getPrincipal().getConexao().cadDigital(sessionId, coletor.getCdColetor(), getPrincipal().getCd_empresa_atual(),
                                funcSelected.getCdFuncionario(), funcSelected.getDsPis(),
                                telaCadDigital.getComboDedo().getSelectedItem().toString(), statusDTO.getTpBio());

                        // Reload order: meios of funcSelected, then the employee list with the
                        // current filter, then a fresh status fetch so counters and progress bars
                        // reflect the new entry.
                        model.carregaTamplateFunc(Integer.parseInt(coletor.getDsMarca()));
                        cadastroCartoesFuncBiometricoTableModel.carregaFuncionarios(tbFuncionarios, listarFuncSt);
                        atualizaTelaStatus(true);
                        log.setCdUsuario(getPrincipal().getCdUsuarioAtual());
                        log.setDsLog("Digital cadastrada para o funcionário: " + funcSelected.getNmFuncionario());

                    } catch (SGPExeption e) {
                        JOptionPane.showMessageDialog(principal, "Não foi possível cadastrar digital!\n" + e.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                    }
                    
                } else {
                    try {
                        session.reiniciaHr();
                        // The card type is "O" when the REP model has optical reading and "R"
                        // otherwise.
                        getPrincipal().getConexao().cadCartao(sessionId, funcSelected.getCdFuncionario(),
                            funcSelected.getDsPis(), coletor.getCdColetor(),
                            (coletor.getModeloRep().hasOptico() ? "O" : "R") );

                        model.carregaTamplateFunc(Integer.parseInt(coletor.getDsMarca()));
                        cadastroCartoesFuncBiometricoTableModel.carregaFuncionarios(tbFuncionarios, listarFuncSt);
                        atualizaTelaStatus(true);
                        log.setCdUsuario(getPrincipal().getCdUsuarioAtual());
                        log.setDsLog("Cartão cadastrado para o funcionário: " + funcSelected.getNmFuncionario());
                    } catch (SGPExeption e) {
                        JOptionPane.showMessageDialog(principal, "Não foi possível cadastrar cartão!\n" + e.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after either branch, including when the device call failed and its error
                // was already shown. In that case the Log has neither user nor text set, because
                // those lines come after the failing call.
                getPrincipal().getConexao().insereLogSistema(log);
            } catch (WebServiceException ex) {
                Logger.getLogger(PontoALLGerenciamento.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(PontoALLGerenciamento.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                Logger.getLogger(PontoALLGerenciamento.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        // Reselects the row stored by clicou, which fires ListSelectionFuncionario and reloads
        // that employee's meios. An index outside the table makes JTable throw
        // IllegalArgumentException.
        tbFuncionarios.setRowSelectionInterval(cadastroCartoesFuncBiometricoTableModel.getLinhaTabelaFunc(), cadastroCartoesFuncBiometricoTableModel.getLinhaTabelaFunc());
    }

    /**
     * Click no funcionario
     */
    class ListSelectionFuncionario implements ListSelectionListener {

        /**
         * Handles employee row selection. It sets funcSelected, reloads that employee's meios and
         * enables Cadastrar only when the employee's code is among those already registered on the
         * REP.
         */
        @Override
        public void valueChanged(ListSelectionEvent e) {

            // Two lists come from the employee model: codes of employees registered on the REP,
            // and the employees shown, in row order.
            ArrayList listaFuncCadastradosRep = cadastroCartoesFuncBiometricoTableModel.getListaPermissoes();
            ArrayList lista = cadastroCartoesFuncBiometricoTableModel.getListaFuncionarios();
            DefaultListSelectionModel selectionModel = (DefaultListSelectionModel) e.getSource();

            // Disables registration when the list is empty or nothing is selected; funcSelected
            // then keeps its previous value.
            if (lista.isEmpty() || selectionModel.getMinSelectionIndex() == -1) {
                btCadastra.setEnabled(false);
            } else {

                // O metodo getMinSelectionIndex() passa o indice da linha selecionada; esse indice é utilizado para buscar o indice no meu ArrayList.
                funcSelected = (Funcionario) lista.get(selectionModel.getMinSelectionIndex());

                // Carrega template do funcionario
                model.carregaTamplateFunc(Integer.parseInt(coletor.getDsMarca()));

                // controla o botão de cadastro
                if (tbFuncionarios.getSelectedRow() > -1) {

                    // Starts disabled and turns on only if a match is found below.
                    btCadastra.setEnabled(false); // se houver uma linha selecionada inicialmente mantenho o desabilitado

                    for (int i = 0; i < listaFuncCadastradosRep.size(); i++) {

                        Object codigoFunc = listaFuncCadastradosRep.get(i); // busco o codigo na minha lista de codigos dos funcionarios selecionados

                        // Habilitando cadastro do meio se funcionário já encedifcação do Rep
                        if (Integer.parseInt(codigoFunc.toString()) == funcSelected.getCdFuncionario()) {
                            // Match example: with registered codes ["12", "45"] and a selected
                            // employee whose code is 45, parseInt("45") equals 45, so the button
                            // is enabled and the search stops.
                            btCadastra.setEnabled(true);
                            break;
                        }
                    }
                } else {
                    btCadastra.setEnabled(false);
                }
            }

        }
    }

    /**
     * Click no meio
     */
    class ListSelectionDigital implements ListSelectionListener {

        /**
         * Enables Excluir only while a meio row is selected.
         */
        @Override
        public void valueChanged(ListSelectionEvent e) {
            DefaultListSelectionModel selectionModel = (DefaultListSelectionModel) e.getSource();
            if (tbIdentificacao.getSelectedRow() > -1) {
                btExclui.setEnabled(true); // se houver uma linha selecionada habilito o botão excluir
            } else {
                btExclui.setEnabled(false);
            }
        }
    }

    /**
     * Asks for confirmation, then removes the selected meio of funcSelected from the REP and the
     * database according to its type. After that it reloads the tables and status and writes a
     * log.
     */
    public void excluirMeio() {
        int retorno = 0;
        final String[] opcoes = {"Sim", "Não"};
        if (tbIdentificacao.getSelectedRow() > -1) {
            ColetorMeioDTO meio = (ColetorMeioDTO) model.getListaMeios().get(tbIdentificacao.getSelectedRow());
            // The custom options make "Sim" index 0, so only that choice, and not "Não" or closing
            // the dialog, leads to removal.
            retorno = JOptionPane.showOptionDialog(this, "Tem certeza que deseja excluir o meio selecionado ?", "SGP - Mensagem", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, null);
            if (retorno == 0) {
                try {
                    // Resets the countdown before the removal calls.
                    session.reiniciaHr();
                    // Dispatch by type letter: "B" fingerprint, "O" optical card, "R" and "K"
                    // through the RFID call, "S" password. Each does a device call followed by
                    // database cleanup.
                    switch (meio.getTpMeio()) {
                        case "B":
                            // For "B", a failure on the device is printed and ignored, so the
                            // database and outbox removals still run. The uid must be numeric for
                            // Integer.valueOf.
                            try {
                                getPrincipal().getConexao().remDigital(sessionId, Integer.valueOf( meio.getUid() ),
                                    coletor.getDsSerialRep(), funcSelected.getDsPis(), meio.getDescricaoMeio());
                            } catch (Exception e) {
                                System.out.println("Falha ao remover digital");
                                e.printStackTrace();
                            }
                            // Database removal uses the meio's own collector code, not the managed
                            // collector's, together with the biometric type from statusDTO.
                            getPrincipal().getConexao().remDigitalBanco(Integer.valueOf( meio.getUid() ), funcSelected.getCdFuncionario(),
                                    coletor.getCdColetor(), statusDTO.getTpBio());
                            // Also removes the fingerprint from the outbox records, converting the
                            // meio's description to a code through PontoAllG3Digitais.getCodigo.
                            getPrincipal().getConexao().remDigitalCaixaSaida(getPrincipal().getCd_empresa_atual(),
                                    coletor.getDsSerialRep(), statusDTO.getTpBio() , Integer.valueOf( meio.getUid() ),
                                    funcSelected.getDsPis(), PontoAllG3Digitais.getCodigo(meio.getDescricaoMeio()));
                            break;
                        // For the other types, a device SGPExeption skips the database removal,
                        // the reload and the log, and jumps to the error dialog below.
                        case "O":
                            getPrincipal().getConexao().remOptico(sessionId, meio.getUid(),
                                    coletor.getDsSerialRep(), funcSelected.getDsPis());
                            getPrincipal().getConexao().removeCartao( funcSelected.getCdFuncionario(),
                                    meio.getCdColetor(), meio.getUid() );
                            break;
                        // "R" and "K" run the same pair of calls: RFID removal on the device, then
                        // card removal in the database.
                        case "R":
                            getPrincipal().getConexao().remRfid(sessionId, meio.getUid(),
                            coletor.getDsSerialRep(), funcSelected.getDsPis());
                            getPrincipal().getConexao().removeCartao( funcSelected.getCdFuncionario(),
                                meio.getCdColetor(), meio.getUid() );
                            break;
                        case "K":
                            getPrincipal().getConexao().remRfid(sessionId, meio.getUid(),
                                coletor.getDsSerialRep(), funcSelected.getDsPis());
                            getPrincipal().getConexao().removeCartao( funcSelected.getCdFuncionario(),
                                meio.getCdColetor(), meio.getUid() );
                            break;
                        // A password is removed by employee PIS on the device and by employee and
                        // collector in the database; no uid is used.
                        case "S":
                            getPrincipal().getConexao().remSenha(sessionId,
                                    coletor.getDsSerialRep(), funcSelected.getDsPis());
                            getPrincipal().getConexao().remSenhaBanco(funcSelected.getCdFuncionario(), meio.getCdColetor());
                            break;
                        // An unknown type removes nothing, but the reload and the log below still
                        // run.
                        default:
                            break;
                    }

                    try {
                        // Waits 100 ms before the reloads; an interrupt only cuts the wait short.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }

                    // Same reload sequence as cadastraMeio: meios, employees with the current
                    // filter, then a fresh status fetch.
                    model.carregaTamplateFunc(Integer.parseInt(coletor.getDsMarca()));
                    cadastroCartoesFuncBiometricoTableModel.carregaFuncionarios(tbFuncionarios, listarFuncSt);
                    atualizaTelaStatus(true);
                    Log log = new Log();
                    log.setCdUsuario(getPrincipal().getCdUsuarioAtual());
                    // The log text takes the meio's type description and the employee's name, for
                    // example: Exclusão de <tipo> do funcionário "<nome>".
                    log.setDsLog("Exclusão de " + meio.getDescricaoTipo() + " do funcionário \"" + funcSelected.getNmFuncionario() + "\"");
                    getPrincipal().getConexao().insereLogSistema(log);
                } catch (SGPExeption s) {
                    // A device error is shown to the user and also logged; an SQL error is only
                    // logged.
                    JOptionPane.showMessageDialog(this, "Não foi possível excluir o meio: " + s.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                    Logger.getLogger(PontoALLGerenciamento.class.getName()).log(Level.SEVERE, null, s);
                } catch (SQLException ex) {
                    Logger.getLogger(PontoALLGerenciamento.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // Runs whether or not removal was confirmed, redrawing the meio table and then
            // reselecting the remembered employee row.
            model.fireTableDataChanged();
            tbFuncionarios.setRowSelectionInterval(cadastroCartoesFuncBiometricoTableModel.getLinhaTabelaFunc(), cadastroCartoesFuncBiometricoTableModel.getLinhaTabelaFunc());
        }
    }

    /**
     * Copies the counters from statusDTO into the labels and fills the biometric and optical bars.
     * For optical REPs it also builds a tooltip listing free and used card numbers. It always
     * returns true.
     */
    public boolean getTotais() {
        
        lbTotFunc.setText(String.valueOf(statusDTO.getQtdeFuncionarios()));
        lbTotDigitais.setText(String.valueOf(statusDTO.getCapacidadeDigital()));
        lbTotDigitaisUso.setText(String.valueOf(statusDTO.getQtdeDigitais()));
        lbTotOptico.setText(String.valueOf(statusDTO.getCapacidadeOptico()));
        lbTotOpticoUso.setText(String.valueOf(statusDTO.getQtdeCartoesOpticos()));
        lbTotSenha.setText(String.valueOf(statusDTO.getQtdeSenhas()));
        lbTotRFID.setText(String.valueOf(statusDTO.getQtdeCartoesRFID()));

        // The maximum is set before the value so that a count above the bar's previous maximum of
        // 100 is not clamped.
        if (statusDTO.isBio()) {
            progressBio.setMaximum(statusDTO.getCapacidadeDigital());
            progressBio.setValue(statusDTO.getQtdeDigitais());
        }

        // Only optical REPs get the bar update and the card-number tooltip; otherwise the bar
        // keeps its previous state.
        if (statusDTO.isOptico()) {
            progressOptico.setMaximum(statusDTO.getCapacidadeOptico());
            progressOptico.setValue(statusDTO.getQtdeCartoesOpticos());

            try {
                ArrayList listaCartoesEmUso = new ArrayList();
                ArrayList listaCartoesLivres = new ArrayList();
                String txtToolTip = "";
                boolean emUso = false;

                // Card numbers 1 to 127 are checked for PontoAllG3 and 1 to 60 for other models,
                // because the loop below stops before qtd.
                int qtd = (coletor.isPontoAllG3() ? 128 : 61);

                // Asks for the numbers of optical cards already in use on this collector; each
                // entry is cast to Integer below, so the list must hold Integers.
                listaCartoesEmUso = getPrincipal().getConexao().buscaTodosCartoesRep(coletor.getCdColetor(), "O");

                // Every number not found in the in-use list is free. For example, with qtd 61 and
                // in-use [3, 7], the free list is 1, 2, 4, 5, 6, 8 … 60, which is 58 numbers.
                for (int i = 1; i < qtd; i++) {
                    emUso = false;

                    for (int k = 0; k < listaCartoesEmUso.size(); k++) {
                        int vlCartao = (Integer) listaCartoesEmUso.get(k);
                        if (vlCartao == i) {
                            emUso = true;
                            break;
                        }
                    }

                    if (!emUso) {
                        listaCartoesLivres.add(i);
                    }
                }

                // The tooltip is an HTML table 300 px wide: free numbers in the first row and used
                // numbers in the second, each followed by ", ".
                txtToolTip = "<html><table width='300px'><tr><td><b>Cartões Livres:</b> ";
                for (int i = 0; i < listaCartoesLivres.size(); i++) {
                    txtToolTip += listaCartoesLivres.get(i) + ", ";
                }
                txtToolTip += "</td></tr><tr><td><b>Cartões Utilizados:</b> ";
                for (int i = 0; i < listaCartoesEmUso.size(); i++) {
                    txtToolTip += listaCartoesEmUso.get(i) + ", ";
                }
                txtToolTip += "</td></tr></html>";

                progressOptico.setToolTipText(txtToolTip);

            } catch (WebServiceException | SQLException ex) {
                Logger.getLogger(PontoALLGerenciamento.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
        // Returns true in every path; load errors are logged inside the optical block instead of
        // being reported through the return value.
        return true;
    }

    public void getMemoria() {
        // The bar keeps its default 0 to 100 range, so the free-memory value is shown against 100.
        progressMemoria.setValue(statusDTO.getMemoriaLivre());
    }

    public void getDtHr() {
        // Daylight-saving fields: "Sim" or "Não" for whether the REP is in daylight time, then the
        // automatic-adjust state, then the start and end text.
        lbHvStatus.setText(statusDTO.isEmHorarioVerao() ? "Sim" : "Não");

        // Only the exact string "N" shows DESATIVADO; any other value shows ATIVADO. A null value
        // throws, which atualizaTelaStatus catches.
        if(statusDTO.getAjusteAutomatico().equals("N")){
            lbHvAuto.setText("DESATIVADO");
        }else{
            lbHvAuto.setText("ATIVADO");
        }
        
        lbHvIni.setText(statusDTO.getHvInicio());
        lbHvFim.setText(statusDTO.getHvFim());

    }

    /**
     * With true, it resets the countdown and fetches a new StatusDTO before redrawing; with false,
     * it redraws from the current snapshot.
     */
    public void atualizaTelaStatus(boolean refreshStatus) {
        try {
            // Atualiza tempo de sessão
            if (refreshStatus) {
                session.reiniciaHr();
                // The countdown is reset before this fetch, so it restarts even if the fetch
                // fails.
                statusDTO = principal.getConexao().buscaStatusDTO(sessionId, coletor.getCdColetor());
            }

            getTotais();
            getMemoria();
            getDtHr();
        } catch (SGPExeption ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            // When the error asks for it, the session loop stops, disconnects and updates the
            // connection screen.
            if (ex.isFechaTela()) {
                session.setFechaTela();
            }
        } catch (Exception e) {
            // Other exceptions, such as a null status snapshot, are only printed, and the labels
            // keep what they showed before.
            e.printStackTrace();
        }
    }

    /**
     * Reloads the employee table using whichever filter, "A" or "T", is currently selected.
     */
    public void carregaTabelaFunc() {

        this.cadastroCartoesFuncBiometricoTableModel.carregaFuncionarios(tbFuncionarios, listarFuncSt);

    }

    /**
     * Faz alguns ajustes para deixar a tela mais "bonita"
     */
    public void confTableFuncionario() {

        // Sets up both tables: models, fonts, fixed headers, single selection, column widths,
        // renderers and selection listeners. Each call adds another pair of listeners.
        Font cab = new Font("Trebuchet MS", Font.PLAIN, 10);
        DefaultTableCellRenderer rendererCentro = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rendererVertical = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rendererDica = new DefaultTableCellRenderer();

        rendererCentro.setHorizontalAlignment(JLabel.CENTER);
        rendererDica.setToolTipText("<html>Últimos 7 dígitos dos números de série dos<br>REPs em que este funcionário está cadastrado.</html>");
        rendererDica.setHorizontalAlignment(JLabel.CENTER);
        rendererVertical.setVerticalAlignment(JLabel.CENTER);

        tbFuncionarios.setModel(cadastroCartoesFuncBiometricoTableModel);
        tbFuncionarios.getTableHeader().setReorderingAllowed(false);
        tbFuncionarios.getTableHeader().setResizingAllowed(false);
        tbFuncionarios.getTableHeader().setFont(cab);
        tbFuncionarios.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);

        ArrayList listaFunc = cadastroCartoesFuncBiometricoTableModel.getListaFuncionariosTableModel();

        for (int i = 0; i < listaFunc.size(); i++) {

            FuncionarioTableModelGerenciaRep func = (FuncionarioTableModelGerenciaRep) listaFunc.get(i);
            // Rows grow 14 px for every REP beyond two. For example, an employee listed on 5 REPs
            // gets 28 + (5 − 2) × 14 = 70 px. The row index i assumes the model list is in table
            // row order.
            if (func.getListaDeReps().size() > 2) {
                tbFuncionarios.setRowHeight(i, 28 + ((func.getListaDeReps().size() - 2) * 14));
            } else {
                tbFuncionarios.setRowHeight(i, 28);
            }
        }

        // Columns 0, 2 and 3 get maximum widths of 20, 70 and 70 px; column 1 takes the remaining
        // space.
        tbFuncionarios.getColumnModel().getColumn(0).setMaxWidth(20);
        tbFuncionarios.getColumnModel().getColumn(2).setMaxWidth(70);
        tbFuncionarios.getColumnModel().getColumn(3).setMaxWidth(70);
        tbFuncionarios.getColumnModel().getColumn(1).setCellRenderer(rendererVertical);
        tbFuncionarios.getColumnModel().getColumn(3).setCellRenderer(rendererCentro);
        // Column 2 is centered and carries a tooltip about the last 7 digits of the serial numbers
        // of the REPs the employee is on.
        tbFuncionarios.getColumnModel().getColumn(2).setCellRenderer(rendererDica);

        // Editor da CheckBox
        tbFuncionarios.setCellEditor(new FuncBioCellEditor());
        // The selection listener is what turns a row click into funcSelected and a meio reload.
        tbFuncionarios.getSelectionModel().addListSelectionListener(new ListSelectionFuncionario());

        // The meio table is switched from its placeholder model to model here; column 0 is limited
        // to 130 px and both columns are centered.
        tbIdentificacao.setModel(model);
        tbIdentificacao.setRowHeight(18); // Tamanho da Linha
        tbIdentificacao.getColumnModel().getColumn(0).setMaxWidth(130); // Coluna 0 - Tipo - Tamanho Máximo

        tbIdentificacao.getTableHeader().setReorderingAllowed(false);
        tbIdentificacao.getTableHeader().setResizingAllowed(false);
        tbIdentificacao.getColumnModel().getColumn(0).setCellRenderer(rendererCentro);
        tbIdentificacao.getColumnModel().getColumn(1).setCellRenderer(rendererCentro);
        tbIdentificacao.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        tbIdentificacao.getSelectionModel().addListSelectionListener(new ListSelectionDigital());

    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code.
     * The content of this method is always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds every component, then nests GroupLayouts: a meio panel, a status panel and an
        // identification panel inside jPanel15, which fills this panel.
        jPanel15 = new javax.swing.JPanel();
        pnMeio = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbIdentificacao = new javax.swing.JTable();
        btCadastra = new javax.swing.JButton();
        btExclui = new javax.swing.JButton();
        rbAtivos = new javax.swing.JRadioButton();
        rbTodos = new javax.swing.JRadioButton();
        jScrollPane10 = new javax.swing.JScrollPane();
        tbFuncionarios = new javax.swing.JTable();
        jPanel4 = new javax.swing.JPanel();
        lbTotfuncion = new javax.swing.JLabel();
        lbTotFunc = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbTotDigitais = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lbTotDigitaisUso = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        progressBio = new javax.swing.JProgressBar();
        jLabel7 = new javax.swing.JLabel();
        lbHvAuto = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        lbHvStatus = new javax.swing.JLabel();
        lbHvFim = new javax.swing.JLabel();
        lbHvIni = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbTotOptico = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        lbTotOpticoUso = new javax.swing.JLabel();
        progressOptico = new javax.swing.JProgressBar();
        lbTotfuncion1 = new javax.swing.JLabel();
        lbTotfuncion2 = new javax.swing.JLabel();
        lbTotSenha = new javax.swing.JLabel();
        lbTotRFID = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        progressMemoria = new javax.swing.JProgressBar();
        jLabel1 = new javax.swing.JLabel();
        lbSerialRep = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        taEmpregador = new javax.swing.JTextArea();
        jScrollPane3 = new javax.swing.JScrollPane();
        taLocServico = new javax.swing.JTextArea();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        lbModelo = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jlb_Sessao = new javax.swing.JLabel();
        lbConectado = new javax.swing.JLabel();
        btOpcoesAvancadas = new javax.swing.JButton();
        btBaixarMarcacoes = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();

        setBackground(new java.awt.Color(255, 255, 255));
        // Preferred size of 750 by 500 px, within which the nested layouts below place the panels.
        setPreferredSize(new java.awt.Dimension(750, 500));

        jPanel15.setBackground(new java.awt.Color(255, 255, 255));

        pnMeio.setBackground(new java.awt.Color(255, 255, 255));
        pnMeio.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        pnMeio.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N

        jScrollPane1.setBackground(new java.awt.Color(255, 255, 255));
        jScrollPane1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        tbIdentificacao.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        // Empty placeholder model, replaced by model in confTableFuncionario.
        tbIdentificacao.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jScrollPane1.setViewportView(tbIdentificacao);

        btCadastra.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        btCadastra.setText("Cadastrar");
        // Starts disabled; ListSelectionFuncionario enables it once a registered employee is
        // selected.
        btCadastra.setEnabled(false);
        btCadastra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCadastraActionPerformed(evt);
            }
        });

        btExclui.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        btExclui.setText("Excluir");
        // Starts disabled; ListSelectionDigital enables it while a meio row is selected.
        btExclui.setEnabled(false);
        btExclui.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btExcluiActionPerformed(evt);
            }
        });

        // Meio panel: the table on top, then Cadastrar at a fixed 100 px with Excluir stretching
        // beside it, 18 px apart.
        javax.swing.GroupLayout pnMeioLayout = new javax.swing.GroupLayout(pnMeio);
        pnMeio.setLayout(pnMeioLayout);
        pnMeioLayout.setHorizontalGroup(
            pnMeioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnMeioLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnMeioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(pnMeioLayout.createSequentialGroup()
                        .addComponent(btCadastra, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(btExclui, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        pnMeioLayout.setVerticalGroup(
            pnMeioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnMeioLayout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
                .addGap(11, 11, 11)
                .addGroup(pnMeioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btCadastra, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btExclui, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        rbAtivos.setBackground(new java.awt.Color(255, 255, 255));
        rbAtivos.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        // Starts selected to match the initial "A" value of listarFuncSt. The two radio handlers
        // deselect each other by hand.
        rbAtivos.setSelected(true);
        rbAtivos.setText("Não listar funcionários demitidos");
        rbAtivos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbAtivosActionPerformed(evt);
            }
        });

        rbTodos.setBackground(new java.awt.Color(255, 255, 255));
        rbTodos.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        rbTodos.setText("Listar todos os funcionários");
        rbTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosActionPerformed(evt);
            }
        });

        jScrollPane10.setBackground(new java.awt.Color(255, 255, 255));
        jScrollPane10.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Funcionários", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11))); // NOI18N
        jScrollPane10.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane10.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N

        tbFuncionarios.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        // Empty placeholder model, replaced by the employee table model in confTableFuncionario.
        tbFuncionarios.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tbFuncionarios.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        tbFuncionarios.getTableHeader().setResizingAllowed(false);
        tbFuncionarios.getTableHeader().setReorderingAllowed(false);
        // Mouse clicks record the selected row through clicou; a selection changed by keyboard is
        // not recorded.
        tbFuncionarios.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                clicou(evt);
            }
        });
        jScrollPane10.setViewportView(tbFuncionarios);

        jPanel4.setBackground(new java.awt.Color(255, 255, 255));
        // Status panel: capacity and usage of fingerprints and optical cards with their bars,
        // counts of passwords, RFID cards and employees, and daylight-saving details.
        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder("Status do REP"));
        jPanel4.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N

        lbTotfuncion.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        lbTotfuncion.setForeground(new java.awt.Color(51, 51, 51));
        lbTotfuncion.setHorizontalAlignment(4);
        lbTotfuncion.setText("Funcionários cadastrados no REP:");

        lbTotFunc.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbTotFunc.setForeground(new java.awt.Color(102, 102, 102));
        lbTotFunc.setText(" ");

        jLabel2.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(51, 51, 51));
        jLabel2.setHorizontalAlignment(4);
        jLabel2.setText("Capacidade digital:");

        lbTotDigitais.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbTotDigitais.setForeground(new java.awt.Color(102, 102, 102));
        lbTotDigitais.setText("0");

        jLabel5.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(51, 51, 51));
        jLabel5.setHorizontalAlignment(4);
        jLabel5.setText("Em uso:");

        lbTotDigitaisUso.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbTotDigitaisUso.setForeground(new java.awt.Color(102, 102, 102));
        lbTotDigitaisUso.setText("0");

        jLabel11.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(51, 51, 51));
        jLabel11.setHorizontalAlignment(4);
        jLabel11.setText("Capacidade óptico:");

        progressBio.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        progressBio.setMaximumSize(new java.awt.Dimension(32767, 15));
        progressBio.setMinimumSize(new java.awt.Dimension(10, 15));
        progressBio.setPreferredSize(new java.awt.Dimension(146, 15));
        progressBio.setStringPainted(true);

        jLabel7.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(51, 51, 51));
        jLabel7.setHorizontalAlignment(4);
        jLabel7.setText("Ajuste automático horário de verão:");

        lbHvAuto.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbHvAuto.setForeground(new java.awt.Color(102, 102, 102));
        // Placeholder texts in this panel are overwritten by getTotais and getDtHr on the first
        // status draw.
        lbHvAuto.setText("S...");

        jLabel8.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(51, 51, 51));
        jLabel8.setHorizontalAlignment(4);
        jLabel8.setText("REP está em horário de verão ?");

        lbHvStatus.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbHvStatus.setForeground(new java.awt.Color(102, 102, 102));
        lbHvStatus.setText("D...");

        lbHvFim.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbHvFim.setForeground(new java.awt.Color(102, 102, 102));
        lbHvFim.setText("00/00/0000");

        lbHvIni.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbHvIni.setForeground(new java.awt.Color(102, 102, 102));
        lbHvIni.setText("00/00/0000");

        jLabel6.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(51, 51, 51));
        jLabel6.setHorizontalAlignment(4);
        jLabel6.setText("Fim:");

        jLabel4.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(51, 51, 51));
        jLabel4.setHorizontalAlignment(4);
        jLabel4.setText("Início:");

        lbTotOptico.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbTotOptico.setForeground(new java.awt.Color(102, 102, 102));
        lbTotOptico.setText("0");

        jLabel10.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(51, 51, 51));
        jLabel10.setHorizontalAlignment(4);
        jLabel10.setText("Em uso:");

        lbTotOpticoUso.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbTotOpticoUso.setForeground(new java.awt.Color(102, 102, 102));
        lbTotOpticoUso.setText("0");

        progressOptico.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        progressOptico.setMaximumSize(new java.awt.Dimension(32767, 15));
        progressOptico.setMinimumSize(new java.awt.Dimension(10, 15));
        progressOptico.setPreferredSize(new java.awt.Dimension(146, 15));
        progressOptico.setStringPainted(true);

        lbTotfuncion1.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        lbTotfuncion1.setForeground(new java.awt.Color(51, 51, 51));
        lbTotfuncion1.setHorizontalAlignment(4);
        lbTotfuncion1.setText("Senhas cadastradas no REP:");

        lbTotfuncion2.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        lbTotfuncion2.setForeground(new java.awt.Color(51, 51, 51));
        lbTotfuncion2.setHorizontalAlignment(4);
        lbTotfuncion2.setText("Cartões RFID cadastrados no REP:");

        lbTotSenha.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbTotSenha.setForeground(new java.awt.Color(102, 102, 102));
        lbTotSenha.setText(" ");

        lbTotRFID.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbTotRFID.setForeground(new java.awt.Color(102, 102, 102));
        lbTotRFID.setText(" ");

        // Two-column grid of label and value pairs, with the bio and optical bars stretching to
        // fill the rest of their rows.
        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel4Layout.createSequentialGroup()
                                .addComponent(jLabel11)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbTotOptico, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel4Layout.createSequentialGroup()
                                .addComponent(jLabel2)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbTotDigitais, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jLabel10)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jLabel5)
                                .addGap(4, 4, 4)
                                .addComponent(lbTotDigitaisUso, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(progressBio, javax.swing.GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))))
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jLabel4)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbHvIni)
                                .addGap(18, 18, 18)
                                .addComponent(jLabel6)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbHvFim))
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jLabel8)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbHvStatus))
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(lbTotfuncion1)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbTotSenha, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(lbTotfuncion)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbTotFunc, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(lbTotfuncion2)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbTotRFID, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGap(173, 173, 173)
                        .addComponent(lbTotOpticoUso, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(progressOptico, javax.swing.GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)))
                .addContainerGap())
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(jLabel7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbHvAuto, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbTotDigitais)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotDigitaisUso)
                    .addComponent(progressBio, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel11, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotOptico)
                    .addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotOpticoUso)
                    .addComponent(progressOptico, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbTotfuncion1, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotSenha))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbTotfuncion2, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotRFID))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbTotFunc, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(lbTotfuncion, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbHvAuto)
                    .addComponent(jLabel7, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbHvStatus)
                    .addComponent(jLabel8, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lbHvIni)
                        .addComponent(lbHvFim)
                        .addComponent(jLabel6, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11))
        );

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        // Identification panel: serial number, session countdown, employer, service location, free
        // memory and model.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Identificação do REP"));
        jPanel1.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N

        jLabel3.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(51, 51, 51));
        jLabel3.setHorizontalAlignment(4);
        jLabel3.setText("Memória Livre:");

        progressMemoria.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        progressMemoria.setMaximumSize(new java.awt.Dimension(32767, 15));
        progressMemoria.setMinimumSize(new java.awt.Dimension(10, 15));
        progressMemoria.setPreferredSize(new java.awt.Dimension(146, 15));
        progressMemoria.setStringPainted(true);

        jLabel1.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(51, 51, 51));
        jLabel1.setText("Número de Série:");

        lbSerialRep.setFont(new java.awt.Font("Trebuchet MS", 0, 11)); // NOI18N
        lbSerialRep.setForeground(new java.awt.Color(102, 102, 102));
        lbSerialRep.setText("00000000000000000");

        jLabel13.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(51, 51, 51));
        jLabel13.setText("<html>Identificação do Empregador:</html>");

        taEmpregador.setEditable(false);
        taEmpregador.setColumns(20);
        taEmpregador.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        taEmpregador.setForeground(new java.awt.Color(102, 102, 102));
        taEmpregador.setLineWrap(true);
        taEmpregador.setRows(3);
        taEmpregador.setWrapStyleWord(true);
        taEmpregador.setAutoscrolls(false);
        taEmpregador.setBorder(null);
        taEmpregador.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        taEmpregador.setRequestFocusEnabled(false);
        jScrollPane2.setViewportView(taEmpregador);

        taLocServico.setEditable(false);
        taLocServico.setColumns(20);
        taLocServico.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        taLocServico.setForeground(new java.awt.Color(102, 102, 102));
        taLocServico.setLineWrap(true);
        taLocServico.setRows(2);
        taLocServico.setWrapStyleWord(true);
        taLocServico.setAutoscrolls(false);
        taLocServico.setBorder(null);
        taLocServico.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        taLocServico.setRequestFocusEnabled(false);
        jScrollPane3.setViewportView(taLocServico);

        jLabel14.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(51, 51, 51));
        jLabel14.setText("<html>Local da prestação do Serviço:</html>");

        jLabel15.setFont(new java.awt.Font("Trebuchet MS", 1, 10)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(51, 51, 51));
        jLabel15.setHorizontalAlignment(4);
        jLabel15.setText("Modelo:");

        lbModelo.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        lbModelo.setForeground(new java.awt.Color(102, 102, 102));
        lbModelo.setText("Biométrico");

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 51, 51));
        jLabel9.setText("Sessão:");

        jlb_Sessao.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlb_Sessao.setForeground(new java.awt.Color(255, 51, 51));
        // Overwritten every tick by Sessao with the remaining minutes and seconds.
        jlb_Sessao.setText("00:00");

        // Serial number and countdown share the top row; the employer and location text areas
        // stretch; memory and model sit at the bottom right.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel13, 0, 0, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel1)
                                .addComponent(jLabel14, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGap(18, 18, Short.MAX_VALUE)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addGap(27, 27, 27)))
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(lbSerialRep)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel9)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jlb_Sessao))
                    .addComponent(jScrollPane3)
                    .addComponent(jScrollPane2)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(progressMemoria, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel15)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbModelo, javax.swing.GroupLayout.PREFERRED_SIZE, 133, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(lbSerialRep)
                    .addComponent(jlb_Sessao)
                    .addComponent(jLabel9))
                .addGap(4, 4, 4)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel14, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane3, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(progressMemoria, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel15, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbModelo, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        lbConectado.setFont(new java.awt.Font("Tahoma", 0, 18));
        lbConectado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        btOpcoesAvancadas.setFont(new java.awt.Font("Trebuchet MS", 0, 11)); // NOI18N
        btOpcoesAvancadas.setText("Opções Avançadas");
        btOpcoesAvancadas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btOpcoesAvancadasActionPerformed(evt);
            }
        });

        btBaixarMarcacoes.setFont(new java.awt.Font("Trebuchet MS", 0, 11)); // NOI18N
        btBaixarMarcacoes.setText("Baixar Marcações");
        // Starts enabled, but Sessao.run disables it as soon as the session starts, until the
        // licence check passes.
        btBaixarMarcacoes.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btBaixarMarcacoes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btBaixarMarcacoesActionPerformed(evt);
            }
        });

        jButton1.setFont(new java.awt.Font("Trebuchet MS", 0, 11)); // NOI18N
        jButton1.setText("Importar Cadastros");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Left column: identification, the radio buttons and the employee table. Right column:
        // status, the three action buttons and the meio panel.
        javax.swing.GroupLayout jPanel15Layout = new javax.swing.GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
            jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel15Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(jScrollPane10, 0, 0, Short.MAX_VALUE)
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel15Layout.createSequentialGroup()
                        .addComponent(rbAtivos)
                        .addGap(22, 22, 22)
                        .addComponent(rbTodos)))
                .addGap(6, 6, 6)
                .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(pnMeio, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel15Layout.createSequentialGroup()
                        .addComponent(btBaixarMarcacoes)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jButton1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btOpcoesAvancadas, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel15Layout.setVerticalGroup(
            jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel15Layout.createSequentialGroup()
                .addComponent(jPanel4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel15Layout.createSequentialGroup()
                        .addComponent(btOpcoesAvancadas)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton1))
                    .addComponent(btBaixarMarcacoes, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pnMeio, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(jPanel15Layout.createSequentialGroup()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(rbTodos)
                    .addComponent(rbAtivos))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane10, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
        );

        // jPanel15 fills this panel horizontally and keeps its preferred height vertically.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel15, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel15, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void btCadastraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCadastraActionPerformed
        // Registration path; the button is enabled only for employees already registered on the
        // REP.
        cadastraMeio();
    }//GEN-LAST:event_btCadastraActionPerformed

    private void btExcluiActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btExcluiActionPerformed
        // Deletion path; the button is enabled only while a meio row is selected.
        excluirMeio();
    }//GEN-LAST:event_btExcluiActionPerformed

    private void btOpcoesAvancadasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btOpcoesAvancadasActionPerformed
        // Opens the advanced functions dialog with this panel, the collector, the current status
        // snapshot and principal.
        new FuncoesAvancadasConexaoRep( this, coletor, statusDTO, getPrincipal() );
    }//GEN-LAST:event_btOpcoesAvancadasActionPerformed

    private void rbAtivosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbAtivosActionPerformed
        // Switches to active-only listing, clears the employee selection, reloads, and passes 0 so
        // the meio table is emptied without reading funcSelected.
        rbTodos.setSelected(false);
        rbAtivos.setSelected(true);
        listarFuncSt = "A";
        tbFuncionarios.clearSelection();
        this.cadastroCartoesFuncBiometricoTableModel.carregaFuncionarios(tbFuncionarios, listarFuncSt);
        model.carregaTamplateFunc(0);
    }//GEN-LAST:event_rbAtivosActionPerformed

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTodosActionPerformed
        // Same as the active-only handler, but with filter "T", so dismissed employees are also
        // listed.
        rbAtivos.setSelected(false);
        rbTodos.setSelected(true);
        listarFuncSt = "T";
        tbFuncionarios.clearSelection();
        this.cadastroCartoesFuncBiometricoTableModel.carregaFuncionarios(tbFuncionarios, listarFuncSt);
        model.carregaTamplateFunc(0);
    }//GEN-LAST:event_rbTodosActionPerformed

    private void clicou(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_clicou
        // Remembers the clicked row so cadastraMeio and excluirMeio can reselect it after the
        // employee table reloads.
        cadastroCartoesFuncBiometricoTableModel.setLinhaTabelaFunc(this.tbFuncionarios.getSelectedRow());
    }//GEN-LAST:event_clicou

    private void btBaixarMarcacoesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btBaixarMarcacoesActionPerformed
        
        // PontoAllG3 collectors use their own mark-download dialog; all other models use the
        // general one.
        if(coletor.isPontoAllG3()) {
            new BaixarMarcacoesConexaoRepG3( this, this.coletor, this.getPrincipal() );
        } else {
            new BaixarMarcacoesConexaoRep( this, this.coletor, this.getPrincipal() );

        }
    }//GEN-LAST:event_btBaixarMarcacoesActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Opens the import dialog for this collector, passing false as the last argument.
        new ImportarMeios( this, coletor, getPrincipal(), false);
    }//GEN-LAST:event_jButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btBaixarMarcacoes;
    /**
     * Public, unlike the other components, so code outside this class can reach the register
     * button directly.
     */
    public javax.swing.JButton btCadastra;
    private javax.swing.JButton btExclui;
    private javax.swing.JButton btOpcoesAvancadas;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane10;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JLabel jlb_Sessao;
    private javax.swing.JLabel lbConectado;
    private javax.swing.JLabel lbHvAuto;
    private javax.swing.JLabel lbHvFim;
    private javax.swing.JLabel lbHvIni;
    private javax.swing.JLabel lbHvStatus;
    private javax.swing.JLabel lbModelo;
    private javax.swing.JLabel lbSerialRep;
    private javax.swing.JLabel lbTotDigitais;
    private javax.swing.JLabel lbTotDigitaisUso;
    private javax.swing.JLabel lbTotFunc;
    private javax.swing.JLabel lbTotOptico;
    private javax.swing.JLabel lbTotOpticoUso;
    private javax.swing.JLabel lbTotRFID;
    private javax.swing.JLabel lbTotSenha;
    private javax.swing.JLabel lbTotfuncion;
    private javax.swing.JLabel lbTotfuncion1;
    private javax.swing.JLabel lbTotfuncion2;
    private javax.swing.JPanel pnMeio;
    private javax.swing.JProgressBar progressBio;
    private javax.swing.JProgressBar progressMemoria;
    private javax.swing.JProgressBar progressOptico;
    private javax.swing.JRadioButton rbAtivos;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTextArea taEmpregador;
    private javax.swing.JTextArea taLocServico;
    private javax.swing.JTable tbFuncionarios;
    private javax.swing.JTable tbIdentificacao;
    // End of variables declaration//GEN-END:variables

}
