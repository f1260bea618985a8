/*
 * Swing panel for viewing, creating and editing users and their access permissions, backed by the
 * web-service connection that Principal supplies. Construction builds and restyles the widgets,
 * loads the user list into comboUsuario, then attaches listeners that record edits; choosing a
 * user refills the data tab, the permission checkboxes and the company combo. The lists listeners
 * and listeners2 hold the first edit event per field group, gated by the flags array, and are
 * cleared whenever a user is reloaded or saved. A non-empty listeners list is what
 * verificaAlteracao treats as unsaved work and what alteraUsuario turns into log text. Saving goes
 * through insereUsuario while the insere flag is set by the new-user button, otherwise through
 * alteraUsuario, and both run verificaUsuario first.
 */
package Interface.Cadastros;

import Controle.ControleListener;
import Controle.LimpaLixo;
import Controle.StringUtil;
import Controle.VerificaAlteracao;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Empresa;
import Modelo.Log;
import Modelo.Usuario;

import api.sgppa.Plan;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

/**
 * Implements VerificaAlteracao so that a host screen can call verificaAlteracao before leaving the
 * panel and learn whether edits were pending.
 */
public class CadastroUsuario extends javax.swing.JPanel implements VerificaAlteracao {

    /**
     * Users shown in comboUsuario, added in the same order, so a combo index is also a valid index
     * here; alteraUsuario relies on this when it turns the selected combo index into a user.
     * Entries named "suporte" are left out of both.
     */
    private ArrayList listaUsuarios = new ArrayList();
    /**
     * Companies from the most recent exibeEmpresa call. comboEmpresa's model is built from this
     * list index by index, so the selected combo index picks the company to save.
     */
    private ArrayList listaEmpresas = new ArrayList();
    /**
     * Scratch reference, set while the company combo is filled and when a company is read back for
     * saving.
     */
    private Empresa empresa;
    /**
     * Shared scratch reference: carregaComboUsuario walks the loaded users through it, and
     * alteraUsuario leaves it pointing at the user it just changed. carregaUsuario's parameter has
     * the same name and shadows it.
     */
    private Usuario usuario;
    /**
     * True from a press of the new-user button until a successful insert or a cancel; btSalvar and
     * verificaAlteracao use it to choose insert over update.
     */
    private boolean insere;
    private Principal principal;
    /**
     * First edit event per field group on both tabs. A non-empty list means unsaved changes, and
     * alteraUsuario inspects each stored event's class and source name to build the log text.
     */
    private ArrayList listeners;
    /**
     * Receives only events from the permission checkboxes, the block and mark/unmark buttons and
     * the daylight-saving checkbox; it is given to ControleListener together with the permission
     * tab's save and cancel buttons.
     */
    private ArrayList listeners2;  //Lista que Salva as alterações de permissões
    /**
     * Used to clean the full name and e-mail text before they are stored on a user.
     */
    private LimpaLixo limpaLixo = new LimpaLixo();
    /**
     * One slot per watched field or group: 0 name, 1 e-mail, 2 phone, 3 extension, 4 mobile, 5
     * company combo, 6 username, 7 password, 8 block and mark/unmark buttons, 9 cadastro and
     * report checkboxes, 11 advanced checkboxes, 12 password confirmation, 13 daylight-saving
     * checkbox. A set slot stops further recording for that group until carregaUsuario,
     * alteraUsuario or insereUsuario reset every slot to false.
     */
    private boolean[] flags = {false, false, false, false, false, false, false, false, false, false, false, false, false, false}; //Flags para listeners

    /**
     * The steps run in a fixed order: the lists exist before any listener can add to them, the
     * widgets exist before they are styled, and users are loaded before listeners() attaches the
     * recording listeners, so the first fill is not recorded.
     */
    public CadastroUsuario(Principal principal) {
        this.principal = principal;
        listeners = new ArrayList();
        listeners2 = new ArrayList();
        // Creates every component field; all the styling below would hit null fields if it ran
        // first.
        initComponents();
        // Any exception thrown while the plan is read is swallowed, which leaves the three buttons
        // exactly as initComponents built them.
        try {
            // On plans other than FULL, GOLD and PREMIUM the panel only edits existing users: the
            // new-user and cancel buttons are hidden and the save button gets the short caption.
            if (!Principal.PLAN.equals(Plan.FULL)
                    && !Principal.PLAN.equals(Plan.GOLD)
                    && !Principal.PLAN.equals(Plan.PREMIUM)) {
                btCadastra.setVisible(false);
                btCancela.setVisible(false);
                btSalvar.setText("Salvar");
            }
        } catch (Exception E) {
        }
        // Tab text takes Principal's left-panel colour and the tab body its centre colour, so the
        // panel follows the host window's theme.
        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new java.awt.Font("Serif", 1, 15));
        // Each while(true) block below ends in break, so its body runs exactly once; the loop only
        // groups the styling calls for one component.
        while (true) {
            jTabbedPane1.setOpaque(true);
            jTabbedPane1.setBackground(principal.getFundoCentro());
            jTabbedPane1.setFocusable(false);
            break;
        }
        while (true) {
            jTabbedPane2.setForeground(principal.getFundoEsquerdo());
            jTabbedPane2.setFont(new java.awt.Font("Serif", 1, 15));
            jTabbedPane2.setOpaque(true);
            jTabbedPane2.setBackground(principal.getFundoCentro());
            jTabbedPane2.setFocusable(false);
            break;

        }
        while (true) {
            // Panels and checkboxes get the centre colour with white text, replacing the white
            // backgrounds set in initComponents.
            jPanel7.setBackground(principal.getFundoCentro());
            jPanel7.setForeground(Color.WHITE);
            jPanel7.setBorder(null);
            break;
        }

        while (true) {
            jPanel1.setBackground(principal.getFundoCentro());
            jPanel1.setForeground(Color.WHITE);
            jPanel1.setBorder(null);
            break;

        }
        while (true) {
            jPanel3.setBackground(principal.getFundoCentro());
            jPanel3.setForeground(Color.WHITE);
            break;

        }
        while (true) {
            jPanel2.setBackground(principal.getFundoCentro());
            jPanel2.setForeground(Color.WHITE);
            jPanel2.setBorder(null);
            break;

        }
        while (true) {
            panelCadastro.setBackground(principal.getFundoCentro());
            panelCadastro.setForeground(Color.WHITE);
            break;

        }
        while (true) {
            panelRelatorio.setBackground(principal.getFundoCentro());
            panelRelatorio.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            panelAvancado.setBackground(principal.getFundoCentro());
            panelAvancado.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            // Every permission checkbox gets the same background and white caption so it blends
            // with its titled panel.
            cbEmpresas.setBackground(principal.getFundoCentro());
            cbEmpresas.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            cbColetores.setBackground(principal.getFundoCentro());
            cbColetores.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            cbExpedientes.setBackground(principal.getFundoCentro());
            cbExpedientes.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            cbUsuarios.setBackground(principal.getFundoCentro());
            cbUsuarios.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            cbCargos.setBackground(principal.getFundoCentro());
            cbCargos.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            cbParametros.setBackground(principal.getFundoCentro());
            cbParametros.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            cbFuncionarios.setBackground(principal.getFundoCentro());
            cbFuncionarios.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            cbRFrequencia.setBackground(principal.getFundoCentro());
            cbRFrequencia.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            cbRExpediente.setBackground(principal.getFundoCentro());
            cbRExpediente.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            cbRHorasExtra.setBackground(principal.getFundoCentro());
            cbRHorasExtra.setForeground(Color.WHITE);
            break;

        }

        while (true) {
            cbRFuncionario.setBackground(principal.getFundoCentro());
            cbRFuncionario.setForeground(Color.WHITE);
            break;

        }
        while (true) {
            // The daylight-saving checkbox follows the same theme as the permission checkboxes
            // even though it sits on the data tab.
            cbHorarioVerao.setForeground(Color.WHITE);
            cbHorarioVerao.setBackground(principal.getFundoCentro());
            break;

        }
        while (true) {
            cbRHorasExtra.setForeground(Color.WHITE);
            cbRHorasExtra.setBackground(principal.getFundoCentro());
            break;

        }
        while (true) {
            cbRBancoHoras.setForeground(Color.WHITE);
            cbRBancoHoras.setBackground(principal.getFundoCentro());
            break;

        }
        while (true) {
            cbRHorasFalta.setForeground(Color.WHITE);
            cbRHorasFalta.setBackground(principal.getFundoCentro());
            break;

        }
        while (true) {
            cbRJornadas.setForeground(Color.WHITE);
            cbRJornadas.setBackground(principal.getFundoCentro());
            break;

        }
        while (true) {
            cbRLog.setForeground(Color.WHITE);
            cbRLog.setBackground(principal.getFundoCentro());
            break;

        }
        while (true) {
            cbRJEspecificas.setForeground(Color.WHITE);
            cbRJEspecificas.setBackground(principal.getFundoCentro());
            break;

        }
        while (true) {
            cbROutrosRelatorios.setForeground(Color.WHITE);
            cbROutrosRelatorios.setBackground(principal.getFundoCentro());
            break;

        }
        while (true) {
            cbConectarRep.setForeground(Color.WHITE);
            cbConectarRep.setBackground(principal.getFundoCentro());
            break;

        }
        while (true) {
            cbImportarMarcacoes.setForeground(Color.WHITE);
            cbImportarMarcacoes.setBackground(principal.getFundoCentro());
            break;

        }

        while (true) {
            cbConfiguracoes.setForeground(Color.WHITE);
            cbConfiguracoes.setBackground(principal.getFundoCentro());
            break;

        }

        while (true) {
            cbCorrecaoMarcacoes.setForeground(Color.WHITE);
            cbCorrecaoMarcacoes.setBackground(principal.getFundoCentro());
            break;

        }

        while (true) {
            cbPagamentoBancoHoras.setForeground(Color.WHITE);
            cbPagamentoBancoHoras.setBackground(principal.getFundoCentro());
            break;

        }

        while (true) {
            // Text fields use the darker left-panel colour with white text, white caret and a
            // rounded white line border; this replaces the black border and light background set
            // in initComponents.
            txtNmCompleto.setBackground(principal.getFundoEsquerdo());
            txtNmCompleto.setFont(new java.awt.Font("Tahoma", 0, 14));
            txtNmCompleto.setForeground(new java.awt.Color(255, 255, 255));
            txtNmCompleto.setToolTipText("");
            txtNmCompleto.setBorder(new LineBorder(new java.awt.Color(255, 255, 255), 1, true));
            txtNmCompleto.setCaretColor(Color.WHITE);
            break;

        }

        while (true) {
            txtEmail.setBackground(principal.getFundoEsquerdo());
            txtEmail.setFont(new java.awt.Font("Tahoma", 0, 14));
            txtEmail.setForeground(new java.awt.Color(255, 255, 255));
            txtEmail.setToolTipText("");
            txtEmail.setBorder(new LineBorder(new java.awt.Color(255, 255, 255), 1, true));
            txtEmail.setCaretColor(Color.WHITE);
            break;

        }

        while (true) {
            txtNrTelefone.setBackground(principal.getFundoEsquerdo());
            txtNrTelefone.setFont(new java.awt.Font("Tahoma", 0, 14));
            txtNrTelefone.setForeground(new java.awt.Color(255, 255, 255));
            txtNrTelefone.setToolTipText("");
            txtNrTelefone.setBorder(new LineBorder(new java.awt.Color(255, 255, 255), 1, true));
            txtNrTelefone.setCaretColor(Color.WHITE);
            break;

        }

        while (true) {
            txtNrCelular.setBackground(principal.getFundoEsquerdo());
            txtNrCelular.setFont(new java.awt.Font("Tahoma", 0, 14));
            txtNrCelular.setForeground(new java.awt.Color(255, 255, 255));
            txtNrCelular.setToolTipText("");
            txtNrCelular.setBorder(new LineBorder(new java.awt.Color(255, 255, 255), 1, true));
            txtNrCelular.setCaretColor(Color.WHITE);
            break;

        }
        while (true) {
            txtNrRamal.setBackground(principal.getFundoEsquerdo());
            txtNrRamal.setFont(new java.awt.Font("Tahoma", 0, 14));
            txtNrRamal.setForeground(new java.awt.Color(255, 255, 255));
            txtNrRamal.setToolTipText("");
            txtNrRamal.setBorder(new LineBorder(new java.awt.Color(255, 255, 255), 1, true));
            txtNrRamal.setCaretColor(Color.WHITE);
            break;

        }

        while (true) {
            txtNmUsuario.setBackground(principal.getFundoEsquerdo());
            txtNmUsuario.setFont(new java.awt.Font("Tahoma", 0, 14));
            txtNmUsuario.setForeground(new java.awt.Color(255, 255, 255));
            txtNmUsuario.setToolTipText("");
            txtNmUsuario.setBorder(new LineBorder(new java.awt.Color(255, 255, 255), 1, true));
            txtNmUsuario.setCaretColor(Color.WHITE);
            break;

        }

        while (true) {
            // The password and confirmation fields get the same look as the plain text fields.
            txtSenha.setBackground(principal.getFundoEsquerdo());
            txtSenha.setFont(new java.awt.Font("Tahoma", 0, 14));
            txtSenha.setForeground(new java.awt.Color(255, 255, 255));
            txtSenha.setToolTipText("");
            txtSenha.setBorder(new LineBorder(new java.awt.Color(255, 255, 255), 1, true));
            txtSenha.setCaretColor(Color.WHITE);
            break;

        }
        while (true) {
            txtConfSenha.setBackground(principal.getFundoEsquerdo());
            txtConfSenha.setFont(new java.awt.Font("Tahoma", 0, 14));
            txtConfSenha.setForeground(new java.awt.Color(255, 255, 255));
            txtConfSenha.setToolTipText("");
            txtConfSenha.setBorder(new LineBorder(new java.awt.Color(255, 255, 255), 1, true));
            txtConfSenha.setCaretColor(Color.WHITE);
            break;

        }

        // Labels turn white to stay readable on the themed background.
        jLabel1.setForeground(Color.WHITE);
        jLabel2.setForeground(Color.WHITE);
        jLabel3.setForeground(Color.WHITE);
        jLabel4.setForeground(Color.WHITE);
        jLabel6.setForeground(Color.WHITE);
        jLabel5.setForeground(Color.WHITE);
        jLabel13.setForeground(Color.WHITE);
        jLabel9.setForeground(Color.WHITE);
        jLabel7.setForeground(Color.WHITE);
        jLabel8.setForeground(Color.WHITE);
        lbConfirmacao.setForeground(Color.WHITE);
        jLabel10.setForeground(Color.WHITE);
        jLabel19.setForeground(Color.WHITE);
        jLabel17.setForeground(Color.WHITE);
        jLabel12.setForeground(Color.WHITE);
        jLabel11.setForeground(Color.WHITE);
        jLabel16.setForeground(Color.WHITE);

        while (true) {
            // Turning off content-area fill while keeping the button opaque lets the plain
            // background colour show instead of the look-and-feel gradient; minimum, preferred and
            // maximum sizes are all 100x21, so the layout cannot stretch or shrink these small
            // buttons.
            btDesmarcarTodos.setContentAreaFilled(false);
            btDesmarcarTodos.setOpaque(true);
            btDesmarcarTodos.setBackground(principal.getFundoEsquerdo());
            btDesmarcarTodos.setFont(new java.awt.Font("Serif", 1, 13));
            btDesmarcarTodos.setForeground(Color.WHITE);
            btDesmarcarTodos.setFocusable(false);
            btDesmarcarTodos.setMinimumSize(new java.awt.Dimension(100, 21));
            btDesmarcarTodos.setPreferredSize(new java.awt.Dimension(100, 21));
            btDesmarcarTodos.setMaximumSize(new java.awt.Dimension(100, 21));
            btDesmarcarTodos.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

            break;

        }
        while (true) {
            btMarcarTodos.setContentAreaFilled(false);
            btMarcarTodos.setOpaque(true);
            btMarcarTodos.setBackground(principal.getFundoEsquerdo());
            btMarcarTodos.setFont(new java.awt.Font("Serif", 1, 13));
            btMarcarTodos.setForeground(Color.WHITE);
            btMarcarTodos.setFocusable(false);
            btMarcarTodos.setMinimumSize(new java.awt.Dimension(100, 21));
            btMarcarTodos.setPreferredSize(new java.awt.Dimension(100, 21));
            btMarcarTodos.setMaximumSize(new java.awt.Dimension(100, 21));
            btMarcarTodos.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

            break;

        }
        while (true) {
            btBloqueio.setContentAreaFilled(false);
            btBloqueio.setOpaque(true);
            btBloqueio.setBackground(principal.getFundoEsquerdo());
            btBloqueio.setFont(new java.awt.Font("Serif", 1, 13));
            btBloqueio.setForeground(Color.WHITE);
            btBloqueio.setFocusable(false);
            btBloqueio.setMinimumSize(new java.awt.Dimension(100, 21));
            btBloqueio.setPreferredSize(new java.awt.Dimension(100, 21));
            btBloqueio.setMaximumSize(new java.awt.Dimension(100, 21));
            btBloqueio.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

            break;

        }

        while (true) {
            // The action buttons use the same styling at a fixed 100x32.
            btCancelaPermissoes.setContentAreaFilled(false);
            btCancelaPermissoes.setOpaque(true);
            btCancelaPermissoes.setBackground(principal.getFundoEsquerdo());
            btCancelaPermissoes.setFont(new java.awt.Font("Serif", 1, 13));
            btCancelaPermissoes.setForeground(Color.WHITE);
            btCancelaPermissoes.setFocusable(false);
            btCancelaPermissoes.setMinimumSize(new java.awt.Dimension(100, 32));
            btCancelaPermissoes.setPreferredSize(new java.awt.Dimension(100, 32));
            btCancelaPermissoes.setMaximumSize(new java.awt.Dimension(100, 32));
            btCancelaPermissoes.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

            break;

        }
        while (true) {
            btSalvaPermissoes.setContentAreaFilled(false);
            btSalvaPermissoes.setOpaque(true);
            btSalvaPermissoes.setBackground(principal.getFundoEsquerdo());
            btSalvaPermissoes.setFont(new java.awt.Font("Serif", 1, 13));
            btSalvaPermissoes.setForeground(Color.WHITE);
            btSalvaPermissoes.setFocusable(false);
            btSalvaPermissoes.setMinimumSize(new java.awt.Dimension(100, 32));
            btSalvaPermissoes.setPreferredSize(new java.awt.Dimension(100, 32));
            btSalvaPermissoes.setMaximumSize(new java.awt.Dimension(100, 32));
            btSalvaPermissoes.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

            break;

        }

        while (true) {
            btCadastra.setContentAreaFilled(false);
            btCadastra.setOpaque(true);
            btCadastra.setBackground(principal.getFundoEsquerdo());
            btCadastra.setFont(new java.awt.Font("Serif", 1, 13));
            btCadastra.setForeground(Color.WHITE);
            btCadastra.setFocusable(false);
            btCadastra.setMinimumSize(new java.awt.Dimension(100, 32));
            btCadastra.setPreferredSize(new java.awt.Dimension(100, 32));
            btCadastra.setMaximumSize(new java.awt.Dimension(100, 32));
            btCadastra.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

            break;

        }

        while (true) {
            btCancela.setContentAreaFilled(false);
            btCancela.setOpaque(true);
            btCancela.setBackground(principal.getFundoEsquerdo());
            btCancela.setFont(new java.awt.Font("Serif", 1, 13));
            btCancela.setForeground(Color.WHITE);
            btCancela.setFocusable(false);
            btCancela.setMinimumSize(new java.awt.Dimension(100, 32));
            btCancela.setPreferredSize(new java.awt.Dimension(100, 32));
            btCancela.setMaximumSize(new java.awt.Dimension(100, 32));
            btCancela.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

            break;

        }

        while (true) {
            btSalvar.setContentAreaFilled(false);
            btSalvar.setOpaque(true);
            btSalvar.setBackground(principal.getFundoEsquerdo());
            btSalvar.setFont(new java.awt.Font("Serif", 1, 13));
            btSalvar.setForeground(Color.WHITE);
            btSalvar.setFocusable(false);
            btSalvar.setMinimumSize(new java.awt.Dimension(100, 32));
            btSalvar.setPreferredSize(new java.awt.Dimension(100, 32));
            btSalvar.setMaximumSize(new java.awt.Dimension(100, 32));
            btSalvar.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

            break;

        }

        while (true) {
            // The panel itself takes the centre colour so no white gap shows around the tabs.
            this.setBackground(principal.getFundoCentro());
            break;

        }
        // The data-tab lists and buttons, and the permission-tab lists and buttons, go to two
        // separate ControleListener instances; neither instance is stored in a field here.
        new ControleListener(listeners, btSalvar, btCancela);
        new ControleListener(listeners2, btSalvaPermissoes, btCancelaPermissoes);

        // In a MaskFormatter, H accepts a hex character; limiting the valid characters to digits
        // turns each H into a digit slot, and the '0' placeholder fills unused slots, so a field
        // with nothing typed reads as (00)0000-0000.
        javax.swing.text.MaskFormatter mascaraCelular = null;
        try {
            mascaraCelular = new javax.swing.text.MaskFormatter("(HH)HHHH-HHHH");
            mascaraCelular.setValidCharacters("0123456789");
            mascaraCelular.setPlaceholderCharacter('0');
            // Installing the formatter on txtNrCelular makes it the field's formatter; the mobile
            // number is later saved with the brackets and dash still in it.
            mascaraCelular.install(txtNrCelular);
        } catch (ParseException ex) {
            // A ParseException can only come from the mask pattern; it is printed and the field is
            // left without a mask.
            ex.printStackTrace();
        }

        javax.swing.text.MaskFormatter mascaraTelefone = null;
        try {
            mascaraTelefone = new javax.swing.text.MaskFormatter("(HH)HHHH-HHHH");
            mascaraTelefone.setValidCharacters("0123456789");
            mascaraTelefone.setPlaceholderCharacter('0');
            // The phone field uses the same mask; alteraUsuario and insereUsuario strip the
            // brackets and dash from this one before saving.
            mascaraTelefone.install(txtNrTelefone);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // Users are loaded while no recording listener exists yet, so filling the form cannot
        // register as an edit.
        carregaComboUsuario();
        listeners();
        // Clearing right after listeners() guarantees the panel starts with no pending change.
        listeners.clear();
    }

    /**
     * Asks the service for the users this session may see (the master flag and the current user
     * code are passed along), rebuilds comboUsuario and listaUsuarios in step, and shows the
     * selected user.
     */
    public void carregaComboUsuario() {
        ConexaoWSImpl conexao = principal.getConexao();
        ArrayList lista = null;
        try {
            // A WebServiceException shows the connection notice and an SQLException is printed; in
            // both cases lista stays null, so the combo is emptied below and nothing else is
            // refilled.
            lista = conexao.carregaUsuario(principal.isIsMaster(), principal.getCdUsuarioAtual());
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // Both containers are cleared before the null check, so a failed load leaves an empty
        // selector rather than stale entries.
        comboUsuario.removeAllItems();
        listaUsuarios.clear();
        if (lista != null && !lista.isEmpty()) {
            for (int i = 0; i < lista.size(); i++) {
                usuario = (Usuario) lista.get(i);
                // The name test ignores case. Because the same test guards both adds, indices stay
                // aligned: a service result of [master, suporte, x] leaves [master, x] in both the
                // list and the combo, and index 1 means x in each.
                if (!usuario.getNm_usuario().equalsIgnoreCase("suporte")) {
                    listaUsuarios.add(usuario);
                    comboUsuario.addItem(usuario);
                }
            }

            // After the loop the combo's selected item is the user the form should show;
            // carregaUsuario is called with it explicitly.
            carregaUsuario((Usuario) comboUsuario.getSelectedItem());

        }

    }

    /**
     * Fills both tabs from the given user, rebuilds the company combo, then resets change
     * tracking. The argument feeds the text fields and permissions, while the company selection
     * compares against comboUsuario's selected item.
     */
    public void carregaUsuario(Usuario usuario) {

        ConexaoWSImpl conexao = principal.getConexao();
        // Tab index 1 is "Permissões de Acesso"; only a master session may open it, edit the full
        // name, username and company, or start a new user.
        if (principal.isIsMaster()) {
            jTabbedPane1.setEnabledAt(1, true);
            txtNmCompleto.setEnabled(true);
            comboEmpresa.setEnabled(true);
            txtNmUsuario.setEnabled(true);
            btCadastra.setEnabled(true);
        } else {
            jTabbedPane1.setEnabledAt(1, false);
            txtNmCompleto.setEnabled(false);
            comboEmpresa.setEnabled(false);
            txtNmUsuario.setEnabled(false);
            btCadastra.setEnabled(false);
        }

        // The full name also goes into lbNmUsuario, the heading of the permissions tab.
        txtNmCompleto.setText(usuario.getNome_completo());
        lbNmUsuario.setText(usuario.getNome_completo());
        lbNmUsuario.setForeground(Color.WHITE);
        txtEmail.setText(usuario.getEmail());
        txtNrTelefone.setText(usuario.getNr_telefone());
        txtNrRamal.setText(usuario.getNr_ramal());
        txtNrCelular.setText(usuario.getNr_celular());

        // Permissions are loaded before the status and credentials; carregaInfPermissao also
        // clears listeners2.
        carregaInfPermissao(usuario);

        // "S", in any case, checks the daylight-saving box; any other value unchecks it, so a
        // stale tick from the previous user never remains.
        if (usuario.getSt_horario_verao().equalsIgnoreCase("S")) {
            cbHorarioVerao.setSelected(true);
        } else {
            cbHorarioVerao.setSelected(false);
        }

        // Status code 1 means blocked; any other code is shown as active. The button caption is
        // set together with the label because btBloqueioActionPerformed decides which way to
        // toggle from that caption.
        if (usuario.getSituacao() == 1) {
            lbSituacao.setText("Bloqueado");
            lbSituacao.setForeground(Color.RED);
            btBloqueio.setText("Desbloquear");
            lbSituacao1.setText("Bloqueado");
            lbSituacao1.setForeground(Color.RED);
        } else {
            lbSituacao.setText("Ativo");
            lbSituacao.setForeground(new Color(40, 150, 30));
            btBloqueio.setText("Bloquear");
            lbSituacao1.setText("Ativo");
            lbSituacao1.setForeground(new Color(40, 150, 30));
        }

        // The stored password goes into both password fields, so saving without retyping passes
        // the confirmation check in verificaUsuario.
        txtNmUsuario.setText(usuario.getNm_usuario());
        txtSenha.setText(usuario.getDs_senha());
        txtConfSenha.setText(usuario.getDs_senha());

        // The record named "master" (any case) is locked further: name fields and company
        // disabled, the permission tab disabled and tab 0 selected. This runs after the
        // session-based block, so it overrides it even in a master session.
        if (usuario.getNm_usuario().equalsIgnoreCase("master")) {
            txtNmUsuario.setEnabled(false);
            txtNmCompleto.setEnabled(false);
            comboEmpresa.setEnabled(false);
            jTabbedPane1.setEnabledAt(1, false);
            jTabbedPane1.setSelectedIndex(0);
        }

        // A fresh model is built and swapped in, rather than editing the combo's items in place.
        DefaultComboBoxModel dcbEmpresa = new DefaultComboBoxModel();
        //Preenche o combo de empresas
        conexao = principal.getConexao();
        try {
            // listaEmpresas is replaced only on success; if the call throws, the previous list and
            // its order stay in use.
            listaEmpresas = conexao.exibeEmpresa();
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        dcbEmpresa.removeAllElements();
        for (int i = 0; i < listaEmpresas.size(); i++) {
            empresa = (Empresa) listaEmpresas.get(i);
            // insertElementAt at index i keeps the model in the same order as listaEmpresas, which
            // alteraUsuario and insereUsuario rely on when they read getSelectedIndex.
            dcbEmpresa.insertElementAt(empresa, i);
            // The match is against comboUsuario's selected user, not the argument; the two agree
            // when this method is reached from the combo or from carregaComboUsuario.
            usuario = (Usuario) comboUsuario.getSelectedItem();
            if (usuario.getCd_empresa() == empresa.getCd_empresa()) {
                dcbEmpresa.setSelectedItem(empresa);
            }

        }
        comboEmpresa.setModel(dcbEmpresa);
        // Flags and both lists are reset last, so whatever was recorded for the previous user, or
        // during the refill above, is dropped and the shown user starts with no pending change.
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
        }
        listeners.clear();
        listeners2.clear();
    }

    /**
     * Attaches the recording listeners; each adds its event only while its flag is clear, then
     * sets the flag. Each call adds another full set of listeners, so it is called once, from the
     * constructor.
     */
    public void listeners() {
        txtNmCompleto.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent arg0) {
            }

            public void keyReleased(KeyEvent arg0) {
            }

            // keyTyped is used instead of keyPressed, so keys that type no character, such as
            // arrows or function keys, are not recorded as edits.
            public void keyTyped(KeyEvent arg0) {
                if (!flags[0]) {
                    // The KeyEvent itself is stored; alteraUsuario later reads the name of its
                    // source component to decide which log fragment to write.
                    listeners.add(arg0);
                    flags[0] = true;
                }
            }
        });

        txtEmail.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent arg0) {
            }

            public void keyReleased(KeyEvent arg0) {
            }

            public void keyTyped(KeyEvent arg0) {
                if (!flags[1]) {
                    listeners.add(arg0);
                    flags[1] = true;
                }
            }
        });

        txtNrTelefone.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent arg0) {
            }

            public void keyReleased(KeyEvent arg0) {
            }

            public void keyTyped(KeyEvent arg0) {
                if (!flags[2]) {
                    listeners.add(arg0);
                    flags[2] = true;
                }
            }
        });

        txtNrRamal.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent arg0) {
            }

            public void keyReleased(KeyEvent arg0) {
            }

            public void keyTyped(KeyEvent arg0) {
                if (!flags[3]) {
                    listeners.add(arg0);
                    flags[3] = true;
                }
            }
        });

        txtNrCelular.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent arg0) {
            }

            public void keyReleased(KeyEvent arg0) {
            }

            public void keyTyped(KeyEvent arg0) {
                if (!flags[4]) {
                    listeners.add(arg0);
                    flags[4] = true;
                }
            }
        });

        // A change of selection fires a deselect and a select event; the flag keeps only the first
        // of them.
        comboEmpresa.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent arg0) {
                if (!flags[5]) {
                    listeners.add(arg0);
                    flags[5] = true;
                }
            }
        });

        txtNmUsuario.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent arg0) {
            }

            public void keyReleased(KeyEvent arg0) {
            }

            public void keyTyped(KeyEvent arg0) {
                if (!flags[6]) {
                    listeners.add(arg0);
                    flags[6] = true;
                }
            }
        });

        txtSenha.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent arg0) {
            }

            public void keyReleased(KeyEvent arg0) {
            }

            public void keyTyped(KeyEvent arg0) {
                if (!flags[7]) {
                    listeners.add(arg0);
                    flags[7] = true;
                }
            }
        });
        // The confirmation field has its own slot, 12, so typing only there still counts as an
        // unsaved change.
        txtConfSenha.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent arg0) {
            }

            public void keyReleased(KeyEvent arg0) {
            }

            public void keyTyped(KeyEvent arg0) {
                if (!flags[12]) {
                    listeners.add(arg0);
                    flags[12] = true;
                }
            }
        });

        // The daylight-saving checkbox goes into both lists, so it counts as pending work on
        // either tab.
        cbHorarioVerao.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent arg0) {
                if (!flags[13]) {
                    listeners.add(arg0);
                    listeners2.add(arg0);
                    flags[13] = true;
                }
            }
        });

        // One variable is reused across the loops, but each pass attaches a new listener to the
        // checkbox it currently holds.
        JCheckBox jcB = null;

        for (int i = 0; i < panelCadastro.getComponentCount(); i++) {
            // Runtime classes are compared exactly, so only plain JCheckBox children receive a
            // listener; other components in the panel are skipped.
            if (panelCadastro.getComponent(i).getClass().equals(new JCheckBox().getClass())) {
                jcB = (JCheckBox) panelCadastro.getComponent(i);
                jcB.addActionListener(new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent arg0) {
                        // Slot 9 is shared by the cadastro and report checkboxes, so one recorded
                        // event stands for any permission change in both panels.
                        if (!flags[9]) {
                            listeners.add(arg0);
                            listeners2.add(arg0);
                            flags[9] = true;
                        }

                    }
                });
            }
        }

        for (int i = 0; i < panelRelatorio.getComponentCount(); i++) {
            if (panelRelatorio.getComponent(i).getClass().equals(new JCheckBox().getClass())) {
                jcB = (JCheckBox) panelRelatorio.getComponent(i);
                jcB.addActionListener(new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent arg0) {
                        if (!flags[9]) {
                            listeners.add(arg0);
                            listeners2.add(arg0);
                            flags[9] = true;
                        }
                    }
                });
            }
        }

        // btBloqueio also has its own handler from initComponents that toggles the status label;
        // this listener only records the click. It shares slot 8 with the two mark buttons.
        btBloqueio.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent arg0) {
                if (!flags[8]) {
                    listeners.add(arg0);
                    listeners2.add(arg0);
                    flags[8] = true;
                }
            }
        });

        btMarcarTodos.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent arg0) {
                if (!flags[8]) {
                    listeners.add(arg0);
                    listeners2.add(arg0);
                    flags[8] = true;
                }
            }
        });

        btDesmarcarTodos.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent arg0) {
                if (!flags[8]) {
                    listeners.add(arg0);
                    listeners2.add(arg0);
                    flags[8] = true;
                }
            }
        });

        // panelAvancado holds description labels as well as checkboxes, which is why the class
        // test is needed here; its boxes use slot 11.
        for (int i = 0; i < panelAvancado.getComponentCount(); i++) {
            if (panelAvancado.getComponent(i).getClass().equals(new JCheckBox().getClass())) {
                jcB = (JCheckBox) panelAvancado.getComponent(i);
                jcB.addActionListener(new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent arg0) {
                        if (!flags[11]) {
                            listeners.add(arg0);
                            listeners2.add(arg0);
                            flags[11] = true;
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets every permission checkbox from the user's permission strings. It first clears the
     * cadastro and report panels wholesale, then ticks each box whose slot holds "1".
     */
    public void carregaInfPermissao(Usuario usuario) {

        //Marca os checkboxes conforme as permissões do usuário
        for (int i = 0; i < panelCadastro.getComponentCount(); i++) {
            // Each child is cast without a type check, so every component in panelCadastro and
            // panelRelatorio must be a JCheckBox; any other kind of child would raise
            // ClassCastException here.
            JCheckBox cb = (JCheckBox) panelCadastro.getComponent(i);
            cb.setSelected(false);
        }

        for (int i = 0; i < panelRelatorio.getComponentCount(); i++) {
            JCheckBox cb = (JCheckBox) panelRelatorio.getComponent(i);
            cb.setSelected(false);
        }

        // Slot numbers are fixed and must match alteraInfPermissao: 1 cargos, 2 coletores, 3
        // empresas, 4 funcionários, 5 usuários, 6 parâmetros, 7 expedientes, 8 conectar REP, 9
        // correção, 11 pagamento, 13 to 20 and 22, 23 reports, 27 configurações, 30 importar. A
        // slot value is granted only when it equals "1", ignoring case.
        if (usuario.getPermissoes(1).equalsIgnoreCase("1")) {
            cbCargos.setSelected(true);
        }

        if (usuario.getPermissoes(2).equalsIgnoreCase("1")) {
            cbColetores.setSelected(true);
        }

        if (usuario.getPermissoes(3).equalsIgnoreCase("1")) {
            cbEmpresas.setSelected(true);
        }

        if (usuario.getPermissoes(4).equalsIgnoreCase("1")) {
            cbFuncionarios.setSelected(true);
        }

        if (usuario.getPermissoes(5).equalsIgnoreCase("1")) {
            cbUsuarios.setSelected(true);
        }

        if (usuario.getPermissoes(6).equalsIgnoreCase("1")) {
            cbParametros.setSelected(true);
        }

        if (usuario.getPermissoes(7).equalsIgnoreCase("1")) {
            cbExpedientes.setSelected(true);
        }

        // The advanced checkboxes sit in panelAvancado, which also holds labels and so is not
        // cleared by the cast loops above; each gets an explicit else branch so the previous
        // user's tick cannot survive.
        if (usuario.getPermissoes(8).equalsIgnoreCase("1")) {
            cbConectarRep.setSelected(true);
        } else {
            cbConectarRep.setSelected(false);
        }

        if (usuario.getPermissoes(9).equalsIgnoreCase("1")) {
            cbCorrecaoMarcacoes.setSelected(true);
        } else {
            cbCorrecaoMarcacoes.setSelected(false);
        }

        if (usuario.getPermissoes(11).equalsIgnoreCase("1")) {
            cbPagamentoBancoHoras.setSelected(true);
        } else {
            cbPagamentoBancoHoras.setSelected(false);
        }

        // The report boxes were cleared above, so only the granted ones need setting.
        if (usuario.getPermissoes(13).equalsIgnoreCase("1")) {
            cbRFrequencia.setSelected(true);
        }

        if (usuario.getPermissoes(14).equalsIgnoreCase("1")) {
            cbRFuncionario.setSelected(true);
        }

        if (usuario.getPermissoes(15).equalsIgnoreCase("1")) {
            cbRBancoHoras.setSelected(true);
        }

        if (usuario.getPermissoes(16).equalsIgnoreCase("1")) {
            cbRJornadas.setSelected(true);
        }

        if (usuario.getPermissoes(17).equalsIgnoreCase("1")) {
            cbRJEspecificas.setSelected(true);
        }

        if (usuario.getPermissoes(18).equalsIgnoreCase("1")) {
            cbRExpediente.setSelected(true);
        }

        if (usuario.getPermissoes(19).equalsIgnoreCase("1")) {
            cbRHorasExtra.setSelected(true);
        }

        if (usuario.getPermissoes(20).equalsIgnoreCase("1")) {
            cbRLog.setSelected(true);
        }

        if (usuario.getPermissoes(22).equalsIgnoreCase("1")) {
            cbRHorasFalta.setSelected(true);
        }

        if (usuario.getPermissoes(23).equalsIgnoreCase("1")) {
            cbROutrosRelatorios.setSelected(true);
        }

        if (usuario.getPermissoes(27).equalsIgnoreCase("1")) {
            cbConfiguracoes.setSelected(true);
        } else {
            cbConfiguracoes.setSelected(false);
        }

        if (usuario.getPermissoes(30).equalsIgnoreCase("1")) {
            cbImportarMarcacoes.setSelected(true);
        } else {
            cbImportarMarcacoes.setSelected(false);
        }

        // Leaves permission-change tracking empty for the user just shown.
        listeners2.clear();
    }

    /**
     * Writes the state of the same 22 checkboxes back into the user's permission slots as "1" or
     * "0" and returns the object it was given. Slots without a checkbox (0, 10, 12, 21, 24 to 26,
     * 28, 29 and any beyond 30) are not touched.
     */
    public Usuario alteraInfPermissao(Usuario usuario) {
        //Grava nas permissões do usuário o estado dos checkboxes

        if (cbCargos.isSelected()) {
            // For example, a ticked Cargos box writes "1" into slot 1 and an unticked one writes
            // "0", so a save always overwrites the previous value.
            usuario.alteraPermissoes("1", 1);
        } else {
            usuario.alteraPermissoes("0", 1);
        }

        if (cbColetores.isSelected()) {
            usuario.alteraPermissoes("1", 2);
        } else {
            usuario.alteraPermissoes("0", 2);
        }

        if (cbEmpresas.isSelected()) {
            usuario.alteraPermissoes("1", 3);
        } else {
            usuario.alteraPermissoes("0", 3);
        }

        if (cbFuncionarios.isSelected()) {
            usuario.alteraPermissoes("1", 4);
        } else {
            usuario.alteraPermissoes("0", 4);
        }

        if (cbUsuarios.isSelected()) {
            usuario.alteraPermissoes("1", 5);
        } else {
            usuario.alteraPermissoes("0", 5);
        }

        if (cbParametros.isSelected()) {
            usuario.alteraPermissoes("1", 6);
        } else {
            usuario.alteraPermissoes("0", 6);
        }

        if (cbExpedientes.isSelected()) {
            usuario.alteraPermissoes("1", 7);
        } else {
            usuario.alteraPermissoes("0", 7);
        }

        if (cbConectarRep.isSelected()) {
            usuario.alteraPermissoes("1", 8);
        } else {
            usuario.alteraPermissoes("0", 8);
        }

        if (cbCorrecaoMarcacoes.isSelected()) {
            usuario.alteraPermissoes("1", 9);
        } else {
            usuario.alteraPermissoes("0", 9);
        }

        if (cbPagamentoBancoHoras.isSelected()) {
            usuario.alteraPermissoes("1", 11);
        } else {
            usuario.alteraPermissoes("0", 11);
        }

        if (cbRFrequencia.isSelected()) {
            usuario.alteraPermissoes("1", 13);
        } else {
            usuario.alteraPermissoes("0", 13);
        }

        if (cbRFuncionario.isSelected()) {
            usuario.alteraPermissoes("1", 14);
        } else {
            usuario.alteraPermissoes("0", 14);
        }

        if (cbRBancoHoras.isSelected()) {
            usuario.alteraPermissoes("1", 15);
        } else {
            usuario.alteraPermissoes("0", 15);
        }

        if (cbRJornadas.isSelected()) {
            usuario.alteraPermissoes("1", 16);
        } else {
            usuario.alteraPermissoes("0", 16);
        }

        if (cbRJEspecificas.isSelected()) {
            usuario.alteraPermissoes("1", 17);
        } else {
            usuario.alteraPermissoes("0", 17);
        }

        if (cbRExpediente.isSelected()) {
            usuario.alteraPermissoes("1", 18);
        } else {
            usuario.alteraPermissoes("0", 18);
        }

        if (cbRHorasExtra.isSelected()) {
            usuario.alteraPermissoes("1", 19);
        } else {
            usuario.alteraPermissoes("0", 19);
        }

        if (cbRLog.isSelected()) {
            usuario.alteraPermissoes("1", 20);
        } else {
            usuario.alteraPermissoes("0", 20);
        }

        if (cbRHorasFalta.isSelected()) {
            usuario.alteraPermissoes("1", 22);
        } else {
            usuario.alteraPermissoes("0", 22);
        }

        if (cbROutrosRelatorios.isSelected()) {
            usuario.alteraPermissoes("1", 23);
        } else {
            usuario.alteraPermissoes("0", 23);
        }

        if (cbConfiguracoes.isSelected()) {
            usuario.alteraPermissoes("1", 27);
        } else {
            usuario.alteraPermissoes("0", 27);
        }

        if (cbImportarMarcacoes.isSelected()) {
            usuario.alteraPermissoes("1", 30);
        } else {
            usuario.alteraPermissoes("0", 30);
        }
        return usuario;
    }

    /**
     * Saves the edited form onto the user at index codigo of listaUsuarios, which must be a valid
     * index matching comboUsuario's selection. Steps: keep the old values, copy the form into the
     * user, enforce the master password rule, set status, credentials, company, permissions and
     * daylight saving, validate, send to the service, log what changed, then reload and reset
     * tracking.
     */
    public boolean alteraUsuario(int codigo) {
        ConexaoWSImpl conexao = principal.getConexao();
        // The object in listaUsuarios, which is also the item in comboUsuario, is modified
        // directly by the setters below.
        usuario = (Usuario) listaUsuarios.get(codigo);
        // Built through the Usuario(Usuario) constructor before any setter runs; its getters
        // provide the "from" side of each log fragment.
        Usuario usuarioAntigo = new Usuario(usuario);
        usuario.setNome_completo(limpaLixo.limpaLixo(txtNmCompleto.getText()));
        usuario.setEmail(limpaLixo.limpaLixo(txtEmail.getText()));
        // Brackets and dash are stripped from the phone, so "(11)2345-6789" is stored as
        // "1123456789"; the extension and mobile are stored exactly as the fields show them.
        usuario.setNr_telefone(txtNrTelefone.getText().replace("(", "").replace(")", "").replace("-", ""));
        usuario.setNr_ramal(txtNrRamal.getText());
        usuario.setNr_celular(txtNrCelular.getText());

        // For the record named "master", the trimmed password must be non-empty, contain a letter
        // and a digit, and be at least 8 characters: "abc12345" passes, "abcdefgh" fails for lack
        // of a digit and "ab12" for length. A failure shows a message and returns false before
        // anything is saved or reloaded.
        if (usuario.getNm_usuario().equalsIgnoreCase("master")) {
            String sen = txtSenha.getText().trim();
            if (StringUtil.isNullOrEmpty(sen)
                    || !StringUtil.containLetra(sen)
                    || !StringUtil.containNumero(sen)
                    || sen.length() < 8) {

                JOptionPane.showMessageDialog(this, "Senha MASTER deve possuir no mínimo \n8 caracteres com letra e número!", "Cliente SGP Cloud", JOptionPane.INFORMATION_MESSAGE);
                return false;

            }
        }

        // Status comes from the label's text, which btBloqueio toggles: "Ativo" in any case
        // becomes code 2 and anything else, such as "Bloqueado", becomes 1.
        if (lbSituacao.getText().equalsIgnoreCase("ativo")) {
            usuario.setSituacao(2);
        } else {
            usuario.setSituacao(1);
        }
        // Single quotes are removed from the username and password, so "ab'c" is stored as "abc".
        usuario.setNm_usuario(txtNmUsuario.getText().replace("'", ""));
        usuario.setDs_senha(txtSenha.getText().replace("'", ""));

        // getSelectedIndex gives -1 when nothing is selected; that case stores company code 0.
        if (comboEmpresa.getSelectedIndex() != -1) {
            empresa = (Empresa) listaEmpresas.get(comboEmpresa.getSelectedIndex());
            usuario.setCd_empresa(empresa.getCd_empresa());
        } else {
            usuario.setCd_empresa(0);
        }

        // Permissions are written into the same object, which alteraInfPermissao returns.
        usuario = alteraInfPermissao(usuario);

        if (cbHorarioVerao.isSelected()) {
            usuario.setSt_horario_verao("S");
        } else {
            usuario.setSt_horario_verao("N");
        }

        // true means refused; verificaUsuario has already shown the reason in a dialog.
        boolean recusado = verificaUsuario(usuario);
        if (!recusado) {
            // A WebServiceException shows the connection notice and an SQLException is printed;
            // either way the method returns false at once, skipping the log, the reload and the
            // tracking reset.
            try {
                conexao.alteraUsuario(usuario);
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
                return false;
            } catch (SQLException ex) {
                ex.printStackTrace();
                return false;
            }

            // A log entry is written only when at least one edit event was recorded; saving with
            // nothing recorded sends the user but writes no log.
            if (!listeners.isEmpty()) {
                Log log = new Log();
                log.setCdUsuario(principal.getCdUsuarioAtual());
                // The entry starts with the user's code; each recorded event then passes setDsLog
                // a fragment that begins with a comma.
                log.setDsLog("Alteração de Usuário " + usuario.getCd_usuario());
                for (int i = 0; i < listeners.size(); i++) {
                    // The event type is matched by its exact class name, so only events whose
                    // class is KeyEvent itself enter this branch.
                    if (listeners.get(i).getClass().getName().equalsIgnoreCase("java.awt.event.KeyEvent")) {
                        java.awt.event.KeyEvent e = (java.awt.event.KeyEvent) listeners.get(i);
                        // Source components are identified by the names set with setName in
                        // initComponents; renaming a field there breaks the match here.
                        if (e.getComponent().getName().equalsIgnoreCase("txtNmCompleto")) {
                            log.setDsLog(", campo Nome:" + usuarioAntigo.getNome_completo() + " para " + usuario.getNome_completo());
                        }
                        if (e.getComponent().getName().equalsIgnoreCase("txtEmail")) {
                            log.setDsLog(", campo Email:" + usuarioAntigo.getEmail() + " para " + usuario.getEmail());
                        }

                        if (e.getComponent().getName().equalsIgnoreCase("txtNrTelefone")) {
                            log.setDsLog(", campo Nº Telefone:" + usuarioAntigo.getNr_telefone() + " para " + usuario.getNr_telefone());
                        }
                        if (e.getComponent().getName().equalsIgnoreCase("txtNrRamal")) {
                            log.setDsLog(", campo Nº Ramal:" + usuarioAntigo.getNr_ramal() + " para " + usuario.getNr_ramal());
                        }
                        if (e.getComponent().getName().equalsIgnoreCase("txtNrCelular")) {
                            log.setDsLog(", campo Nº Celular:" + usuarioAntigo.getNr_celular() + " para " + usuario.getNr_celular());
                        }
                        if (e.getComponent().getName().equalsIgnoreCase("txtNmUsuario")) {
                            log.setDsLog(", campo Nome de Usuário:" + usuarioAntigo.getNm_usuario() + " para " + usuario.getNm_usuario());
                        }
                        if (e.getComponent().getName().equalsIgnoreCase("txtSenha")) {
                            // For the password only the field name is logged, never its old or new
                            // value.
                            log.setDsLog(", campo Senha");
                        }

                    }
                    // Only the company combo records ItemEvents, so this fragment always reports
                    // the company change, as company codes rather than names.
                    if (listeners.get(i).getClass().getName().equalsIgnoreCase("java.awt.event.ItemEvent")) {
                        java.awt.event.ItemEvent e = (java.awt.event.ItemEvent) listeners.get(i);
                        log.setDsLog(",campo Empresa:" + usuarioAntigo.getCd_empresa() + " para " + usuario.getCd_empresa());
                    }

                    if (listeners.get(i).getClass().getName().equalsIgnoreCase("java.awt.event.ActionEvent")) {
                        java.awt.event.ActionEvent e = (java.awt.event.ActionEvent) listeners.get(i);
                        java.awt.Component com = (Component) e.getSource();
                        // Several checkboxes have no name, so getName can return null; the null
                        // checks keep those events from failing here, and only the block button
                        // produces a fragment.
                        if (com != null && com.getName() != null && com.getName().equalsIgnoreCase("btBloqueio")) {
                            log.setDsLog(", campo Bloqueio: " + usuarioAntigo.getSituacao() + " para " + usuario.getSituacao());
                        }
                    }

                    // Matches entries whose class name is ChangeEvent and adds a generic
                    // permissions fragment.
                    if (listeners.get(i).getClass().getName().equalsIgnoreCase("javax.swing.event.ChangeEvent")) {
                        log.setDsLog(", alterado permissoes");
                    }

                }
                conexao = principal.getConexao();
                try {
                    // The user is already saved at this point. An SQLException on the log is only
                    // printed and the method goes on to succeed, while a WebServiceException
                    // returns false.
                    conexao.insereLogSistema(log);
                } catch (WebServiceException ex) {
                    new avisoConexao().executar(principal);
                    return false;
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            comboUsuario.setEnabled(true);
            insere = false;
        }
        // Runs whether or not validation passed; it refills the form from comboUsuario's selected
        // item, the same object the setters above changed.
        carregaUsuario((Usuario) comboUsuario.getSelectedItem());
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
        }
        listeners.clear();
        listeners2.clear();
        // true only when validation passed and neither service call returned early.
        return !recusado;
    }

    /**
     * Builds a new user from the form, validates it, inserts it, logs the creation and reloads the
     * selector. It returns false when validation refuses or either service call fails.
     */
    public boolean insereUsuario() {

        ConexaoWSImpl conexao = principal.getConexao();
        Usuario usuario = new Usuario();

        usuario.setNome_completo(limpaLixo.limpaLixo(txtNmCompleto.getText()));
        usuario.setEmail(limpaLixo.limpaLixo(txtEmail.getText()));
        // Same phone cleanup as in alteraUsuario: brackets and dash removed, extension and mobile
        // kept as typed.
        usuario.setNr_telefone(txtNrTelefone.getText().replace("(", "").replace(")", "").replace("-", ""));
        usuario.setNr_ramal(txtNrRamal.getText());
        usuario.setNr_celular(txtNrCelular.getText());

        if (cbHorarioVerao.isSelected()) {
            usuario.setSt_horario_verao("S");
        } else {
            usuario.setSt_horario_verao("N");
        }

        // A new user takes the status currently shown in lbSituacao, so blocking before the first
        // save creates a blocked user.
        if (lbSituacao.getText().equalsIgnoreCase("ativo")) {
            usuario.setSituacao(2);
        } else {
            usuario.setSituacao(1);
        }

        // Unlike alteraUsuario, the username and password are also lowercased here: "Abc123" is
        // stored as "abc123".
        usuario.setNm_usuario(txtNmUsuario.getText().replace("'", "").toLowerCase());
        usuario.setDs_senha(txtSenha.getText().replace("'", "").toLowerCase());

        // -1 means no company selected and stores code 0; otherwise the index picks from
        // listaEmpresas.
        if (comboEmpresa.getSelectedIndex() != -1) {
            empresa = (Empresa) listaEmpresas.get(comboEmpresa.getSelectedIndex());
            usuario.setCd_empresa(empresa.getCd_empresa());
        } else {
            usuario.setCd_empresa(0);
        }

        // The new user gets 100 slots, 0 to 99, all "0"; the checkbox states are not read here, so
        // permissions must be granted by a later edit.
        ArrayList permissoes = new ArrayList();
        for (int i = 0; i < 100; i++) {
            permissoes.add(i, "0");
        }

        usuario.setPermissoes(permissoes);

        // The duplicate checks compare against every loaded user by code; the new object's code is
        // whatever a fresh Usuario holds.
        boolean recusado = verificaUsuario(usuario);
        if (!recusado) {
            try {
                conexao.insereUsuario(usuario);
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
                return false;
            } catch (SQLException ex) {
                ex.printStackTrace();
                return false;
            }
            // Creation is logged with the full name; a failure to write the log returns false even
            // though the user was inserted.
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Cadastrado um novo usuário de nome:" + usuario.getNome_completo());
            conexao = principal.getConexao();
            try {
                conexao.insereLogSistema(log);
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
                return false;
            } catch (SQLException ex) {
                ex.printStackTrace();
                return false;
            }
            comboUsuario.setEnabled(true);
            // Reloading the combo brings in the new user and selects the first entry, which ends
            // new-user mode together with the flag below.
            carregaComboUsuario();
            btCadastra.setEnabled(true);
            insere = false;
        }
        // Tracking is reset whether or not the user was accepted.
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
        }
        listeners.clear();
        listeners2.clear();
        return !recusado;
    }

    /**
     * Returns true when the user must be refused, showing a dialog for each reason it meets.
     * Forbidden characters are checked in full; the remaining checks run inside the loop over the
     * loaded users and stop at the first hit.
     */
    public boolean verificaUsuario(Usuario parUsuario) {
        boolean retorno = false;

        // Characters that may not appear in a username or password: quotes and other punctuation,
        // symbols, and accented vowels.
        String[] itensRemover = {"ý", "ÿ", "\"", "|", "'", "#", "$", "%", "¨", "&", "*",
            "(", ")", "-", "_", "+", "=", "´", "`", "^", "~", "<",
            ">", "/", "?", ":", ";", ",", "ã", "â", "à", "á", "ä",
            "Ã", "Â", "À", "Á", "Ä", "Ê", "É", "È", "Ë", "ê", "é",
            "è", "ë", "î", "ì", "í", "ï", "Î", "Ì", "Í", "Ï", "õ",
            "ô", "ò", "ó", "ö", "Õ", "Ô", "Ó", "Ò", "Ö", "û", "ú",
            "ù", "ü", "Û", "Ú", "Ù", "Ü"};

        // Every forbidden character found shows its own dialog and the loop keeps going, so a
        // password "a#b$" produces two messages.
        for (int i = 0; i < itensRemover.length; i++) {

            if (parUsuario.getDs_senha().contains(itensRemover[i])) {
                JOptionPane.showMessageDialog(this, "Atenção: \"" + itensRemover[i] + "\"" + " é um caractér inválido, digite a senha novamente!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                retorno = true;
            }

        }

        // The same scan applied to the username.
        for (int i = 0; i < itensRemover.length; i++) {

            if (parUsuario.getNm_usuario().contains(itensRemover[i])) {
                JOptionPane.showMessageDialog(this, "Atenção: \"" + itensRemover[i] + "\"" + " é um caractér inválido, digite o usuário novamente!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                retorno = true;
            }

        }

        // The checks are tried in order for each loaded user, and the first one that matches ends
        // the loop after one dialog. The blank and confirmation checks sit inside this loop, so
        // they run only while listaUsuarios has at least one entry.
        for (int i = 0; i < listaUsuarios.size(); i++) {
            Usuario usuario = (Usuario) listaUsuarios.get(i);
            // Usernames are compared trimmed and ignoring case, so " ADMIN" clashes with an
            // existing "admin"; the code test lets a user keep its own name when saved again.
            if (usuario.getNm_usuario().trim().equalsIgnoreCase(parUsuario.getNm_usuario().trim())
                    && usuario.getCd_usuario() != parUsuario.getCd_usuario()) {
                JOptionPane.showMessageDialog(this, "Atenção: Já há um usuário cadastrado com este nome!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                retorno = true;
                break;
            } else if (usuario.getNome_completo().equalsIgnoreCase(parUsuario.getNome_completo())
                    && usuario.getCd_usuario() != parUsuario.getCd_usuario()) {
                JOptionPane.showMessageDialog(this, "Atenção: Já há um usuário cadastrado com este nome Completo!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                retorno = true;
                break;
            } else if (parUsuario.getNome_completo().trim().equalsIgnoreCase("")
                    && usuario.getCd_usuario() != parUsuario.getCd_usuario()) {
                JOptionPane.showMessageDialog(this, "Atenção: O nome completo não pode ficar em branco!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                retorno = true;
                break;
            } else if (parUsuario.getNm_usuario().trim().equalsIgnoreCase("")) {
                JOptionPane.showMessageDialog(this, "Atenção: O nome de usuário não pode ficar em branco!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                retorno = true;
                break;
            } else if (parUsuario.getDs_senha().trim().equalsIgnoreCase("")) {
                JOptionPane.showMessageDialog(this, "Atenção: A senha não pode ficar em branco!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                retorno = true;
                break;
            } else if (!txtSenha.getText().trim().equalsIgnoreCase(txtConfSenha.getText().trim())) {
                JOptionPane.showMessageDialog(this, "Atenção: A confirmação da senha não confere com a senha!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                retorno = true;
                break;
            }

        }
        return retorno;
    }

    /**
     * When edits are pending, asks whether to save and saves on request. Returns true whenever
     * there were pending changes, whether the user chose to save or not, and false when nothing
     * was recorded.
     */
    @Override
    public boolean verificaAlteracao() {
        boolean retorno = false;
        if (!listeners.isEmpty()) {
            Object[] vetor = {"Salvar", "Cancelar"};
            // With custom options the dialog returns the index of the chosen button: 0 for
            // "Salvar", equal to YES_OPTION, 1 for "Cancelar", and -1 when closed, so only
            // "Salvar" triggers a save.
            int valor = JOptionPane.showOptionDialog(this, "Você fez alterações no cadastro e não salvou! Deseja salvar?",
                    "SGP - Mensagem", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, vetor, vetor[0]);
            if (valor == JOptionPane.YES_OPTION) {
                if (insere) {
                    insereUsuario();
                } else {
                    alteraUsuario(comboUsuario.getSelectedIndex());
                    // After the update, the checkbox states are written again into the selected
                    // user object in memory; this second write is not sent to the service.
                    alteraInfPermissao((Usuario) comboUsuario.getSelectedItem());
                }
            }
            retorno = true;
        }
        return retorno;
    }

    /**
     * Ticks all 22 permission checkboxes, the same set that carregaInfPermissao and
     * alteraInfPermissao map to slots. setSelected fires no ActionEvent, so it is the button's own
     * recording listener that marks the change.
     */
    public void marcarTodos() {

        cbCargos.setSelected(true);
        cbColetores.setSelected(true);
        cbConectarRep.setSelected(true);
        cbConfiguracoes.setSelected(true);
        cbCorrecaoMarcacoes.setSelected(true);
        cbEmpresas.setSelected(true);
        cbExpedientes.setSelected(true);
        cbFuncionarios.setSelected(true);
        cbUsuarios.setSelected(true);
        cbImportarMarcacoes.setSelected(true);
        cbPagamentoBancoHoras.setSelected(true);
        cbParametros.setSelected(true);
        cbRBancoHoras.setSelected(true);
        cbRExpediente.setSelected(true);
        cbRFrequencia.setSelected(true);
        cbRFuncionario.setSelected(true);
        cbRHorasExtra.setSelected(true);
        cbRHorasFalta.setSelected(true);
        cbRJEspecificas.setSelected(true);
        cbRJornadas.setSelected(true);
        cbRLog.setSelected(true);
        cbROutrosRelatorios.setSelected(true);
    }

    /**
     * Clears the same 22 checkboxes; the daylight-saving box is not one of them and keeps its
     * state.
     */
    public void desmarcarTodos() {

        cbCargos.setSelected(false);
        cbColetores.setSelected(false);
        cbConectarRep.setSelected(false);
        cbConfiguracoes.setSelected(false);
        cbCorrecaoMarcacoes.setSelected(false);
        cbEmpresas.setSelected(false);
        cbExpedientes.setSelected(false);
        cbFuncionarios.setSelected(false);
        cbUsuarios.setSelected(false);
        cbImportarMarcacoes.setSelected(false);
        cbPagamentoBancoHoras.setSelected(false);
        cbParametros.setSelected(false);
        cbRBancoHoras.setSelected(false);
        cbRExpediente.setSelected(false);
        cbRFrequencia.setSelected(false);
        cbRFuncionario.setSelected(false);
        cbRHorasExtra.setSelected(false);
        cbRHorasFalta.setSelected(false);
        cbRJEspecificas.setSelected(false);
        cbRJornadas.setSelected(false);
        cbRLog.setSelected(false);
        cbROutrosRelatorios.setSelected(false);

    }

    /**
     * Creates the component tree and its GroupLayouts. Names set here with setName are what
     * alteraUsuario matches when building log text, and the three permission panels determine
     * which checkboxes listeners() and carregaInfPermissao reach.
     */
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        txtNmUsuario = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtSenha = new javax.swing.JPasswordField();
        lbConfirmacao = new javax.swing.JLabel();
        txtConfSenha = new javax.swing.JPasswordField();
        btCadastra = new javax.swing.JButton();
        btSalvar = new javax.swing.JButton();
        btCancela = new javax.swing.JButton();
        jPanel7 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        txtNmCompleto = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtEmail = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtNrTelefone = new javax.swing.JFormattedTextField();
        jLabel5 = new javax.swing.JLabel();
        txtNrRamal = new javax.swing.JFormattedTextField();
        jLabel6 = new javax.swing.JLabel();
        txtNrCelular = new javax.swing.JFormattedTextField();
        jLabel9 = new javax.swing.JLabel();
        comboEmpresa = new javax.swing.JComboBox();
        lbSituacao1 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        cbHorarioVerao = new javax.swing.JCheckBox();
        jLabel18 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        lbNmUsuario = new javax.swing.JLabel();
        panelCadastro = new javax.swing.JPanel();
        cbCargos = new javax.swing.JCheckBox();
        cbEmpresas = new javax.swing.JCheckBox();
        cbFuncionarios = new javax.swing.JCheckBox();
        cbUsuarios = new javax.swing.JCheckBox();
        cbParametros = new javax.swing.JCheckBox();
        cbExpedientes = new javax.swing.JCheckBox();
        cbColetores = new javax.swing.JCheckBox();
        panelRelatorio = new javax.swing.JPanel();
        cbRFrequencia = new javax.swing.JCheckBox();
        cbRFuncionario = new javax.swing.JCheckBox();
        cbRBancoHoras = new javax.swing.JCheckBox();
        cbRJornadas = new javax.swing.JCheckBox();
        cbRJEspecificas = new javax.swing.JCheckBox();
        cbRExpediente = new javax.swing.JCheckBox();
        cbRHorasExtra = new javax.swing.JCheckBox();
        cbRLog = new javax.swing.JCheckBox();
        cbRHorasFalta = new javax.swing.JCheckBox();
        cbROutrosRelatorios = new javax.swing.JCheckBox();
        btSalvaPermissoes = new javax.swing.JButton();
        btCancelaPermissoes = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        lbSituacao = new javax.swing.JLabel();
        btBloqueio = new javax.swing.JButton();
        panelAvancado = new javax.swing.JPanel();
        cbImportarMarcacoes = new javax.swing.JCheckBox();
        cbCorrecaoMarcacoes = new javax.swing.JCheckBox();
        cbConfiguracoes = new javax.swing.JCheckBox();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        cbPagamentoBancoHoras = new javax.swing.JCheckBox();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        cbConectarRep = new javax.swing.JCheckBox();
        jLabel19 = new javax.swing.JLabel();
        btDesmarcarTodos = new javax.swing.JButton();
        btMarcarTodos = new javax.swing.JButton();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jPanel4 = new javax.swing.JPanel();
        comboUsuario = new javax.swing.JComboBox();

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jPanel3.setBackground(new java.awt.Color(255, 255, 255));
        // The titled border's title is drawn in white, matching the theme colours applied in the
        // constructor.
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Dados para acesso ao SGP", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 13), new java.awt.Color(255, 255, 255)));
        jPanel3.setForeground(new java.awt.Color(255, 255, 255));
        jPanel3.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N

        jLabel7.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel7.setText("Nome de usuário:");

        txtNmUsuario.setBackground(new java.awt.Color(255, 255, 240));
        txtNmUsuario.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        txtNmUsuario.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // This name is what alteraUsuario compares against when it logs a username change.
        txtNmUsuario.setName("txtNmUsuario"); // NOI18N

        jLabel8.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel8.setText("Senha:");

        txtSenha.setBackground(new java.awt.Color(255, 255, 240));
        txtSenha.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        txtSenha.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtSenha.setName("txtSenha"); // NOI18N

        lbConfirmacao.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        lbConfirmacao.setText("Confirmação da senha:");

        txtConfSenha.setBackground(new java.awt.Color(255, 255, 240));
        txtConfSenha.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        txtConfSenha.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtConfSenha.setName("txtConfSenha"); // NOI18N

        // Labels form a right-aligned column and the three fields a left-aligned column beside
        // them; the username field is fixed at 119 pixels wide.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(76, 76, 76)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(lbConfirmacao)
                    .addComponent(jLabel8)
                    .addComponent(jLabel7))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(txtConfSenha)
                    .addComponent(txtSenha)
                    .addComponent(txtNmUsuario, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(169, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(txtNmUsuario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(txtSenha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbConfirmacao)
                    .addComponent(txtConfSenha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        btCadastra.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        btCadastra.setText("Cadastrar novo");
        // The new-user button clears the form and switches the panel into insert mode.
        btCadastra.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCadastraActionPerformed(evt);
            }
        });

        btSalvar.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        btSalvar.setText("Salvar informações");
        // The save button routes to insert or update depending on the insere flag.
        btSalvar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalvarActionPerformed(evt);
            }
        });

        btCancela.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        btCancela.setText("Cancelar alterações");
        btCancela.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelaActionPerformed(evt);
            }
        });

        jPanel7.setBackground(new java.awt.Color(255, 255, 255));

        jLabel2.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel2.setText("Nome completo:");

        txtNmCompleto.setBackground(new java.awt.Color(255, 255, 240));
        txtNmCompleto.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        txtNmCompleto.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtNmCompleto.setName("txtNmCompleto"); // NOI18N

        jLabel3.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel3.setText("E-mail:");

        txtEmail.setBackground(new java.awt.Color(255, 255, 240));
        txtEmail.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        txtEmail.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtEmail.setName("txtEmail"); // NOI18N

        jLabel4.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel4.setText("Telefone:");

        txtNrTelefone.setBackground(new java.awt.Color(255, 255, 240));
        txtNrTelefone.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtNrTelefone.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        txtNrTelefone.setName("txtNrTelefone"); // NOI18N

        jLabel5.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel5.setText("Ramal:");

        txtNrRamal.setBackground(new java.awt.Color(255, 255, 240));
        txtNrRamal.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtNrRamal.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        txtNrRamal.setName("txtNrRamal"); // NOI18N

        jLabel6.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel6.setText("Celular:");

        txtNrCelular.setBackground(new java.awt.Color(255, 255, 240));
        txtNrCelular.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtNrCelular.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        txtNrCelular.setName("txtNrCelular"); // NOI18N

        jLabel9.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel9.setText("Empresa:");

        comboEmpresa.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        // The company combo's name is set like the other fields, although alteraUsuario identifies
        // its events by type, not by name.
        comboEmpresa.setName("comboEmpresa"); // NOI18N

        lbSituacao1.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N

        jLabel13.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel13.setText("Situação:");

        // The HTML caption lets the checkbox text wrap over three lines.
        cbHorarioVerao.setBackground(new java.awt.Color(255, 255, 240));
        cbHorarioVerao.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbHorarioVerao.setText("<html>Este  usuário utilizará o SGP em uma região<br>abrangida pelo horário de verão?<br>O horário de verão é utilizado no SGP para cadastros e relatórios.</html>");
        cbHorarioVerao.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbHorarioVerao.setMargin(new java.awt.Insets(0, 0, 0, 0));

        // The icon is loaded from the classpath resource /Imagens/info.png, which has to be
        // present for the panel to be built.
        jLabel18.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/info.png"))); // NOI18N
        // HTML tooltip text shown when the pointer rests on the info icon beside the
        // daylight-saving checkbox.
        jLabel18.setToolTipText("<html>\n" +
"<h5>\n" +
"<b>LEGISLAÇÃO FEDERAL - DECRETO Nº 6.558, DE 8 DE SETEMBRO DE 2008.</b>\n" +
"<br>\n" +
"<u>Institui a hora de verão em parte do território nacional.</u>\n" +
"<br><br>\n" +
"<u>Art. 1º</u> - Fica instituída a hora de verão, a partir de zero hora do terceiro domingo do mês de outubro de cada ano,<br>\n" +
"até zero hora do terceiro domingo do mês de fevereiro do ano subseqüente, em parte do território nacional,<br>\n" +
"adiantada em sessenta minutos em relação à hora legal.<br>\n" +
"<u>Parágrafo único.</u> No ano em que houver coincidência entre o domingo previsto para o término da hora de<br>\n" +
"verão e o domingo de carnaval, o encerramento da hora de verão dar-se-á no domingo seguinte.<br>\n" +
"<u>Art. 2º</u> - A hora de verão vigorará nos Estados do Rio Grande do Sul, Santa Catarina, Paraná, São Paulo,<br>\n" +
"Rio de Janeiro, Espírito Santo, Minas Gerais, Goiás, Mato Grosso, Mato Grosso do Sul e no Distrito Federal.<br>\n" +
"<u>Art. 3º</u> - Este Decreto entra em vigor na data de sua publicação.<br>\n" +
"<br>\n" +
"Publicado no DOU em 09/09/2008\n" +
"</h5>\n" +
"</html>\n");


        // Labels sit in a right-aligned column, the wide fields stretch from a base width of 388,
        // and the phone row carries the extension label and a 43-pixel extension field at its end.
        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(jLabel2)
                                .addComponent(jLabel6)
                                .addComponent(jLabel3)
                                .addComponent(jLabel4))
                            .addGroup(jPanel7Layout.createSequentialGroup()
                                .addGap(42, 42, 42)
                                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel9)
                                    .addComponent(jLabel13))))
                        .addGap(4, 4, 4))
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)))
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbHorarioVerao, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(txtNmCompleto, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(comboEmpresa, GroupLayout.Alignment.TRAILING, 0, 388, Short.MAX_VALUE)
                    .addComponent(lbSituacao1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(txtNrCelular, GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
                            .addComponent(txtNrTelefone, GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
                            .addComponent(txtEmail, GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE))
                        .addGap(12, 12, 12)
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtNrRamal, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Rows run top to bottom as name, e-mail, phone with extension, mobile, daylight saving,
        // status and company; the flexible gap before the daylight-saving row absorbs extra
        // height.
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(txtNmCompleto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtEmail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtNrRamal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(txtNrTelefone, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(txtNrCelular, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(cbHorarioVerao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel13)
                    .addComponent(lbSituacao1, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(comboEmpresa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(7, 7, 7))
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The three action buttons form a right-aligned row under the two stacked panels.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(83, Short.MAX_VALUE)
                .addComponent(btCadastra)
                .addGap(18, 18, 18)
                .addComponent(btCancela)
                .addGap(18, 18, 18)
                .addComponent(btSalvar)
                .addGap(78, 78, 78))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(43, 43, 43)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jPanel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel7, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(42, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(27, 27, 27)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btCancela)
                    .addComponent(btSalvar)
                    .addComponent(btCadastra))
                .addGap(65, 65, 65))
        );

        // Tab index 0, the one carregaUsuario selects when it locks the master record.
        jTabbedPane1.addTab("Dados do Usuário", jPanel1);

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jLabel1.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel1.setText("Nome do Usuário:");

        lbNmUsuario.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        lbNmUsuario.setText(" ");

        // This panel holds only checkboxes, which the cast loop in carregaInfPermissao depends on.
        panelCadastro.setBackground(new java.awt.Color(255, 255, 255));
        panelCadastro.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Cadastros - Permissões individuais", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Trebuchet MS", 0, 12), new java.awt.Color(255, 255, 255)));
        panelCadastro.setForeground(new java.awt.Color(255, 255, 255));

        cbCargos.setBackground(new java.awt.Color(255, 255, 240));
        cbCargos.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbCargos.setText("Cargos");
        cbCargos.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbCargos.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cbCargos.setName("cbCargos"); // NOI18N

        cbEmpresas.setBackground(new java.awt.Color(255, 255, 240));
        cbEmpresas.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbEmpresas.setText("Empregador");
        cbEmpresas.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbEmpresas.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cbEmpresas.setName("cbEmpresas"); // NOI18N
        // The handler attached here does nothing; the edit-recording listener for this box is
        // added later by listeners().
        cbEmpresas.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbEmpresasActionPerformed(evt);
            }
        });

        cbFuncionarios.setBackground(new java.awt.Color(255, 255, 240));
        cbFuncionarios.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbFuncionarios.setText("Funcionários");
        cbFuncionarios.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbFuncionarios.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cbFuncionarios.setName("cbFuncionarios"); // NOI18N

        cbUsuarios.setBackground(new java.awt.Color(255, 255, 240));
        cbUsuarios.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbUsuarios.setText("Usuários");
        cbUsuarios.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbUsuarios.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cbUsuarios.setName("cbUsuarios"); // NOI18N

        cbParametros.setBackground(new java.awt.Color(255, 255, 240));
        cbParametros.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbParametros.setText("Parâmetros");
        cbParametros.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbParametros.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cbParametros.setName("cbParametros"); // NOI18N

        cbExpedientes.setBackground(new java.awt.Color(255, 255, 240));
        cbExpedientes.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbExpedientes.setText("Expedientes");
        cbExpedientes.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbExpedientes.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cbExpedientes.setName("cbExpedientes"); // NOI18N

        cbColetores.setBackground(new java.awt.Color(255, 255, 240));
        cbColetores.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbColetores.setText("Coletores/Relógios");
        cbColetores.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbColetores.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cbColetores.setName("cbColetores"); // NOI18N

        GroupLayout panelCadastroLayout = new GroupLayout(panelCadastro);
        panelCadastro.setLayout(panelCadastroLayout);
        panelCadastroLayout.setHorizontalGroup(
            panelCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelCadastroLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbEmpresas)
                    .addComponent(cbCargos))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbColetores)
                    .addComponent(cbParametros))
                .addGap(18, 18, 18)
                .addGroup(panelCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelCadastroLayout.createSequentialGroup()
                        .addComponent(cbExpedientes)
                        .addGap(18, 18, 18)
                        .addComponent(cbUsuarios))
                    .addComponent(cbFuncionarios))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        panelCadastroLayout.setVerticalGroup(
            panelCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelCadastroLayout.createSequentialGroup()
                .addGroup(panelCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelCadastroLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(cbColetores)
                        .addComponent(cbExpedientes)
                        .addComponent(cbUsuarios))
                    .addComponent(cbEmpresas))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbCargos)
                    .addComponent(cbParametros)
                    .addComponent(cbFuncionarios))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Like panelCadastro, this panel holds only checkboxes, as carregaInfPermissao requires.
        panelRelatorio.setBackground(new java.awt.Color(255, 255, 255));
        panelRelatorio.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Relatórios - Permissões individuais", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Trebuchet MS", 0, 12), new java.awt.Color(255, 255, 255)));
        panelRelatorio.setForeground(new java.awt.Color(255, 255, 255));

        cbRFrequencia.setBackground(new java.awt.Color(255, 255, 240));
        cbRFrequencia.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbRFrequencia.setText("Marcações");
        cbRFrequencia.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbRFrequencia.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cbRFrequencia.setName("cbRFrequencia"); // NOI18N

        cbRFuncionario.setBackground(new java.awt.Color(255, 255, 240));
        cbRFuncionario.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbRFuncionario.setText("Funcionários");
        cbRFuncionario.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbRFuncionario.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Used only as a name; alteraUsuario does not test for it.
        cbRFuncionario.setName("cbRFuncionarios"); // NOI18N

        cbRBancoHoras.setBackground(new java.awt.Color(255, 255, 240));
        cbRBancoHoras.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbRBancoHoras.setText("Banco de Horas");
        cbRBancoHoras.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // This box and most report boxes get no name, so getName returns null for their events,
        // which alteraUsuario guards against.
        cbRBancoHoras.setMargin(new java.awt.Insets(0, 0, 0, 0));

        cbRJornadas.setBackground(new java.awt.Color(255, 255, 240));
        cbRJornadas.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbRJornadas.setText("Jornadas");
        cbRJornadas.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbRJornadas.setMargin(new java.awt.Insets(0, 0, 0, 0));

        cbRJEspecificas.setBackground(new java.awt.Color(255, 255, 240));
        cbRJEspecificas.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbRJEspecificas.setText("Jornadas Específicas");
        cbRJEspecificas.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbRJEspecificas.setMargin(new java.awt.Insets(0, 0, 0, 0));

        cbRExpediente.setBackground(new java.awt.Color(255, 255, 240));
        cbRExpediente.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbRExpediente.setText("Expedientes");
        cbRExpediente.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbRExpediente.setMargin(new java.awt.Insets(0, 0, 0, 0));

        cbRHorasExtra.setBackground(new java.awt.Color(255, 255, 240));
        cbRHorasExtra.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbRHorasExtra.setText("Horas Extra");
        cbRHorasExtra.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbRHorasExtra.setMargin(new java.awt.Insets(0, 0, 0, 0));

        cbRLog.setBackground(new java.awt.Color(255, 255, 240));
        cbRLog.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbRLog.setText("Log do Sistema");
        cbRLog.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbRLog.setMargin(new java.awt.Insets(0, 0, 0, 0));

        cbRHorasFalta.setBackground(new java.awt.Color(255, 255, 240));
        cbRHorasFalta.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbRHorasFalta.setText("Horas Faltas");
        cbRHorasFalta.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbRHorasFalta.setMargin(new java.awt.Insets(0, 0, 0, 0));

        cbROutrosRelatorios.setBackground(new java.awt.Color(255, 255, 240));
        cbROutrosRelatorios.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbROutrosRelatorios.setText("Outros Relatórios");
        cbROutrosRelatorios.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbROutrosRelatorios.setMargin(new java.awt.Insets(0, 0, 0, 0));

        GroupLayout panelRelatorioLayout = new GroupLayout(panelRelatorio);
        panelRelatorio.setLayout(panelRelatorioLayout);
        panelRelatorioLayout.setHorizontalGroup(
            panelRelatorioLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelRelatorioLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelRelatorioLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbRFrequencia)
                    .addComponent(cbRExpediente))
                .addGap(8, 8, 8)
                .addGroup(panelRelatorioLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbRFuncionario)
                    .addComponent(cbRHorasExtra))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelRelatorioLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbRBancoHoras)
                    .addComponent(cbRHorasFalta))
                .addGap(7, 7, 7)
                .addGroup(panelRelatorioLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbRJornadas)
                    .addComponent(cbRLog))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelRelatorioLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbROutrosRelatorios)
                    .addComponent(cbRJEspecificas))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Report checkboxes fall into two rows of four, with the two remaining boxes stacked in a
        // fifth column.
        panelRelatorioLayout.setVerticalGroup(
            panelRelatorioLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelRelatorioLayout.createSequentialGroup()
                .addGroup(panelRelatorioLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(panelRelatorioLayout.createSequentialGroup()
                        .addComponent(cbRJEspecificas)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbROutrosRelatorios))
                    .addGroup(panelRelatorioLayout.createSequentialGroup()
                        .addGroup(panelRelatorioLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(cbRFrequencia)
                            .addComponent(cbRFuncionario)
                            .addComponent(cbRBancoHoras)
                            .addComponent(cbRJornadas))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelRelatorioLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(cbRExpediente)
                            .addComponent(cbRHorasExtra, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cbRHorasFalta, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cbRLog))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        btSalvaPermissoes.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        btSalvaPermissoes.setText("Salvar");
        // The permission tab's save runs the same full update as the data tab's save.
        btSalvaPermissoes.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalvaPermissoesActionPerformed(evt);
            }
        });

        btCancelaPermissoes.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        btCancelaPermissoes.setText("Cancelar");
        btCancelaPermissoes.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelaPermissoesActionPerformed(evt);
            }
        });

        jLabel10.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel10.setText("Situação:");

        lbSituacao.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N

        btBloqueio.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        btBloqueio.setText("Bloquear");
        // This name is what alteraUsuario matches to write the block/unblock log fragment.
        btBloqueio.setName("btBloqueio"); // NOI18N
        // The toggle handler changes only the status label and caption; the new status is stored
        // when the user is saved.
        btBloqueio.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btBloqueioActionPerformed(evt);
            }
        });

        // Unlike the other two permission panels, this one mixes checkboxes with description
        // labels.
        panelAvancado.setBackground(new java.awt.Color(255, 255, 255));
        panelAvancado.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Permissões para usuários avançados", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Trebuchet MS", 0, 12), new java.awt.Color(255, 255, 255)));
        panelAvancado.setForeground(new java.awt.Color(255, 255, 255));

        cbImportarMarcacoes.setBackground(new java.awt.Color(255, 255, 240));
        cbImportarMarcacoes.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbImportarMarcacoes.setText("Importar Marcações");
        cbImportarMarcacoes.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbImportarMarcacoes.setMargin(new java.awt.Insets(0, 0, 0, 0));

        cbCorrecaoMarcacoes.setBackground(new java.awt.Color(255, 255, 240));
        cbCorrecaoMarcacoes.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbCorrecaoMarcacoes.setText("Correção das Marcações");
        cbCorrecaoMarcacoes.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbCorrecaoMarcacoes.setMargin(new java.awt.Insets(0, 0, 0, 0));

        cbConfiguracoes.setBackground(new java.awt.Color(255, 255, 240));
        cbConfiguracoes.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbConfiguracoes.setText("Configurações");
        cbConfiguracoes.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbConfiguracoes.setMargin(new java.awt.Insets(0, 0, 0, 0));

        jLabel11.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        jLabel11.setText("( Permite fazer correções nas marcações dos funcionários )");

        jLabel12.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        jLabel12.setText("( Permite fazer configurações diversas do programa )");

        cbPagamentoBancoHoras.setBackground(new java.awt.Color(255, 255, 240));
        cbPagamentoBancoHoras.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbPagamentoBancoHoras.setText("Pagamento Banco Horas / Inventário:");
        cbPagamentoBancoHoras.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbPagamentoBancoHoras.setMargin(new java.awt.Insets(0, 0, 0, 0));

        jLabel16.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        jLabel16.setText("( Permite fazer pagamentos e inventários do banco de horas )");

        jLabel17.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        jLabel17.setText("( Permite importar marcações de arquivo .ALL capturado na porta PENDRIVE do REP )");

        cbConectarRep.setBackground(new java.awt.Color(255, 255, 240));
        cbConectarRep.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        cbConectarRep.setText("Conectar REP");
        cbConectarRep.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbConectarRep.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cbConectarRep.setName("cbConectarRep"); // NOI18N

        jLabel19.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        jLabel19.setText("( Permite gerenciar cartões e digitais dos funcionários e baixar marcações por conexão USB )");

        GroupLayout panelAvancadoLayout = new GroupLayout(panelAvancado);
        panelAvancado.setLayout(panelAvancadoLayout);
        panelAvancadoLayout.setHorizontalGroup(
            panelAvancadoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelAvancadoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelAvancadoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelAvancadoLayout.createSequentialGroup()
                        .addComponent(cbCorrecaoMarcacoes)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(panelAvancadoLayout.createSequentialGroup()
                        .addComponent(cbPagamentoBancoHoras)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(panelAvancadoLayout.createSequentialGroup()
                        .addComponent(cbImportarMarcacoes)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(panelAvancadoLayout.createSequentialGroup()
                        .addComponent(cbConectarRep)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(panelAvancadoLayout.createSequentialGroup()
                        .addComponent(cbConfiguracoes)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Each advanced checkbox shares a baseline row with its description label.
        panelAvancadoLayout.setVerticalGroup(
            panelAvancadoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelAvancadoLayout.createSequentialGroup()
                .addGroup(panelAvancadoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbConectarRep)
                    .addComponent(jLabel19))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(panelAvancadoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbImportarMarcacoes)
                    .addComponent(jLabel17))
                .addGap(5, 5, 5)
                .addGroup(panelAvancadoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbConfiguracoes)
                    .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelAvancadoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbCorrecaoMarcacoes)
                    .addComponent(jLabel11))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelAvancadoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbPagamentoBancoHoras)
                    .addComponent(jLabel16))
                .addGap(21, 21, 21))
        );

        btDesmarcarTodos.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        btDesmarcarTodos.setText("Desmarcar Todos");
        btDesmarcarTodos.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btDesmarcarTodosActionPerformed(evt);
            }
        });

        btMarcarTodos.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        btMarcarTodos.setText("Marcar Todos");
        btMarcarTodos.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btMarcarTodosActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The user name and status rows sit above the three permission panels, with the mark
        // buttons pushed right by a flexible gap and the save/cancel pair at the bottom.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(panelCadastro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                        .addGap(199, 199, 199)
                        .addComponent(btCancelaPermissoes)
                        .addGap(18, 18, 18)
                        .addComponent(btSalvaPermissoes))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(panelRelatorio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLabel1)
                                    .addComponent(jLabel10))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel2Layout.createSequentialGroup()
                                        .addComponent(lbSituacao, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(btBloqueio)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(btMarcarTodos)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(btDesmarcarTodos)
                                        .addGap(19, 19, 19))
                                    .addComponent(lbNmUsuario, GroupLayout.PREFERRED_SIZE, 430, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(panelAvancado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(lbNmUsuario, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel10)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(btBloqueio)
                        .addComponent(btDesmarcarTodos, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btMarcarTodos))
                    .addComponent(lbSituacao, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panelCadastro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(panelRelatorio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(panelAvancado, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btCancelaPermissoes)
                    .addComponent(btSalvaPermissoes))
                .addGap(12, 12, 12))
        );

        // Tab index 1, enabled and disabled by carregaUsuario according to the session and the
        // selected record.
        jTabbedPane1.addTab("Permissões de Acesso", jPanel2);

        jPanel4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        // Selecting another user reloads the form through comboUsuarioItemStateChanged.
        comboUsuario.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboUsuarioItemStateChanged(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(comboUsuario, 0, 590, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(comboUsuario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The user selector lives in its own single-tab pane above the main tabs.
        jTabbedPane2.addTab("Selecione um usuário", jPanel4);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jTabbedPane1, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(jTabbedPane2, GroupLayout.Alignment.LEADING))
                .addContainerGap())
        );
        // The selector pane is fixed at 59 pixels high and the main tabs at 464.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 464, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane2.getAccessibleContext().setAccessibleName("Selecione um usuário");
    }

    /**
     * Reloads every user from the service, which refills the form, discards unsaved checkbox edits
     * and resets tracking.
     */
    private void btCancelaPermissoesActionPerformed(java.awt.event.ActionEvent evt) {
        carregaComboUsuario();
    }

    /**
     * Runs the full update, so any edits on the data tab are saved too; the result is ignored and
     * no success message is shown.
     */
    private void btSalvaPermissoesActionPerformed(java.awt.event.ActionEvent evt) {
        alteraUsuario(comboUsuario.getSelectedIndex());
    }

    /**
     * The direction is read from the caption: "Bloquear" switches to blocked and anything else
     * back to active. Only lbSituacao changes here; lbSituacao1 on the data tab is refreshed by
     * the next carregaUsuario.
     */
    private void btBloqueioActionPerformed(java.awt.event.ActionEvent evt) {
        if (btBloqueio.getText().equalsIgnoreCase("Bloquear")) {
            lbSituacao.setText("Bloqueado");
            lbSituacao.setForeground(Color.RED);
            btBloqueio.setText("Desbloquear");
        } else {
            lbSituacao.setText("Ativo");
            lbSituacao.setForeground(new Color(40, 150, 30));
            btBloqueio.setText("Bloquear");
        }
    }

    /**
     * A new user needs at least one loaded company; otherwise an error dialog appears and nothing
     * changes.
     */
    private void btCadastraActionPerformed(java.awt.event.ActionEvent evt) {
        if (!listaEmpresas.isEmpty()) {
            insere = true;
            // The selector is disabled so the blank form cannot be replaced by another user's data
            // until the insert or cancel finishes.
            comboUsuario.setEnabled(false);
            txtNmCompleto.setText("");
            txtEmail.setText("");
            txtNrTelefone.setText("");
            txtNrCelular.setText("");
            txtNrRamal.setText("");
            txtNmUsuario.setText("");
            txtSenha.setText("");
            txtConfSenha.setText("");
            txtConfSenha.setVisible(true);
            lbConfirmacao.setVisible(true);
            txtNmUsuario.setEnabled(true);
            txtNmCompleto.setEnabled(true);
            comboEmpresa.setEnabled(true);
            txtNmCompleto.requestFocus();
            btCadastra.setEnabled(false);
            lbConfirmacao.setVisible(true);
            txtConfSenha.setVisible(true);
            // The click is recorded directly, so verificaAlteracao treats the new-user form as
            // pending work even before anything is typed.
            listeners.add(evt);
        } else {
            JOptionPane.showMessageDialog(principal, "Atenção para cadastrar um usuário é necessário ter uma empresa cadastrada", "SGP - Atenção", JOptionPane.ERROR_MESSAGE);

        }
    }

    private void btSalvarActionPerformed(java.awt.event.ActionEvent evt) {
        boolean deuCerto = false;
        // The insere flag chooses the path; both paths validate and return false when refused or
        // when the service call fails.
        if (insere) {
            deuCerto = insereUsuario();
        } else {
            deuCerto = alteraUsuario(comboUsuario.getSelectedIndex());
        }

        if (deuCerto) {
            // The confirmation appears only on success; refusals have already shown their own
            // dialogs.
            JOptionPane.showMessageDialog(null, "Usuário salvo com sucesso!");
        }

    }

    private void btCancelaActionPerformed(java.awt.event.ActionEvent evt) {
        // Reloading from the service throws away the form's edits and leaves the first user
        // selected.
        carregaComboUsuario();
        comboUsuario.setEnabled(true);
        // Only a master session may create users, so the new-user button is re-enabled just for
        // it.
        if (principal.isIsMaster()) {
            btCadastra.setEnabled(true);
        }
        insere = false;
    }

    private void comboUsuarioItemStateChanged(java.awt.event.ItemEvent evt) {
        // A selection change fires DESELECTED for the old item and SELECTED for the new one;
        // reacting only to SELECTED loads each choice once.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            carregaUsuario((Usuario) comboUsuario.getSelectedItem());
        }

    }

    private void btMarcarTodosActionPerformed(java.awt.event.ActionEvent evt) {
        marcarTodos();
    }

    private void btDesmarcarTodosActionPerformed(java.awt.event.ActionEvent evt) {
        desmarcarTodos();
    }

    /**
     * Empty handler; clicks on this checkbox are recorded by the listener added in listeners().
     */
    private void cbEmpresasActionPerformed(java.awt.event.ActionEvent evt) {

    }
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton btBloqueio;
    private javax.swing.JButton btCadastra;
    private javax.swing.JButton btCancela;
    private javax.swing.JButton btCancelaPermissoes;
    private javax.swing.JButton btDesmarcarTodos;
    private javax.swing.JButton btMarcarTodos;
    private javax.swing.JButton btSalvaPermissoes;
    private javax.swing.JButton btSalvar;
    private javax.swing.JCheckBox cbCargos;
    private javax.swing.JCheckBox cbColetores;
    private javax.swing.JCheckBox cbConectarRep;
    private javax.swing.JCheckBox cbConfiguracoes;
    private javax.swing.JCheckBox cbCorrecaoMarcacoes;
    private javax.swing.JCheckBox cbEmpresas;
    private javax.swing.JCheckBox cbExpedientes;
    private javax.swing.JCheckBox cbFuncionarios;
    private javax.swing.JCheckBox cbHorarioVerao;
    private javax.swing.JCheckBox cbImportarMarcacoes;
    private javax.swing.JCheckBox cbPagamentoBancoHoras;
    private javax.swing.JCheckBox cbParametros;
    private javax.swing.JCheckBox cbRBancoHoras;
    private javax.swing.JCheckBox cbRExpediente;
    private javax.swing.JCheckBox cbRFrequencia;
    private javax.swing.JCheckBox cbRFuncionario;
    private javax.swing.JCheckBox cbRHorasExtra;
    private javax.swing.JCheckBox cbRHorasFalta;
    private javax.swing.JCheckBox cbRJEspecificas;
    private javax.swing.JCheckBox cbRJornadas;
    private javax.swing.JCheckBox cbRLog;
    private javax.swing.JCheckBox cbROutrosRelatorios;
    private javax.swing.JCheckBox cbUsuarios;
    /**
     * Its model is rebuilt by carregaUsuario in listaEmpresas order, so the selected index doubles
     * as a listaEmpresas index.
     */
    private javax.swing.JComboBox comboEmpresa;
    /**
     * Holds the objects from listaUsuarios in the same order; its selected index is passed to
     * alteraUsuario.
     */
    private javax.swing.JComboBox comboUsuario;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    private javax.swing.JLabel lbConfirmacao;
    private javax.swing.JLabel lbNmUsuario;
    /**
     * Its text ("Ativo" or "Bloqueado") is the source of the status that alteraUsuario and
     * insereUsuario save.
     */
    private javax.swing.JLabel lbSituacao;
    /**
     * Data-tab copy of the status, set only by carregaUsuario.
     */
    private javax.swing.JLabel lbSituacao1;
    /**
     * Advanced permissions: checkboxes mixed with description labels.
     */
    private javax.swing.JPanel panelAvancado;
    /**
     * Cadastro permissions; holds checkboxes only.
     */
    private javax.swing.JPanel panelCadastro;
    /**
     * Report permissions; holds checkboxes only.
     */
    private javax.swing.JPanel panelRelatorio;
    private javax.swing.JPasswordField txtConfSenha;
    private javax.swing.JTextField txtEmail;
    private javax.swing.JTextField txtNmCompleto;
    private javax.swing.JTextField txtNmUsuario;
    /**
     * Masked to (HH)HHHH-HHHH with digit-only slots and saved with the mask characters kept.
     */
    private javax.swing.JFormattedTextField txtNrCelular;
    private javax.swing.JFormattedTextField txtNrRamal;
    /**
     * Masked like the mobile field, but saved with brackets and dash removed.
     */
    private javax.swing.JFormattedTextField txtNrTelefone;
    private javax.swing.JPasswordField txtSenha;
    // End of variables declaration

}
