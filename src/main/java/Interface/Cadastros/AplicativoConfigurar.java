/*
 * Shows whether the app-based time clock service is active for the current company and lets the
 * user turn it on or off. The constructor builds the widgets, then atualizarEstadoAcoes reads the
 * employer object cached in Principal to enable one of the two buttons and fill the name and
 * identifier labels. Each button handler asks for confirmation and calls the matching method on
 * the Principal connection. It then refreshes the cached employer, re-runs atualizarEstadoAcoes on
 * the new value, toggles the app menu buttons and writes a system log entry.
 */
package Interface.Cadastros;

import Interface.Principal;

import Modelo.Log;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import mobileservice.dto.EmpregadorMobileDto;

public class AplicativoConfigurar extends JPanel {

    /**
     * Main window supplying the connection, current user and company identifier, the cached
     * employer state and the app menu panel; every method except the no-argument constructor
     * dereferences it.
     */
    private Principal principal;

    /**
     * Leaves principal and every component field null, since initComponents is not called here.
     */
    public AplicativoConfigurar() {
    }

    /**
     * initComponents must run before atualizarEstadoAcoes, because that method enables buttons and
     * sets label text on fields created there.
     */
    public AplicativoConfigurar(Principal p) {
        principal = p;

        initComponents();
        atualizarEstadoAcoes();
        // Colours this outer panel around the tab; the tab and its inner panel keep the white
        // background set in initComponents.
        setBackground(principal.getFundoCentro());
        repaint();

    }

    /**
     * A non-null cached employer means the service is active, so activating is disabled,
     * cancelling is enabled and the labels show its name and identifier. With null the button
     * states are reversed. The labels get a single space rather than empty text so they keep a
     * text line's height in the vertical layout.
     */
    private void atualizarEstadoAcoes(){
        EmpregadorMobileDto empregadorMobileDto  = principal.getEmpregadorAppService();
        if(empregadorMobileDto != null){
            this.btAtivarServico.setEnabled(false);
            this.btCancelarServico.setEnabled(true);
            this.lbNomeEmpregador.setText(empregadorMobileDto.getNome());
            this.lbIdentificadorEmpregador.setText(empregadorMobileDto.getIdentificador());
        }else{
            this.btAtivarServico.setEnabled(true);
            this.btCancelarServico.setEnabled(false);
            this.lbNomeEmpregador.setText(" ");
            this.lbIdentificadorEmpregador.setText(" ");
        }
    }

    /**
     * Creates, configures and lays out the components; txtBusca, menuMarcacao and jPanel5 are
     * configured here but not placed in this panel's layout.
     */
    private void initComponents() {
        this.txtBusca = new JTextField();
        this.menuMarcacao = new JPopupMenu();
        this.jPanel5 = new JPanel();
        this.jTabbedPane1 = new JTabbedPane();
        this.jPanel1 = new JPanel();
        this.btAtivarServico = new JButton();
        this.btCancelarServico = new JButton();
        this.jLabel1 = new JLabel();
        this.lbCancelarServico = new JLabel();
        this.jLabel3 = new JLabel();
        this.lbNomeEmpregador = new JLabel();
        this.lbIdentificadorEmpregador = new JLabel();

        this.txtBusca.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.txtBusca.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                txtBuscaMouseClicked(evt);
            }
        });
        this.txtBusca.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtBuscaKeyReleased(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(this.jPanel5);
        this.jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, 32767));
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, 32767));
        this.jTabbedPane1.setBackground(new Color(255, 255, 255));
        this.jPanel1.setBackground(new Color(255, 255, 255));
        this.jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        // The HTML break splits the caption into two centred lines so it fits the 120-pixel-wide
        // button set in the layout below.
        this.btAtivarServico.setText("<html><center>ATIVAR<br>SERVIÇO</center></html>");
        this.btAtivarServico.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAtivarServicoActionPerformed(evt);
            }
        });

        this.btCancelarServico.setText("<html><center>CANCELAR<br>SERVIÇO</center></html>");
        this.btCancelarServico.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarServicoActionPerformed(evt);
            }
        });

        // Style 1 is Font.BOLD and horizontal alignment 0 is SwingConstants.CENTER.
        this.jLabel1.setFont(new Font("Tahoma", 1, 14));
        this.jLabel1.setHorizontalAlignment(0);
        this.jLabel1.setText("Controle do Serviço");
        this.jLabel1.setHorizontalTextPosition(0);

        this.lbCancelarServico.setText("<html>Cancela o serviço de registro de ponto por aplicativo.<br><font color=red>Todas as permissões de acesso dos funcionários serão excluídas.</font></html>");


        this.jLabel3.setText("<html>Ativar este serviço habilita o ponto por aplicativo em sua empresa, porém, ainda será necessário cadastrar o acesso de cada funcionário no menu \"Permissão de Acesso\".");
        // Alignment 1 is SwingConstants.TOP, so the wrapped text starts level with the top of the
        // activate button beside it.
        this.jLabel3.setVerticalAlignment(1);

        this.lbNomeEmpregador.setHorizontalAlignment(0);
        this.lbNomeEmpregador.setText("nome empregador");

        this.lbIdentificadorEmpregador.setHorizontalAlignment(0);
        this.lbIdentificadorEmpregador.setText("identificador empregador");

        GroupLayout jPanel1Layout = new GroupLayout(this.jPanel1);
        this.jPanel1.setLayout(jPanel1Layout);
        // In GroupLayout sizes, -2 is PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767 is
        // Short.MAX_VALUE. After an 81-pixel gap the buttons share a fixed 120-pixel column, with
        // the descriptions in a column 32 pixels to their right. The title, name and identifier
        // labels stretch across the full width.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(this.jLabel1, -1, -1, 32767)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(81, 81, 81)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.btAtivarServico, -2, 120, -2)
                                        .addComponent(this.btCancelarServico, -2, 120, -2))
                                .addGap(32, 32, 32)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.jLabel3)
                                        .addComponent(this.lbCancelarServico))
                                .addGap(85, 85, 85))
                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.lbIdentificadorEmpregador, -1, -1, 32767)
                                .addContainerGap())
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.lbNomeEmpregador, -1, -1, 32767)
                                .addContainerGap()));
        // Top to bottom: title, employer name, identifier, then the 63-pixel activate button
        // beside jLabel3, then the cancel button baseline-aligned with its description.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addGap(66, 66, 66)
                                .addComponent(this.jLabel1)
                                .addGap(32, 32, 32)
                                .addComponent(this.lbNomeEmpregador)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(this.lbIdentificadorEmpregador)
                                .addGap(48, 48, 48)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(this.btAtivarServico, -2, 63, -2)
                                                .addGap(0, 55, 32767))
                                        .addComponent(this.jLabel3))
                                .addGap(18, 18, 18)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(this.btCancelarServico, -2, 63, -2)
                                        .addComponent(this.lbCancelarServico, -2, 63, -2))
                                .addGap(110, 110, 110)));
        this.jTabbedPane1.addTab("Controle", this.jPanel1);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.jTabbedPane1)
                                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.jTabbedPane1)
                                .addContainerGap()));
        this.jTabbedPane1.getAccessibleContext().setAccessibleName("Configurar");
        this.jTabbedPane1.getAccessibleContext().setAccessibleDescription("");
    }

    private void txtBuscaMouseClicked(MouseEvent evt) {

    }

    private void txtBuscaKeyReleased(KeyEvent evt) {
    }

    /**
     * showConfirmDialog returns 0 (YES_OPTION) only for Yes; No or closing the dialog leaves
     * everything unchanged. The order matters: the cache must be refreshed before
     * atualizarEstadoAcoes reads it, or the buttons would still show the old state.
     */
    private void btAtivarServicoActionPerformed(ActionEvent evt) {
        int input = JOptionPane.showConfirmDialog(null,"Tem certeza que deseja ativar o serviço ?" , "Ativar Serviço",  JOptionPane.YES_NO_OPTION);
        if(input == 0){
            try {
                String identificador = principal.getIdentificadorEmpresaAtual();
                principal.getConexao().ativarMobileService(identificador);
                principal.updateEmpregadorAppService();
                this.atualizarEstadoAcoes();
                this.principal.panelBotoesAplicativo.liberarMenu(true);

                // The log entry is written only after activation succeeds. A SQLException here is
                // printed without a dialog, so the activation still stands.
                Log log = new Log();
                log.setCdUsuario(this.principal.getCdUsuarioAtual());
                log.setDsLog("Ativado o serviço de ponto por aplicativo para a empresa: " + identificador);
                try {
                    this.principal.getConexao().insereLogSistema(log);
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

            }catch (Exception ex){
                // Any failure in the activation, refresh or menu steps skips the remaining steps
                // and the log, and shows the exception message to the user.
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this.principal,"Erro ao ativar o serviço:\n\n" + ex.getMessage());
            }
        }

    }

    /**
     * Works like activation: the confirmation must return 0, then the connection call, cache
     * refresh, button update and menu lock run in that order.
     */
    private void btCancelarServicoActionPerformed(ActionEvent evt) {
        int input = JOptionPane.showConfirmDialog(null,"Tem certeza que deseja cancelar o serviço ?" , "Cancelar Serviço",  JOptionPane.YES_NO_OPTION);
        if(input == 0){
            try {
                // Read before the refresh, so the log records the identifier of the employer that
                // was cancelled even if the refresh changes the cached value.
                EmpregadorMobileDto empregador = principal.getEmpregadorAppService();
                principal.getConexao().cancelarMobileService(principal.getEmpregadorAppService());
                principal.updateEmpregadorAppService();
                this.atualizarEstadoAcoes();
                this.principal.panelBotoesAplicativo.liberarMenu(false);

                Log log = new Log();
                log.setCdUsuario(this.principal.getCdUsuarioAtual());
                log.setDsLog("Cancelado o serviço de ponto por aplicativo para a empresa: " + empregador.getIdentificador());
                try {
                    this.principal.getConexao().insereLogSistema(log);
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

            }catch (Exception ex){
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this.principal,"Erro ao cancelar o serviço:\n\n" + ex.getMessage());
            }
        }
    }

    /**
     * Component fields, all assigned in initComponents.
     */
    private JButton btAtivarServico;
    private JButton btCancelarServico;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel5;
    private JTabbedPane jTabbedPane1;
    private JLabel lbCancelarServico;
    private JLabel lbIdentificadorEmpregador;
    private JLabel lbNomeEmpregador;
    private JPopupMenu menuMarcacao;
    private JTextField txtBusca;
}
