/*
 * Dialog that lists, adds, edits and deletes justification records through the web-service
 * connection of the parent Principal window. carregaJustificativa fetches the list, drops types C
 * and F, rebuilds the combo model and shows the chosen entry's description; each insert, edit and
 * delete ends by calling it again. The insere flag, set by Cadastrar and read by Salvar, picks
 * between creating a record and changing the selected one. Each change also sends a log record
 * over the same connection. Typed keys and Cadastrar clicks collect in listeners, which
 * ControleListener receives together with the Salvar and Cancelar buttons; saving or cancelling
 * clears it.
 */
package Interface.Cadastros;

import Controle.ControleListener;
import Controle.LimpaLixo;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Justificativa;
import Modelo.Log;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class CadastroJustificativa extends JDialog {

    Dimension tela;
    /**
     * Holds the filtered list from the last successful fetch; its indices match the combo entries,
     * so an index taken from the combo picks the same entry here.
     */
    private ArrayList listaJustificativas = new ArrayList();
    /**
     * Model built by the latest carregaJustificativa call; Salvar, Excluir and Cancelar read the
     * selection and the size from it.
     */
    private DefaultComboBoxModel dCBM;
    /**
     * True between a Cadastrar click and the next save or delete; while it is false, Salvar edits
     * the selected entry.
     */
    private boolean insere;
    private Principal principal;
    private LimpaLixo limpaLixo = new LimpaLixo();
    /**
     * Shared list: key events typed into the text field and Cadastrar clicks are appended here,
     * and saving or cancelling empties it.
     */
    private ArrayList listeners = new ArrayList();
    private JButton btCadastra;
    private JButton btCancelar;
    private JButton btExclui;
    private JButton btSalva;
    private JComboBox comboJustificativa;
    private JLabel jLabel2;
    private JPanel jPanel2;
    private JTabbedPane jTabbedPane2;
    private JTextField txtJustificativa;

    public CadastroJustificativa(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // The parent must be a Principal; any other Frame fails this cast before the dialog is
        // built.
        principal = (Principal) parent;
        // Components must exist before the first load, which writes into the combo and the text
        // field.
        initComponents();
        carregaJustificativa(0);
        setLocationRelativeTo(null);
        // Each key typed in the description field appends its event to listeners.
        txtJustificativa.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
                listeners.add(e);
            }

            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
            }
        });
        // Receives the same list object this dialog appends to and clears, along with the Salvar
        // and Cancelar buttons.
        new ControleListener(listeners, btSalva, btCancelar);
    }

    /**
     * codigo is an index into the filtered list and must be below its size when the list is not
     * empty; for example, if five entries are fetched and two are of type C or F, only 0 to 2 are
     * valid.
     */
    public void carregaJustificativa(int codigo) {
        ConexaoWSImpl conexao = principal.getConexao();
        try {
            // If either exception is caught here, listaJustificativas keeps its previous value,
            // and on the very first call it is still empty.
            listaJustificativas = conexao.carregaJustificativa();
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.getMessage();
        }
        // Walks backwards so that a removal only shifts indices already visited; with types [N, C,
        // N] it keeps index 2, removes index 1 and still checks index 0.
        for (int i = (listaJustificativas.size() - 1); i >= 0; i--) {
            Justificativa justificativa = (Justificativa) listaJustificativas.get(i);
            if (justificativa.getTpJustificativa().equalsIgnoreCase("C") || justificativa.getTpJustificativa().equalsIgnoreCase("F")) {
                listaJustificativas.remove(i);
            }
        }
        // Empties whatever model the combo currently holds before the new one is built.
        comboJustificativa.removeAllItems();
        dCBM = new DefaultComboBoxModel();
        for (int i = 0; i < listaJustificativas.size(); i++) {
            Justificativa justificativa = (Justificativa) listaJustificativas.get(i);
            dCBM.insertElementAt(justificativa, i);
        }
        // When nothing is left, the fresh model is never installed, the combo stays empty and the
        // text field keeps its last text.
        if (!listaJustificativas.isEmpty()) {
            // setSelectedItem runs before setModel so the combo starts out showing the requested
            // entry.
            Justificativa justificativa = (Justificativa) listaJustificativas.get(codigo);
            dCBM.setSelectedItem(justificativa);
            comboJustificativa.setModel(dCBM);
            txtJustificativa.setText(justificativa.getDsJustificativa());
        }

    }

    /**
     * Deletes the record, logs it and reloads from the first entry.
     */
    public void excluiJustificativa(Justificativa justificativa) {
        ConexaoWSImpl conexao = principal.getConexao();
        try {
            // The log record and the reload run only after the delete call returns without an
            // exception.
            conexao.excluiJustificativa(justificativa);
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Excluido uma justificativa de nome: " + justificativa.getDsJustificativa());
            conexao.insereLogSistema(log);
            carregaJustificativa(0);
        } catch (WebServiceException ex) {
            JOptionPane.showMessageDialog(this, "Atenção não é possível excluir esta justificativa\n pois ela esta sendo usada em um afastamento já cadastrado!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // Clears insere, so a Cadastrar click followed by Excluir drops the pending insert mode.
        insere = false;
    }

    /**
     * Builds a new type N record from the cleaned text field contents, saves and logs it, then
     * reloads and selects it.
     */
    public void insereJustificativa() {
        ConexaoWSImpl conexao = principal.getConexao();
        Justificativa justificativa = new Justificativa();
        // The cleaned text is cut to its first 20 characters; a 25-character entry keeps
        // characters 0 to 19, while 20 or fewer are kept whole.
        if (limpaLixo.limpaLixo(txtJustificativa.getText()).length() > 20) {
            justificativa.setDsJustificativa(limpaLixo.limpaLixo(txtJustificativa.getText()).substring(0, 20));
        } else {
            justificativa.setDsJustificativa(limpaLixo.limpaLixo(txtJustificativa.getText()));
        }
        justificativa.setTpJustificativa("N");
        try {
            // If the insert throws, the log call is skipped, yet the reload and the search below
            // still run.
            conexao.insereJustificativa(justificativa);
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Cadastrado uma nova justificativa com nome: " + justificativa.getDsJustificativa());
            conexao.insereLogSistema(log);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // Reloads, then selects the entry whose description matches the one just saved.
        carregaJustificativa(0);
        // Searching from the end selects the last entry with that description when several share
        // it; the index comes from the list the first reload fetched, and carregaJustificativa(i)
        // fetches again.
        for (int i = listaJustificativas.size() - 1; i >= 0; i--) {
            if (justificativa.getDsJustificativa().equals(((Justificativa) listaJustificativas.get(i)).getDsJustificativa())) {
                carregaJustificativa(i);
                break;
            }
        }
    }

    /**
     * Replaces the given entry's description with the cleaned text, limited to 20 characters,
     * saves it and reloads at the current combo position.
     */
    public void alteraJustificativa(Justificativa justificativa) {
        ConexaoWSImpl conexao = principal.getConexao();
        Log log = new Log();
        // The log text is built before the description is overwritten, so it holds the old name
        // and then the new cleaned text in full, even when that text is cut to 20 characters
        // below.
        log.setDsLog("Alterado uma justificativa de nome: " + justificativa.getDsJustificativa() + " para " + limpaLixo.limpaLixo(txtJustificativa.getText()));
        if (limpaLixo.limpaLixo(txtJustificativa.getText()).length() > 20) {
            justificativa.setDsJustificativa(limpaLixo.limpaLixo(txtJustificativa.getText()).substring(0, 20));
        } else {
            justificativa.setDsJustificativa(limpaLixo.limpaLixo(txtJustificativa.getText()));
        }
        try {
            // The log record is sent only when the update call returns normally.
            conexao.alteraJustificativa(justificativa);
            conexao.insereLogSistema(log);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // The save leaves the combo selection unchanged, so the same position is shown again with
        // the refreshed data.
        carregaJustificativa(comboJustificativa.getSelectedIndex());
    }

    /**
     * Creates the widgets, wires each button and the combo to its handler, and lays them out in
     * one tab; pack sizes the dialog from the resulting preferred sizes.
     */
    private void initComponents() {

        jTabbedPane2 = new JTabbedPane();
        jPanel2 = new JPanel();
        comboJustificativa = new JComboBox<>();
        jLabel2 = new JLabel();
        txtJustificativa = new JTextField();
        btCadastra = new JButton();
        btCancelar = new JButton();
        btExclui = new JButton();
        btSalva = new JButton();

        // Closing the window disposes it without running the Cancelar logic.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SGP - Cadastro Justificativas");
        setResizable(false);

        comboJustificativa.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboJustificativaItemStateChanged(evt);
            }
        });

        jLabel2.setText("Justificativa:");

        btCadastra.setText("Cadastrar");
        btCadastra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCadastraActionPerformed(evt);
            }
        });

        btCancelar.setText("Cancelar");
        btCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        btExclui.setText("Excluir");
        btExclui.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btExcluiActionPerformed(evt);
            }
        });

        btSalva.setText("Salvar");
        btSalva.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvaActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                        .addComponent(comboJustificativa, 0, 310, Short.MAX_VALUE)
                                        .addContainerGap())
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                                                        .addComponent(jLabel2)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(txtJustificativa, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE))
                                                .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                                                        .addComponent(btCadastra, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(btCancelar)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 16, Short.MAX_VALUE)
                                                        .addComponent(btExclui)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(btSalva)))
                                        .addGap(10, 10, 10))))
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(comboJustificativa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(26, 26, 26)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE, false)
                                .addComponent(jLabel2)
                                .addComponent(txtJustificativa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(33, 33, 33)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(btCadastra)
                                .addComponent(btCancelar)
                                .addComponent(btSalva)
                                .addComponent(btExclui))
                        .addContainerGap())
        );

        jTabbedPane2.addTab("Cadastro de Justificativas", jPanel2);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabbedPane2, GroupLayout.DEFAULT_SIZE, 335, Short.MAX_VALUE)
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Puts the dialog in insert mode with an empty field; the click event is added to listeners.
     */
    private void btCadastraActionPerformed(ActionEvent evt) {
        insere = true;
        txtJustificativa.setText("");
        listeners.add(evt);
        txtJustificativa.requestFocus();
    }

    /**
     * Reloads the selected entry so unsaved typing is replaced by its stored description; with an
     * empty model nothing is reset and listeners keeps its events.
     */
    private void btCancelarActionPerformed(ActionEvent evt) {
        if (dCBM.getSize() > 0) {
            carregaJustificativa(comboJustificativa.getSelectedIndex());
            listeners.clear();
        }
    }

    private void btExcluiActionPerformed(ActionEvent evt) {
        String[] opcoes = {"Sim", "Não"};
        // showOptionDialog returns the index of the chosen option, so "Sim" gives 0, equal to
        // OK_OPTION; "Não" gives 1 and closing the dialog gives CLOSED_OPTION (-1), and neither
        // deletes.
        if (JOptionPane.showOptionDialog(this, "Deseja excluir esta justificativa?", "SGP - Mensagem", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]) == JOptionPane.OK_OPTION) {
            excluiJustificativa((Justificativa) dCBM.getSelectedItem());
        }

    }

    /**
     * insere is reset after an insert, so later saves edit the selected entry.
     */
    private void btSalvaActionPerformed(ActionEvent evt) {
        if (insere) {
            insereJustificativa();
            insere = false;
            listeners.clear();
        } else {
            // With insere false, the entry selected in dCBM is edited; both branches empty
            // listeners after the call returns.
            alteraJustificativa((Justificativa) dCBM.getSelectedItem());
            listeners.clear();
        }
    }

    private void comboJustificativaItemStateChanged(ItemEvent evt) {
        // 1 is ItemEvent.SELECTED, so only the selection half of a change reloads, showing the
        // newly picked entry's description.
        if (evt.getStateChange() == 1) {
            carregaJustificativa(comboJustificativa.getSelectedIndex());
        }
    }

}
