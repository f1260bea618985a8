/*
 * Swing panel that edits one employee at a time through the web-service connection taken from
 * Principal. carregaFuncionarios fills the selector combo and then calls carregaFuncionario, which
 * reads the chosen employee, refills every tab and clears the pending-edit list. The carregando
 * flag stays true while the screen fills itself, so the change listeners do not count those
 * changes as edits. Saving runs leCampos, verificaFuncionario, the insert or update call,
 * gravaPermissoes and gravaLog, then reloads through carregaFuncionarios with the saved code. Each
 * tab action on jornadas, mensagens, afastamentos and cartões calls the server, logs the action
 * and reloads that tab's data.
 */
package Interface.Cadastros;

import Controle.ControleListener;
import Controle.LimpaLixo;
import Controle.VerificaAlteracao;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Afastamento;
import Modelo.Cargo;
import Modelo.Cartao;
import Modelo.Coletor;
import Modelo.Expediente;
import Modelo.Funcionario;
import Modelo.Jornada;
import Modelo.JornadaEspecial;
import Modelo.Log;
import Modelo.Mensagem;
import Modelo.Parametro;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.xml.ws.WebServiceException;

import net.sf.nachocalendar.components.DateField;

import webService.ConexaoWSImpl;

/**
 * Cadastro de funcionarios da empresa atual: dados (nome, PIS, matricula, cargo, admissao,
 * situacao, REPs permitidos e fotografia), jornadas (normais e especiais), mensagens,
 * afastamentos e cartoes. Os dados do funcionario sao gravados pelo botao Salvar; jornadas,
 * mensagens, afastamentos e cartoes sao gravados na hora pelos botoes de cada aba, apenas para um
 * funcionario ja cadastrado. A non-empty listeners list means there are unsaved edits.
 */
public class CadastroFuncionario extends javax.swing.JPanel implements VerificaAlteracao {

    /**
     * Host window: it supplies the connection, the current company code, the user code written to
     * logs and the colours used to style this panel.
     */
    private Principal principal;
    private ConexaoWSImpl conexao;
    /**
     * Employees shown in comboFuncionario, rebuilt by carregaFuncionarios in the same order as the
     * combo model.
     */
    private ArrayList listaFuncionarios = new ArrayList();
    /**
     * Cargo objects behind comboCargo; carregaFuncionario matches one by getCd_cargo to select it.
     */
    private ArrayList listaCargos = new ArrayList();
    /**
     * Holds only the REPs whose company code equals the current company. Index i here is index i
     * in the listaReps model, and gravaPermissoes and carregaFuncionario both rely on that.
     */
    private ArrayList listaColetores = new ArrayList();
    /**
     * Expedientes offered in each weekday combo after the leading "Sem Expediente" entry. This
     * list, listaParametros and listaJornadas are the objects handed to jornadaTableModel in the
     * constructor, and they are only cleared and filled in place, never replaced.
     */
    private ArrayList listaExpedientes = new ArrayList();
    /**
     * Parametro objects in the same order as the names in comboParametro, so insereJornada can use
     * a combo index as a list index.
     */
    private ArrayList listaParametros = new ArrayList();
    /**
     * Jornada or JornadaEspecial objects of the loaded employee, depending on cbEspecial;
     * excluiJornada uses a table row as an index into this list.
     */
    private ArrayList listaJornadas = new ArrayList();
    /**
     * Afastamentos of the loaded employee, replaced on each load; row i of afastamentoTableModel
     * is built from element i.
     */
    private ArrayList listaAfastamentos = new ArrayList();
    /** Funcionario carregado do servidor; null enquanto nenhum esta selecionado. */
    private Funcionario funcionario;
    /** True while a new employee is being typed after "Cadastrar novo". */
    private boolean insere = false;
    /** True while the screen fills its own fields, so those changes are not taken as edits. */
    private boolean carregando = false;
    /**
     * JPEG bytes of the photo as shown in lbFoto; leCampos copies them to the employee, and null
     * means no photo.
     */
    private byte[] foto;
    /**
     * Pending-edit marker: an empty list means no unsaved change. marcaAlteracao adds at most one
     * event, btCadastrar and selecionaFoto add directly, and carregaFuncionario clears it.
     */
    private ArrayList listeners = new ArrayList();
    /**
     * Built over this same listeners list, together with btSalvar and btCancelar.
     */
    private ControleListener c;
    private LimpaLixo limpaLixo = new LimpaLixo();
    /**
     * Day/month/year format used in log texts and in the afastamento table cells.
     */
    private SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * The same renderer instance is passed to the jornada model here and set as the default
     * renderer of tbJornadas in initComponents.
     */
    private JornadaCellRenderer jornadaCellRenderer = new JornadaCellRenderer();
    private JornadaTableModel jornadaTableModel = new JornadaTableModel(jornadaCellRenderer);
    private MensagemTableModel mensagemTableModel = new MensagemTableModel();
    /**
     * Two-column table of formatted start and end dates; isCellEditable returns false so the text
     * rows cannot be edited in place.
     */
    private DefaultTableModel afastamentoTableModel = new DefaultTableModel(new Object[]{"Início", "Fim"}, 0) {
        public boolean isCellEditable(int linha, int coluna) {
            return false;
        }
    };
    /**
     * These cartão models are built in the constructor because they need the connection and the
     * current company code.
     */
    private CadastroCartoesAllCartoesTableModel cartoesLivresTableModel;
    private CadastroCartoesAllFuncTableModel cartoesUsoTableModel;
    private CadastroCartoesTagTableModel tagsTableModel;
    /**
     * Weekday combos ordered Sunday to Saturday, matching the setDom to setSab order in
     * insereJornada.
     */
    private JComboBox[] comboDias;

    /**
     * Order matters: the cartão models and the jornada model are prepared before initComponents
     * installs them on the tables, comboDias can only be built after initComponents creates the
     * combos, and carregaTabelasApoio fills comboDias before carregaFuncionarios loads the first
     * employee.
     */
    public CadastroFuncionario(Principal principal) {
        this.principal = principal;
        this.conexao = principal.getConexao();
        cartoesLivresTableModel = new CadastroCartoesAllCartoesTableModel(conexao, principal.getCd_empresa_atual());
        cartoesUsoTableModel = new CadastroCartoesAllFuncTableModel(conexao, principal.getCd_empresa_atual());
        tagsTableModel = new CadastroCartoesTagTableModel(conexao);
        jornadaTableModel.carregaInformacoes(listaJornadas, listaExpedientes, listaParametros);
        initComponents();
        //tags lidas pelos REPs e ainda livres, recarregadas a cada 2 s
        VerificaTagDisponivel verificaTag = new VerificaTagDisponivel(tagsTableModel);
        // Daemon thread, so it does not keep the JVM running once only daemon threads remain.
        verificaTag.setDaemon(true);
        verificaTag.start();
        comboDias = new JComboBox[]{comboDom, comboSeg, comboTer, comboQua, comboQui, comboSex, comboSab};

        //Formata a tela com as cores da tela principal
        this.setBackground(principal.getFundoCentro());
        // Both tab panes get the same look; jTabbedPane1 holds the editing tabs and jTabbedPane2
        // the employee selector.
        for (JTabbedPane tab : new JTabbedPane[]{jTabbedPane1, jTabbedPane2}) {
            tab.setForeground(principal.getFundoEsquerdo());
            tab.setFont(new Font("Serif", Font.BOLD, 15));
            tab.setOpaque(true);
            tab.setBackground(principal.getFundoCentro());
            tab.setFocusable(false);
        }
        for (JPanel p : new JPanel[]{panelSelecao, panelDados, panelJornadas, panelMensagens, panelAfastamentos, panelCartoes}) {
            p.setBackground(principal.getFundoCentro());
            // Only direct children of each panel are styled: labels and checkboxes turn white and
            // transparent, buttons go through formataBotao, and text fields, combos and scroll
            // panes keep their defaults.
            for (Component comp : p.getComponents()) {
                if (comp instanceof JLabel || comp instanceof JCheckBox) {
                    comp.setForeground(Color.WHITE);
                    ((JComponent) comp).setOpaque(false);
                } else if (comp instanceof JButton) {
                    formataBotao((JButton) comp);
                }
            }
        }
        // The four bottom buttons are added to this panel itself, not to any tab panel, so the
        // loop above does not reach them.
        for (JButton b : new JButton[]{btCadastrar, btCancelar, btExcluir, btSalvar}) {
            formataBotao(b);
        }
        // White opaque background so the photo frame stays visible while it has no icon.
        lbFoto.setOpaque(true);
        lbFoto.setBackground(Color.WHITE);

        //controle de alteracoes: so o primeiro evento de cada carga e guardado
        c = new ControleListener(listeners, btSalvar, btCancelar);
        // Typing in the three text fields, changing cargo or situação, the admission date or the
        // REP selection all go through marcaAlteracao.
        java.awt.event.KeyAdapter teclado = new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent e) {
                marcaAlteracao(e);
            }
        };
        txtNome.addKeyListener(teclado);
        txtPis.addKeyListener(teclado);
        txtMatricula.addKeyListener(teclado);
        java.awt.event.ActionListener acao = new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                marcaAlteracao(e);
            }
        };
        comboCargo.addActionListener(acao);
        comboSituacao.addActionListener(acao);
        dtAdmissao.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent e) {
                marcaAlteracao(e);
            }
        });
        listaReps.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent e) {
                marcaAlteracao(e);
            }
        });

        // Support tables load first so the combos hold their items before an employee is selected;
        // with code 0 the selector keeps its default first entry unless an employee has that code.
        carregaTabelasApoio();
        carregaFuncionarios(0);
    }

    public Principal getPrincipal() {
        return principal;
    }

    /**
     * setContentAreaFilled(false) together with setOpaque(true) makes the button paint the plain
     * background colour instead of the look-and-feel fill.
     */
    private void formataBotao(JButton b) {
        b.setContentAreaFilled(false);
        b.setOpaque(true);
        b.setBackground(principal.getFundoEsquerdo());
        b.setFont(new Font("Serif", Font.BOLD, 13));
        b.setForeground(Color.WHITE);
        b.setFocusable(false);
        b.setBorder(BorderFactory.createBevelBorder(0));
    }

    /**
     * Keeps only the first event since the last clear and ignores events raised while carregando
     * is true, so a screen refill never counts as an edit.
     */
    private void marcaAlteracao(Object e) {
        if (!carregando && listeners.isEmpty()) {
            listeners.add(e);
        }
    }

    /**
     * Writes an audit entry under the current user; a failure here is only reported and does not
     * stop the caller, whose server change already ran.
     */
    private void gravaLog(String texto) {
        Log log = new Log();
        log.setCdUsuario(principal.getCdUsuarioAtual());
        log.setDsLog(texto);
        try {
            conexao.insereLogSistema(log);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (WebServiceException e) {
            new avisoConexao().executar(principal);
        }
    }

    /**
     * Carrega os cargos, os REPs da empresa atual, os expedientes e os parametros usados nos
     * combos e nas jornadas.
     */
    public void carregaTabelasApoio() {
        try {
            listaCargos = conexao.carregaCargo();
            for (Object o : conexao.carregaColetor()) {
                // REPs of other companies are dropped, so the permission list and gravaPermissoes
                // cover only this company.
                if (((Coletor) o).getCdEmpresa() == principal.getCd_empresa_atual()) {
                    listaColetores.add(o);
                }
            }
            listaExpedientes.addAll(conexao.carregaExpediente());
            listaParametros.addAll(conexao.carregaParametros());
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // The combos are filled even after a failure, from whatever the lists hold at that point.
        comboCargo.setModel(new DefaultComboBoxModel(listaCargos.toArray()));
        DefaultListModel dlm = new DefaultListModel();
        for (Object o : listaColetores) {
            dlm.addElement(o);
        }
        listaReps.setModel(dlm);
        for (JComboBox combo : comboDias) {
            DefaultComboBoxModel m = new DefaultComboBoxModel();
            // Index 0 of every weekday combo is a String, not an Expediente; insereJornada turns
            // it into expediente code 0.
            m.addElement("Sem Expediente");
            for (Object o : listaExpedientes) {
                m.addElement(o);
            }
            combo.setModel(m);
        }
        DefaultComboBoxModel mp = new DefaultComboBoxModel();
        for (Object o : listaParametros) {
            // Only names go into this combo; the Parametro objects stay in listaParametros at the
            // same index.
            mp.addElement(((Parametro) o).getNome());
        }
        comboParametro.setModel(mp);
    }

    /**
     * Carrega os funcionarios da empresa atual no combo (so os ativos quando marcado) e seleciona
     * o de codigo informado, ou o primeiro.
     */
    public void carregaFuncionarios(int cdFuncionario) {
        // carregando suppresses comboFuncionarioItemStateChanged while the model is swapped; the
        // employee is then read once by the explicit carregaFuncionario call at the end.
        carregando = true;
        listaFuncionarios = new ArrayList();
        try {
            ArrayList lista = conexao.buscaNmTodosFuncionario(principal.getCd_empresa_atual(), 0, "", "");
            for (Object o : lista) {
                Funcionario f = (Funcionario) o;
                // With "Somente ativos" checked only situation A, case ignored, is kept, but the
                // requested code is always kept. Example: after saving code 7 as D with the box
                // checked, code 7 stays in the list while other D employees are left out.
                if (!cbSomenteAtivos.isSelected() || "A".equalsIgnoreCase(f.getStFuncionario()) || f.getCdFuncionario() == cdFuncionario) {
                    listaFuncionarios.add(f);
                }
            }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // A DefaultComboBoxModel built from an array starts with its first element selected, so
        // when no code matches, the first employee is shown; an empty list leaves no selection and
        // carregaFuncionario clears the screen.
        DefaultComboBoxModel m = new DefaultComboBoxModel(listaFuncionarios.toArray());
        for (Object o : listaFuncionarios) {
            if (((Funcionario) o).getCdFuncionario() == cdFuncionario) {
                m.setSelectedItem(o);
            }
        }
        comboFuncionario.setModel(m);
        // Reset here because carregaFuncionario sets and clears the flag itself.
        carregando = false;
        carregaFuncionario();
    }

    /**
     * Le do servidor o funcionario selecionado no combo e preenche todas as abas.
     */
    public void carregaFuncionario() {
        carregando = true;
        // Cleared first so a failed read leaves no employee from before and the tabs below get
        // disabled.
        funcionario = null;
        Funcionario f = (Funcionario) comboFuncionario.getSelectedItem();
        try {
            if (f != null) {
                funcionario = conexao.carregaFuncionario(f.getCdFuncionario());
            }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // Fields are blanked before filling, so values the loaded employee lacks, such as a photo
        // or admission date, show the limpaCampos defaults instead of the previous employee's
        // values.
        limpaCampos();
        if (funcionario != null) {
            txtNome.setText(funcionario.getNmFuncionario());
            txtPis.setText(funcionario.getDsPis());
            txtMatricula.setText(funcionario.getDsMatricula());
            for (Object o : listaCargos) {
                // With no matching code, comboCargo stays at index -1 from limpaCampos.
                if (((Cargo) o).getCd_cargo() == funcionario.getCdCargo()) {
                    comboCargo.setSelectedItem(o);
                }
            }
            if (funcionario.getDtAdmissao() != null) {
                dtAdmissao.setValue(funcionario.getDtAdmissao());
            }
            // Any situation other than D, case ignored, shows as Ativo.
            comboSituacao.setSelectedIndex("D".equalsIgnoreCase(funcionario.getStFuncionario()) ? 1 : 0);
            foto = funcionario.getFoto();
            if (foto != null) {
                lbFoto.setIcon(new ImageIcon(foto));
            }
            try {
                // For each REP the server returns the codes of the employees permitted on it; REP
                // index i is the same in listaColetores and in the listaReps model, so
                // addSelectionInterval(i, i) selects that REP.
                for (int i = 0; i < listaColetores.size(); i++) {
                    Coletor col = (Coletor) listaColetores.get(i);
                    for (Object cd : conexao.buscaFuncPermitidosRep(col.getCdColetor())) {
                        if (Integer.parseInt(cd.toString()) == funcionario.getCdFuncionario()) {
                            listaReps.addSelectionInterval(i, i);
                        }
                    }
                }
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            carregaJornadas();
            carregaMensagens();
            carregaAfastamentos();
        }
        // Both cartão tables reload whether or not an employee was read.
        cartoesLivresTableModel.carregaCartoes();
        cartoesUsoTableModel.carregaCartoes();
        //jornadas, mensagens, afastamentos e cartoes so para funcionario ja cadastrado
        for (int i = 1; i < jTabbedPane1.getTabCount(); i++) {
            jTabbedPane1.setEnabledAt(i, funcionario != null);
        }
        // Returns the view to Dados, the only tab left enabled when there is no employee.
        if (funcionario == null) {
            jTabbedPane1.setSelectedIndex(0);
        }
        btExcluir.setEnabled(funcionario != null);
        // Any reload ends an insert: Cadastrar and the selector are enabled again and insere goes
        // back to false.
        btCadastrar.setEnabled(true);
        comboFuncionario.setEnabled(true);
        insere = false;
        // Cleared after every field change above, so the freshly loaded state has no pending
        // edits.
        listeners.clear();
        carregando = false;
    }

    /**
     * Resets every tab to its empty state: admission becomes today, cargo has no selection and
     * situação is Ativo. Callers hold carregando around this so the resets do not mark an edit.
     */
    private void limpaCampos() {
        txtNome.setText("");
        txtPis.setText("");
        txtMatricula.setText("");
        comboCargo.setSelectedIndex(-1);
        dtAdmissao.setValue(new Date());
        comboSituacao.setSelectedIndex(0);
        listaReps.clearSelection();
        foto = null;
        lbFoto.setIcon(null);
        // Cleared in place and followed by a fire, because the jornada model was handed this list
        // object.
        listaJornadas.clear();
        jornadaTableModel.fireTableDataChanged();
        mensagemTableModel.setMensagens(new ArrayList());
        mensagemTableModel.fireTableDataChanged();
        afastamentoTableModel.setRowCount(0);
    }

    /**
     * Monta um funcionario com os campos da aba de dados, sobre o funcionario carregado (ou um
     * novo).
     */
    private Funcionario leCampos() {
        // When editing, the loaded employee object itself is changed, which keeps its code and any
        // fields this screen does not show; after Cadastrar novo a fresh Funcionario is filled.
        Funcionario f = (insere || funcionario == null) ? new Funcionario() : funcionario;
        f.setNmFuncionario(limpaLixo.limpaLixo(txtNome.getText().trim()));
        // Keeps only digits, so a masked entry such as 123.45678.90-0 becomes 12345678900 before
        // validation.
        f.setDsPis(txtPis.getText().replaceAll("\\D", ""));
        f.setDsMatricula(limpaLixo.limpaLixo(txtMatricula.getText().trim()));
        // With no cargo selected, code 0 is stored.
        f.setCdCargo(comboCargo.getSelectedItem() != null ? ((Cargo) comboCargo.getSelectedItem()).getCd_cargo() : 0);
        f.setDtAdmissao((Date) dtAdmissao.getValue());
        // Combo index 1 (Desligado) is stored as D and index 0 (Ativo) as A.
        f.setStFuncionario(comboSituacao.getSelectedIndex() == 1 ? "D" : "A");
        f.setFoto(foto);
        return f;
    }

    /**
     * Verifica o nome e o PIS do funcionario.
     * @return true caso haja problema (a mensagem ja foi mostrada)
     */
    public boolean verificaFuncionario(Funcionario f) {
        // Checks run in order and stop at the first failure, so only one message shows; the name
        // was trimmed in leCampos before this test.
        if (f.getNmFuncionario().equals("")) {
            JOptionPane.showMessageDialog(this, "Atenção: O nome do funcionário não pode ficar em branco!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            return true;
        }
        // An empty PIS fails the 11-digit test, so a PIS is required.
        if (!pisValido(f.getDsPis())) {
            JOptionPane.showMessageDialog(this, "Atenção: O PIS informado é inválido!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            return true;
        }
        return false;
    }

    /**
     * PIS de 11 digitos cujo ultimo e o digito verificador (pesos 3,2,9,8,7,6,5,4,3,2, modulo 11).
     */
    private boolean pisValido(String pis) {
        if (!pis.matches("\\d{11}")) {
            return false;
        }
        // Each of the first ten digits is multiplied by its weight and summed; the check digit is
        // 11 minus the sum mod 11, with 10 and 11 becoming 0. Example: 1000000000 sums to 3, 11 -
        // 3 = 8, so 10000000008 passes; 1234567890 sums to 231, 231 mod 11 = 0, 11 - 0 = 11, so
        // the last digit must be 0.
        int[] pesos = {3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
        int soma = 0;
        for (int i = 0; i < 10; i++) {
            soma += (pis.charAt(i) - '0') * pesos[i];
        }
        int digito = 11 - (soma % 11);
        return (digito >= 10 ? 0 : digito) == pis.charAt(10) - '0';
    }

    /**
     * Grava os REPs em que o funcionario pode ser cadastrado (os selecionados na lista).
     */
    private void gravaPermissoes(int cdFuncionario) throws SQLException {
        // Every REP of the company is written, 1 when selected and 0 otherwise, so deselecting a
        // REP revokes it; an exception on one REP leaves the later ones unwritten.
        for (int i = 0; i < listaColetores.size(); i++) {
            conexao.alteraFuncPermitidoRep(cdFuncionario, ((Coletor) listaColetores.get(i)).getCdColetor(), listaReps.isSelectedIndex(i) ? 1 : 0);
        }
    }

    public void insereFuncionario() {
        Funcionario f = leCampos();
        if (!verificaFuncionario(f)) {
            // Stays 0 until the code search finishes, so a failure during the insert or the search
            // returns, while a failure during gravaPermissoes still logs and shows the new
            // employee.
            int cdNovo = 0;
            try {
                conexao.insereFuncionario(f, principal.getCd_empresa_atual());
                //o codigo do novo funcionario e o maior da empresa
                for (Object o : conexao.buscaNmTodosFuncionario(principal.getCd_empresa_atual(), 0, "", "")) {
                    // Example: company codes 3, 8 and 5 give cdNovo 8.
                    cdNovo = Math.max(cdNovo, ((Funcionario) o).getCdFuncionario());
                }
                gravaPermissoes(cdNovo);
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
            } catch (SQLException ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "Atenção: Não foi possível gravar o funcionário!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                if (cdNovo == 0) {
                    return;
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            gravaLog("Cadastrado um novo funcionário de nome: " + f.getNmFuncionario());
            // Reloading with the new code selects it, and carregaFuncionario ends insert mode.
            carregaFuncionarios(cdNovo);
        }
    }

    public void alteraFuncionario() {
        Funcionario f = leCampos();
        if (!verificaFuncionario(f)) {
            try {
                conexao.alteraFuncionario(f);
                gravaPermissoes(f.getCdFuncionario());
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
            } catch (SQLException ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "Atenção: Não foi possível gravar as alterações do funcionário!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                // Returns without reloading, so the typed data and the pending-edit marker stay
                // for another attempt.
                return;
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            gravaLog("Alteração do funcionário de nome: " + f.getNmFuncionario());
            // Reselects the same employee and refreshes every tab from the server.
            carregaFuncionarios(f.getCdFuncionario());
        }
    }

    public void excluiFuncionario(Funcionario f) {
        try {
            // The server answers false when it refuses the delete; the message shown then cites
            // existing records.
            if (conexao.excluiFuncionario(f)) {
                gravaLog("Excluído o funcionário de nome: " + f.getNmFuncionario());
            } else {
                JOptionPane.showMessageDialog(principal, "Não é possível excluir este funcionário pois ele possui registros no sistema", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // Reloads whatever the outcome, selecting the first employee in the list.
        carregaFuncionarios(0);
    }

    // ------------------------------------ JORNADAS ------------------------------------ //
    /**
     * Carrega as jornadas normais, ou as especiais quando "Jornada especial" esta marcado.
     */
    public void carregaJornadas() {
        // Cleared before the read so a failure leaves an empty table instead of stale rows;
        // funcionario must be set.
        listaJornadas.clear();
        try {
            listaJornadas.addAll(cbEspecial.isSelected() ? conexao.carregaJornadaEspecial(funcionario) : conexao.carregaJornada(funcionario));
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        jornadaTableModel.fireTableDataChanged();
    }

    public void insereJornada() {
        // JornadaEspecial is held in a Jornada variable so the same setters apply; the instanceof
        // test below picks the matching server call.
        Jornada j = cbEspecial.isSelected() ? new JornadaEspecial() : new Jornada();
        j.setCdFuncionario(funcionario.getCdFuncionario());
        j.setDtJornada((Date) dtJornada.getValue());
        // With no parameter selected, cdParametro keeps whatever value the new object holds.
        if (comboParametro.getSelectedIndex() > -1) {
            j.setCdParametro(((Parametro) listaParametros.get(comboParametro.getSelectedIndex())).getCdParametro());
        }
        int[] dias = new int[7];
        for (int i = 0; i < 7; i++) {
            Object e = comboDias[i].getSelectedItem();
            // The leading "Sem Expediente" String is not an Expediente, so it becomes 0. Example:
            // Domingo on Sem Expediente and Segunda on an expediente of code 4 give dias[0] = 0
            // and dias[1] = 4.
            dias[i] = e instanceof Expediente ? ((Expediente) e).getCdExpediente() : 0;
        }
        j.setDom(dias[0]);
        j.setSeg(dias[1]);
        j.setTer(dias[2]);
        j.setQua(dias[3]);
        j.setQui(dias[4]);
        j.setSex(dias[5]);
        j.setSab(dias[6]);
        // The DSR index is stored as text: 0 for Domingo through 6 for Sábado, and 7 for Variável.
        j.setVlDiaDsr(String.valueOf(comboDsr.getSelectedIndex()));
        j.setstDescontoIntervalo(cbDescontoIntervalo.isSelected() ? "1" : "0");
        // Index 0 (Por Dia) is stored as D and index 1 (Por Marcação) as M.
        j.setTpTolerancia(comboTolerancia.getSelectedIndex() == 0 ? "D" : "M");
        // The spinners use SpinnerNumberModel with int values, so getValue returns Integer and
        // these casts hold.
        j.setTol_diaria((Integer) spTolDiaria.getValue());
        j.setTolEntAntes((Integer) spTolEntAntes.getValue());
        j.setTolEntDepois((Integer) spTolEntDepois.getValue());
        j.setTolSaidaAntes((Integer) spTolSaidaAntes.getValue());
        j.setTolSaidaDepois((Integer) spTolSaidaDepois.getValue());
        try {
            if (j instanceof JornadaEspecial) {
                conexao.insereJornadaEspecial((JornadaEspecial) j);
            } else {
                conexao.insereJornada(j);
            }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        gravaLog("Inserida jornada " + (cbEspecial.isSelected() ? "especial " : "") + "com início em " + formatoData.format(j.getDtJornada()) + " para o funcionário " + funcionario.getNmFuncionario());
        carregaJornadas();
    }

    public void excluiJornada(int linha) {
        // The row index is used directly as an index into listaJornadas; tbJornadas has no sorter
        // set, so its view rows follow the model rows.
        Jornada j = (Jornada) listaJornadas.get(linha);
        try {
            if (j instanceof JornadaEspecial) {
                conexao.excluiJornadaEspecial((JornadaEspecial) j);
            } else {
                conexao.excluiJornada(j);
            }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        gravaLog("Excluída jornada com início em " + formatoData.format(j.getDtJornada()) + " do funcionário " + funcionario.getNmFuncionario());
        carregaJornadas();
    }

    // ------------------------------------ MENSAGENS ------------------------------------ //
    public void carregaMensagens() {
        try {
            // funcionario must be set; after a failed read the model keeps the list it held
            // before.
            mensagemTableModel.setMensagens(conexao.carregaMensagem(funcionario.getCdFuncionario()));
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        mensagemTableModel.fireTableDataChanged();
    }

    public void insereMensagem() {
        Mensagem m = new Mensagem();
        m.setCdFuncionario(funcionario.getCdFuncionario());
        // The blank test below runs on the text after trim and limpaLixo.
        m.setDsMensagem(limpaLixo.limpaLixo(txtMensagem.getText().trim()));
        // spExibicoes is bounded 1 to 999, so the count is at least 1.
        m.setNrExibicoes((Integer) spExibicoes.getValue());
        m.setDtExibicao((Date) dtExibicao.getValue());
        if (m.getDsMensagem().equals("")) {
            JOptionPane.showMessageDialog(this, "Atenção: A mensagem não pode ficar em branco!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            conexao.insereMensagem(m);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        gravaLog("Inserida mensagem para o funcionário " + funcionario.getNmFuncionario() + ": " + m.getDsMensagem());
        // The text box is cleared only after validation passed; the count and date keep their
        // values for the next message.
        txtMensagem.setText("");
        carregaMensagens();
    }

    public void excluiMensagem(int linha) {
        // The row is read from the model's own message list, so it matches what the table shows.
        Mensagem m = (Mensagem) mensagemTableModel.getMensagens().get(linha);
        try {
            conexao.excluiMensagem(m);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        gravaLog("Excluída mensagem do funcionário " + funcionario.getNmFuncionario() + ": " + m.getDsMensagem());
        carregaMensagens();
    }

    // ---------------------------------- AFASTAMENTOS ---------------------------------- //
    public void carregaAfastamentos() {
        // Rows are rebuilt from scratch in list order, which keeps row i tied to element i of
        // listaAfastamentos for excluiAfastamento.
        afastamentoTableModel.setRowCount(0);
        try {
            listaAfastamentos = conexao.carregaAfastamento(funcionario);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        for (Object o : listaAfastamentos) {
            Afastamento a = (Afastamento) o;
            afastamentoTableModel.addRow(new Object[]{formatoData.format(a.getDtInicio()), formatoData.format(a.getDtFim())});
        }
    }

    public void insereAfastamento() {
        Afastamento a = new Afastamento();
        a.setCdFuncionario(funcionario.getCdFuncionario());
        a.setDtInicio((Date) dtInicioAfastamento.getValue());
        a.setDtFim((Date) dtFimAfastamento.getValue());
        // Date.before is strict, so an afastamento that starts and ends on the same day is
        // accepted, while an end one day before the start is rejected.
        if (a.getDtFim().before(a.getDtInicio())) {
            JOptionPane.showMessageDialog(this, "Atenção: A data final do afastamento não pode ser anterior à data inicial!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            conexao.insereAfastamento(a);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        gravaLog("Inserido afastamento de " + formatoData.format(a.getDtInicio()) + " a " + formatoData.format(a.getDtFim()) + " para o funcionário " + funcionario.getNmFuncionario());
        carregaAfastamentos();
    }

    public void excluiAfastamento(int linha) {
        // The row index maps straight to the list, since carregaAfastamentos adds rows in list
        // order and no sorter is set.
        Afastamento a = (Afastamento) listaAfastamentos.get(linha);
        try {
            conexao.excluiAfastamento(a);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        gravaLog("Excluído afastamento de " + formatoData.format(a.getDtInicio()) + " a " + formatoData.format(a.getDtFim()) + " do funcionário " + funcionario.getNmFuncionario());
        carregaAfastamentos();
    }

    // ------------------------------------- CARTOES ------------------------------------- //
    /**
     * Atribui ao funcionario um cartao: um numero livre ("O") ou uma tag lida pelos REPs ("R").
     */
    public void insereCartao(String tag, String tipo) {
        try {
            conexao.insereCartao(funcionario.getCdFuncionario(), tag, tipo, 0);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        gravaLog("Cartão " + tag + " atribuído ao funcionário " + funcionario.getNmFuncionario());
        cartoesLivresTableModel.carregaCartoes();
        cartoesUsoTableModel.carregaCartoes();
        // The tags model is reloaded and fired right away instead of waiting for the background
        // thread's next pass.
        tagsTableModel.carregaTag();
        tagsTableModel.fireTableDataChanged();
    }

    public void removeCartao(int linha) {
        // The codes come from the Cartao in the selected row, not from the loaded employee, so
        // that row decides whose card is removed and whom the log names.
        Cartao cartao = cartoesUsoTableModel.buscaFunc(linha);
        try {
            conexao.removeCartao(cartao.getCdFuncionario(), cartao.getCdColetor(), cartao.getTag());
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        gravaLog("Cartão " + cartao.getTag() + " retirado do funcionário " + cartao.getNmFuncionario());
        cartoesLivresTableModel.carregaCartoes();
        cartoesUsoTableModel.carregaCartoes();
    }

    /**
     * Abre o cadastro de fotografia e guarda a miniatura escolhida (100x150) em JPEG.
     */
    public void selecionaFoto() {
        CadastroFotografia cadastroFotografia = new CadastroFotografia(principal, true, this);
        cadastroFotografia.setLocationRelativeTo(null);
        cadastroFotografia.setVisible(true);
        // Read after setVisible returns; null means nothing was chosen, and the current photo
        // stays.
        Image miniatura = cadastroFotografia.getImagemminiatura();
        if (miniatura != null) {
            // The thumbnail is painted at the top-left of a 100x150 RGB canvas, the size of
            // lbFoto; anything beyond that size is cut off, and pixels it does not cover stay
            // black.
            BufferedImage imagem = new BufferedImage(100, 150, BufferedImage.TYPE_INT_RGB);
            new ImageIcon(miniatura).paintIcon(null, imagem.getGraphics(), 0, 0);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                ImageIO.write(imagem, "jpg", bytes);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            foto = bytes.toByteArray();
            lbFoto.setIcon(new ImageIcon(foto));
            // The dialog is added directly as an edit marker, so a chosen photo counts as an
            // unsaved change even when the list already holds an event.
            listeners.add(cadastroFotografia);
        }
    }

    @Override
    public boolean verificaAlteracao() {
        // Returns true whenever there were pending edits, whether the user saved or not, and false
        // when there were none.
        boolean retorno = false;
        if (!listeners.isEmpty()) {
            String[] vetor = {"Salvar", "Cancelar"};
            int valor = JOptionPane.showOptionDialog(this, "Você fez alterações no cadastro e não salvou! Deseja salvar?", "SGP - Mensagem", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, vetor, vetor[0]);
            // With a custom options array the dialog returns the chosen index; Salvar is index 0,
            // equal to YES_OPTION. Cancelar (1) or closing the dialog (-1) saves nothing and
            // leaves the pending edits in place.
            if (valor == JOptionPane.YES_OPTION) {
                if (insere) {
                    insereFuncionario();
                } else {
                    alteraFuncionario();
                }
            }
            retorno = true;
        }
        return retorno;
    }

    /**
     * Renderer da tabela de jornadas: mostra em cada linha o tooltip que o JornadaTableModel
     * monta para ela.
     */
    public class JornadaCellRenderer extends DefaultTableCellRenderer {

        /**
         * Keyed by view row index; entries are only added or overwritten here, never removed.
         */
        private HashMap<Integer, String> toolTips = new HashMap<Integer, String>();

        public void addToolTip(int linha, String tooltip) {
            toolTips.put(linha, tooltip);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JComponent comp = (JComponent) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // DefaultTableCellRenderer returns the same component for every cell, so the tooltip
            // is set on each call; a row with no entry gets null, which removes the tooltip left
            // by the previous cell.
            comp.setToolTipText(toolTips.get(row));
            return comp;
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jTabbedPane2 = new JTabbedPane();
        panelSelecao = new JPanel();
        comboFuncionario = new JComboBox();
        cbSomenteAtivos = new JCheckBox();
        jTabbedPane1 = new JTabbedPane();
        panelDados = new JPanel();
        txtNome = new JTextField();
        txtPis = new JTextField();
        txtMatricula = new JTextField();
        comboCargo = new JComboBox();
        dtAdmissao = new DateField();
        comboSituacao = new JComboBox();
        listaReps = new JList();
        lbFoto = new JLabel();
        btFoto = new JButton();
        panelJornadas = new JPanel();
        tbJornadas = new JTable();
        dtJornada = new DateField();
        comboParametro = new JComboBox();
        cbEspecial = new JCheckBox();
        comboDom = new JComboBox();
        comboSeg = new JComboBox();
        comboTer = new JComboBox();
        comboQua = new JComboBox();
        comboQui = new JComboBox();
        comboSex = new JComboBox();
        comboSab = new JComboBox();
        comboDsr = new JComboBox();
        cbDescontoIntervalo = new JCheckBox();
        comboTolerancia = new JComboBox();
        spTolDiaria = new JSpinner();
        spTolEntAntes = new JSpinner();
        spTolEntDepois = new JSpinner();
        spTolSaidaAntes = new JSpinner();
        spTolSaidaDepois = new JSpinner();
        btIncluirJornada = new JButton();
        btExcluirJornada = new JButton();
        panelMensagens = new JPanel();
        tbMensagens = new JTable();
        txtMensagem = new JTextField();
        spExibicoes = new JSpinner();
        dtExibicao = new DateField();
        btIncluirMensagem = new JButton();
        btExcluirMensagem = new JButton();
        panelAfastamentos = new JPanel();
        tbAfastamentos = new JTable();
        dtInicioAfastamento = new DateField();
        dtFimAfastamento = new DateField();
        btIncluirAfastamento = new JButton();
        btExcluirAfastamento = new JButton();
        panelCartoes = new JPanel();
        tbCartoesLivres = new JTable();
        tbCartoesUso = new JTable();
        tbTags = new JTable();
        btAtribuirCartao = new JButton();
        btRemoverCartao = new JButton();
        btCadastrar = new JButton();
        btCancelar = new JButton();
        btExcluir = new JButton();
        btSalvar = new JButton();

        // Null layout: every component is placed by explicit bounds, those inside the tabs through
        // adiciona.
        setLayout(null);

        //selecao do funcionario
        panelSelecao.setLayout(null);
        comboFuncionario.setBounds(10, 4, 560, 24);
        // Selector changes go through comboFuncionarioItemStateChanged, which ignores changes made
        // while carregando is true.
        comboFuncionario.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboFuncionarioItemStateChanged(evt);
            }
        });
        panelSelecao.add(comboFuncionario);
        cbSomenteAtivos.setText("Somente ativos");
        // Checked from the start, so the first load lists only active employees plus any requested
        // code.
        cbSomenteAtivos.setSelected(true);
        cbSomenteAtivos.setBounds(590, 4, 170, 24);
        cbSomenteAtivos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Offers to save pending edits before the list reloads; the current code is passed
                // so that employee stays selected even when not active.
                verificaAlteracao();
                carregaFuncionarios(funcionario != null ? funcionario.getCdFuncionario() : 0);
            }
        });
        panelSelecao.add(cbSomenteAtivos);
        jTabbedPane2.addTab("Selecione um funcionário", panelSelecao);
        jTabbedPane2.setBounds(0, 0, 780, 65);
        add(jTabbedPane2);

        //aba de dados
        panelDados.setLayout(null);
        adiciona(panelDados, new JLabel("Nome:"), 10, 10, 115, 24);
        adiciona(panelDados, txtNome, 125, 10, 400, 24);
        adiciona(panelDados, new JLabel("PIS:"), 10, 42, 115, 24);
        adiciona(panelDados, txtPis, 125, 42, 200, 24);
        adiciona(panelDados, new JLabel("Matrícula:"), 10, 74, 115, 24);
        adiciona(panelDados, txtMatricula, 125, 74, 200, 24);
        adiciona(panelDados, new JLabel("Cargo:"), 10, 106, 115, 24);
        adiciona(panelDados, comboCargo, 125, 106, 250, 24);
        adiciona(panelDados, new JLabel("Admissão:"), 10, 138, 115, 24);
        adiciona(panelDados, dtAdmissao, 125, 138, 150, 24);
        adiciona(panelDados, new JLabel("Situação:"), 10, 170, 115, 24);
        // Index order Ativo then Desligado is what carregaFuncionario and leCampos map to A and D.
        comboSituacao.setModel(new DefaultComboBoxModel(new String[]{"Ativo", "Desligado"}));
        adiciona(panelDados, comboSituacao, 125, 170, 150, 24);
        adiciona(panelDados, new JLabel("REPs permitidos:"), 10, 202, 115, 24);
        listaReps.setToolTipText("Selecione (Ctrl + clique) os REPs em que o funcionário pode ser cadastrado");
        adiciona(panelDados, new JScrollPane(listaReps), 125, 202, 400, 130);
        lbFoto.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        adiciona(panelDados, lbFoto, 610, 10, 100, 150);
        btFoto.setText("Fotografia");
        btFoto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selecionaFoto();
            }
        });
        adiciona(panelDados, btFoto, 600, 170, 120, 28);
        // Tab 0; the loops that enable or disable tabs start at index 1, so this tab stays usable.
        jTabbedPane1.addTab("Dados do Funcionário", panelDados);

        //aba de jornadas
        panelJornadas.setLayout(null);
        tbJornadas.setModel(jornadaTableModel);
        // Registered for Object.class, so it renders the columns that have no more specific
        // renderer.
        tbJornadas.setDefaultRenderer(Object.class, jornadaCellRenderer);
        adiciona(panelJornadas, new JScrollPane(tbJornadas), 10, 10, 755, 140);
        adiciona(panelJornadas, new JLabel("Início:"), 10, 158, 50, 24);
        adiciona(panelJornadas, dtJornada, 60, 158, 140, 24);
        adiciona(panelJornadas, new JLabel("Parâmetro:"), 215, 158, 85, 24);
        adiciona(panelJornadas, comboParametro, 300, 158, 240, 24);
        cbEspecial.setText("Jornada especial");
        cbEspecial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Toggling reloads the list with the other kind of jornada for the same employee.
                carregaJornadas();
            }
        });
        adiciona(panelJornadas, cbEspecial, 560, 158, 200, 24);
        String[] nomesDias = {"Domingo", "Segunda", "Terça", "Quarta", "Quinta", "Sexta", "Sábado"};
        JComboBox[] combos = {comboDom, comboSeg, comboTer, comboQua, comboQui, comboSex, comboSab};
        // Each day steps 108 px: Domingo at x 10 and Sábado at x 658, ending at x 762, just inside
        // the table's right edge at 765.
        for (int i = 0; i < 7; i++) {
            adiciona(panelJornadas, new JLabel(nomesDias[i]), 10 + i * 108, 188, 104, 20);
            adiciona(panelJornadas, combos[i], 10 + i * 108, 208, 104, 24);
        }
        adiciona(panelJornadas, new JLabel("DSR:"), 10, 242, 50, 24);
        comboDsr.setModel(new DefaultComboBoxModel(new String[]{"Domingo", "Segunda", "Terça", "Quarta", "Quinta", "Sexta", "Sábado", "Variável"}));
        adiciona(panelJornadas, comboDsr, 60, 242, 140, 24);
        cbDescontoIntervalo.setText("Desconto intervalo");
        adiciona(panelJornadas, cbDescontoIntervalo, 215, 242, 170, 24);
        adiciona(panelJornadas, new JLabel("Tolerância:"), 400, 242, 80, 24);
        comboTolerancia.setModel(new DefaultComboBoxModel(new String[]{"Por Dia", "Por Marcação"}));
        adiciona(panelJornadas, comboTolerancia, 480, 242, 140, 24);
        String[] nomesTol = {"Diária (min)", "Entrada antes", "Entrada depois", "Saída antes", "Saída depois"};
        JSpinner[] spinners = {spTolDiaria, spTolEntAntes, spTolEntDepois, spTolSaidaAntes, spTolSaidaDepois};
        for (int i = 0; i < 5; i++) {
            // Each tolerance spinner takes whole numbers from 0 to 999, starting at 0.
            spinners[i].setModel(new SpinnerNumberModel(0, 0, 999, 1));
            adiciona(panelJornadas, new JLabel(nomesTol[i]), 10 + i * 150, 272, 140, 20);
            adiciona(panelJornadas, spinners[i], 10 + i * 150, 292, 80, 24);
        }
        btIncluirJornada.setText("Incluir jornada");
        btIncluirJornada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insereJornada();
            }
        });
        adiciona(panelJornadas, btIncluirJornada, 10, 330, 150, 30);
        btExcluirJornada.setText("Excluir jornada");
        btExcluirJornada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // getSelectedRow is -1 with no selection, so the button does nothing then; the
                // other delete buttons below use the same test.
                if (tbJornadas.getSelectedRow() > -1) {
                    excluiJornada(tbJornadas.getSelectedRow());
                }
            }
        });
        adiciona(panelJornadas, btExcluirJornada, 170, 330, 150, 30);
        jTabbedPane1.addTab("Jornadas", panelJornadas);

        //aba de mensagens
        panelMensagens.setLayout(null);
        tbMensagens.setModel(mensagemTableModel);
        adiciona(panelMensagens, new JScrollPane(tbMensagens), 10, 10, 755, 220);
        adiciona(panelMensagens, new JLabel("Mensagem:"), 10, 240, 90, 24);
        adiciona(panelMensagens, txtMensagem, 100, 240, 665, 24);
        adiciona(panelMensagens, new JLabel("Nº exibições:"), 10, 272, 90, 24);
        // The exhibition count starts at 1 and is bounded 1 to 999.
        spExibicoes.setModel(new SpinnerNumberModel(1, 1, 999, 1));
        adiciona(panelMensagens, spExibicoes, 100, 272, 80, 24);
        adiciona(panelMensagens, new JLabel("Data exibição:"), 200, 272, 100, 24);
        adiciona(panelMensagens, dtExibicao, 300, 272, 140, 24);
        btIncluirMensagem.setText("Incluir mensagem");
        btIncluirMensagem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insereMensagem();
            }
        });
        adiciona(panelMensagens, btIncluirMensagem, 10, 310, 150, 30);
        btExcluirMensagem.setText("Excluir mensagem");
        btExcluirMensagem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if (tbMensagens.getSelectedRow() > -1) {
                    excluiMensagem(tbMensagens.getSelectedRow());
                }
            }
        });
        adiciona(panelMensagens, btExcluirMensagem, 170, 310, 150, 30);
        jTabbedPane1.addTab("Mensagens", panelMensagens);

        //aba de afastamentos
        panelAfastamentos.setLayout(null);
        tbAfastamentos.setModel(afastamentoTableModel);
        adiciona(panelAfastamentos, new JScrollPane(tbAfastamentos), 10, 10, 755, 220);
        adiciona(panelAfastamentos, new JLabel("Início:"), 10, 240, 50, 24);
        adiciona(panelAfastamentos, dtInicioAfastamento, 60, 240, 140, 24);
        adiciona(panelAfastamentos, new JLabel("Fim:"), 220, 240, 40, 24);
        adiciona(panelAfastamentos, dtFimAfastamento, 260, 240, 140, 24);
        btIncluirAfastamento.setText("Incluir afastamento");
        btIncluirAfastamento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insereAfastamento();
            }
        });
        adiciona(panelAfastamentos, btIncluirAfastamento, 10, 280, 150, 30);
        btExcluirAfastamento.setText("Excluir afastamento");
        btExcluirAfastamento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if (tbAfastamentos.getSelectedRow() > -1) {
                    excluiAfastamento(tbAfastamentos.getSelectedRow());
                }
            }
        });
        adiciona(panelAfastamentos, btExcluirAfastamento, 170, 280, 150, 30);
        jTabbedPane1.addTab("Afastamentos", panelAfastamentos);

        //aba de cartoes
        panelCartoes.setLayout(null);
        tbCartoesLivres.setModel(cartoesLivresTableModel);
        adiciona(panelCartoes, new JScrollPane(tbCartoesLivres), 10, 10, 200, 300);
        tbCartoesUso.setModel(cartoesUsoTableModel);
        adiciona(panelCartoes, new JScrollPane(tbCartoesUso), 230, 10, 345, 300);
        tbTags.setModel(tagsTableModel);
        adiciona(panelCartoes, new JScrollPane(tbTags), 595, 10, 170, 300);
        btAtribuirCartao.setText("Atribuir cartão");
        btAtribuirCartao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // A selected tag takes precedence over a selected free card; the free-card table
                // is checked only when no tag row is selected.
                if (tbTags.getSelectedRow() > -1) {
                    // Column 0 of the tags model is taken as the tag text.
                    insereCartao(tagsTableModel.getValueAt(tbTags.getSelectedRow(), 0).toString(), "R");
                } else if (tbCartoesLivres.getSelectedRow() > -1) {
                    insereCartao(cartoesLivresTableModel.buscaCartao(tbCartoesLivres.getSelectedRow()), "O");
                }
            }
        });
        adiciona(panelCartoes, btAtribuirCartao, 10, 320, 150, 30);
        btRemoverCartao.setText("Remover cartão");
        btRemoverCartao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if (tbCartoesUso.getSelectedRow() > -1) {
                    removeCartao(tbCartoesUso.getSelectedRow());
                }
            }
        });
        adiciona(panelCartoes, btRemoverCartao, 230, 320, 150, 30);
        jTabbedPane1.addTab("Cartões", panelCartoes);

        // Placed below the 65 px selector pane, ending above the bottom buttons at y 492.
        jTabbedPane1.setBounds(0, 70, 780, 415);
        add(jTabbedPane1);

        //botoes do cadastro
        btCadastrar.setText("Cadastrar novo");
        btCadastrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCadastrarActionPerformed(evt);
            }
        });
        btCadastrar.setBounds(0, 492, 150, 32);
        add(btCadastrar);
        btCancelar.setText("Cancelar");
        btCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Cancel rereads the selected employee from the server, which drops the typed data
                // and also leaves insert mode.
                carregaFuncionario();
            }
        });
        btCancelar.setBounds(160, 492, 150, 32);
        add(btCancelar);
        btExcluir.setText("Excluir funcionário");
        btExcluir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btExcluirActionPerformed(evt);
            }
        });
        btExcluir.setBounds(320, 492, 150, 32);
        add(btExcluir);
        btSalvar.setText("Salvar alterações");
        btSalvar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // insere picks create or update; it is true only from Cadastrar novo until the
                // next carregaFuncionario.
                if (insere) {
                    insereFuncionario();
                } else {
                    alteraFuncionario();
                }
            }
        });
        btSalvar.setBounds(480, 492, 150, 32);
        add(btSalvar);
    }// </editor-fold>

    /**
     * With null layouts a component without bounds has zero size, so every tab component is placed
     * through here.
     */
    private void adiciona(JPanel painel, Component comp, int x, int y, int largura, int altura) {
        comp.setBounds(x, y, largura, altura);
        painel.add(comp);
    }

    private void comboFuncionarioItemStateChanged(java.awt.event.ItemEvent evt) {
        // Changing the item fires DESELECTED for the old one and SELECTED for the new one; only
        // the latter reloads, and nothing reloads while the screen fills its own combo.
        if (evt.getStateChange() == java.awt.event.ItemEvent.SELECTED && !carregando) {
            carregaFuncionario();
        }
    }

    private void btCadastrarActionPerformed(java.awt.event.ActionEvent evt) {
        // carregando is held only around limpaCampos so blanking the fields does not mark an edit;
        // the event is then added on purpose so an unsaved new entry makes verificaAlteracao
        // prompt.
        carregando = true;
        limpaCampos();
        carregando = false;
        insere = true;
        // The other tabs need an existing employee code, so they stay disabled until the new
        // employee is saved and reloaded.
        for (int i = 1; i < jTabbedPane1.getTabCount(); i++) {
            jTabbedPane1.setEnabledAt(i, false);
        }
        jTabbedPane1.setSelectedIndex(0);
        btCadastrar.setEnabled(false);
        btExcluir.setEnabled(false);
        // While inserting, the combo is locked so a selection change cannot reload over the typed
        // data.
        comboFuncionario.setEnabled(false);
        txtNome.requestFocus();
        listeners.add(evt);
    }

    private void btExcluirActionPerformed(java.awt.event.ActionEvent evt) {
        String[] opcoes = {"Sim", "Não"};
        // Option 0 is Sim; Não or closing the dialog keeps the employee.
        if (JOptionPane.showOptionDialog(this, "Você realmente deseja excluir este funcionário?", "SGP - Mensagem", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]) == 0) {
            // btExcluir is enabled by carregaFuncionario only when an employee was read, and
            // disabled during an insert.
            excluiFuncionario(funcionario);
        }
    }

    // Variables declaration - do not modify
    private JButton btAtribuirCartao;
    private JButton btCadastrar;
    private JButton btCancelar;
    private JButton btExcluir;
    private JButton btExcluirAfastamento;
    private JButton btExcluirJornada;
    private JButton btExcluirMensagem;
    private JButton btFoto;
    private JButton btIncluirAfastamento;
    private JButton btIncluirJornada;
    private JButton btIncluirMensagem;
    private JButton btRemoverCartao;
    private JButton btSalvar;
    private JCheckBox cbDescontoIntervalo;
    private JCheckBox cbEspecial;
    private JCheckBox cbSomenteAtivos;
    /**
     * These fields are created in initComponents, so any use before it returns meets null.
     */
    private JComboBox comboCargo;
    private JComboBox comboDom;
    private JComboBox comboDsr;
    private JComboBox comboFuncionario;
    private JComboBox comboParametro;
    private JComboBox comboQua;
    private JComboBox comboQui;
    private JComboBox comboSab;
    private JComboBox comboSeg;
    private JComboBox comboSex;
    private JComboBox comboSituacao;
    private JComboBox comboTer;
    private JComboBox comboTolerancia;
    private DateField dtAdmissao;
    private DateField dtExibicao;
    private DateField dtFimAfastamento;
    private DateField dtInicioAfastamento;
    private DateField dtJornada;
    /**
     * jTabbedPane1 holds the five editing tabs in the order Dados, Jornadas, Mensagens,
     * Afastamentos, Cartões; jTabbedPane2 holds only the selector.
     */
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JLabel lbFoto;
    /**
     * Its model indices follow listaColetores, which keeps the REP selection aligned with
     * gravaPermissoes.
     */
    private JList listaReps;
    private JPanel panelAfastamentos;
    private JPanel panelCartoes;
    private JPanel panelDados;
    private JPanel panelJornadas;
    private JPanel panelMensagens;
    private JPanel panelSelecao;
    private JSpinner spExibicoes;
    private JSpinner spTolDiaria;
    private JSpinner spTolEntAntes;
    private JSpinner spTolEntDepois;
    private JSpinner spTolSaidaAntes;
    private JSpinner spTolSaidaDepois;
    private JTable tbAfastamentos;
    private JTable tbCartoesLivres;
    private JTable tbCartoesUso;
    private JTable tbJornadas;
    private JTable tbMensagens;
    /**
     * Rows come from tagsTableModel, which the background thread reloads.
     */
    private JTable tbTags;
    private JTextField txtMatricula;
    private JTextField txtMensagem;
    private JTextField txtNome;
    private JTextField txtPis;
    // End of variables declaration
}
