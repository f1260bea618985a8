/*
 * Shows, creates and updates employer records through the web-service connection that Principal
 * supplies. carregaEmpresa loads the whole list, fills the selector combo and shows one record in
 * the form. leFormulario checks the form and copies it into an Empresa, which insereEmpresa or
 * alteraEmpresa then sends, logs and reloads. Edits are tracked in the shared listeners list and
 * flag: the first keystroke or click adds an entry, each reload clears both, and verificaAlteracao
 * reads the list before the panel is left. The insere field decides whether Salvar inserts or
 * updates, and while it is true the selector and Cadastrar stay disabled until an insert succeeds
 * or Cancelar is pressed.
 */
package Interface.Cadastros;

import Controle.ControleListener;
import Controle.LimpaLixo;
import Controle.VerificaAlteracao;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Log;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

/**
 * Form for creating and editing the employers (Empresa): name, CNPJ or CPF, CEI and address, which
 * the REPs keep; city and state, from which Principal.setFuso takes the time zone; the use of the
 * mobile app; and the logo, taken with CadastroFotografia. The combo selects the record. A
 * non-empty listeners list means there are unsaved edits.
 */
public class CadastroEmpresa extends javax.swing.JPanel implements VerificaAlteracao {

    /**
     * The 27 state codes that make up the whole choice list of comboUf; a stored state is matched
     * against these in upper case.
     */
    private static final String[] UFS = {"AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG", "MS", "MT", "PA", "PB",
        "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"};

    /**
     * Empresa objects in the order they were put in comboEmpresa, so a combo index is also an
     * index here; replaced on each successful carregaEmpresa.
     */
    private ArrayList listaEmpresas = new ArrayList();
    /**
     * True while a new employer is being typed after "Cadastrar novo"; Salvar then inserts.
     */
    private boolean insere;
    /**
     * Source of the connection, the colours, the logged-in user code and the current employer
     * code.
     */
    private Principal principal;
    /**
     * Set by the first registered edit so later keystrokes add nothing more; reset only in
     * carregaEmpresa.
     */
    private boolean flag = false;
    /**
     * Applied to the name, address and city text before checking and saving.
     */
    private LimpaLixo limpaLixo = new LimpaLixo();
    /**
     * Pending-edit markers; stays the same list object for the panel's whole life, since it is
     * only ever cleared, never reassigned.
     */
    private ArrayList listeners = new ArrayList();
    /**
     * Logo shown in the form (PNG bytes), saved with the employer.
     */
    private byte[] logoAtual;

    /**
     * Styles every tab, label, field and button with Principal's colours, wires edit tracking to
     * the inputs and then shows the first employer.
     */
    public CadastroEmpresa(Principal principal) {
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
        comboEmpresa.setBackground(principal.getFundoEsquerdo());
        for (JLabel l : new JLabel[]{jLabel1, jLabel2, jLabel3, jLabel4, jLabel5, jLabel6, lbLogo}) {
            l.setForeground(Color.WHITE);
        }
        for (javax.swing.AbstractButton b : new javax.swing.AbstractButton[]{rbCnpj, rbCpf, cbPermiteApp}) {
            b.setBackground(principal.getFundoCentro());
            b.setForeground(Color.WHITE);
        }
        for (JTextField t : new JTextField[]{txtNome, txtCnpjCpf, txtCei, txtEndereco, txtCidade}) {
            t.setBackground(principal.getFundoEsquerdo());
            t.setFont(new Font("Tahoma", 0, 14));
            t.setForeground(Color.WHITE);
            t.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1, true));
            t.setCaretColor(Color.WHITE);
        }
        for (JButton b : new JButton[]{btCadastrar, btCancelar, btSalvar, btLogo}) {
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

        // Handed this exact listeners list together with the Salvar and Cancelar buttons.
        new ControleListener(listeners, btSalvar, btCancelar);

        // Uses keyTyped, so keys that produce no character, such as arrows or Shift, do not mark
        // the record as edited.
        KeyAdapter teclado = new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                registraAlteracao(e);
            }
        };
        for (JTextField t : new JTextField[]{txtNome, txtCnpjCpf, txtCei, txtEndereco, txtCidade}) {
            t.addKeyListener(teclado);
        }
        // Radio buttons, the checkbox and the state combo mark an edit through their action
        // events.
        ActionListener clique = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                registraAlteracao(e);
            }
        };
        rbCnpj.addActionListener(clique);
        rbCpf.addActionListener(clique);
        cbPermiteApp.addActionListener(clique);
        comboUf.addActionListener(clique);

        // Index 0 is the first employer; with no employers the empty branch shows a blank,
        // disabled form instead.
        carregaEmpresa(0);
    }

    public Principal getPrincipal() {
        return principal;
    }

    /**
     * Only the first event while flag is false is stored, so between reloads typing adds at most
     * one entry however many keys are pressed.
     */
    private void registraAlteracao(Object e) {
        if (!flag) {
            listeners.add(e);
            flag = true;
        }
    }

    /**
     * Reloads the employers and shows the one at index i. The combo indexes match listaEmpresas.
     */
    public void carregaEmpresa(int i) {
        // The list is fetched again on every call, so each combo selection reflects the server's
        // current data.
        ConexaoWSImpl conexao = principal.getConexao();
        try {
            listaEmpresas = conexao.exibeEmpresa();
        } catch (WebServiceException ex) {
            // After a connection warning, listaEmpresas keeps its previous contents and the form
            // below is rebuilt from them.
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        comboEmpresa.removeAllItems();
        DefaultComboBoxModel dcbEmpresa = new DefaultComboBoxModel();
        // Inserting element j at position j keeps combo index and list index the same, which every
        // index-based caller relies on.
        for (int j = 0; j < listaEmpresas.size(); j++) {
            dcbEmpresa.insertElementAt(listaEmpresas.get(j), j);
        }
        if (!listaEmpresas.isEmpty()) {
            // i must be a valid index here; insereEmpresa passes the old size, e.g. 3 employers
            // before an insert gives get(3), the fourth entry of the reloaded list of 4.
            Empresa empresa = (Empresa) listaEmpresas.get(i);
            dcbEmpresa.setSelectedItem(empresa);
            // The model is installed only after its selection is set, so the combo appears on
            // employer i.
            comboEmpresa.setModel(dcbEmpresa);
            mostraEmpresa(empresa);
            habilitaCampos(true);
        } else {
            // A blank Empresa clears the fields, and disabling them keeps anything from being
            // typed until Cadastrar novo enables them.
            mostraEmpresa(new Empresa());
            habilitaCampos(false);
        }
        // Reset after mostraEmpresa, because its comboUf.setSelectedItem fires the action listener
        // added in the constructor and would otherwise mark a freshly loaded record as edited.
        flag = false;
        listeners.clear();
    }

    private void mostraEmpresa(Empresa e) {
        txtNome.setText(e.getNm_empresa());
        // Type 2 means CPF; any other value shows CNPJ, which is also the type leFormulario writes
        // as 1.
        rbCpf.setSelected(e.getTp_cnpj_cpf() == 2);
        rbCnpj.setSelected(e.getTp_cnpj_cpf() != 2);
        txtCnpjCpf.setText(e.getDs_cnpj_cpf());
        txtCei.setText(e.getDs_cei());
        txtEndereco.setText(e.getDs_endereco());
        txtCidade.setText(e.getDs_cidade());
        // A missing state falls back to SP, and upper-casing lets a stored lower-case code such as
        // "sp" match the UFS entry.
        comboUf.setSelectedItem(e.getDs_uf() == null ? "SP" : e.getDs_uf().toUpperCase());
        cbPermiteApp.setSelected(e.isPermiteApp());
        mostraLogo(e.getLogo());
    }

    private void mostraLogo(byte[] logo) {
        logoAtual = logo;
        // A null logo removes the icon and shows the placeholder text; otherwise the icon is built
        // from the bytes and the text is removed.
        lbLogo.setIcon(logo == null ? null : new ImageIcon(logo));
        lbLogo.setText(logo == null ? "Sem logotipo" : null);
    }

    private void habilitaCampos(boolean habilita) {
        // The employer combo and the Cadastrar, Salvar and Cancelar buttons are left out, so their
        // state is managed separately.
        for (javax.swing.JComponent c : new javax.swing.JComponent[]{txtNome, rbCnpj, rbCpf, txtCnpjCpf, txtCei, txtEndereco, txtCidade, comboUf, cbPermiteApp, btLogo}) {
            c.setEnabled(habilita);
        }
    }

    /**
     * Copies the form into e. Returns false, with a message, when the name, address or city is
     * blank, the CNPJ has not 14 digits or the CPF not 11, the CEI is neither empty nor 12 digits,
     * or another employer has the same CNPJ/CPF. Dots, dashes and slashes typed in the numbers are
     * dropped.
     */
    public boolean leFormulario(Empresa e) {
        // Name, address and city are trimmed before cleaning, so text made only of spaces counts
        // as blank in the checks below.
        String nome = limpaLixo.limpaLixo(txtNome.getText().trim());
        // Every non-digit is stripped, e.g. "12.345.678/0001-90" becomes "12345678000190", 14
        // digits, which passes as a CNPJ.
        String numero = txtCnpjCpf.getText().replaceAll("\\D", "");
        String cei = txtCei.getText().replaceAll("\\D", "");
        String endereco = limpaLixo.limpaLixo(txtEndereco.getText().trim());
        String cidade = limpaLixo.limpaLixo(txtCidade.getText().trim());
        // 1 for CNPJ and 2 for CPF, the same codes mostraEmpresa reads back.
        int tipo = rbCpf.isSelected() ? 2 : 1;
        String mensagem = null;
        // The checks run in this order and only the first failure is reported, e.g. a blank name
        // with a short CNPJ shows only the name message.
        if (nome.equals("")) {
            mensagem = "Atenção: O nome do empregador não pode ficar em branco!";
        } else if (numero.length() != (tipo == 1 ? 14 : 11)) {
            mensagem = tipo == 1 ? "Atenção: O CNPJ deve ter 14 dígitos!" : "Atenção: O CPF deve ter 11 dígitos!";
        } else if (!cei.equals("") && cei.length() != 12) {
            mensagem = "Atenção: O CEI deve ter 12 dígitos ou ficar em branco!";
        } else if (endereco.equals("") || cidade.equals("")) {
            mensagem = "Atenção: O endereço e a cidade do empregador não podem ficar em branco!";
        } else {
            // Compares against the list from the last carregaEmpresa; the record being edited is
            // skipped by comparing codes, so saving an employer with its own unchanged number is
            // accepted.
            for (int i = 0; i < listaEmpresas.size(); i++) {
                Empresa outra = (Empresa) listaEmpresas.get(i);
                if (numero.equals(outra.getDs_cnpj_cpf()) && outra.getCd_empresa() != e.getCd_empresa()) {
                    mensagem = "Atenção: Já existe um empregador cadastrado com este CNPJ/CPF!";
                    break;
                }
            }
        }
        // On refusal e has not been touched, because nothing is written to it before this point.
        if (mensagem != null) {
            JOptionPane.showMessageDialog(this, mensagem, "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        e.setNm_empresa(nome);
        e.setTp_cnpj_cpf(tipo);
        e.setDs_cnpj_cpf(numero);
        e.setDs_cei(cei);
        e.setDs_endereco(endereco);
        e.setDs_cidade(cidade);
        e.setDs_uf((String) comboUf.getSelectedItem());
        e.setPermiteApp(cbPermiteApp.isSelected());
        // logoAtual may be null, in which case the employer is saved with no logo.
        e.setLogo(logoAtual);
        return true;
    }

    /**
     * Reads the form into a fresh Empresa, inserts it, writes a log entry, leaves insert mode and
     * reloads; on either exception it returns early, so insere stays true and the typed form is
     * kept for another try.
     */
    public void insereEmpresa() {
        Empresa nova = new Empresa();
        // New employers start with the CLT attendance report.
        nova.setTpRelatorio("01");
        if (leFormulario(nova)) {
            ConexaoWSImpl conexao = principal.getConexao();
            try {
                // The log entry is written only after the insert call returns.
                conexao.insereEmpresa(nova);
                Log log = new Log();
                log.setCdUsuario(principal.getCdUsuarioAtual());
                log.setDsLog("Cadastrado um novo empregador de nome: " + nova.getNm_empresa());
                conexao.insereLogSistema(log);
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
                return;
            } catch (SQLException ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "Erro ao cadastrar o empregador: " + ex.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Leaving insert mode here re-enables the selector that btCadastrarActionPerformed
            // disabled.
            insere = false;
            btCadastrar.setEnabled(true);
            comboEmpresa.setEnabled(true);
            // The new employer is the last of the reloaded list.
            carregaEmpresa(listaEmpresas.size());
        }
    }

    /**
     * Saves the employer at index i. Its REPs are sent the new data through their outbox, and when
     * it is the current employer the time zone is taken again from its state and city.
     */
    public void alteraEmpresa(int i) {
        // i must be the combo's selected index, which addresses the same employer in
        // listaEmpresas.
        Empresa antiga = (Empresa) listaEmpresas.get(i);
        // The form is read into a copy, so a refused form leaves the listed record untouched.
        Empresa empresa = new Empresa();
        // Code and report type are carried over because the form does not hold them; the code is
        // what the update, the duplicate check and the collector match use.
        empresa.setCd_empresa(antiga.getCd_empresa());
        empresa.setTpRelatorio(antiga.getTpRelatorio());
        if (leFormulario(empresa)) {
            ConexaoWSImpl conexao = principal.getConexao();
            try {
                conexao.alteraEmpresa(empresa);
                // All collectors are loaded and filtered here by employer code, and each match is
                // sent the updated data by its REP serial.
                ArrayList listaColetores = conexao.carregaColetor();
                for (int j = 0; j < listaColetores.size(); j++) {
                    Coletor coletor = (Coletor) listaColetores.get(j);
                    if (coletor.getCdEmpresa() == empresa.getCd_empresa()) {
                        conexao.addEmpresaCaixaSaida(empresa, coletor.getDsSerialRep());
                    }
                }
                Log log = new Log();
                log.setCdUsuario(principal.getCdUsuarioAtual());
                // The log text pairs the old name from the listed record with the new name from
                // the form.
                log.setDsLog("Alteração do empregador " + empresa.getCd_empresa() + ", Nome: " + antiga.getNm_empresa() + " para " + empresa.getNm_empresa());
                conexao.insereLogSistema(log);
                // Only when the edited employer is the one currently in use.
                if (empresa.getCd_empresa() == principal.getCd_empresa_atual()) {
                    principal.setFuso();
                }
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
            } catch (SQLException ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "Erro ao salvar o empregador: " + ex.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                // Returning before the reload keeps the unsaved values and the edit marker.
                return;
            }
            // Reloading the same index shows the saved values and clears the edit marker.
            carregaEmpresa(i);
        }
    }

    @Override
    public boolean verificaAlteracao() {
        boolean retorno = false;
        if (!listeners.isEmpty()) {
            String[] vetor = {"Salvar", "Cancelar"};
            int valor = JOptionPane.showOptionDialog(this, "Você fez alterações no cadastro e não salvou! Deseja salvar?", "SGP - Mensagem", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, vetor, vetor[0]);
            if (valor == JOptionPane.YES_OPTION) {
                // Passing null is harmless because btSalvarActionPerformed does not read its
                // event.
                btSalvarActionPerformed(null);
            }
            retorno = true;
        }
        return retorno;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Builds the selector tab above the data tab; the constructor restyles these components
        // afterwards.
        grupoDocumento = new ButtonGroup();
        jTabbedPane2 = new JTabbedPane();
        jPanel2 = new JPanel();
        comboEmpresa = new JComboBox();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        txtNome = new JTextField();
        rbCnpj = new JRadioButton();
        rbCpf = new JRadioButton();
        txtCnpjCpf = new JTextField();
        jLabel2 = new JLabel();
        txtCei = new JTextField();
        jLabel3 = new JLabel();
        txtEndereco = new JTextField();
        jLabel4 = new JLabel();
        txtCidade = new JTextField();
        jLabel5 = new JLabel();
        comboUf = new JComboBox();
        cbPermiteApp = new JCheckBox();
        jLabel6 = new JLabel();
        lbLogo = new JLabel();
        btLogo = new JButton();
        btCadastrar = new JButton();
        btCancelar = new JButton();
        btSalvar = new JButton();

        // Each selection reloads the list and shows the chosen index.
        comboEmpresa.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboEmpresaItemStateChanged(evt);
            }
        });
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The selector combo stretches with the panel from a 640-pixel preferred width.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(comboEmpresa, 0, 640, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(comboEmpresa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        jTabbedPane2.addTab("Selecione um empregador", jPanel2);

        jLabel1.setText("Nome / Razão Social:");
        // Grouping makes choosing CPF clear CNPJ and the other way round.
        grupoDocumento.add(rbCnpj);
        grupoDocumento.add(rbCpf);
        rbCnpj.setText("CNPJ");
        rbCpf.setText("CPF");
        jLabel2.setText("CEI:");
        jLabel3.setText("Endereço:");
        jLabel4.setText("Cidade:");
        jLabel5.setText("UF:");
        // Built from UFS, so only these codes can be chosen and saved.
        comboUf.setModel(new DefaultComboBoxModel(UFS));
        cbPermiteApp.setText("Permite o uso do aplicativo de marcação de ponto");
        jLabel6.setText("Logotipo:");
        lbLogo.setHorizontalAlignment(SwingConstants.CENTER);
        lbLogo.setBorder(BorderFactory.createLineBorder(Color.WHITE));
        btLogo.setText("Alterar logotipo");
        btLogo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btLogoActionPerformed(evt);
            }
        });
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

        // Seven left-aligned rows: name, document and CEI, address, city and state, the app
        // checkbox, the logo, and the three action buttons.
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
                        .addComponent(txtNome, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(rbCnpj)
                        .addComponent(rbCpf)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtCnpjCpf, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtCei, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtEndereco, GroupLayout.PREFERRED_SIZE, 540, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtCidade, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(comboUf, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cbPermiteApp)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel6)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbLogo, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btLogo, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btCadastrar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btCancelar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btSalvar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Fixed gaps between rows; the logo row is 150 pixels high while the other text rows are
        // 24.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txtNome, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(rbCnpj)
                    .addComponent(rbCpf)
                    .addComponent(txtCnpjCpf, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2)
                    .addComponent(txtCei, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(txtEndereco, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(txtCidade, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addComponent(comboUf, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addComponent(cbPermiteApp)
                .addGap(12, 12, 12)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel6)
                    .addComponent(lbLogo, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btLogo, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btCadastrar, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btCancelar, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btSalvar, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jTabbedPane1.addTab("Dados do Empregador", jPanel1);

        // The selector tab keeps a fixed height of 58 and the data tab takes the rest of the
        // height.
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

    private void comboEmpresaItemStateChanged(ItemEvent evt) {
        // A combo change also fires a DESELECTED event for the old item; reacting only to SELECTED
        // loads once per change.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            carregaEmpresa(comboEmpresa.getSelectedIndex());
        }
    }

    /**
     * Opens CadastroFotografia (modal) and, when a picture was cut there, keeps it as the logo, as
     * PNG bytes of the 100x150 cut.
     */
    private void btLogoActionPerformed(ActionEvent evt) {
        // The panel itself is passed to the dialog along with Principal.
        CadastroFotografia fotografia = new CadastroFotografia(principal, true, this);
        fotografia.setLocationRelativeTo(null);
        fotografia.setVisible(true);
        // Read once the dialog has closed; null means no picture was cut, and the current logo is
        // kept.
        Image miniatura = fotografia.getImagemminiatura();
        if (miniatura != null) {
            // ImageIcon waits until the cut picture is produced before it is drawn.
            ImageIcon icone = new ImageIcon(miniatura);
            // The image is redrawn into an RGB buffer of the icon's size so that ImageIO can
            // encode it as PNG.
            BufferedImage imagem = new BufferedImage(icone.getIconWidth(), icone.getIconHeight(), BufferedImage.TYPE_INT_RGB);
            imagem.getGraphics().drawImage(icone.getImage(), 0, 0, null);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                ImageIO.write(imagem, "png", bytes);
                mostraLogo(bytes.toByteArray());
                // The edit is marked only after encoding succeeds; on IOException the logo and the
                // marker stay unchanged.
                registraAlteracao(evt);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void btCadastrarActionPerformed(ActionEvent evt) {
        // Clears the form from a blank Empresa, including logoAtual, and enables the fields even
        // when no employer exists yet.
        insere = true;
        mostraEmpresa(new Empresa());
        habilitaCampos(true);
        // Disabling the selector stops a combo change from reloading over the new employer being
        // typed.
        btCadastrar.setEnabled(false);
        comboEmpresa.setEnabled(false);
        txtNome.requestFocus();
        // The click counts as an edit, so leaving now asks whether to save.
        listeners.add(evt);
    }

    private void btSalvarActionPerformed(ActionEvent evt) {
        // insere is set only by Cadastrar novo and cleared by a successful insert or by Cancelar.
        if (insere) {
            insereEmpresa();
        } else {
            // The selected combo index addresses the same employer in listaEmpresas.
            alteraEmpresa(comboEmpresa.getSelectedIndex());
        }
    }

    private void btCancelarActionPerformed(ActionEvent evt) {
        // Leaves insert mode; the reload below discards whatever was typed and clears the edit
        // marker.
        insere = false;
        btCadastrar.setEnabled(true);
        comboEmpresa.setEnabled(true);
        // The selected index is -1 when nothing is selected, and Math.max turns it into 0, which
        // carregaEmpresa also handles when the list is empty.
        carregaEmpresa(Math.max(comboEmpresa.getSelectedIndex(), 0));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btCadastrar;
    private JButton btCancelar;
    private JButton btLogo;
    private JButton btSalvar;
    private JCheckBox cbPermiteApp;
    /**
     * Holds the Empresa objects themselves, in listaEmpresas order.
     */
    private JComboBox comboEmpresa;
    private JComboBox comboUf;
    /**
     * Keeps the CNPJ and CPF choices mutually exclusive.
     */
    private ButtonGroup grupoDocumento;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel lbLogo;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JRadioButton rbCnpj;
    private JRadioButton rbCpf;
    private JTextField txtCei;
    private JTextField txtCidade;
    private JTextField txtEndereco;
    private JTextField txtNome;
    private JTextField txtCnpjCpf;
    // End of variables declaration//GEN-END:variables
}
