/*
 * Swing panel for viewing, creating, editing and deleting expedientes and their numbered periods,
 * with all reads and writes going through the web-service connection that Principal supplies.
 * carregaExpediente fetches the full list, rebuilds the combo model and points the table model at
 * the chosen expediente. Each save path (inserePeriodos, alteraExpediente, insereExpediente,
 * excluiExpediente and the reorder buttons) persists its change and then reloads from the service,
 * so the screen always reflects stored data. The listeners list and the flags array are shared
 * state that records unsaved edits: verificaAlteracao reads the list and alteraExpediente builds
 * its log text from it. The insere field selects whether Salvar and Incluir take the insert path
 * or the update path.
 */
package Interface.Cadastros;

import Comunicacao.SGPExeption;

import Controle.ControleListener;
import Controle.LimpaLixo;
import Controle.VerificaAlteracao;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Expediente;
import Modelo.Log;
import Modelo.Periodo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.sql.Time;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.MaskFormatter;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

/**
 * Implements VerificaAlteracao so that its verificaAlteracao method can report, and offer to save,
 * edits that are still pending.
 */
public class CadastroExpediente extends javax.swing.JPanel implements VerificaAlteracao{
    /**
     * True from the moment btCadastrar is pressed until the new expediente is inserted or the edit
     * is cancelled; while it is true, periods and the name go to expedienteInserido and not to the
     * combo's selection.
     */
    private boolean insere = false;
    /**
     * Holds the last list returned by the service, in the same order as the combo model built from
     * it, so a combo index can be used directly as an index into this list.
     */
    private ArrayList listaExpedientes = new ArrayList();
    private javax.swing.DefaultComboBoxModel dCBM;
    private Expediente expedienteInserido;
    /**
     * Supplies tbPeriodos with the periods of whichever expediente carregaPeriodos last handed to
     * it.
     */
    private CadastroExpedienteTableModel tableModel = new CadastroExpedienteTableModel();
    //device de controle.
    private ArrayList listeners;
    /**
     * One guard per recorded event source (0 for name typing, 1 for Incluir, 2 for period
     * Excluir), so only the first event of each kind is added to listeners until the next reset.
     */
    private boolean flags[] = { false, false, false, false, false, false };
    
    private Principal principal;
    private LimpaLixo limpaLixo = new LimpaLixo();
    /**
     * Backgrounds that show whether Salvar, Cancelar and Cadastrar are currently usable; the
     * handlers swap them alongside setEnabled.
     */
    private Color disabledColor = new Color(60,68,60);
    private Color enabledColor = new Color(12,45,50);

    /**
     * Builds the components, applies Principal's colours, loads the first expediente (index 0) and
     * then prepares the table and time masks; the table model's columns must exist before the
     * renderers are attached below.
     */
    public CadastroExpediente(Principal principal) {
        this.principal = principal;
        listeners = new ArrayList();
        initComponents();
        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new java.awt.Font("Serif", 1, 15));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setBackground(principal.getFundoCentro());
        jTabbedPane1.setFocusable(false);

        jTabbedPane2.setForeground(principal.getFundoEsquerdo());
        jTabbedPane2.setFont(new java.awt.Font("Serif", 1, 15));
        jTabbedPane2.setOpaque(true);
        jTabbedPane2.setBackground(principal.getFundoCentro());
        jTabbedPane2.setFocusable(false);        

        jPanel2.setBackground(principal.getFundoCentro());
        jPanel2.setForeground(Color.WHITE);
        jPanel2.setBorder(null);

        jPanel3.setBackground(principal.getFundoCentro());
        jPanel3.setForeground(Color.WHITE);

        jPanel4.setBackground(principal.getFundoCentro());
        jPanel4.setForeground(Color.WHITE);

        jPanel1.setBackground(principal.getFundoCentro());
        jPanel1.setForeground(Color.WHITE);
        jPanel1.setBorder(null);

        txtNmExpediente.setBackground(principal.getFundoEsquerdo());
        txtNmExpediente.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtNmExpediente.setForeground(new Color(255, 255, 255));
        txtNmExpediente.setToolTipText("");
        txtNmExpediente.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));
        txtNmExpediente.setCaretColor(Color.WHITE);

        txtEntrada.setBackground(principal.getFundoEsquerdo());
        txtEntrada.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtEntrada.setForeground(new Color(255, 255, 255));
        txtEntrada.setToolTipText("");
        txtEntrada.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));
        txtEntrada.setCaretColor(Color.WHITE);

        txtSaida.setBackground(principal.getFundoEsquerdo());
        txtSaida.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtSaida.setForeground(new Color(255, 255, 255));
        txtSaida.setToolTipText("");
        txtSaida.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));
        txtSaida.setCaretColor(Color.WHITE);

        txtDesconto.setBackground(principal.getFundoEsquerdo());
        txtDesconto.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtDesconto.setForeground(new Color(255, 255, 255));
        txtDesconto.setToolTipText("");
        txtDesconto.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));
        txtDesconto.setCaretColor(Color.WHITE);

        jLabel1.setForeground(Color.white);
        jLabel2.setForeground(Color.white);
        jLabel3.setForeground(Color.white);
        jLabel4.setForeground(Color.white);

        btExcluir.setContentAreaFilled(false);
        btExcluir.setOpaque(true);
        btExcluir.setBackground(principal.getFundoEsquerdo());
        btExcluir.setFont(new java.awt.Font("Serif", 1, 13));
        btExcluir.setForeground(Color.WHITE);
        btExcluir.setFocusable(false);
        btExcluir.setMinimumSize(new Dimension(100,32));
        btExcluir.setPreferredSize(new Dimension(100,32));
        btExcluir.setMaximumSize(new Dimension(100,32));
        btExcluir.setBorder(BorderFactory.createBevelBorder(0));
       
        btSalvar.setContentAreaFilled(false);
        btSalvar.setOpaque(true);
        btSalvar.setBackground(disabledColor);
        btSalvar.setFont(new java.awt.Font("Serif", 1, 13));
        btSalvar.setForeground(Color.WHITE);
        btSalvar.setFocusable(false);
        btSalvar.setMinimumSize(new Dimension(100,32));
        btSalvar.setPreferredSize(new Dimension(100,32));
        btSalvar.setMaximumSize(new Dimension(100,32));
        btSalvar.setBorder(BorderFactory.createBevelBorder(0));
        
        btCancelar.setContentAreaFilled(false);
        btCancelar.setOpaque(true);
        btCancelar.setBackground(disabledColor);
        btCancelar.setFont(new java.awt.Font("Serif", 1, 13));
        btCancelar.setForeground(Color.WHITE);
        btCancelar.setFocusable(false);
        btCancelar.setMinimumSize(new Dimension(100,32));
        btCancelar.setPreferredSize(new Dimension(100,32));
        btCancelar.setMaximumSize(new Dimension(100,32));
        btCancelar.setBorder(BorderFactory.createBevelBorder(0));
        
        btCadastrar.setContentAreaFilled(false);
        btCadastrar.setOpaque(true);
        btCadastrar.setBackground(principal.getFundoEsquerdo());
        btCadastrar.setFont(new java.awt.Font("Serif", 1, 13));
        btCadastrar.setForeground(Color.WHITE);
        btCadastrar.setFocusable(false);
        btCadastrar.setMinimumSize(new Dimension(100,32));
        btCadastrar.setPreferredSize(new Dimension(100,32));
        btCadastrar.setMaximumSize(new Dimension(100,32));
        btCadastrar.setBorder(BorderFactory.createBevelBorder(0));
        
        btExcluiPeriodo.setContentAreaFilled(false);
        btExcluiPeriodo.setOpaque(true);
        btExcluiPeriodo.setBackground(principal.getFundoEsquerdo());
        btExcluiPeriodo.setFont(new java.awt.Font("Serif", 1, 13));
        btExcluiPeriodo.setForeground(Color.WHITE);
        btExcluiPeriodo.setFocusable(false);
        btExcluiPeriodo.setMinimumSize(new Dimension(100,32));
        btExcluiPeriodo.setPreferredSize(new Dimension(100,32));
        btExcluiPeriodo.setMaximumSize(new Dimension(100,32));
        btExcluiPeriodo.setBorder(BorderFactory.createBevelBorder(0));

        btAbaixo.setContentAreaFilled(false);
        btAbaixo.setOpaque(true);
        btAbaixo.setBackground(principal.getFundoEsquerdo());
        btAbaixo.setFont(new java.awt.Font("Serif", 1, 13));
        btAbaixo.setForeground(Color.WHITE);
        btAbaixo.setFocusable(false);
        btAbaixo.setMinimumSize(new Dimension(100,32));
        btAbaixo.setPreferredSize(new Dimension(100,32));
        btAbaixo.setMaximumSize(new Dimension(100,32));
        btAbaixo.setBorder(BorderFactory.createBevelBorder(0));

        btAcima.setContentAreaFilled(false);
        btAcima.setOpaque(true);
        btAcima.setBackground(principal.getFundoEsquerdo());
        btAcima.setFont(new java.awt.Font("Serif", 1, 13));
        btAcima.setForeground(Color.WHITE);
        btAcima.setFocusable(false);
        btAcima.setMinimumSize(new Dimension(100,32));
        btAcima.setPreferredSize(new Dimension(100,32));
        btAcima.setMaximumSize(new Dimension(100,32));
        btAcima.setBorder(BorderFactory.createBevelBorder(0));

        btInclui.setContentAreaFilled(false);
        btInclui.setOpaque(true);
        btInclui.setBackground(principal.getFundoEsquerdo());
        btInclui.setFont(new java.awt.Font("Serif", 1, 13));
        btInclui.setForeground(Color.WHITE);
        btInclui.setFocusable(false);
        btInclui.setMinimumSize(new Dimension(100, 32));
        btInclui.setPreferredSize(new Dimension(100, 32));
        btInclui.setMaximumSize(new Dimension(100, 32));
        btInclui.setBorder(BorderFactory.createBevelBorder(0));

        this.setBackground(principal.getFundoCentro());

        //inicia device
        new ControleListener(listeners, btSalvar, btCancelar);
        
        // The first load runs before listeners() registers the recording listeners, so filling in
        // the fields here records no change.
        carregaExpediente(0);
        listeners();
        tbPeriodos.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // JTable.setModel rebuilds the column model from the new model, so the header and cell
        // renderers below must be attached after this call or they would be discarded.
        tbPeriodos.setModel(tableModel);
        DefaultTableCellRenderer d = new expedienteCellRenderer();
        // After setViewportView the parent is the scroll pane's viewport, so this colours the
        // empty area beneath the last row.
        tbPeriodos.getParent().setBackground(principal.getFundoCentro());

        DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer();
        headerRenderer.setBackground(principal.getFundoCentro());
        headerRenderer.setForeground(Color.WHITE);
        headerRenderer.setFont(new java.awt.Font("Serif", 1, 15));

        // Loops over every column the table model reports, so the header style follows the model
        // if columns are added.
        for (int i = 0; i < tbPeriodos.getModel().getColumnCount(); i++) {
            tbPeriodos.getColumnModel().getColumn(i).setHeaderRenderer(headerRenderer);
        }
        tbPeriodos.setForeground(Color.WHITE);

        // Columns 0 to 3 are fetched explicitly, so the table model must have at least four
        // columns or getColumn throws here.
        d.setHorizontalAlignment(d.CENTER);
        tbPeriodos.getColumnModel().getColumn(0).setCellRenderer(d);
        tbPeriodos.getColumnModel().getColumn(1).setCellRenderer(d);
        tbPeriodos.getColumnModel().getColumn(2).setCellRenderer(d);
        tbPeriodos.getColumnModel().getColumn(3).setCellRenderer(d);

        // With mask HH:HH, valid characters limited to digits and placeholder '0', an untouched
        // field reads "00:00", which btIncluiActionPerformed splits at fixed positions 0-2 and
        // 3-5.
        MaskFormatter mascaraHora = null;
        try {
            mascaraHora = new MaskFormatter("HH:HH");
            mascaraHora.setValidCharacters("0123456789");
            mascaraHora.setPlaceholderCharacter('0');
            mascaraHora.install(txtEntrada);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        MaskFormatter mascaraHora1 = null;
        try {
            mascaraHora1 = new MaskFormatter("HH:HH");
            mascaraHora1.setValidCharacters("0123456789");
            mascaraHora1.setPlaceholderCharacter('0');
            mascaraHora1.install(txtSaida);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        MaskFormatter mascaraHora2 = null;
        try {
            mascaraHora2 = new MaskFormatter("HH:HH");
            mascaraHora2.setValidCharacters("0123456789");
            mascaraHora2.setPlaceholderCharacter('0');
            mascaraHora2.install(txtDesconto);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // Empties the change record last so the panel always opens with no pending edits,
        // including when the list was empty and carregaExpediente skipped its own clear.
        listeners.clear();
    }
    
    //Renderizador de linhas.
    private class expedienteCellRenderer extends DefaultTableCellRenderer {
        /**
         * Even rows get getFundoEsquerdo and odd rows getFundoCentro (rows 0 and 2 match, row 1
         * differs); the stripe colour also replaces the selection background that the superclass
         * sets.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (row % 2 == 0) {
                c.setBackground(principal.getFundoEsquerdo());
            } else {
                c.setBackground(principal.getFundoCentro());
            }
            return c;
        }
    }
    
    /**
     * Registers the extra listeners that record edits into the shared listeners list; they run
     * alongside the handlers added in initComponents and only record, never save.
     */
    public void listeners(){
        txtNmExpediente.addKeyListener(new java.awt.event.KeyListener() {
            
            // Only the first typed character is recorded; later keystrokes are ignored until a
            // load or save resets flags[0].
            public void keyTyped(java.awt.event.KeyEvent e) {
                if (!flags[0]){
                    listeners.add(e);
                    flags[0] = true;
                }                
            }
            
            public void keyPressed(java.awt.event.KeyEvent e) {
            }
            
            public void keyReleased(java.awt.event.KeyEvent e) {
            }
        });
        
        // Records the first Incluir press so alteraExpediente can find a component named btInclui
        // among the recorded events.
        btInclui.addActionListener(new java.awt.event.ActionListener() {
            
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (!flags[1]){
                    listeners.add(e);
                    flags[1] = true;
                }
            }
        });
        
        btExcluiPeriodo.addActionListener(new java.awt.event.ActionListener() {
            
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (!flags[2]){
                    listeners.add(e);
                    flags[2] = true;
                }
            }
        });
    }
    
    /**
     * Reloads every expediente from the web service and selects the one at index codigo. codigo
     * must be a valid index into the reloaded list, or get() will throw. If the call fails,
     * listaExpedientes keeps its previous value, which is an empty list on the very first load.
     */
    public void carregaExpediente(int codigo) {
        Expediente expediente = null;
        // Column resizing and reordering are switched off on every load so the fixed column
        // positions used by the renderers stay aligned.
        tbPeriodos.getTableHeader().setResizingAllowed(false);
        tbPeriodos.getTableHeader().setReorderingAllowed(false);
        ConexaoWSImpl conexao = principal.getConexao();
        try {
            listaExpedientes = conexao.carregaExpediente();
        } catch (WebServiceException ex) {
            ex.printStackTrace();
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        
        // A fresh model is built on each load, so items from the previous list are never mixed
        // with the reloaded ones.
        dCBM = new javax.swing.DefaultComboBoxModel();
        if (!listaExpedientes.isEmpty()) {
            for (int i = 0; i < listaExpedientes.size(); i++) {
                expediente = (Expediente) listaExpedientes.get(i);
                dCBM.insertElementAt(expediente, i);
            }
            // With three expedientes and codigo 2, the third one is shown; its name is copied into
            // the field and it becomes the combo's selection before the model is installed.
            expediente = (Expediente) listaExpedientes.get(codigo);
            txtNmExpediente.setText(expediente.getNome());
            dCBM.setSelectedItem(expediente);
            comboExpedientes.setModel(dCBM);
            habilitaInterface();
            carregaPeriodos(expediente);
            // A successful load counts as a clean state, so all guards and the change record are
            // reset only on this non-empty branch.
            for (int i = 0; i < flags.length; i++){
                flags[i] = false;
            }
            listeners.clear();
        } else {
            // With no expedientes, the edit fields and period buttons are disabled and the old
            // combo model and table contents stay as they were.
            desabilitaInterface();
        }
    }
    
    /**
     * Notifies the table that all its rows changed, so the period rows are redrawn from the given
     * expediente, and refreshes the name field to match.
     */
    public void carregaPeriodos(Expediente expediente) {
        tableModel.setExpedienteAtual(expediente);
        tableModel.fireTableDataChanged();
        txtNmExpediente.setText(expediente.getNome());
    }
    
    /**
     * Appends a new period to the given expediente and then saves at once: an existing expediente
     * is updated and a new one is inserted, so the first Incluir on a new expediente also creates
     * it.
     */
    public void inserePeriodos(Time Entrada, Time Saida, Time desconto, Expediente expediente) {
        Periodo periodo = new Periodo();
        periodo.setHrEntrada(Entrada);
        periodo.setHrSaida(Saida);
        // The new period is numbered after the current count, so with two periods it becomes
        // number 3 and is placed last.
        periodo.setNrPeriodo(expediente.getPeriodos().size() + 1);
        periodo.setHrDesconto(desconto);
        expediente.addPeriodo(periodo);
        expediente.setNome(limpaLixo.limpaLixo(txtNmExpediente.getText()));
        carregaPeriodos(expediente);
        // Change tracking is reset before the save call, so the save that follows starts from an
        // empty record.
        for (int i = 0; i < flags.length; i++){
                flags[i] = false;
            }
        listeners.clear();
        // insere picks the path: false updates the expediente passed in, true inserts
        // expedienteInserido, which is the same object when called from btIncluiActionPerformed.
        if (!insere){
            alteraExpediente(expediente);
        }else{
            insereExpediente();
        }
    }
    
    public void alteraExpediente(Expediente expediente) {
        // The copy is made before the name is overwritten, so the log can show the old name next
        // to the new one.
        Expediente expedienteAntigo = new Expediente(expediente);
        expediente.setNome(limpaLixo.limpaLixo(txtNmExpediente.getText().trim()));
        // A name that is empty after trimming and cleaning stops the whole update, including the
        // reload and the reset of change tracking.
        if (!expediente.getNome().trim().equalsIgnoreCase("")){
            ConexaoWSImpl conexao = principal.getConexao();
            try {
                conexao.alteraExpediente(expediente);
            } catch (WebServiceException ex) {
                ex.printStackTrace();
                new avisoConexao().executar(principal);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }

            // A log entry is written only when some change was recorded. Each matching event
            // appends its own text to the log description.
            if (!listeners.isEmpty()){
                Log log = new Log();
                log.setCdUsuario(principal.getCdUsuarioAtual());
                String dsLog = "Alteração do expediente " + expediente.getCdExpediente();

                for(int i = 0; i < listeners.size(); i++){
                    // Event types are matched by exact class name, so subclasses of ActionEvent or
                    // KeyEvent and the plain Object added by btCadastrar contribute nothing to the
                    // text.
                    if (listeners.get(i).getClass().getName().equalsIgnoreCase("java.awt.event.ActionEvent")){
                        java.awt.event.ActionEvent e = (java.awt.event.ActionEvent)listeners.get(i);
                        Component com = (Component)e.getSource();
                        if(com.getName().equalsIgnoreCase("btInclui"))
                            dsLog += ", inserido um novo periodo neste expediente";
                        if(com.getName().equalsIgnoreCase("btExclui"))
                            dsLog += ", excluido um periodo deste expediente";
                    }
                    if (listeners.get(i).getClass().getName().equalsIgnoreCase("java.awt.event.KeyEvent")){
                        java.awt.event.KeyEvent e = (java.awt.event.KeyEvent)listeners.get(i);
                        if (e.getComponent().getName().equalsIgnoreCase("txtNmExpediente"))
                            dsLog += ", campo Nome:" + expedienteAntigo.getNome() + " para " + expediente.getNome();
                    }
                }               

                log.setDsLog(dsLog);
                conexao = principal.getConexao();
                try {
                    conexao.insereLogSistema(log);
                } catch (WebServiceException ex) {
                    ex.printStackTrace();
                    new avisoConexao().executar(principal);
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }

            // Reloads and reselects the same combo position, so objects edited in memory are
            // replaced by fresh copies from the service.
            carregaExpediente(comboExpedientes.getSelectedIndex());
            for (int i = 0; i < flags.length; i++){
                flags[i] = false;
            }
            listeners.clear();
        }else{
            javax.swing.JOptionPane.showMessageDialog(this, "O Campo nome não pode ficar vazio!", "SGP - Mensagem", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }
    
    public void insereExpediente() {
        // Trims and cleans the name field into expedienteInserido, which btCadastrar must have
        // created first.
        expedienteInserido.setNome(limpaLixo.limpaLixo(txtNmExpediente.getText().trim()));
        if (!expedienteInserido.getNome().trim().equalsIgnoreCase("")){
            ConexaoWSImpl conexao = principal.getConexao();
            try {
                conexao.insereExpediente(expedienteInserido);
            } catch (WebServiceException ex) {
                ex.printStackTrace();
                new avisoConexao().executar(principal);
                // On a failed insert the method returns before resetting insere, flags and
                // listeners, so the panel stays in insert mode with its edit still pending.
                return;
            } catch (SQLException ex) {
                ex.printStackTrace();
                return;
            }
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Cadastro um novo expediente, Nome:" + expedienteInserido.getNome());
            conexao = principal.getConexao();
            try {
                conexao.insereLogSistema(log);
            } catch (WebServiceException ex) {
                ex.printStackTrace();
                new avisoConexao().executar(principal);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            // Leaving insert mode here re-enables Cadastrar, and later saves go through
            // alteraExpediente.
            insere = false;
            btCadastrar.setEnabled(true);
            btCadastrar.setBackground(enabledColor);
            // The old list size is the last index of the reloaded list when that list grew by one:
            // with three expedientes before, codigo 3 selects the fourth.
            if (listaExpedientes.size() != 0) {
                carregaExpediente(listaExpedientes.size());
            } else {
                carregaExpediente(0);
            }
        }else
            javax.swing.JOptionPane.showMessageDialog(this, "O Campo nome não pode ficar vazio!", "SGP - Mensagem", javax.swing.JOptionPane.ERROR_MESSAGE);
        // An empty name still falls through to this reset, so after the error message the edit is
        // no longer counted as pending.
        for (int i = 0; i < flags.length; i++){
            flags[i] = false;
        }

        listeners.clear();
    }
   
    /**
     * Deletes on the service first; the reload to index 0 and the log entry run only if that call
     * returns without throwing.
     */
    public void excluiExpediente(Expediente expediente){
        try{
            principal.getConexao().excluiExpediente(expediente);
            // The reload happens before logging, so the panel already shows the remaining
            // expedientes even if writing the log fails.
            carregaExpediente(0);
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Excluido expediente, Nome:" + expediente.getNome());
            principal.getConexao().insereLogSistema(log);
        }catch (SGPExeption ex) {
            ex.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage(), "SGP - Mensagem", javax.swing.JOptionPane.ERROR_MESSAGE);
        } catch (WebServiceException ex) {
            ex.printStackTrace();
            new avisoConexao().executar(principal);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns true when any time is out of range, so callers go on only on false; each bad field
     * gets its own dialog, e.g. entry 24:10 fails on the hour alone, and 25:70 in two fields shows
     * two dialogs.
     */
    public boolean verificaPeriodo(int horaEntrada, int minutoEntrada, int horaSaida, int minutoSaida, int horaDesconto, int minutoDesconto) {
        boolean retorno = false;
        if (horaEntrada > 23 || minutoEntrada > 59) {
            javax.swing.JOptionPane.showMessageDialog(this, "Atenção: O horário de entrada é um horário invalido!", "SGP - Mensagem", javax.swing.JOptionPane.ERROR_MESSAGE);
            retorno = true;
        }
        if (horaSaida > 23 || minutoSaida > 59) {
            javax.swing.JOptionPane.showMessageDialog(this, "Atenção: O horário de saída é um horário invalido!", "SGP - Mensagem", javax.swing.JOptionPane.ERROR_MESSAGE);
            retorno = true;
        }
        if (horaDesconto > 23 || minutoDesconto > 59) {
            javax.swing.JOptionPane.showMessageDialog(this, "Atenção: O horário de desconto é um horário invalido!", "SGP - Mensagem", javax.swing.JOptionPane.ERROR_MESSAGE);
            retorno = true;
        }
        return retorno;
    }
    
    /**
     * Returns true whenever a change was recorded, whichever button the user picks, and false when
     * nothing is pending.
     */
    public boolean verificaAlteracao(){
        boolean retorno = false;
        if (!listeners.isEmpty()){
            String[] vetor = {"Salvar","Cancelar"};
            int valor = javax.swing.JOptionPane.showOptionDialog(this, "Você fez alterações no cadastro e não salvou! Deseja salvar?", "SGP - Mensagem", javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.ERROR_MESSAGE, null, vetor, vetor[0]);
            // showOptionDialog returns the chosen option's index, and "Salvar" is index 0, which
            // equals YES_OPTION; choosing "Cancelar" or closing the dialog saves nothing.
            if (valor == javax.swing.JOptionPane.YES_OPTION){
                if (insere) {
                    insereExpediente();
                } else {
                    alteraExpediente((Expediente)comboExpedientes.getSelectedItem());
                }
            }
            // The return value reports only that changes existed, not whether they were saved or
            // discarded.
            retorno = true;
        }
        return retorno;
    }
    
    /**
     * Used when the loaded list is empty, so no period can be added to or removed from a missing
     * expediente.
     */
    public void desabilitaInterface() {
        txtNmExpediente.setEnabled(false);
        txtEntrada.setEnabled(false);
        txtSaida.setEnabled(false);
        btAbaixo.setEnabled(false);
        btAcima.setEnabled(false);
        btExcluiPeriodo.setEnabled(false);
        btInclui.setEnabled(false);
    }
    
    public void habilitaInterface() {
        txtNmExpediente.setEnabled(true);
        txtEntrada.setEnabled(true);
        txtSaida.setEnabled(true);
        btAbaixo.setEnabled(true);
        btAcima.setEnabled(true);
        btExcluiPeriodo.setEnabled(true);
        btInclui.setEnabled(true);
    }
    
    /**
     * Creates the components, wires each widget to its handler method and lays them out with
     * GroupLayout, where -1 and -2 are the DEFAULT_SIZE and PREFERRED_SIZE constants.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        popExclui = new JPopupMenu();
        itemExclui = new JMenuItem();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        comboExpedientes = new JComboBox();
        jTabbedPane2 = new JTabbedPane();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tbPeriodos = new JTable();
        btExcluiPeriodo = new JButton();
        btAcima = new JButton();
        btAbaixo = new JButton();
        jLabel1 = new JLabel();
        txtNmExpediente = new JTextField();
        jPanel4 = new JPanel();
        jLabel2 = new JLabel();
        txtEntrada = new JFormattedTextField();
        jLabel3 = new JLabel();
        txtSaida = new JFormattedTextField();
        btInclui = new JButton();
        txtDesconto = new JFormattedTextField();
        jLabel4 = new JLabel();
        btCadastrar = new JButton();
        btSalvar = new JButton();
        btCancelar = new JButton();
        btExcluir = new JButton();

        itemExclui.setText("Exclui o periodo selecionado");
        itemExclui.setToolTipText("Clique com o botão direto para excluir um periodo");
        itemExclui.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemExcluiActionPerformed(evt);
            }
        });

        popExclui.add(itemExclui);

        jPanel1.setBackground(new Color(255, 255, 255));

        comboExpedientes.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboExpedientesItemStateChanged(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(comboExpedientes, 0, 585, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(comboExpedientes, -2, -1, -2)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Selecione um expediente", jPanel1);

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setBorder(BorderFactory.createTitledBorder(null, "Periodos do Expediente", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 13), new Color(255, 255, 255)));
        // Placeholder empty model; the constructor replaces it with tableModel.
        tbPeriodos.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tbPeriodos.setToolTipText("Clique com o botão direito no periodo selecionado para exclui-lo");
        // Right-clicking the table opens the menu whose single item deletes the selected period.
        tbPeriodos.setComponentPopupMenu(popExclui);
        tbPeriodos.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tbPeriodosFocusLost(evt);
            }
        });
        tbPeriodos.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbPeriodosMouseClicked(evt);
            }
        });

        jScrollPane1.setViewportView(tbPeriodos);

        btExcluiPeriodo.setText("Excluir");
        // alteraExpediente looks for this component name, not the field name btExcluiPeriodo, when
        // it builds the log text.
        btExcluiPeriodo.setName("btExclui");
        btExcluiPeriodo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btExcluiPeriodoActionPerformed(evt);
            }
        });

        btAcima.setIcon(new ImageIcon(getClass().getResource("/Imagens/Seta_cima.png")));
        btAcima.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAcimaActionPerformed(evt);
            }
        });

        btAbaixo.setIcon(new ImageIcon(getClass().getResource("/Imagens/Seta_baixo.png")));
        btAbaixo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAbaixoActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(btAcima, -2, 37, -2)
                .addComponent(btAbaixo, -2, 0, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(btExcluiPeriodo))
                .addComponent(jScrollPane1, -2, 0, Short.MAX_VALUE))
                .addContainerGap()));
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, -1, 151, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btExcluiPeriodo))
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(btAcima, -2, 32, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btAbaixo, -2, 33, -2)
                .addGap(0, 0, Short.MAX_VALUE)))
            .addContainerGap()));

        jLabel1.setText("Nome do Expediente:");

        txtNmExpediente.setName("txtNmExpediente");

        jPanel4.setBackground(new Color(255, 255, 255));
        jPanel4.setBorder(BorderFactory.createTitledBorder(null, "Cadastrar Periodo p/ Expediente", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 13), new Color(255, 255, 255)));

        jLabel2.setText("Entrada:");

        txtEntrada.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtEntradaFocusGained(evt);
            }
        });

        jLabel3.setText("Saida:");

        // The chain Saida to Desconto to Incluir and back to Entrada gives the keyboard order for
        // entering a period.
        txtSaida.setNextFocusableComponent(txtDesconto);
        txtSaida.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtSaidaFocusGained(evt);
            }
        });

        btInclui.setText("Incluir");
        // The component name is what the log lookup in alteraExpediente compares against.
        btInclui.setName("btInclui");
        btInclui.setNextFocusableComponent(txtEntrada);
        btInclui.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btIncluiActionPerformed(evt);
            }
        });

        txtDesconto.setNextFocusableComponent(btInclui);
        txtDesconto.setOpaque(false);
        txtDesconto.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDescontoFocusGained(evt);
            }
        });

        jLabel4.setText("Desconto automático de intervalo do café:");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addGap(17, 17, 17)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addComponent(jLabel2)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(txtEntrada, -2, 39, -2)
                    .addGap(37, 37, 37)
                    .addComponent(jLabel3))
                .addComponent(jLabel4))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(txtDesconto, GroupLayout.Alignment.LEADING)
                .addComponent(txtSaida, GroupLayout.Alignment.LEADING, -1, 40, Short.MAX_VALUE))
            .addGap(67, 67, 67)
            .addComponent(btInclui)
            .addContainerGap()));
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btInclui)
                .addComponent(jLabel2)
                .addComponent(txtEntrada, -2, -1, -2)
                .addComponent(jLabel3)
                .addComponent(txtSaida, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(txtDesconto, -2, -1, -2)
                .addComponent(jLabel4))
                .addContainerGap(-1, Short.MAX_VALUE)));

        btCadastrar.setText("Cadastrar");
        btCadastrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCadastrarActionPerformed(evt);
            }
        });

        btSalvar.setText("Salvar");
        btSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvarActionPerformed(evt);
            }
        });

        btCancelar.setText("Cancelar");
        btCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        btExcluir.setText("Excluir");
        btExcluir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btExcluirActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel4, -1, -1, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(btCadastrar, -2, 100, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btCancelar, -2, 100, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btSalvar, -2, 100, -2)
                .addGap(5, 5, 5)
                .addComponent(btExcluir, -2, 100, -2))
            .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel3, -1, -1, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addComponent(jLabel1)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(txtNmExpediente)))))
                    .addContainerGap()));
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(txtNmExpediente, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel4, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, -2, -1, -2)
                .addGap(10, 10, 10)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btCadastrar)
                .addComponent(btSalvar)
                .addComponent(btCancelar)
                .addComponent(btExcluir))
                .addGap(8, 8, 8)));

        jTabbedPane2.addTab("Dados do Expediente", jPanel2);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jTabbedPane2)
                .addComponent(jTabbedPane1))
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, -2, 55, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane2, -1, 459, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    /**
     * Putting the caret at the start lets masked typing overwrite "00:00" from the first digit.
     */
    private void txtDescontoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDescontoFocusGained
        txtDesconto.setCaretPosition(0);
    }//GEN-LAST:event_txtDescontoFocusGained

    private void txtSaidaFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtSaidaFocusGained
        txtSaida.setCaretPosition(0);
    }//GEN-LAST:event_txtSaidaFocusGained

    private void txtEntradaFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtEntradaFocusGained
        txtEntrada.setCaretPosition(0);
    }//GEN-LAST:event_txtEntradaFocusGained

    /**
     * Enables the move buttons based on the clicked row: with 0 or 1 rows both are off, the first
     * row allows only down, and the last row allows only up.
     */
    private void tbPeriodosMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tbPeriodosMouseClicked
        if(tbPeriodos.getRowCount() == 0 || tbPeriodos.getRowCount() == 1){
            btAcima.setEnabled(false);
            btAbaixo.setEnabled(false);
        }else{
            if(tbPeriodos.getSelectedRow() == 0){
                btAcima.setEnabled(false);
                btAbaixo.setEnabled(true);
            }else
                if ((tbPeriodos.getSelectedRow()+1) == tbPeriodos.getRowCount()){
                    btAbaixo.setEnabled(false);
                    btAcima.setEnabled(true);
                }else{
                    // For a row in the middle only btAbaixo is enabled here; btAcima keeps
                    // whatever state it had before.
                    btAbaixo.setEnabled(true);
                }
        }
    }//GEN-LAST:event_tbPeriodosMouseClicked

    /**
     * Applies the same row-position rules when the table loses focus, except that the last-row
     * case only disables btAbaixo and leaves btAcima as it was.
     */
    private void tbPeriodosFocusLost(FocusEvent evt) {//GEN-FIRST:event_tbPeriodosFocusLost
        if(tbPeriodos.getRowCount() == 0 || tbPeriodos.getRowCount() == 1){
            btAcima.setEnabled(false);
            btAbaixo.setEnabled(false);
        }else{
            if(tbPeriodos.getSelectedRow() == 0){
                btAcima.setEnabled(false);
                btAbaixo.setEnabled(true);
            }else
                if (tbPeriodos.getSelectedRow() == (tbPeriodos.getRowCount() - 1)){
                    btAbaixo.setEnabled(false);
                }else{
                    btAbaixo.setEnabled(true);
                }
        }
    }//GEN-LAST:event_tbPeriodosFocusLost

    /**
     * Moves the selected period down one place by swapping its number with the next row's, saving
     * both, and then reloading; nothing happens on an empty or single-row table or when the last
     * row is selected.
     */
    private void btAbaixoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btAbaixoActionPerformed
        if(tbPeriodos.getRowCount() != 0){
            if(tbPeriodos.getRowCount() != 1){
                if(tbPeriodos.getSelectedRow() == 0){
                    // With periods 1, 2, 3 and row 0 selected, period 1 becomes 2 and the next
                    // row's 2 becomes 1, so after the reload they appear in swapped order.
                    Periodo p = tableModel.buscaPeriodo(tbPeriodos.getSelectedRow());
                    int nr = p.getNrPeriodo();
                    nr++;
                    p.setNrPeriodo(nr);
                    try {
                        principal.getConexao().alteraPeriodo(p);
                        p = tableModel.buscaPeriodo(tbPeriodos.getSelectedRow() + 1);
                        nr = p.getNrPeriodo();
                        nr--;
                        p.setNrPeriodo(nr);
                        principal.getConexao().alteraPeriodo(p);
                        carregaExpediente(comboExpedientes.getSelectedIndex());
                    } catch (WebServiceException ex) {
                        ex.printStackTrace();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }else
                    if((tbPeriodos.getSelectedRow()+1) != tbPeriodos.getRowCount()){
                        Periodo p = tableModel.buscaPeriodo(tbPeriodos.getSelectedRow());
                        int nr = p.getNrPeriodo();
                        nr++;
                        p.setNrPeriodo(nr);
                        try {
                            principal.getConexao().alteraPeriodo(p);
                            p = tableModel.buscaPeriodo(tbPeriodos.getSelectedRow() + 1);
                            nr = p.getNrPeriodo();
                            nr--;
                            p.setNrPeriodo(nr);
                            principal.getConexao().alteraPeriodo(p);
                            carregaExpediente(comboExpedientes.getSelectedIndex());
                        } catch (WebServiceException ex) {
                            ex.printStackTrace();
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                        }
                    }
            }
        }
    }//GEN-LAST:event_btAbaixoActionPerformed

    /**
     * Moves the selected period up by swapping numbers with the row above it; this branch runs
     * only when the selected row is the last one in a table with two or more rows.
     */
    private void btAcimaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btAcimaActionPerformed
        if(tbPeriodos.getRowCount() != 0)
            if(tbPeriodos.getRowCount() != 1)
                if(tbPeriodos.getSelectedRow() != 0)
                    if ((tbPeriodos.getSelectedRow() + 1) == tbPeriodos.getRowCount()){
                        // With three periods and row 2 selected, period 3 becomes 2 and row 1's
                        // period 2 becomes 3, both are saved and the list is reloaded.
                        Periodo p = tableModel.buscaPeriodo(tbPeriodos.getSelectedRow());
                        int nr = p.getNrPeriodo();
                        nr--;
                        p.setNrPeriodo(nr);
                        try {
                            principal.getConexao().alteraPeriodo(p);
                            p = tableModel.buscaPeriodo(tbPeriodos.getSelectedRow() - 1);
                            nr = p.getNrPeriodo();
                            nr++;
                            p.setNrPeriodo(nr);
                            principal.getConexao().alteraPeriodo(p);
                            carregaExpediente(comboExpedientes.getSelectedIndex());
                        } catch (WebServiceException ex) {
                            ex.printStackTrace();
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                        }
                    }
    }//GEN-LAST:event_btAcimaActionPerformed

    /**
     * Before the selected period is removed, the number of every row below it is lowered by 1,
     * so with periods 1 to 4, deleting period 2 renumbers periods 3 and 4.
     */
    private void btExcluiPeriodoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btExcluiPeriodoActionPerformed
        // Every row below the selection is renumbered and saved one by one; a failed save is
        // printed and the loop moves on to the next row.
        if (tbPeriodos.getSelectedRow() > -1){
            for (int i = tbPeriodos.getSelectedRow() + 1; i < tbPeriodos.getRowCount(); i++){
                Periodo p = tableModel.buscaPeriodo(i);
                int nr = p.getNrPeriodo();
                nr--;
                p.setNrPeriodo(nr);
                try {
                    principal.getConexao().alteraPeriodo(p);
                } catch (WebServiceException ex) {
                    ex.printStackTrace();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            // The expediente is taken from listaExpedientes by combo index, which works because
            // the combo model is built in the same order.
            Expediente expediente = (Expediente) listaExpedientes.get(comboExpedientes.getSelectedIndex());
            expediente.excluiPeriodo(tbPeriodos.getSelectedRow());
            // alteraExpediente saves the shortened period list, writes the log and reloads; the
            // two calls that follow refresh the table and reload again.
            alteraExpediente(expediente);
            carregaPeriodos((Expediente) comboExpedientes.getSelectedItem());
            carregaExpediente(comboExpedientes.getSelectedIndex());
        }
    }//GEN-LAST:event_btExcluiPeriodoActionPerformed

    /**
     * Reloading the selected expediente replaces every edited in-memory object with stored data,
     * and resetting insere abandons any unsaved new expediente.
     */
    private void btCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btCancelarActionPerformed
        carregaExpediente(comboExpedientes.getSelectedIndex());
        insere = false;
        btCadastrar.setEnabled(true);
        btCadastrar.setBackground(enabledColor);
        btCancelar.setEnabled(false);
        btCancelar.setBackground(disabledColor);
        btSalvar.setEnabled(false);
        btSalvar.setBackground(disabledColor);
    }//GEN-LAST:event_btCancelarActionPerformed

    private void comboExpedientesItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_comboExpedientesItemStateChanged
        // A selection change fires both DESELECTED and SELECTED events; reacting only to SELECTED
        // loads the new choice once.
        if (evt.getStateChange() == evt.SELECTED){
            carregaExpediente(comboExpedientes.getSelectedIndex());
        }
    }//GEN-LAST:event_comboExpedientesItemStateChanged

    /**
     * Starts insert mode: an empty Expediente becomes the target of the name field and of Incluir,
     * and the table shows its empty period list.
     */
    private void btCadastrarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btCadastrarActionPerformed
        habilitaInterface();
        txtNmExpediente.setText("");
        txtNmExpediente.requestFocus();
        btCadastrar.setEnabled(false);
        btCadastrar.setBackground(disabledColor);
        btCancelar.setBackground(enabledColor);
        btSalvar.setBackground(enabledColor);
        expedienteInserido = new Expediente();
        insere = true;
        carregaPeriodos(expedienteInserido);
        // A plain Object marks the new expediente as unsaved, so verificaAlteracao prompts even
        // before anything is typed; it matches neither event type in the log loop.
        listeners.add(new Object());
    }//GEN-LAST:event_btCadastrarActionPerformed

    /**
     * insere decides whether Salvar creates the new expediente or updates the one selected in the
     * combo.
     */
    private void btSalvarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btSalvarActionPerformed
        if (insere) {
            insereExpediente();
        } else {
            alteraExpediente((Expediente) comboExpedientes.getSelectedItem());
        }
        // The buttons are reset after either path, whether or not the save went through.
        btCadastrar.setEnabled(true);
        btCadastrar.setBackground(enabledColor);
        btCancelar.setEnabled(false);
        btCancelar.setBackground(disabledColor);
        btSalvar.setEnabled(false);
        btSalvar.setBackground(disabledColor);
    }//GEN-LAST:event_btSalvarActionPerformed

    /**
     * The popup item deletes the selected period through the Excluir button, so the rows below it
     * are renumbered, the expediente is saved and the change is recorded.
     */
    private void itemExcluiActionPerformed(ActionEvent evt) {//GEN-FIRST:event_itemExcluiActionPerformed
        // Does nothing when no row is selected; doClick fires every ActionListener of the button,
        // including the recording one registered in listeners().
        if (tbPeriodos.getSelectedRow() > -1) {
            btExcluiPeriodo.doClick();
        }
    }//GEN-LAST:event_itemExcluiActionPerformed

    private void btIncluiActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btIncluiActionPerformed
        // Each masked field reads as "HH:MM", so characters 0-2 are the hours and 3-5 the minutes;
        // for "08:30" that gives 8 and 30.
        if (!verificaPeriodo(Integer.parseInt(txtEntrada.getText().substring(0, 2)), Integer.parseInt(txtEntrada.getText().substring(3, 5)),
                Integer.parseInt(txtSaida.getText().substring(0, 2)), Integer.parseInt(txtSaida.getText().substring(3, 5)),
                Integer.parseInt(txtDesconto.getText().substring(0, 2)), Integer.parseInt(txtDesconto.getText().substring(3, 5)))) {
            // Builds a java.sql.Time from hour, minute and second 0 for each field once
            // verificaPeriodo has accepted all three.
            Time entrada = new Time(Integer.parseInt(txtEntrada.getText().substring(0, 2)), Integer.parseInt(txtEntrada.getText().substring(3, 5)), 0);
            Time saida = new Time(Integer.parseInt(txtSaida.getText().substring(0, 2)), Integer.parseInt(txtSaida.getText().substring(3, 5)), 0);
            Time desconto = new Time(Integer.parseInt(txtDesconto.getText().substring(0, 2)), Integer.parseInt(txtDesconto.getText().substring(3, 5)), 0);
            // In insert mode the period goes to expedienteInserido; otherwise it goes to the
            // expediente selected in the combo model.
            if (insere) {
                inserePeriodos(entrada, saida, desconto, expedienteInserido);
            } else {
                inserePeriodos(entrada, saida, desconto, (Expediente) dCBM.getSelectedItem());
            }
            // The three fields are cleared only after the period was handed on, so the next entry
            // starts from zero.
            txtEntrada.setText("0000");
            txtSaida.setText("0000");
            txtDesconto.setText("0000");
        }
    }//GEN-LAST:event_btIncluiActionPerformed

    private void btExcluirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btExcluirActionPerformed
        // Only an expediente with a positive code can be deleted; any other selection gets the
        // invalid-selection message.
        Expediente exp = (Expediente)comboExpedientes.getSelectedItem();
        if (exp.getCdExpediente() > 0){
            String[] opcoes = {"Sim","Não"};
            int retorno = JOptionPane.showOptionDialog(this, "Tem certeza que deseja excluir o expediente " + exp.getNome() + "?", "SGP - Mensagem", JOptionPane.YES_NO_OPTION, 3, null, opcoes, null);
            // "Sim" is option 0, which equals OK_OPTION, so only that choice deletes.
            if (retorno == JOptionPane.OK_OPTION)
                excluiExpediente(exp);
        }else
            JOptionPane.showMessageDialog(this, "Expediente selecionado inválido!");
    }//GEN-LAST:event_btExcluirActionPerformed

// Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btAbaixo;
    private JButton btAcima;
    private JButton btCadastrar;
    private JButton btCancelar;
    private JButton btExcluiPeriodo;
    private JButton btExcluir;
    private JButton btInclui;
    private JButton btSalvar;
    /**
     * Its items are the Expediente objects of listaExpedientes, in the same order.
     */
    private JComboBox comboExpedientes;
    private JMenuItem itemExclui;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JPopupMenu popExclui;
    /**
     * Rows come from tableModel, one per period of the current expediente, ordered as the model
     * supplies them.
     */
    private JTable tbPeriodos;
    private JFormattedTextField txtDesconto;
    private JFormattedTextField txtEntrada;
    /**
     * A plain text field with no mask, read through trim and limpaLixo before every save.
     */
    private JTextField txtNmExpediente;
    private JFormattedTextField txtSaida;
// End of variables declaration//GEN-END:variables
}
