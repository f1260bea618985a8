/*
 * Registers, edits and deletes coletor (REP) records for the company currently chosen in
 * Principal, reading and writing them through the ConexaoWSImpl service. carregaColetor fetches
 * every coletor, keeps only the current company's in the combo model and fills the form from one
 * of them. The Salvar button sends the form to insereColetor or alteraColetor, depending on the
 * insere flag. Both run verificaColetor (which calls verificaLicenca) before writing, then log an
 * audit entry and reload. The listeners list is shared state: each field's first keystroke and
 * every fuso, verão or firmware action is added to it, and verificaAlteracao reads a non-empty
 * list as unsaved changes. Loading and saving empty that list and reset the flags array, so they
 * must do so after any field changes they make themselves.
 */
package Interface.Cadastros;

import Controle.ControleListener;
import Controle.Criptografia;
import Controle.LimpaLixo;
import Controle.LimpaLixoSerial;
import Controle.StringUtil;
import Controle.VerificaAlteracao;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Log;
import Modelo.ModelosRep;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import javax.swing.text.NumberFormatter;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

/**
 * Implements VerificaAlteracao so the host can ask, through verificaAlteracao, whether the form
 * holds unsaved edits. The constructor needs a Principal that supplies the service connection, the
 * current company code, the current user code and the theme colours.
 */
public class CadastroColetor extends JPanel implements VerificaAlteracao {

    /**
     * Every coletor returned by the service, for all companies. verificaColetor scans this whole
     * list for repeated names and serials, so a duplicate is refused even when it belongs to
     * another company. btConfColetorActionPerformed also passes it on.
     */
    private ArrayList listaColetores;
    /**
     * Companies loaded once in the constructor; carregaColetor searches it for the company of the
     * coletor being shown so its name can be displayed.
     */
    private ArrayList listaEmpresas;
    private Empresa empresa;
    /**
     * Combo model holding only the current company's coletores, rebuilt on every carregaColetor
     * call. Because comboColetor is given this model, the combo's selected index is also a valid
     * index into it, which alteraColetor and btConfColetorActionPerformed rely on.
     */
    private DefaultComboBoxModel dcbColetor;
    private DefaultComboBoxModel dcbEmpresa = new DefaultComboBoxModel();
    /**
     * True while the form holds a coletor that is not stored yet. btCadastraActionPerformed and
     * carregaDadosColetorOnline set it, and btSalvaActionPerformed reads it to choose between
     * insereColetor and alteraColetor.
     */
    private boolean insere = false;
    /**
     * Log of recorded AWT events, used only by presence and by type. verificaAlteracao checks
     * whether it is empty, and taEndTrabalhoRepFocusLost looks for KeyEvents in it. The
     * constructor hands it to ControleListener together with the Salvar and Cancelar buttons.
     */
    private ArrayList listeners;
    private Principal principal;
    private LimpaLixo limpaLixo = new LimpaLixo();
    /**
     * One guard per text field so that only the first keystroke in each field is added to
     * listeners. Only slots 2, 4, 5, 6, 7 and 8 are used. carregaColetor, alteraColetor and
     * insereColetor set every slot back to false.
     */
    private boolean flags[] = {false, false, false, false, false, false, false, false, false, false, false, false, false};
    /**
     * Address of the coletor last loaded by carregaColetor. It is written back into the address
     * area when that area loses focus without a qualifying keystroke having been recorded.
     */
    private String bkpEnderecoRep = "";
    /**
     * Truncated address waiting to be put back into the address area. taEndTrabalhoRepKeyReleased
     * fills it, and taEndTrabalhoRepFocusGained applies it once and then empties it.
     */
    private String txtEnd = "";
    /**
     * Company from listaEmpresas whose code equals Principal's current company code (empAtual). It
     * filters the combo, is shown in txtEmpresa and owns every new coletor; it stays null when no
     * company code matches.
     */
    private Empresa empresaAtual;
    private int empAtual;

    public String getBkpEnderecoRep() {
        return bkpEnderecoRep;
    }

    public void setBkpEnderecoRep(String bkpEnderecoRep) {
        this.bkpEnderecoRep = bkpEnderecoRep;
    }

    public String getTxtEnd() {
        return txtEnd;
    }

    public void setTxtEnd(String txtEnd) {
        this.txtEnd = txtEnd;
    }

    class ListSelection implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent e) {
        }
    }

    /**
     * Reloads coletores from the service and refills the form. codigo is an index into the rebuilt
     * company-filtered model, so 0 picks its first entry. Callers use it both to change the
     * selection and to drop unsaved edits, because it replaces listaColetores and the model with
     * fresh copies.
     */
    public final void carregaColetor(int codigo) {
        ConexaoWSImpl conexao = principal.getConexao();
        // A service failure shows the connection notice and an SQL failure is printed. In both
        // cases the method continues with an empty list, which reaches the final else branch and
        // locks the form.
        try {
            listaColetores = conexao.carregaColetor();
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
            listaColetores = new ArrayList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            listaColetores = new ArrayList();
        }

        comboColetor.removeAllItems();
        dcbColetor = new DefaultComboBoxModel();
        // Only coletores whose company code equals empresaAtual's go into the model; the rest stay
        // in listaColetores for the duplicate checks.
        for (int i = 0; i < listaColetores.size(); i++) {
            Coletor coletor = (Coletor) listaColetores.get(i);
            int indexColetor = 0;
            if (coletor.getCdEmpresa() == empresaAtual.getCd_empresa()) {
                dcbColetor.insertElementAt(coletor, indexColetor);
                indexColetor++;
            }
        }
        
        boolean coletorCadastradoEmpresaAtual = false;
        // DefaultComboBoxModel.getElementAt returns null for an index beyond its size. A null at
        // index 0 therefore means the current company has no coletor, even when other companies
        // have some.
        if (dcbColetor.getElementAt(0) != null) {
            coletorCadastradoEmpresaAtual = true;
        }
        
        // With coletores from other companies but none from this one, the inner else applies; with
        // no coletores at all, the outer else applies. Both clear the fields and disable Salvar,
        // Cancelar and Excluir, leaving Cadastrar as it was.
        if (!listaColetores.isEmpty()) {
            if (coletorCadastradoEmpresaAtual) {
                // The coletor is selected in the model before the model is attached to the combo,
                // so the combo opens already showing that entry.
                Coletor coletor = (Coletor) dcbColetor.getElementAt(codigo);
                dcbColetor.setSelectedItem(coletor);
                comboColetor.setModel(dcbColetor);
                txtNmColetor.setText(coletor.getNmColetor());
                carregaImagemModelo(coletor.getDsSerialRep());
                taEndTrabalhoRep.setText(coletor.getDsEndServico());
                setBkpEnderecoRep(coletor.getDsEndServico());
                txtDsSerial.setText(coletor.getDsSerialRep());
                txtLogin.setText(coletor.getUsuRepCpf());
                txtSenha.setText(coletor.getUsuRepSenha());
                txtLicenca.setValue(coletor.getDsLicenca());
                // Firmware is stored as text, and only exactly "14" turns the firmware radio on;
                // any other stored value leaves it off.
                boolean isFirmware14 = coletor.getDsFirmware().equals("14");
                rbFirmware.setSelected(isFirmware14);

                // Finds the selected coletor's company to display its name. Names of 40 characters
                // or more are cut to their first 39 plus "...", so a 50-character name shows as 39
                // characters and the ellipsis.
                for (int i = 0; i < listaEmpresas.size(); i++) {
                    coletor = (Coletor) comboColetor.getSelectedItem();
                    empresa = (Empresa) listaEmpresas.get(i);
                    if (coletor.getCdEmpresa() == empresa.getCd_empresa()) {
                        dcbEmpresa.setSelectedItem(empresa);
                        if (empresa.getNm_empresa().length() >= 40) {
                            txtEmpresa.setText(empresa.getNm_empresa().substring(0, 39) + "...");
                        } else {
                            txtEmpresa.setText(empresa.getNm_empresa());
                        }
                    }
                }

                habilitaInterface();
                // Configurações Avançadas is enabled here, where a coletor is guaranteed to be in
                // the model, because its handler reads the entry at the combo's selected index.
                btConfColetor.setEnabled(true);

                // DsFuso holds the comboFuso index as text ("0", "1" or "2"), as written by
                // alteraColetor and insereColetor. The relógio IP label is refreshed only when a
                // fuso is stored.
                if (coletor.getDsFuso() != null) {
                    comboFuso.setSelectedIndex(Integer.parseInt(coletor.getDsFuso()));
                    lbIp.setText(coletor.getIpRelogioAtomico());
                }
                // The verão flag is "S" or "N". A null flag leaves the checkbox exactly as it was
                // before this load.
                if (coletor.getHorarioVerao() != null) {
                    if (coletor.getHorarioVerao().equalsIgnoreCase("S")) {
                        cbHorarioVerao.setSelected(true);
                    } else {
                        cbHorarioVerao.setSelected(false);
                    }
                }

            } else {
                txtNmColetor.setText("");
                txtLogin.setText("");
                txtSenha.setText("");
                txtEmpresa.setEnabled(true);
                txtDsSerial.setText("");
                txtLicenca.setText("");
                btSalva.setEnabled(false);
                btCancelar.setEnabled(false);
                btExcluir.setEnabled(false);
                desabilitaInterface();
            }
        } else {
            txtNmColetor.setText("");
            txtLogin.setText("");
            txtSenha.setText("");
            txtEmpresa.setEnabled(true);
            txtDsSerial.setText("");
            txtLicenca.setText("");
            btSalva.setEnabled(false);
            btCancelar.setEnabled(false);
            btExcluir.setEnabled(false);
            desabilitaInterface();
        }

        // Flags are reset and listeners cleared last, to discard the events the load itself
        // caused. For example, comboFuso fires an ActionEvent on setSelectedIndex, and without
        // this clearing a freshly loaded coletor would count as edited.
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
        }
        listeners.clear();
    }

    /**
     * Prepares the form to insert a coletor whose serial comes from the given object. It enters
     * insert mode much like btCadastraActionPerformed, but keeps Configurações Avançadas enabled,
     * fills the serial and shows the matching model image. Nothing is stored until Salvar runs
     * insereColetor.
     */
    public void carregaDadosColetorOnline(Coletor coletor) {
        btCadastra.setEnabled(false);
        btConfColetor.setEnabled(true);
        btSalva.setEnabled(true);
        btCancelar.setEnabled(true);
        btExcluir.setEnabled(false);

        txtNmColetor.setText("");
        txtLogin.setText("");
        txtSenha.setText("");
        txtEmpresa.setEnabled(true);

        if (empresaAtual.getNm_empresa().length() >= 40) {
            txtEmpresa.setText(empresaAtual.getNm_empresa().substring(0, 39) + "...");
        } else {
            txtEmpresa.setText(empresaAtual.getNm_empresa());
        }

        cbHorarioVerao.setSelected(false);
        // Index 1 is the middle comboFuso entry, the GMT -3 option, used as the default for a new
        // coletor.
        comboFuso.setSelectedIndex(1);

        txtDsSerial.setText(coletor.getDsSerialRep());
        txtLicenca.setText("");
        insere = true;
        comboColetor.setEnabled(false);
        // insereColetor rejects this exact placeholder as an unfilled address, and
        // taEndTrabalhoRepFocusGained clears it when the area gets focus.
        taEndTrabalhoRep.setText("Esta informação será armazenada no REP e utilizada nos comprovantes. Ex: Rua, nº - Bairro - Cidade - UF");
        txtNmColetor.requestFocus();
        habilitaInterface();
        // habilitaInterface turned this button on, so it is switched off again: the atomic clock
        // test reads the IP of the coletor selected in the combo.
        btTesteAtomico.setEnabled(false);
        carregaImagemModelo(coletor.getDsSerialRep());
    }

    /**
     * Writes the form into the coletor at index codigo of the company model and, after validation
     * and a confirmation dialog, sends it to the service. The object in the model is changed in
     * place. When the user declines, the carregaColetor(0) that follows reloads from the service
     * and discards those in-memory changes.
     */
    public void alteraColetor(int codigo) {
        boolean tudoCerto = true;
        ConexaoWSImpl conexao = principal.getConexao();
        Coletor coletor = (Coletor) dcbColetor.getElementAt(codigo);
        // Snapshot taken before any form value is written, so verificaColetor can compare the
        // stored licence with the typed one.
        Coletor coletorAntigo = new Coletor(coletor);

        coletor.setNmColetor(limpaLixo.limpaLixo(txtNmColetor.getText().trim()));

        // Firmware is stored as "14" when the radio is on and "13" otherwise, the same encoding
        // carregaColetor reads back.
        if (rbFirmware.isSelected()) {
            coletor.setDsFirmware("14");
        } else {
            coletor.setDsFirmware("13");
        }
        coletor.setDsSerialRep(txtDsSerial.getText());
        coletor.setDsLicenca(txtLicenca.getText());
        coletor.setUsuRepCpf(txtLogin.getText());
        coletor.setUsuRepSenha(txtSenha.getText());
        // The marca must be derived before the address rule below, because that rule uses it and
        // it is computed from the serial just written.
        setMarcaColetor(coletor);

        // Network fields are blanked on every save, whatever they held before.
        coletor.setMascara("");
        coletor.setDns("");
        coletor.setPortaServidor("");
        coletor.setIpServidor("");
        coletor.setGateway("");

        // Endereço obrigatório para as marcas 1, 2 e acima de 5
        if ((Integer.parseInt(coletor.getDsMarca()) > 0 && Integer.parseInt(coletor.getDsMarca()) < 3) || Integer.parseInt(coletor.getDsMarca()) > 5) {
            // The address is tested after limpaLixo cleaning and trimming. A blank result sets
            // tudoCerto to false, shows the error and refocuses the area, but validation below
            // still runs.
            if (!limpaLixo.limpaLixo(taEndTrabalhoRep.getText()).trim().equals("")) {
                coletor.setDsEndServico(limpaLixo.limpaLixo(taEndTrabalhoRep.getText().trim()));
            } else {
                tudoCerto = false;
                JOptionPane.showMessageDialog(principal, "O campo \"Endereço completo do REP\" não pode ficar vazio !", "SGP", JOptionPane.ERROR_MESSAGE);
                taEndTrabalhoRep.setText("");
                taEndTrabalhoRep.requestFocus();
            }
        } else {
            // Marcas 0 and 3 to 5, such as "04", skip the address rule and store a single space.
            // "00" is what setMarcaColetor gives any serial it does not recognise, so such
            // coletores never need an address.
            coletor.setDsEndServico(" ");
        }
        // The fuso index and the "S"/"N" verão flag are written in the same form that
        // carregaColetor reads back.
        coletor.setDsFuso(String.valueOf(comboFuso.getSelectedIndex()));
        if (cbHorarioVerao.isSelected()) {
            coletor.setHorarioVerao("S");
        } else {
            coletor.setHorarioVerao("N");
        }

        // verificaColetor returns true when there is a problem, so this branch is the valid case.
        // It runs even when tudoCerto is already false and may show its own dialogs, but nothing
        // is stored unless both checks pass.
        if (!verificaColetor(coletor, coletorAntigo)) {
            if (tudoCerto) {

                // Cria a mensagem de aviso das configurações
                String[] opcoes = {"Salvar", "Cancelar"};
                // "Salvar" is option 0. Closing the dialog returns -1 and, like choosing Cancelar,
                // skips the save but still reaches the reload below.
                int resultado = JOptionPane.showOptionDialog(this, "<html><br>" + "<u><b>ATENÇÃO:</b></u><br><br>As alterações realizadas neste cadastro serão armazenadas no equipamento (REP)<br>"
                        + "assim que for realizada uma conexão por cabo USB.<br><br>"
                        + "Por ser um equipamento fiscal, um histórico será criado na memória do equipamento.<br><br>"
                        + "Evite realizar alterações desnecessárias.<br><br><b>Deseja salvar as alterações ?</b><br><br></html>",
                        "SGP - Mensagem", JOptionPane.DEFAULT_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        opcoes,
                        opcoes[0]);

                if (resultado == 0) { //Salvar
                    try {
                        // After the update, the first row carregaEmpresa returns for the coletor's
                        // company is passed with the serial to addEmpresaCaixaSaida. A failure in
                        // any of these calls returns before the reset, so the form keeps its
                        // edited state.
                        conexao.alteraColetor(coletor);

                        ArrayList listaEmpregador = principal.getConexao().carregaEmpresa(coletor.getCdEmpresa());
                        Empresa e = (Empresa) listaEmpregador.get(0);
                        conexao.addEmpresaCaixaSaida(e, coletor.getDsSerialRep());
                    } catch (WebServiceException ex) {
                        new avisoConexao().executar(principal);
                        return;
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                        return;
                    }

                    //Auditoria
                    principal.verificaPermissoes();
                    // The audit entry records the current user. If writing it fails, the failure
                    // is reported but the saved change stays.
                    Log log = new Log();
                    log.setCdUsuario(principal.getCdUsuarioAtual());
                    log.setDsLog("Alteração no cadastro do coletor");
                    try {
                        conexao.insereLogSistema(log);
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    } catch (WebServiceException ex) {
                        new avisoConexao().executar(principal);
                    }
                }

                // Reached after a save or after the user declines. Both paths end in view mode,
                // showing the first coletor as reloaded from the service.
                comboColetor.setEnabled(true);
                listeners.clear();
                for (int i = 0; i < flags.length; i++) {
                    flags[i] = false;
                }
                carregaColetor(0);
                btCadastra.setEnabled(true);
                btSalva.setEnabled(false);
                btCancelar.setEnabled(false);
                btExcluir.setEnabled(true);
                insere = false;
            }
        } else {
            // On a validation error the typed values stay in the form. Cadastrar and Excluir
            // remain disabled until a reload or a successful save turns them back on.
            btCadastra.setEnabled(false);
            btExcluir.setEnabled(false);
        }
    }

    /**
     * Derives the two-digit marca code from the serial, defaulting to "00". Only a 17-character
     * serial with the fixed five-character prefix is looked up: its characters 5 to 11 (seven
     * characters) go to ModelosRep, and the result is zero-padded, so a lookup result of 7 becomes
     * "07".
     */
    public void setMarcaColetor(Coletor coletor) {
        coletor.setDsMarca(String.format("%02d", 0));
        if (coletor.getDsSerialRep().length() == 17 && coletor.getDsSerialRep().substring(0, 5).equals("00015")) {
            String numMte = coletor.getDsSerialRep().substring(5, 12);
            int marca = ModelosRep.getInstance().numeroSGPbyMTE(numMte);
            coletor.setDsMarca(String.format("%02d", marca));
        }
    }

    /**
     * Builds a new coletor for empresaAtual from the form plus fixed defaults, validates it,
     * inserts it through the service, writes an audit entry and reloads. When validation fails the
     * form stays in insert mode with the typed values.
     */
    public void insereColetor() {
        boolean tudoCerto = true;
        Coletor coletor = new Coletor();
        ConexaoWSImpl conexao = principal.getConexao();
        txtEmpresa.setText(empresaAtual.getNm_empresa());
        if (empresaAtual != null) {
            coletor.setCdEmpresa(empresaAtual.getCd_empresa());
            coletor.setNmColetor(limpaLixo.limpaLixo(txtNmColetor.getText().trim()));
            if (rbFirmware.isSelected()) {
                coletor.setDsFirmware("14");
            } else {
                coletor.setDsFirmware("13");
            }
            coletor.setDsSerialRep(txtDsSerial.getText());
            coletor.setDsLicenca(txtLicenca.getText());
            // Defaults set only on insert: StAtualizaRelogio "N", FlBaixaAut "S" with HrBaixaAut
            // 09:10:00. alteraColetor never sets these, so an edit keeps whatever the service
            // stored.
            coletor.setStAtualizaRelogio("N");
            coletor.setHrBaixaAut(Time.valueOf("09:10:00"));
            coletor.setFlBaixaAut("S");
            coletor.setDsFuso(String.valueOf(comboFuso.getSelectedIndex()));
            coletor.setUsuRepCpf(txtLogin.getText());
            coletor.setUsuRepSenha(txtSenha.getText());
            setMarcaColetor(coletor);

            // Endereço obrigatório para as marcas 1, 2 e acima de 5
            if ((Integer.parseInt(coletor.getDsMarca()) > 0 && Integer.parseInt(coletor.getDsMarca()) < 3) || Integer.parseInt(coletor.getDsMarca()) > 5) {
                if (!limpaLixo.limpaLixo(taEndTrabalhoRep.getText()).trim().equals("")) {
                    // Unlike alteraColetor, insert also rejects the placeholder written by
                    // btCadastraActionPerformed or carregaDadosColetorOnline, with its own message
                    // distinct from the empty case.
                    if (!taEndTrabalhoRep.getText().equals("Esta informação será armazenada no REP e utilizada nos comprovantes. Ex: Rua, nº - Bairro - Cidade - UF")) {
                        coletor.setDsEndServico(limpaLixo.limpaLixo(taEndTrabalhoRep.getText().trim()));
                    } else {
                        tudoCerto = false;
                        JOptionPane.showMessageDialog(principal, "O campo \"Endereço completo do REP\" não foi preenchido !", "SGP", JOptionPane.ERROR_MESSAGE);
                        taEndTrabalhoRep.setText("");
                        taEndTrabalhoRep.requestFocus();
                    }
                } else {
                    tudoCerto = false;
                    JOptionPane.showMessageDialog(principal, "O campo \"Endereço completo do REP\" não pode ficar vazio !", "SGP", JOptionPane.ERROR_MESSAGE);
                    taEndTrabalhoRep.setText("");
                    taEndTrabalhoRep.requestFocus();
                }
            } else {
                coletor.setDsEndServico(" ");
            }
            if (cbHorarioVerao.isSelected()) {
                coletor.setHorarioVerao("S");
            } else {
                coletor.setHorarioVerao("N");
            }
            // The relógio IP and the coletor port get fixed values here; alteraColetor leaves both
            // as stored, and carregaColetor shows the IP in lbIp.
            coletor.setIpRelogioAtomico("200.20.186.75");
            coletor.setPortaColetor("8000");

            coletor.setMascara("");
            coletor.setDns("");
            coletor.setPortaServidor("");
            coletor.setIpServidor("");
            coletor.setGateway("");

            // The same object is passed as both new and old coletor, so verificaLicenca sees equal
            // licences and, with the 19-character layout, shows no validity message. Because of
            // the short-circuit, verificaColetor and its dialogs are skipped when the address
            // check already failed.
            if (tudoCerto && !verificaColetor(coletor, coletor)) {
                try {
                    conexao.insereColetor(coletor);

                    // As in alteraColetor, the company record and the serial go to
                    // addEmpresaCaixaSaida. Any failure here returns with the form still in insert
                    // mode.
                    ArrayList listaEmpregador = principal.getConexao().carregaEmpresa(coletor.getCdEmpresa());
                    Empresa e = (Empresa) listaEmpregador.get(0);
                    conexao.addEmpresaCaixaSaida(e, coletor.getDsSerialRep());
                } catch (WebServiceException ex) {
                    new avisoConexao().executar(principal);
                    ex.printStackTrace();
                    return;
                } catch (SQLException ex) {
                    ex.printStackTrace();
                    return;
                }

                //Auditoria
                principal.verificaPermissoes();
                Log log = new Log();
                log.setCdUsuario(principal.getCdUsuarioAtual());
                log.setDsLog("Cadastrado um novo coletor de nome: " + coletor.getNmColetor());
                try {
                    // The audit log entry is written only after the insert above succeeded.
                    conexao.insereLogSistema(log);
                } catch (SQLException ex) {
                    ex.printStackTrace();
                } catch (WebServiceException e) {
                    new avisoConexao().executar(principal);
                }

                // The reload already empties listeners and resets flags; the repeat leaves the
                // same state before the buttons return to view mode.
                carregaColetor(0);
                listeners.clear();
                for (int i = 0; i < flags.length; i++) {
                    flags[i] = false;
                }
                btCadastra.setEnabled(true);
                btConfColetor.setEnabled(false);
                btSalva.setEnabled(false);
                btCancelar.setEnabled(false);
                btExcluir.setEnabled(true);
                insere = false;
                comboColetor.setEnabled(true);

                principal.verificaPermissoes();

            } else {
                btCadastra.setEnabled(false);
                btExcluir.setEnabled(false);
            }
        } else {
            JOptionPane.showMessageDialog(principal, "É necessário selecionar uma empresa para o coletor", "SGP", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Asks for confirmation, then deletes by cdColetor. The service reports a refused delete by
     * returning false, which is shown as the REP having employees. The audit entry and the reload
     * happen only when the delete succeeds, while verificaPermissoes runs after any confirmed
     * attempt.
     */
    public void excluiColetor(Coletor coletor) {
        String[] opcoes = {"Sim", "Não"};
        int resultado = JOptionPane.showOptionDialog(this, "Deseja excluir este coletor?", "SGP - Mensagem",
                JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                opcoes, opcoes[0]);
        // JOptionPane.YES_OPTION is 0, the index of "Sim" in opcoes; closing the dialog counts as
        // no.
        if (resultado == JOptionPane.YES_OPTION) {
            try {
                if (principal.getConexao().excluiColetor(coletor.getCdColetor())) {
                    Log log = new Log();
                    log.setCdUsuario(principal.getCdUsuarioAtual());
                    log.setDsLog("Excluido o coletor de nome:" + coletor.getNmColetor() + " e serial: " + coletor.getDsSerialRep());
                    principal.getConexao().insereLogSistema(log);
                    carregaColetor(0);
                } else {
                    JOptionPane.showMessageDialog(principal, "Erro ao tentar excluir o REP.\n" + "Este REP possui funcionários cadastrados.", "SGP", JOptionPane.ERROR_MESSAGE);
                }
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            principal.verificaPermissoes();
        }
    }

    /**
     * Decides whether licencaNova is valid for the serial typed in txtDsSerial. It tries two
     * layouts of the decrypted text and shows a validity message when one matches. Any exception,
     * such as a string too short or a non-digit where a number is expected, ends in the catch and
     * returns false. modeloColetor is the two-digit marca from setMarcaColetor.
     */
    public boolean verificaLicenca(String licencaAntiga, String licencaNova, String modeloColetor) {
        boolean retorno = false;

        // In local mode a licence of any length other than 28 is refused before decryption.
        if (principal.isIsLocal() && licencaNova.length() != 28) {
            try {
                System.out.println("Teste: " + licencaNova.substring(0, 24));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        try {
            Criptografia c = new Criptografia();
            // Only the first 24 characters are decrypted; anything after them plays no part in the
            // checks below.
            String texto = c.decriptografa(licencaNova.substring(0, 24));
            
            // O primeiro dígito é o verificador (mod 10) do restante; data "000000" = sem limite de tempo
            int mod10 =  StringUtil.getMod10(texto.substring(1));
            int valida = Integer.parseInt(texto.substring(0, 1));
            
            if ((mod10 == valida) ) {
                // Characters 1 to 3 and the last three form the six-digit date, and everything
                // between them is the serial. A 14-character text, for example, yields a
                // 7-character serial from indexes 4 to 10.
                String data = texto.substring(1, 4) + texto.substring(texto.length()-3);
                String serial = texto.substring(4, texto.length()-3);
                // Here the serial must equal the whole trimmed field, not just its last seven
                // characters as in the 19-character layout. A match shows the message every time,
                // even for an unchanged licence, then returns at once; the dated message prints
                // the six digits as day/month/20 followed by the two-digit year.
                if (serial.equals(txtDsSerial.getText().trim())) {   
                    if (data.equals("000000")) {
                        JOptionPane.showMessageDialog(this, "Licença válida sem limite de tempo de uso!", "SGP - Mensagem", JOptionPane.INFORMATION_MESSAGE);
                    } else {                        
                        JOptionPane.showMessageDialog(this, "Licença válida até o dia: " + data.substring(0, 2) + "/" + data.substring(2, 4) + "/20" + data.substring(4), "SGP - Mensagem", JOptionPane.INFORMATION_MESSAGE);
                    }
                    return true;
                }
            }

            // Formato de 19 caracteres: ddMMaaaa + tipo + serial (7) + modelo (2)
            int dia = 0;
            int mes = 0;
            int ano = 0;
            boolean flag;
            String ds_serial = "";
            Date data = new Date();

            // Reached only when the first layout did not match. Day is at indexes 0–1, month 2–3,
            // year 4–7, type 8–9, serial 10–16 and model 17–18. The serial is compared with the
            // last seven characters of the serial field, and the model is compared with
            // modeloColetor ignoring case.
            flag = texto.length() == 19;

            if (flag) {
                dia = Integer.parseInt(texto.substring(0, 2));
                mes = Integer.parseInt(texto.substring(2, 4));
                ano = Integer.parseInt(texto.substring(4, 8));

                data.setDate(dia);
                data.setMonth(mes);
                data.setYear(ano);

                ds_serial = texto.substring(10, 17);

                if (!ds_serial.equals(txtDsSerial.getText().substring(txtDsSerial.getText().length() - 7))) {
                    flag = false;
                }
                if (!texto.substring(17, 19).equalsIgnoreCase(modeloColetor)) {
                    flag = false;
                }
            }

            // Type "00" shows an expiry date and "55" shows no time limit. Either way the message
            // appears only when the licence differs from the stored one, so re-saving an unchanged
            // coletor stays silent. Any other type, or a failed serial or model match, returns
            // false.
            if (flag && texto.substring(8, 10).equalsIgnoreCase("00")) {
                if (!licencaAntiga.equalsIgnoreCase(licencaNova)) {
                    JOptionPane.showMessageDialog(this, "Licença válida até o dia: " + dia + "/" + mes + "/" + ano, "SGP - Mensagem", JOptionPane.INFORMATION_MESSAGE);
                }
                retorno = true;
            } else if (flag && texto.substring(8, 10).equalsIgnoreCase("55")) {
                if (!licencaAntiga.equalsIgnoreCase(licencaNova)) {
                    JOptionPane.showMessageDialog(this, "Licença válida sem limite de tempo de uso!", "SGP - Mensagem", JOptionPane.INFORMATION_MESSAGE);
                }
                retorno = true;
            } else {
                retorno = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retorno;
    }

    /**
     * Returns true when the coletor must not be saved, after showing the matching error. It
     * refuses an empty name or serial, a missing CPF or password when isPontoAllG3 holds, a name
     * (ignoring case) or serial already used by another coletor, or an invalid licence. Checks
     * stop at the first failure, so the user sees one message at a time.
     */
    public boolean verificaColetor(Coletor parColetor, Coletor parColetorAntigo) {

        boolean retorno = false;
        if (StringUtil.isNullOrEmpty(parColetor.getNmColetor())) {
            JOptionPane.showMessageDialog(this, "Atenção! O campo nome não pode ficar vazio!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            return true;
        }

        if (StringUtil.isNullOrEmpty(parColetor.getDsSerialRep())) {
            JOptionPane.showMessageDialog(this, "Atenção! O campo nº serial não pode ficar vazio!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            return true;
        }

        if (parColetor.isPontoAllG3()) {
            if (StringUtil.isNullOrEmpty(parColetor.getUsuRepCpf())) {
                JOptionPane.showMessageDialog(this, "Atenção! O campo usuário(cpf) não pode ficar vazio!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                return true;
            }
            
            if (StringUtil.isNullOrEmpty(parColetor.getUsuRepSenha())) {
                JOptionPane.showMessageDialog(this, "Atenção! O campo senha não pode ficar vazio!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                return true;
            }
        }

        // Entries with the same cdColetor are skipped, so an edited coletor does not clash with
        // its own stored copy. The scan covers every company's coletores as last loaded.
        for (int i = 0; i < listaColetores.size(); i++) {
            Coletor coletor = (Coletor) listaColetores.get(i);
            if (coletor.getNmColetor().equalsIgnoreCase(parColetor.getNmColetor())
                    && coletor.getCdColetor() != parColetor.getCdColetor()) {
                JOptionPane.showMessageDialog(this, "Atenção já há um coletor cadastrado com o mesmo nome!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                retorno = true;
                break;
            }
            if (coletor.getDsSerialRep().equals(parColetor.getDsSerialRep())
                    && coletor.getCdColetor() != parColetor.getCdColetor()) {
                JOptionPane.showMessageDialog(this, "Atenção já há um coletor cadastrado com o mesmo número serial!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                retorno = true;
                break;
            }
        }

        // The licence is checked only when no earlier problem was found. verificaLicenca may
        // itself show a validity message before returning true.
        if (!retorno && !verificaLicenca(parColetorAntigo.getDsLicenca(), parColetor.getDsLicenca(), parColetor.getDsMarca())) {
            JOptionPane.showMessageDialog(this, "Licença inválida, contate o Suporte.", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            retorno = true;
        } 

        return retorno;
    }

    /**
     * Reports whether unsaved edits exist. With an empty listeners list it returns false silently.
     * Otherwise it offers Salvar or Cancelar, saves through alteraColetor on Salvar, and returns
     * true in both cases, so the caller learns only that changes existed, not what the user chose.
     */
    @Override
    public boolean verificaAlteracao() {
        boolean retorno = false;

        if (!listeners.isEmpty()) {
            String[] opcoes = {"Salvar", "Cancelar"};
            int resultado = JOptionPane.showOptionDialog(this, "<html><br>" + "Você fez alterações no cadastro mas ainda não salvou !<br><br>"
                    + "<u><b>ATENÇÃO:</b></u><br><br>As alterações realizadas neste cadastro serão armazenadas no equipamento (REP)<br>"
                    + "assim que for realizada uma conexão.<br><br>"
                    + "Por ser um equipamento fiscal, um histórico será criado na memória do equipamento.<br><br>"
                    + "Evite realizar alterações desnecessárias.<br><br><b>Deseja salvar as alterações ?</b><br><br></html>",
                    "SGP - Mensagem", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                    null,
                    opcoes,
                    opcoes[0]);
            if (resultado == JOptionPane.YES_OPTION) {
                alteraColetor(comboColetor.getSelectedIndex());
            }
            retorno = true;
        }
        return retorno;
    }

    /**
     * Locks the editable inputs while no coletor is shown; comboFuso and cbHorarioVerao are left
     * as they are.
     */
    public void desabilitaInterface() {
        rbFirmware.setEnabled(false);
        txtNmColetor.setEnabled(false);
        txtLogin.setEnabled(false);
        txtSenha.setEnabled(false);
        txtLicenca.setEnabled(false);
        txtDsSerial.setEnabled(false);
        txtEmpresa.setEnabled(false);
        taEndTrabalhoRep.setEditable(false);
        btTesteAtomico.setEnabled(false);
    }

    /**
     * Counterpart of desabilitaInterface. txtEmpresa becomes enabled but stays read-only, because
     * initComponents made it non-editable.
     */
    public void habilitaInterface() {
        rbFirmware.setEnabled(true);
        txtNmColetor.setEnabled(true);
        txtLogin.setEnabled(true);
        txtSenha.setEnabled(true);
        txtLicenca.setEnabled(true);
        txtDsSerial.setEnabled(true);
        txtEmpresa.setEnabled(true);
        taEndTrabalhoRep.setEditable(true);
        btTesteAtomico.setEnabled(true);
    }

    /**
     * Shows the picture for the model code in characters 5 to 9 of a 17-character serial with the
     * fixed prefix; several codes share one image. The icon and text are reset first, so an
     * earlier picture never remains. Any other serial, including a shorter one, leaves the "Imagem
     * não disponível" text.
     */
    private void carregaImagemModelo(String serial) {
        lbImagem.setIcon(null);
        lbImagem.setText("Imagem não disponível");
        if (serial.length() == 17 && serial.substring(0, 5).equals("00015")) {
            if (serial.substring(5, 10).equals("00059")) {
                lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pontoall_opt_cad.png")));
                lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00058")) {
                lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pontoall_bio_cad.png")));
                lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("99999")) {
                lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pontoall_opt_cad_373.png")));
                lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("99998")) {
                lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pontoall_bio_cad_373.png")));
                lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("99997")) {
                lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pontoall_rfid_cad_373.png")));
                lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00464") || serial.substring(5, 10).equals("99996")) {
               lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pg3_BioCard.png")));
               lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00465") || serial.substring(5, 10).equals("00469")
                    || serial.substring(5, 10).equals("99995") || serial.substring(5, 10).equals("99991")) {
               lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pg3_BioProx.png")));
               lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00466") || serial.substring(5, 10).equals("99994")) {
               lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pg3_Bio.png")));
               lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00467") || serial.substring(5, 10).equals("99993")) {
               lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pg3_Prox.png")));
               lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00468") || serial.substring(5, 10).equals("99992")) {
               lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pg3_Card.png")));
               lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00547")) {
               lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pg3_BioCard.png")));
               lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00548")) {
               lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pg3_BioProx.png")));
               lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00549")) {
               lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pg3_Bio.png")));
               lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00550")) {
               lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pg3_Prox.png")));
               lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00551")) {
               lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pg3_Card.png")));
               lbImagem.setText(null);
            } else if (serial.substring(5, 10).equals("00552")) {
               lbImagem.setIcon(new ImageIcon(getClass().getResource("/Imagens/pg3_BioProx.png")));
               lbImagem.setText(null);
            } 
        }
    }

     /**
      * Creates and lays out every component and wires each control to its handler method. The
      * constructor later restyles many of them and adds the change-tracking listeners, so changes
      * made here to colours or fonts may be overridden.
      */
     @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        popExclui = new JPopupMenu();
        Exclui = new JMenuItem();
        grupoCatraca = new ButtonGroup();
        grupoSirene = new ButtonGroup();
        grupoDataHora = new ButtonGroup();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        txtNmColetor = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        btCadastra = new JButton();
        btSalva = new JButton();
        txtLicenca = new JFormattedTextField();
        btCancelar = new JButton();
        btExcluir = new JButton();
        btConfColetor = new JButton();
        txtDsSerial = new JTextField();
        jPanel8 = new JPanel();
        jLabel15 = new JLabel();
        lbIp = new JLabel();
        comboFuso = new JComboBox<>();
        cbHorarioVerao = new JCheckBox();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        btTesteAtomico = new JButton();
        lbImagem = new JLabel();
        jScrollPane2 = new JScrollPane();
        taEndTrabalhoRep = new JTextArea();
        jLabel6 = new JLabel();
        txtEmpresa = new JTextField();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        txtSenha = new JPasswordField();
        txtLogin = new JFormattedTextField();
        // The CPF field is built with an eleven-character mask and then recreated from that mask.
        // Its formatter factory is replaced again further down, and the last assignment is the one
        // that takes effect.
        MaskFormatter f_cpf = null;
        try {
            f_cpf = new MaskFormatter("LLLLLLLLLLL");
            f_cpf.install(txtLogin);
            f_cpf.setPlaceholderCharacter('_');
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        txtLogin = new JFormattedTextField(f_cpf);
        rbFirmware = new JRadioButton();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        comboColetor = new javax.swing.JComboBox<>();

        Exclui.setText("Excluir atuação");
        Exclui.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ExcluiActionPerformed(evt);
            }
        });
        popExclui.add(Exclui);

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel1.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel1.setText("Nome do REP:");

        txtNmColetor.setBackground(new Color(255, 255, 240));
        txtNmColetor.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        txtNmColetor.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtNmColetor.setName("txtNmColetor"); // NOI18N
        txtNmColetor.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtNmColetorKeyReleased(evt);
            }
        });

        jLabel3.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel3.setText("Empregador:");

        jLabel4.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel4.setText("Nº Serial do REP:");

        jLabel5.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel5.setText("Código da Licença:");

        btCadastra.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        btCadastra.setText("Cadastrar novo");
        btCadastra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCadastraActionPerformed(evt);
            }
        });

        btSalva.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        btSalva.setText("Salvar alterações");
        btSalva.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvaActionPerformed(evt);
            }
        });

        txtLicenca.setBackground(new Color(255, 255, 240));
        txtLicenca.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // COMMIT stores the edited licence text as the field value when focus leaves, and keeps
        // the text in place if it cannot be committed instead of reverting it.
        txtLicenca.setFocusLostBehavior(JFormattedTextField.COMMIT);
        txtLicenca.setFont(new Font("Gulim", 0, 14)); // NOI18N
        txtLicenca.setName("txtLicenca"); // NOI18N

        btCancelar.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        btCancelar.setText("Cancelar");
        btCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        btExcluir.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        btExcluir.setText("Excluir coletor");
        btExcluir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btExcluirActionPerformed(evt);
            }
        });

        btConfColetor.setFont(new Font("Trebuchet MS", 0, 10)); // NOI18N
        btConfColetor.setText("Configurações Avançadas");
        btConfColetor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btConfColetorActionPerformed(evt);
            }
        });

        txtDsSerial.setBackground(new Color(255, 255, 240));
        txtDsSerial.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        txtDsSerial.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtDsSerial.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtDsSerialFocusLost(evt);
            }
        });

        jPanel8.setBackground(new Color(255, 255, 255));
        jPanel8.setBorder(BorderFactory.createTitledBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED), "Configurações para ajuste de Data e Hora", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Trebuchet MS", 0, 10), new Color(255, 255, 255))); // NOI18N

        jLabel15.setFont(new Font("Trebuchet MS", 0, 10)); // NOI18N
        jLabel15.setText("IP do Relógio Atômico Brasileiro:");

        lbIp.setFont(new Font("Trebuchet MS", 0, 10)); // NOI18N
        lbIp.setHorizontalAlignment(SwingConstants.LEFT);

        comboFuso.setBackground(new Color(255, 255, 240));
        comboFuso.setFont(new Font("Trebuchet MS", 0, 10)); // NOI18N
        comboFuso.setMaximumRowCount(3);
        // The position in this list, 0 to 2, is what gets saved as DsFuso, so reordering the
        // entries changes the meaning of coletores already stored.
        comboFuso.setModel(new DefaultComboBoxModel<>(new String[]{"Manaus (GMT -4)", "Horário de Brasília (GMT -3)", "Fernando de Noronha (GMT -2)"}));
        comboFuso.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        cbHorarioVerao.setBackground(new Color(255, 255, 255));
        cbHorarioVerao.setFont(new Font("Trebuchet MS", 0, 10)); // NOI18N
        cbHorarioVerao.setText("<html>Este  REP irá operar em região abrangida pelo horário de verão?</html>");
        cbHorarioVerao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbHorarioVerao.setMargin(new Insets(0, 0, 0, 0));

        jLabel18.setFont(new Font("Trebuchet MS", 0, 10)); // NOI18N
        jLabel18.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel18.setText("Informe o fuso horário em que este REP opera:");

        jLabel19.setFont(new Font("Trebuchet MS", 0, 10)); // NOI18N
        jLabel19.setText("<html>ATENÇÃO: Para fazer o ajuste do coletor via relógio atômico, é necessário que o computador onde encontra-se o programa servidor, possua acesso à internet, na porta UDP 123.</html>");

        jLabel20.setIcon(new ImageIcon(getClass().getResource("/Imagens/info.png"))); // NOI18N
        jLabel20.setToolTipText("<html>\n<h5>\n<b>LEGISLAÇÃO FEDERAL - DECRETO Nº 6.558, DE 8 DE SETEMBRO DE 2008.</b>\n<br>\n<u>Institui a hora de verão em parte do território nacional.</u>\n<br><br>\n<u>Art. 1º</u> - Fica instituída a hora de verão, a partir de zero hora do terceiro domingo do mês de outubro de cada ano,<br>\naté zero hora do terceiro domingo do mês de fevereiro do ano subseqüente, em parte do território nacional,<br>\nadiantada em sessenta minutos em relação à hora legal.<br>\n<u>Parágrafo único.</u> No ano em que houver coincidência entre o domingo previsto para o término da hora de<br>\nverão e o domingo de carnaval, o encerramento da hora de verão dar-se-á no domingo seguinte.<br>\n<u>Art. 2º</u> - A hora de verão vigorará nos Estados do Rio Grande do Sul, Santa Catarina, Paraná, São Paulo,<br>\nRio de Janeiro, Espírito Santo, Minas Gerais, Goiás, Mato Grosso, Mato Grosso do Sul e no Distrito Federal.<br>\n<u>Art. 3º</u> - Este Decreto entra em vigor na data de sua publicação.<br>\n<br>\nPublicado no DOU em 09/09/2008\n</h5>\n</html>\n"); // NOI18N

        btTesteAtomico.setFont(new Font("Trebuchet MS", 0, 10)); // NOI18N
        btTesteAtomico.setText("<html>Testar conexão com<br>Relógio Atômico</html>");
        btTesteAtomico.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btTesteAtomicoActionPerformed(evt);
            }
        });

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addComponent(jLabel15)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(lbIp, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel8Layout.createSequentialGroup()
                                .addComponent(jLabel18)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(comboFuso, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel8Layout.createSequentialGroup()
                                .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 423, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btTesteAtomico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel8Layout.createSequentialGroup()
                                .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(cbHorarioVerao, GroupLayout.PREFERRED_SIZE, 371, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel18)
                    .addComponent(comboFuso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cbHorarioVerao))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbIp, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btTesteAtomico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
        );

        lbImagem.setHorizontalAlignment(SwingConstants.CENTER);
        lbImagem.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbImagem.setHorizontalTextPosition(SwingConstants.CENTER);

        taEndTrabalhoRep.setBackground(new Color(255, 255, 240));
        taEndTrabalhoRep.setColumns(20);
        taEndTrabalhoRep.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        taEndTrabalhoRep.setLineWrap(true);
        taEndTrabalhoRep.setRows(3);
        taEndTrabalhoRep.setWrapStyleWord(true);
        taEndTrabalhoRep.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        taEndTrabalhoRep.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                taEndTrabalhoRepFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                taEndTrabalhoRepFocusLost(evt);
            }
        });
        taEndTrabalhoRep.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                taEndTrabalhoRepKeyReleased(evt);
            }
        });
        jScrollPane2.setViewportView(taEndTrabalhoRep);

        jLabel6.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        jLabel6.setForeground(new Color(255, 255, 255));
        jLabel6.setText("<html><div align='right'>Local:<br><font color='red'>Endereço<br>completo do REP:<br>Obrigatório por Lei.</font></div></html>");

        // Read-only, because the company is always empresaAtual and is only displayed here.
        txtEmpresa.setEditable(false);
        txtEmpresa.setBackground(new Color(255, 255, 240));
        txtEmpresa.setFont(new Font("Trebuchet MS", 0, 12)); // NOI18N
        txtEmpresa.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtEmpresa.setName("txtEmpresa"); // NOI18N
        txtEmpresa.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtEmpresaKeyReleased(evt);
            }
        });

        jLabel7.setText("Senha:");

        jLabel8.setText("Usuário(CPF):");
        jLabel8.setToolTipText("<html> <b>Usuário:</b> <br> Informar o CPF e senha do usuário responsável  <br> cadastrado no REP PontoAll G3. </html> ");

        txtSenha.setBackground(new Color(255, 255, 240));
        txtSenha.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        txtLogin.setBackground(new Color(255, 255, 240));
        txtLogin.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // This factory supersedes the mask formatter. Values are formatted as eleven digits with
        // leading zeros, so a value of 123 displays as 00000000123.
        txtLogin.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("00000000000"))));
        txtLogin.setToolTipText("<html>\n<b>Usuário:</b>\n<br>\nInformar o CPF e senha do usuário responsável \n<br>\ncadastrado no REP PontoAll G3.\n</html>\n");

        rbFirmware.setText("Firmware 1.4");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, 575, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addComponent(btCadastra)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btCancelar)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btExcluir)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btSalva))
                            .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(5, 5, 5)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(jLabel1)
                                            .addComponent(jLabel3)
                                            .addComponent(jLabel4)
                                            .addComponent(jLabel5))
                                        .addGap(15, 15, 15))
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jLabel8, GroupLayout.Alignment.TRAILING)
                                            .addComponent(jLabel6, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)))
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                            .addComponent(txtLogin, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(jLabel7)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(txtSenha, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jScrollPane2)
                                        .addComponent(txtLicenca)
                                        .addComponent(txtNmColetor)
                                        .addComponent(txtDsSerial, GroupLayout.Alignment.TRAILING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                            .addGap(0, 0, Short.MAX_VALUE)
                                            .addComponent(txtEmpresa, GroupLayout.PREFERRED_SIZE, 261, GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(rbFirmware))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(btConfColetor, GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE)
                                    .addComponent(lbImagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                        .addGap(0, 12, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(lbImagem, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btConfColetor)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(txtNmColetor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(txtEmpresa, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(txtDsSerial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel4))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(txtLicenca, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel5))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel8)
                            .addComponent(jLabel7)
                            .addComponent(txtSenha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtLogin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 28, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addComponent(rbFirmware)
                                .addGap(4, 4, 4)
                                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jLabel6, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(20, 20, 20)))
                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(3, 3, 3)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btCadastra)
                    .addComponent(btCancelar)
                    .addComponent(btExcluir)
                    .addComponent(btSalva))
                .addGap(20, 20, 20))
        );

        jLabel6.getAccessibleContext().setAccessibleName("null");

        jTabbedPane1.addTab("Dados do REP", jPanel1);

        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        // Selection changes reload the form through comboColetorItemStateChanged; the action
        // listener's handler does nothing.
        comboColetor.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboColetorItemStateChanged(evt);
            }
        });
        comboColetor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboColetorActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(comboColetor, 0, 593, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(comboColetor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane2.addTab("Selecione um REP cadastrado", jPanel2);

       GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 600, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTabbedPane1))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 475, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        jTabbedPane1.getAccessibleContext().setAccessibleName("Dados do REP");
    }// </editor-fold>                        

    private void ExcluiActionPerformed(ActionEvent evt) {
    }

    /**
     * A selection change fires an item event for both the deselected and the selected item; acting
     * only on SELECTED reloads once per change. The reload fetches from the service again and
     * rebuilds the combo model.
     */
    private void comboColetorItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            carregaColetor(comboColetor.getSelectedIndex());
        }
    }

    /**
     * Passes Principal, the full coletor list and the coletor at the combo's index in the company
     * model to CadastroColetorConf.
     */
    private void btConfColetorActionPerformed(ActionEvent evt) {
        new CadastroColetorConf(principal, true, listaColetores, (Coletor) dcbColetor.getElementAt(comboColetor.getSelectedIndex()));
    }

    /**
     * The combo's selected item is the same object held in dcbColetor, so the delete works on the
     * coletor currently displayed.
     */
    private void btExcluirActionPerformed(ActionEvent evt) {
        excluiColetor((Coletor) comboColetor.getSelectedItem());
    }

    /**
     * Empties the fields, leaves insert mode and reloads the first coletor from the service. The
     * reload also clears listeners, so pending edits to either a new or an existing coletor are
     * dropped.
     */
    private void btCancelarActionPerformed(ActionEvent evt) {
        insere = true;
        if (true != false) {
            txtNmColetor.setText("");
            txtEmpresa.setText("");
            txtDsSerial.setText("");
            txtLicenca.setText("");
            txtLogin.setText("");
            txtSenha.setText("");
            taEndTrabalhoRep.setText("");
        }
        btCadastra.setEnabled(true);
        btConfColetor.setEnabled(true);
        btSalva.setEnabled(false);
        btCancelar.setEnabled(false);
        btExcluir.setEnabled(true);
        insere = false;
        comboColetor.setEnabled(true);
        carregaColetor(0);
    }

    /**
     * insere tells a new coletor apart from an edit of the one selected in the combo.
     */
    private void btSalvaActionPerformed(ActionEvent evt) {
        if (insere) {
            insereColetor();
        } else {
            alteraColetor(comboColetor.getSelectedIndex());
        }
    }

    /**
     * Puts the form in insert mode with blank fields, the current company's name (cut at 39
     * characters plus "..." for names of 40 or more) and default fuso and verão settings; the
     * combo is locked while the new coletor is edited. The button's own event is added to
     * listeners, so verificaAlteracao treats the unsaved new coletor as a pending change.
     */
    private void btCadastraActionPerformed(ActionEvent evt) {
        btCadastra.setEnabled(false);
        btConfColetor.setEnabled(false);
        btSalva.setEnabled(true);
        btCancelar.setEnabled(true);
        btExcluir.setEnabled(false);

        txtNmColetor.setText("");
        txtLogin.setText("");
        txtSenha.setText("");
        txtEmpresa.setEnabled(true);

        if (empresaAtual.getNm_empresa().length() >= 40) {
            txtEmpresa.setText(empresaAtual.getNm_empresa().substring(0, 39) + "...");
        } else {
            txtEmpresa.setText(empresaAtual.getNm_empresa());
        }
        comboFuso.setSelectedIndex(1);
        cbHorarioVerao.setSelected(false);
        comboFuso.setSelectedIndex(1);

        txtDsSerial.setText("");
        txtLicenca.setText("");
        insere = true;
        comboColetor.setEnabled(false);
        taEndTrabalhoRep.setText("Esta informação será armazenada no REP e utilizada nos comprovantes. Ex: Rua, nº - Bairro - Cidade - UF");
        txtNmColetor.requestFocus();
        listeners.add(evt);
        habilitaInterface();
        btTesteAtomico.setEnabled(false);
    }                                           

    /**
     * Normalises the serial when focus leaves: it trims, removes every space, passes the result
     * through LimpaLixoSerial, writes it back and refreshes the model image. For example, " 00015
     * 123 " becomes "00015123" before that cleaning. A NumberFormatException from these calls is
     * shown as an invalid serial, and focus returns to the field.
     */
    private void txtDsSerialFocusLost(FocusEvent evt) {
        String aux = txtDsSerial.getText().trim().replaceAll(" ", "");
        aux = new LimpaLixoSerial().limpaLixoMensagemRelogio(aux);
        try {
            txtDsSerial.setText(aux);
            carregaImagemModelo(aux);
        } catch (NumberFormatException nfe) {
            JOptionPane.showMessageDialog(principal, "Valor de serial inválido", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            txtDsSerial.requestFocus();
        }
    }

    /**
     * Caps the name at 40 characters after each key release by keeping the 40 characters that end
     * just before the last one. With 41 characters the last one typed is dropped; a paste reaching
     * 45 characters keeps indexes 4 to 43.
     */
    private void txtNmColetorKeyReleased(KeyEvent evt) {
        if (txtNmColetor.getText().length() > 40) {
            txtNmColetor.setText(txtNmColetor.getText().substring(txtNmColetor.getText().length() - 41, txtNmColetor.getText().length() - 1));
            JOptionPane.showMessageDialog(principal, "Tamanho máximo para o\nnome é de 40 caracteres !", "SGP - Mensagem", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Runs the atomic clock test on a separate thread so the service call does not hold up the
     * event thread. The button is disabled before the thread starts and re-enabled by the thread
     * after either result dialog. A WebServiceException is only logged, and the button then stays
     * disabled.
     */
    private void btTesteAtomicoActionPerformed(ActionEvent evt) {
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    Coletor coletor = (Coletor) comboColetor.getSelectedItem();
                    // The IP comes from the coletor selected in the combo, not from the form, and
                    // any non-null reply from buscaRelogioAtomico counts as success.
                    if (principal.getConexao().buscaRelogioAtomico(coletor.getIpRelogioAtomico()) != null) {
                        JOptionPane.showMessageDialog(principal, "Teste de conexão com o Relógio Atômico para ajuste de\ndata e hora dos coletores, estabelecida com sucesso!", "SGP", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        JOptionPane.showMessageDialog(principal, "A conexão com o Relógio Atômico falhou!\n\n" + "Verifique se o servidor tem acesso a internet;\n" + "Verifique as configurações de firewall;\n" + "Verifique as configurações de proxy (se houver);\n" + "\nTente novamente!", "SGP", JOptionPane.ERROR_MESSAGE);
                    }
                    btTesteAtomico.setEnabled(true);
                } catch (WebServiceException ex) {
                    Logger.getLogger(CadastroColetor.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        };
        btTesteAtomico.setEnabled(false);
        t.start();
    }                                               

    /**
     * On focus the placeholder is removed so the user starts on an empty area. A truncated text
     * left by the key handler is put back, and txtEnd is then emptied so it is applied only once.
     */
    private void taEndTrabalhoRepFocusGained(FocusEvent evt) {
        if (taEndTrabalhoRep.getText().equals("Esta informação será armazenada no REP e utilizada nos comprovantes. Ex: Rua, nº - Bairro - Cidade - UF")) {
            taEndTrabalhoRep.setText("");
        }
        if (!txtEnd.equals("")) {
            taEndTrabalhoRep.setText(getTxtEnd());
        }
        setTxtEnd("");
    }                                            

    /**
     * When focus leaves without any recorded KeyEvent from this area or from another unnamed
     * component, the address reverts to bkpEnderecoRep. The area is given no name in this code, so
     * its events carry a null name and count, while the named fields (txtNmColetor, txtLicenca,
     * txtEmpresa) do not. After typing only in the name field, for instance, leaving the address
     * area restores the stored address.
     */
    private void taEndTrabalhoRepFocusLost(FocusEvent evt) {
        boolean retornaAntigo = true;
        if (!listeners.isEmpty()) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i).getClass().getName().equalsIgnoreCase("java.awt.event.KeyEvent")) {
                    KeyEvent e = (KeyEvent) listeners.get(i);
                    if (e.getComponent().getName() == null || e.getComponent().getName().equalsIgnoreCase("taEndTrabalhoRep")) {
                        retornaAntigo = false;
                        break;
                    }
                }
            }
        }
        if (retornaAntigo) {
            taEndTrabalhoRep.setText(getBkpEnderecoRep());
        }
    }

    /**
     * Caps the address at 100 characters, keeping the 100 that end just before the last one, so
     * 101 characters lose the last one typed. The cut text goes into txtEnd as well as onto the
     * area, so taEndTrabalhoRepFocusGained can apply it again when the area regains focus.
     */
    private void taEndTrabalhoRepKeyReleased(KeyEvent evt) {
        if (taEndTrabalhoRep.getText().length() > 100) {
            setTxtEnd(taEndTrabalhoRep.getText().substring(taEndTrabalhoRep.getText().length() - 101, taEndTrabalhoRep.getText().length() - 1));
            JOptionPane.showMessageDialog(principal, "Tamanho máximo para o endereço de\nserviço do REP é de 100 caracteres !", "SGP - Mensagem", JOptionPane.INFORMATION_MESSAGE);
            taEndTrabalhoRep.setText(getTxtEnd());
        }
    }                                              

    private void txtEmpresaKeyReleased(KeyEvent evt) {                                       
        
    }                                      

    private void comboColetorActionPerformed(ActionEvent evt) {                                             
        
    }                                            

    /**
     * Components created by initComponents. txtLogin is replaced there during construction, so
     * only its final instance gets the constructor's styling and key listener.
     */
    private JMenuItem Exclui;
    private JButton btCadastra;
    private JButton btCancelar;
    private JButton btConfColetor;
    private JButton btExcluir;
    private JButton btSalva;
    private JButton btTesteAtomico;
    private JCheckBox cbHorarioVerao;
    private JComboBox comboColetor;
    private JComboBox comboFuso;
    private ButtonGroup grupoCatraca;
    private ButtonGroup grupoDataHora;
    private ButtonGroup grupoSirene;
    private JLabel jLabel1;
    private JLabel jLabel15;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel8;
    private JScrollPane jScrollPane2;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JLabel lbImagem;
    private JLabel lbIp;
    private JPopupMenu popExclui;
    private JRadioButton rbFirmware;
    private JTextArea taEndTrabalhoRep;
    private JTextField txtDsSerial;
    private JTextField txtEmpresa;
    private JFormattedTextField txtLicenca;
    private JFormattedTextField txtLogin;
    private JTextField txtNmColetor;
    private JPasswordField txtSenha;
    
    /**
     * Builds the UI, restyles it with Principal's colours, then loads companies and coletores. If
     * loading companies fails, the panel is hidden and construction stops before any coletor is
     * loaded or change listener attached. An empty company list only hides the panel, and
     * construction continues.
     */
    public CadastroColetor(Principal principal) {
        initComponents();

        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setBackground(principal.getFundoCentro());
        jTabbedPane1.setFocusable(false);

        jTabbedPane2.setForeground(principal.getFundoEsquerdo());
        jTabbedPane2.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane2.setOpaque(true);
        jTabbedPane2.setBackground(principal.getFundoCentro());
        jTabbedPane2.setFocusable(false);

        jPanel1.setBackground(principal.getFundoCentro());
        jPanel1.setForeground(Color.WHITE);
        jPanel1.setBorder(null);

        jPanel8.setBackground(principal.getFundoCentro());
        jPanel8.setForeground(Color.WHITE);

        cbHorarioVerao.setForeground(Color.WHITE);
        cbHorarioVerao.setBackground(principal.getFundoCentro());

        txtNmColetor.setBackground(principal.getFundoEsquerdo());
        txtNmColetor.setFont(new Font("Tahoma", Font.PLAIN, 14));
        txtNmColetor.setForeground(new Color(255, 255, 255));
        txtNmColetor.setToolTipText("");
        txtNmColetor.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
        txtNmColetor.setCaretColor(Color.WHITE);

        txtEmpresa.setBackground(principal.getFundoEsquerdo());
        txtEmpresa.setFont(new Font("Tahoma", Font.PLAIN, 14));
        txtEmpresa.setForeground(new Color(255, 255, 255));
        txtEmpresa.setToolTipText("");
        txtEmpresa.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
        txtEmpresa.setCaretColor(Color.WHITE);

        txtDsSerial.setBackground(principal.getFundoEsquerdo());
        txtDsSerial.setFont(new Font("Tahoma", Font.PLAIN, 14));
        txtDsSerial.setForeground(new Color(255, 255, 255));
        txtDsSerial.setToolTipText("");
        txtDsSerial.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
        txtDsSerial.setCaretColor(Color.WHITE);

        txtLicenca.setBackground(principal.getFundoEsquerdo());
        txtLicenca.setFont(new Font("Tahoma", Font.PLAIN, 14));
        txtLicenca.setForeground(new Color(255, 255, 255));
        txtLicenca.setToolTipText("");
        txtLicenca.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
        txtLicenca.setCaretColor(Color.WHITE);

        txtLogin.setBackground(principal.getFundoEsquerdo());
        txtLogin.setFont(new Font("Tahoma", Font.PLAIN, 14));
        txtLogin.setForeground(new Color(255, 255, 255));
        txtLogin.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
        txtLogin.setCaretColor(Color.WHITE);

        txtSenha.setBackground(principal.getFundoEsquerdo());
        txtSenha.setFont(new Font("Tahoma", Font.PLAIN, 14));
        txtSenha.setForeground(new Color(255, 255, 255));
        txtSenha.setToolTipText("");
        txtSenha.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
        txtSenha.setCaretColor(Color.WHITE);

        taEndTrabalhoRep.setForeground(Color.WHITE);
        taEndTrabalhoRep.setBackground(principal.getFundoEsquerdo());

        lbIp.setForeground(Color.WHITE);
        jLabel1.setForeground(Color.WHITE);
        jLabel4.setForeground(Color.WHITE);
        jLabel3.setForeground(Color.WHITE);
        jLabel5.setForeground(Color.WHITE);
        jLabel8.setForeground(Color.WHITE);
        jLabel7.setForeground(Color.WHITE);
        jLabel18.setForeground(Color.WHITE);
        jLabel15.setForeground(Color.WHITE);
        jLabel19.setForeground(Color.WHITE);

        btConfColetor.setContentAreaFilled(false);
        btConfColetor.setOpaque(true);
        btConfColetor.setBackground(principal.getFundoEsquerdo());
        btConfColetor.setFont(new Font("Serif", Font.BOLD, 13));
        btConfColetor.setForeground(Color.WHITE);
        btConfColetor.setFocusable(false);
        btConfColetor.setMinimumSize(new Dimension(100, 32));
        btConfColetor.setPreferredSize(new Dimension(100, 32));
        btConfColetor.setMaximumSize(new Dimension(100, 32));
        btConfColetor.setBorder(BorderFactory.createBevelBorder(0));

        btTesteAtomico.setContentAreaFilled(false);
        btTesteAtomico.setOpaque(true);
        btTesteAtomico.setBackground(principal.getFundoEsquerdo());
        btTesteAtomico.setFont(new Font("Serif", Font.BOLD, 12));
        btTesteAtomico.setForeground(Color.WHITE);
        btTesteAtomico.setFocusable(false);
        btTesteAtomico.setMinimumSize(new Dimension(122, 42));
        btTesteAtomico.setPreferredSize(new Dimension(120, 42));
        btTesteAtomico.setMaximumSize(new Dimension(120, 42));
        btTesteAtomico.setBorder(BorderFactory.createBevelBorder(0));

        btCadastra.setContentAreaFilled(false);
        btCadastra.setOpaque(true);
        btCadastra.setBackground(principal.getFundoEsquerdo());
        btCadastra.setFont(new Font("Serif", Font.BOLD, 13));
        btCadastra.setForeground(Color.WHITE);
        btCadastra.setFocusable(false);
        btCadastra.setMinimumSize(new Dimension(100, 32));
        btCadastra.setPreferredSize(new Dimension(100, 32));
        btCadastra.setMaximumSize(new Dimension(100, 32));
        btCadastra.setBorder(BorderFactory.createBevelBorder(0));

        btCancelar.setContentAreaFilled(false);
        btCancelar.setOpaque(true);
        btCancelar.setBackground(principal.getFundoEsquerdo());
        btCancelar.setFont(new Font("Serif", Font.BOLD, 13));
        btCancelar.setForeground(Color.WHITE);
        btCancelar.setFocusable(false);
        btCancelar.setMinimumSize(new Dimension(100, 32));
        btCancelar.setPreferredSize(new Dimension(100, 32));
        btCancelar.setMaximumSize(new Dimension(100, 32));
        btCancelar.setBorder(BorderFactory.createBevelBorder(0));

        btExcluir.setContentAreaFilled(false);
        btExcluir.setOpaque(true);
        btExcluir.setBackground(principal.getFundoEsquerdo());
        btExcluir.setFont(new Font("Serif", Font.BOLD, 13));
        btExcluir.setForeground(Color.WHITE);
        btExcluir.setFocusable(false);
        btExcluir.setMinimumSize(new Dimension(100, 32));
        btExcluir.setPreferredSize(new Dimension(100, 32));
        btExcluir.setMaximumSize(new Dimension(100, 32));
        btExcluir.setBorder(BorderFactory.createBevelBorder(0));

        btSalva.setContentAreaFilled(false);
        btSalva.setOpaque(true);
        btSalva.setBackground(principal.getFundoEsquerdo());
        btSalva.setFont(new Font("Serif", Font.BOLD, 13));
        btSalva.setForeground(Color.WHITE);
        btSalva.setFocusable(false);
        btSalva.setMinimumSize(new Dimension(100, 32));
        btSalva.setPreferredSize(new Dimension(100, 32));
        btSalva.setMaximumSize(new Dimension(100, 32));
        btSalva.setBorder(BorderFactory.createBevelBorder(0));

        rbFirmware.setBackground(principal.getFundoCentro());
        rbFirmware.setForeground(Color.WHITE);
        this.setBackground(principal.getFundoCentro());

        // The change list and principal are set before any loading, because carregaColetor reads
        // the connection from principal and clears listeners.
        listeners = new ArrayList();
        this.principal = principal;

        new ControleListener(listeners, btSalva, btCancelar);

        try {
            // empresaAtual becomes the last company whose code equals Principal's current company
            // code, and it stays null when none matches.
            listaEmpresas = this.principal.getConexao().exibeEmpresa();
            empAtual = principal.getCd_empresa_atual();
            for (int i = 0; i < listaEmpresas.size(); i++) {
                Empresa emp = (Empresa) listaEmpresas.get(i);
                if (empAtual == emp.getCd_empresa()) {
                    empresaAtual = emp;
                }
            }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(this.principal);
            this.setVisible(false);
            return;
        } catch (SQLException ex) {
            ex.printStackTrace();
            this.setVisible(false);
            return;
        }

        // An empty company list hides the panel and shows the warning, but the first load below
        // still runs.
        if (listaEmpresas.isEmpty()) {
            JOptionPane.showMessageDialog(this.principal, "Atenção! É necessário ter no mínimo uma empresa cadastrada,\n"
                    + "para cadastrar um coletor", "SGP", JOptionPane.ERROR_MESSAGE);
            this.setVisible(false);
        }

        // The change-tracking listeners are attached after this first load, so the field values it
        // sets are never recorded as edits.
        carregaColetor(0);

        // Each text field adds only its first typed KeyEvent to listeners, guarded by its own
        // flags slot. The list thus shows which fields were touched without growing on every key.
        txtNmColetor.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
                if (!flags[2]) {
                    listeners.add(e);
                    flags[2] = true;
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }

        });

        txtDsSerial.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
                if (!flags[4]) {
                    listeners.add(e);
                    flags[4] = true;
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }

        });

        this.txtLicenca.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
                if (!flags[5]) {
                    listeners.add(e);
                    flags[5] = true;
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }

        });
        
        this.taEndTrabalhoRep.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
                if (!flags[6]) {
                    listeners.add(e);
                    flags[6] = true;
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }

        });
        
        // Login and password use slots 7 and 8; the flags slots not used by these listeners are
        // never set by this class.
        this.txtLogin.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
                if (!flags[7]) {
                    listeners.add(e);
                    flags[7] = true;
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }

        });
        
        this.txtSenha.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
                if (!flags[8]) {
                    listeners.add(e);
                    flags[8] = true;
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }

        });
        
        // The fuso combo adds every action with no flag. It also fires when code calls
        // setSelectedIndex, which is why carregaColetor clears the list after setting the fuso.
        this.comboFuso.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                listeners.add(e);
            }

        });
        
        // The checkbox and the firmware radio record every user click. setSelected called from
        // code fires no ActionEvent, so loading a coletor does not add entries here.
        this.cbHorarioVerao.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                listeners.add(e);
            }

        }); 
        
        this.rbFirmware.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                listeners.add(e);
            }
        });
        
    }
}
