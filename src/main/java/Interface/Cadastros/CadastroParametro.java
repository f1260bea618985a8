/*
 * Builds a Swing panel that lists the calculation parameters fetched through the web service
 * connection in a combo and edits the selected one, or a new one, in a form. carregaParametro is
 * the single refresh path: it replaces listaParametros, rebuilds the combo in the same order,
 * fills the fields and then empties the edit record. Keystrokes, checkbox clicks and spinner
 * changes go through registraAlteracao into the listeners list, which the caller checks through
 * verificaAlteracao. Salvar goes to insereParametro or alteraParametro depending on the insere
 * mode set by Cadastrar novo; both validate through leFormulario, send a log entry and reload.
 */
package Interface.Cadastros;

import Controle.ControleListener;
import Controle.LimpaLixo;
import Controle.VerificaAlteracao;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Log;
import Modelo.Parametro;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.MaskFormatter;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

/**
 * Form for creating and editing the calculation parameters (Parametro) that jornadas point to: the
 * night-work window and its reduced hour, the overtime percentages and the use of the hour bank.
 * The combo selects the record. A non-empty listeners list means there are unsaved edits.
 */
public class CadastroParametro extends javax.swing.JPanel implements VerificaAlteracao {

    /**
     * Raw list of Parametro as last returned by carregaParametros; position j here is item j of
     * the combo, so combo indexes are used directly as list indexes. A failed load leaves the
     * previous list in place.
     */
    private ArrayList listaParametros = new ArrayList();
    /**
     * Record last shown by carregaParametro; saves take the id from listaParametros by the combo
     * index instead of from this field.
     */
    private Parametro parametro;
    /**
     * True while a new parametro is being typed after "Cadastrar novo"; Salvar then inserts.
     */
    private boolean insere;
    /**
     * Main window that supplies the colours, the web service connection and the current user id
     * for log entries.
     */
    private Principal principal;
    /**
     * Lets only the first edit after a reload into listeners.
     */
    private boolean flag = false;
    private LimpaLixo limpaLixo = new LimpaLixo();
    /**
     * Raw list of the events that counted as edits; empty means nothing to save. It is only
     * cleared, never reassigned, so the object handed to ControleListener in the constructor stays
     * the one this form fills.
     */
    private ArrayList listeners = new ArrayList();
    /**
     * Twenty-four-hour format whose output, such as 22:00, has the two digits, colon, two digits
     * layout that the time masks and leFormulario expect.
     */
    private SimpleDateFormat formatador = new SimpleDateFormat("HH:mm");

    /**
     * Builds the components, applies the main window's colours, installs the masks and edit
     * listeners, and only then loads the first parametro, so the listeners already exist when that
     * load ends by emptying listeners.
     */
    public CadastroParametro(Principal principal) {
        this.principal = principal;
        initComponents();
        this.setBackground(principal.getFundoCentro());

        for (JTabbedPane tp : new JTabbedPane[]{jTabbedPane1, jTabbedPane2}) {
            tp.setForeground(principal.getFundoEsquerdo());
            tp.setFont(new Font("Serif", Font.BOLD, 15));
            tp.setOpaque(true);
            tp.setBackground(principal.getFundoCentro());
            tp.setFocusable(false);
        }
        jPanel1.setBackground(principal.getFundoCentro());
        jPanel1.setBorder(null);
        comboParametro.setBackground(principal.getFundoEsquerdo());
        for (JLabel l : new JLabel[]{jLabel1, jLabel2, jLabel3, jLabel4, jLabel5}) {
            l.setForeground(Color.WHITE);
        }
        for (JCheckBox cb : new JCheckBox[]{cbReducaoNoturna, cbBancoHoras}) {
            cb.setBackground(principal.getFundoCentro());
            cb.setForeground(Color.WHITE);
        }
        for (JTextField t : new JTextField[]{txtNome, txtInicioNoturno, txtFimNoturno}) {
            t.setBackground(principal.getFundoEsquerdo());
            t.setFont(new Font("Tahoma", 0, 14));
            t.setForeground(Color.WHITE);
            t.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1, true));
            t.setCaretColor(Color.WHITE);
        }
        for (JButton b : new JButton[]{btCadastrar, btCancelar, btSalvar}) {
            b.setContentAreaFilled(false);
            b.setOpaque(true);
            b.setBackground(principal.getFundoEsquerdo());
            b.setFont(new Font("Serif", Font.BOLD, 13));
            b.setForeground(Color.WHITE);
            b.setFocusable(false);
            b.setMinimumSize(new Dimension(100, 32));
            b.setPreferredSize(new Dimension(130, 32));
            b.setBorder(BorderFactory.createBevelBorder(0));
        }

        // Each time field gets its own mask; the placeholder '0' makes an empty field read "00:00".
        for (JFormattedTextField t : new JFormattedTextField[]{txtInicioNoturno, txtFimNoturno}) {
            try {
                // In a MaskFormatter 'H' accepts a hex character; setValidCharacters narrows both
                // positions to decimal digits, so the text keeps the form of two digits, a colon
                // and two digits.
                MaskFormatter mascaraHora = new MaskFormatter("HH:HH");
                mascaraHora.setValidCharacters("0123456789");
                mascaraHora.setPlaceholderCharacter('0');
                mascaraHora.install(t);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        // ControleListener receives the same listeners list and both buttons.
        new ControleListener(listeners, btSalvar, btCancelar);

        txtNome.setName("txtNome");
        // Typing in any text field counts as an edit; the setText calls in mostraParametro do not
        // fire keyTyped, so loading a record does not register here.
        KeyAdapter teclado = new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                registraAlteracao(e);
            }
        };
        txtNome.addKeyListener(teclado);
        txtInicioNoturno.addKeyListener(teclado);
        txtFimNoturno.addKeyListener(teclado);
        // Only clicks on the checkboxes reach this listener; setSelected in mostraParametro fires
        // no ActionEvent.
        ActionListener clique = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                registraAlteracao(e);
            }
        };
        cbReducaoNoturna.addActionListener(clique);
        cbBancoHoras.addActionListener(clique);
        // Spinner changes can fire this listener also when mostraParametro calls setValue, so
        // loading a record may add to listeners; carregaParametro clears that afterwards.
        ChangeListener mudanca = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                registraAlteracao(e);
            }
        };
        spHoraExtra.addChangeListener(mudanca);
        spHoraExtraDomingo.addChangeListener(mudanca);

        // Shows the first parametro, or disables the fields when the service returns none.
        carregaParametro(0);
    }

    /**
     * This method adds at most one event per reload: the first edit sets flag and later ones are
     * dropped until carregaParametro resets it.
     */
    private void registraAlteracao(Object e) {
        if (!flag) {
            listeners.add(e);
            flag = true;
        }
    }

    /**
     * Reloads the parametros and shows the one at index i. The combo indexes match listaParametros.
     */
    public void carregaParametro(int i) {
        // On a WebServiceException or SQLException listaParametros keeps its earlier content, and
        // the combo is rebuilt from that.
        ConexaoWSImpl conexao = principal.getConexao();
        try {
            listaParametros = conexao.carregaParametros();
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        // removeAllItems empties the current model; the fresh model built below replaces it only
        // when the list is not empty, so with no parametros the combo stays empty.
        comboParametro.removeAllItems();
        DefaultComboBoxModel dcbParametro = new DefaultComboBoxModel();
        // The combo lists the names (they are unique) in the order of listaParametros.
        for (int j = 0; j < listaParametros.size(); j++) {
            dcbParametro.insertElementAt(((Parametro) listaParametros.get(j)).getNome(), j);
        }
        // Index i must lie within the reloaded list, or get throws IndexOutOfBoundsException.
        // Example: with three parametros the combo holds indexes 0 to 2, and i = 2 shows the
        // third.
        if (!listaParametros.isEmpty()) {
            parametro = (Parametro) listaParametros.get(i);
            // The selection is set on the model before setModel, so the combo shows the chosen
            // name as soon as it gets the model.
            dcbParametro.setSelectedItem(parametro.getNome());
            comboParametro.setModel(dcbParametro);
            mostraParametro(parametro);
            // Fields are enabled here because an earlier empty load or the state before may have
            // disabled them.
            habilitaCampos(true);
        } else {
            habilitaCampos(false);
        }
        // These two resets come last because the spinner setValue calls in mostraParametro can
        // fire the change listener; clearing earlier would leave a plain load counted as an edit.
        flag = false;
        listeners.clear();
    }

    /**
     * Fills every field from p; a null start or end time is shown as zeros, and a flag box is
     * checked only when the value equals "S", so null or any other value leaves it unchecked.
     */
    private void mostraParametro(Parametro p) {
        txtNome.setText(p.getNome());
        txtInicioNoturno.setText(p.getHrInicioNoturno() == null ? "0000" : formatador.format(p.getHrInicioNoturno()));
        txtFimNoturno.setText(p.getHrFimNoturno() == null ? "0000" : formatador.format(p.getHrFimNoturno()));
        cbReducaoNoturna.setSelected("S".equals(p.getStHoraNoturnaReduzida()));
        spHoraExtra.setValue(p.getNrPercHoraExtra());
        spHoraExtraDomingo.setValue(p.getNrPercHoraExtraDomingo());
        cbBancoHoras.setSelected("S".equals(p.getStBancoHoras()));
    }

    /**
     * Only the data fields change state; the combo and the three buttons keep theirs, so Cadastrar
     * novo stays usable when no parametro exists.
     */
    private void habilitaCampos(boolean habilita) {
        for (javax.swing.JComponent c : new javax.swing.JComponent[]{txtNome, txtInicioNoturno, txtFimNoturno, cbReducaoNoturna, spHoraExtra, spHoraExtraDomingo, cbBancoHoras}) {
            c.setEnabled(habilita);
        }
    }

    /**
     * Copies the form into p. Returns false, with a message, when the name is blank or already used
     * by another parametro, or a night time is past 23:59.
     */
    public boolean leFormulario(Parametro p) {
        // The duplicate test below uses this cleaned, trimmed result, so names are compared in the
        // form in which they will be stored.
        String nome = limpaLixo.limpaLixo(txtNome.getText().trim());
        if (nome.equals("")) {
            JOptionPane.showMessageDialog(this, "Atenção: O nome do parâmetro não pode ficar em branco!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Names match without regard to case, and a match with the same cdParametro is the record
        // being edited, so keeping one's own name passes. Example: editing id 4 named Padrao and
        // typing PADRAO passes, while typing padrao into a record with another id is refused.
        for (int i = 0; i < listaParametros.size(); i++) {
            Parametro outro = (Parametro) listaParametros.get(i);
            if (outro.getNome().equalsIgnoreCase(nome) && outro.getCdParametro() != p.getCdParametro()) {
                JOptionPane.showMessageDialog(this, "Atenção: Já existe um parâmetro cadastrado com este nome!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        for (JFormattedTextField t : new JFormattedTextField[]{txtInicioNoturno, txtFimNoturno}) {
            // Under the mask, positions 0-1 hold the hour and 3-4 the minutes. Example: 24:10 is
            // refused for its hour, 23:75 for its minutes, and 05:00 passes; the first bad field
            // shows the message.
            if (Integer.parseInt(t.getText().substring(0, 2)) > 23 || Integer.parseInt(t.getText().substring(3, 5)) > 59) {
                JOptionPane.showMessageDialog(this, "Atenção: O horário noturno é um horário invalido!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        // The record is written only after every check passed, so a refused form leaves p as it
        // came.
        p.setNome(nome);
        // Seconds are appended because Time.valueOf needs hh:mm:ss; 22:00 becomes 22:00:00.
        p.setHrInicioNoturno(Time.valueOf(txtInicioNoturno.getText() + ":00"));
        p.setHrFimNoturno(Time.valueOf(txtFimNoturno.getText() + ":00"));
        p.setStHoraNoturnaReduzida(cbReducaoNoturna.isSelected() ? "S" : "N");
        // A SpinnerNumberModel built with int values returns Integer, which makes these casts
        // hold.
        p.setNrPercHoraExtra((Integer) spHoraExtra.getValue());
        p.setNrPercHoraExtraDomingo((Integer) spHoraExtraDomingo.getValue());
        p.setStBancoHoras(cbBancoHoras.isSelected() ? "S" : "N");
        return true;
    }

    /**
     * Reads the form into a fresh record and sends it; a refused form returns with nothing sent
     * and the form still in insert mode.
     */
    public void insereParametro() {
        Parametro novo = new Parametro();
        if (leFormulario(novo)) {
            ConexaoWSImpl conexao = principal.getConexao();
            // inserido turns true right after the insert call and before the log is written, so a
            // failure in logging still ends insert mode and reloads, while a failed insert returns
            // with the typed data kept for another try.
            boolean inserido = false;
            try {
                conexao.insereParametro(novo);
                inserido = true;
                Log log = new Log();
                log.setCdUsuario(principal.getCdUsuarioAtual());
                log.setDsLog("Cadastrado um novo parâmetro de nome: " + novo.getNome());
                conexao.insereLogSistema(log);
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            if (!inserido) {
                return;
            }
            // Insert mode ends and the combo and Cadastrar novo are usable again before the
            // reload. That reload passes listaParametros.size() read before the list is replaced:
            // with 3 parametros before the insert it asks for index 3, the fourth of the reloaded
            // list.
            insere = false;
            btCadastrar.setEnabled(true);
            comboParametro.setEnabled(true);
            // The new parametro is the last of the reloaded list.
            carregaParametro(listaParametros.size());
        }
    }

    /**
     * Sends the form as an update of the record at combo index i, then reloads that same index so
     * the form shows the stored values with no pending edit.
     */
    public void alteraParametro(int i) {
        // The form is read into a copy, so a refused form leaves the listed record untouched.
        Parametro p = new Parametro();
        // Only the id is copied from the listed record; every other field comes from the form.
        p.setCdParametro(((Parametro) listaParametros.get(i)).getCdParametro());
        if (leFormulario(p)) {
            ConexaoWSImpl conexao = principal.getConexao();
            try {
                conexao.alteraParametro(p);
                Log log = new Log();
                log.setCdUsuario(principal.getCdUsuarioAtual());
                log.setDsLog("Alteração do parâmetro " + p.getCdParametro() + ", Nome: " + p.getNome());
                conexao.insereLogSistema(log);
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            // The reload runs even when the update or the log call threw, so the typed edits are
            // replaced by whatever the reload shows and listeners is emptied.
            carregaParametro(i);
        }
    }

    @Override
    public boolean verificaAlteracao() {
        boolean retorno = false;
        if (!listeners.isEmpty()) {
            String[] vetor = {"Salvar", "Cancelar"};
            int valor = JOptionPane.showOptionDialog(this, "Você fez alterações no cadastro e não salvou! Deseja salvar?", "SGP - Mensagem", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, vetor, vetor[0]);
            // YES_OPTION is 0, the index of the first option, Salvar; Cancelar or closing the
            // dialog skips saving. The save takes the same path as the button, with a null event
            // that btSalvarActionPerformed does not read.
            if (valor == JOptionPane.YES_OPTION) {
                btSalvarActionPerformed(null);
            }
            retorno = true;
        }
        return retorno;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jTabbedPane2 = new JTabbedPane();
        jPanel2 = new JPanel();
        comboParametro = new JComboBox();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        txtNome = new JTextField();
        jLabel2 = new JLabel();
        txtInicioNoturno = new JFormattedTextField();
        jLabel3 = new JLabel();
        txtFimNoturno = new JFormattedTextField();
        cbReducaoNoturna = new JCheckBox();
        jLabel4 = new JLabel();
        spHoraExtra = new JSpinner();
        jLabel5 = new JLabel();
        spHoraExtraDomingo = new JSpinner();
        cbBancoHoras = new JCheckBox();
        btCadastrar = new JButton();
        btCancelar = new JButton();
        btSalvar = new JButton();

        // Selecting a name reloads the list from the service rather than reading listaParametros.
        comboParametro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboParametroItemStateChanged(evt);
            }
        });
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(comboParametro, 0, 600, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(comboParametro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        jTabbedPane2.addTab("Selecione um parâmetro", jPanel2);

        jLabel1.setText("Nome do Parâmetro:");
        jLabel2.setText("Horário noturno das");
        jLabel3.setText("às");
        cbReducaoNoturna.setText("Hora noturna reduzida (52min30s)");
        jLabel4.setText("Hora extra nos dias úteis (%):");
        // Weekday overtime percentage starts at 50 and allows 0 to 300 in steps of 5; the Sunday
        // and holiday spinner below starts at 100 with the same range.
        spHoraExtra.setModel(new SpinnerNumberModel(50, 0, 300, 5));
        jLabel5.setText("Hora extra em domingos e feriados (%):");
        spHoraExtraDomingo.setModel(new SpinnerNumberModel(100, 0, 300, 5));
        cbBancoHoras.setText("Lançar horas extras e faltas no banco de horas");

        btCadastrar.setText("Cadastrar novo");
        btCadastrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCadastrarActionPerformed(evt);
            }
        });
        btCancelar.setText("Cancelar");
        btCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });
        btSalvar.setText("Salvar alterações");
        btSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvarActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtNome, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtInicioNoturno, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtFimNoturno, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cbReducaoNoturna)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spHoraExtra, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spHoraExtraDomingo, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cbBancoHoras)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btCadastrar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btCancelar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btSalvar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txtNome, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(txtInicioNoturno, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(txtFimNoturno, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbReducaoNoturna)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(spHoraExtra, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(spHoraExtraDomingo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(cbBancoHoras)
                .addGap(30, 30, 30)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btCadastrar, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btCancelar, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btSalvar, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jTabbedPane1.addTab("Dados do Parâmetro", jPanel1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane2)
                    .addComponent(jTabbedPane1))
                .addContainerGap())
        );
        // The selector tab keeps a fixed height of 58 while the form tab takes the remaining
        // vertical space.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only SELECTED events trigger a reload; a selection change also fires DESELECTED for the
     * previous item, which would otherwise load a second time.
     */
    private void comboParametroItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            carregaParametro(comboParametro.getSelectedIndex());
        }
    }

    /**
     * Clears the form to the usual values of a new parametro: night from 22:00 to 05:00 with the
     * reduced hour, 50% and 100% overtime, no hour bank.
     */
    private void btCadastrarActionPerformed(ActionEvent evt) {
        // insere sends the next Salvar to insereParametro until a save gets through or Cancelar is
        // pressed.
        insere = true;
        Parametro novo = new Parametro();
        novo.setNome("");
        novo.setHrInicioNoturno(Time.valueOf("22:00:00"));
        novo.setHrFimNoturno(Time.valueOf("05:00:00"));
        novo.setStHoraNoturnaReduzida("S");
        novo.setNrPercHoraExtra(50);
        novo.setNrPercHoraExtraDomingo(100);
        novo.setStBancoHoras("N");
        mostraParametro(novo);
        habilitaCampos(true);
        // Locking the combo keeps the selection from changing, which would call carregaParametro
        // and discard the record being typed.
        btCadastrar.setEnabled(false);
        comboParametro.setEnabled(false);
        txtNome.requestFocus();
        // The click counts as an edit, so leaving now asks whether to save.
        listeners.add(evt);
    }

    /**
     * Chooses insert or update by insere; an update targets the record at the combo's current
     * index.
     */
    private void btSalvarActionPerformed(ActionEvent evt) {
        if (insere) {
            insereParametro();
        } else {
            alteraParametro(comboParametro.getSelectedIndex());
        }
    }

    /**
     * Leaves insert mode and reloads, dropping typed edits. getSelectedIndex is -1 when the combo
     * has no selection, as when it is empty, so Math.max turns it into 0; with an empty list
     * carregaParametro then just disables the fields.
     */
    private void btCancelarActionPerformed(ActionEvent evt) {
        insere = false;
        btCadastrar.setEnabled(true);
        comboParametro.setEnabled(true);
        carregaParametro(Math.max(comboParametro.getSelectedIndex(), 0));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btCadastrar;
    private JButton btCancelar;
    private JButton btSalvar;
    private JCheckBox cbBancoHoras;
    private JCheckBox cbReducaoNoturna;
    /**
     * Holds the parametro names in listaParametros order; its selected index is the list index
     * used by save and cancel.
     */
    private JComboBox comboParametro;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JSpinner spHoraExtra;
    private JSpinner spHoraExtraDomingo;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JFormattedTextField txtFimNoturno;
    private JFormattedTextField txtInicioNoturno;
    private JTextField txtNome;
    // End of variables declaration//GEN-END:variables
}
