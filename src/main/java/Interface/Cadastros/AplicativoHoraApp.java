/*
 * Shows the server clock and the company's app clock, and lets the support user change the
 * company's UTC offset. The constructor builds and restyles the widgets and hides the adjustment
 * controls from other users. It selects the combo entry from the cached employer's timezone and
 * starts a background thread that refreshes both clocks every second. The thread is handed to
 * Principal through setT. atualizaCombo and getTimezoneCombo convert in both directions between an
 * offset from -2 to -5 and the four combo entries. btAjustar writes the chosen offset to the
 * employer, saves it through the connection, refreshes the cache and logs the change.
 */
package Interface.Cadastros;

import Conf.SgpProperties;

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
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import mobileservice.dto.EmpregadorMobileDto;

import org.apache.commons.lang3.time.DateUtils;

public class AplicativoHoraApp extends JPanel {

    /**
     * Main window supplying colours, the current user, the connection and the cached employer; the
     * constructor and the clock thread both read it.
     */
    private Principal principal;

    /**
     * Leaves principal and every component null and starts no clock thread.
     */
    public AplicativoHoraApp() {
    }

    public AplicativoHoraApp(Principal p) {
        principal = p;

        initComponents();

        // Runs after initComponents so these colours and the removed border replace the white
        // backgrounds and black line border set there.
        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setBackground(principal.getFundoCentro());
        jPanel1.setBackground(principal.getFundoCentro());
        jPanel1.setForeground(Color.white);
        jPanel1.setBorder(null);
        jLabel2.setForeground(Color.white);
        jLabel1.setForeground(Color.white);
        lbHoraAplicativo.setForeground(Color.white);
        lbGmt.setForeground(Color.white);
        lbHoraAplicativoAtual.setForeground(Color.white);

        setBackground(principal.getFundoCentro());
        repaint();

        // The user-name comparison ignores case. Any other user sees only the app time and its UTC
        // label; the offset combo, the Ajustar button and the server-time row are hidden.
        if(!this.principal.getNmUsuarioAtual().equalsIgnoreCase("suporte")){
            this.cbTimezone.setVisible(false);
            this.btAjustar.setVisible(false);
            this.lbHoraServidor.setVisible(false);
            this.lbHoraServidorAtual.setVisible(false);

        }


        // The cached employer must be non-null here, since its timezone is read directly to pick
        // the combo entry and the lbGmt text.
        EmpregadorMobileDto empregador = principal.getEmpregadorAppService();
        atualizaCombo(empregador.getTimezone());

        // Atualiza a cada segundo a hora do servidor e a hora do aplicativo
        Thread t = new Thread(new Runnable() {

            // Each formatter belongs to this Runnable and is used only by the clock thread, so no
            // other thread shares it.
            private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            private SimpleDateFormat dfh = new SimpleDateFormat("HH:mm:ss");

            public void run() {
                // Thread.interrupted() clears the interrupt flag when it reads it. The catch
                // blocks below set the flag again so this check sees it and the loop ends.
                while (!Thread.interrupted()) {

                    try {
                        EmpregadorMobileDto empregador = principal.getEmpregadorAppService();
                        // With no cached employer the labels keep their last text, but the loop
                        // still sleeps and retries a second later.
                        if(empregador != null){

                            String sDateTime = principal.getConexao().getDataHoraServidor();
                            Date dataServidor = df.parse(sDateTime);
                            lbHoraServidorAtual.setText(dfh.format(dataServidor));

                            // The server time is first shifted by TIMEZONE_POSITIVO hours, then by
                            // the employer's signed offset. For example, if TIMEZONE_POSITIVO were
                            // 3 and the offset were -4, a server time of 10:00:00 would become
                            // 13:00:00 and then 09:00:00.
                            Date dataHoraGmtZero = DateUtils.addHours(dataServidor, SgpProperties.TIMEZONE_POSITIVO);
                            Date dataAplicativo = DateUtils.addHours(dataHoraGmtZero, empregador.getTimezone());
                            String horaAplicativo = dfh.format(dataAplicativo);
                            lbHoraAplicativoAtual.setText(horaAplicativo);
                        }
                        Thread.sleep(1000);

                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
        });
        t.start();
        // The only exit from the loop is an interrupt, so Principal keeps the reference through
        // setT.
        principal.setT(t);
    }

    /**
     * Maps an offset to a combo index as -timezone - 2: -2 gives 0, -3 gives 1 (UTC-3 Brasília)
     * and -5 gives 3. The selected item's text is then copied into lbGmt.
     */
    private void atualizaCombo(int timezone){
        int comboSel = ((timezone * -1) - 2);
        cbTimezone.setSelectedIndex(comboSel);
        lbGmt.setText(cbTimezone.getSelectedItem().toString());
    }

    /**
     * Inverse of atualizaCombo: index 0 gives -2, 1 gives -3 and 2 gives -4. Every other index,
     * including 3 and -1 for no selection, falls to -5.
     */
    private int getTimezoneCombo(){

        switch (cbTimezone.getSelectedIndex()){
            case 0:
                return -2;
            case 1:
                return -3;
            case 2:
                return -4;
            default:
                return -5;
        }

    }
    private void initComponents() {
        this.txtBusca = new JTextField();
        this.menuMarcacao = new JPopupMenu();
        this.jPanel5 = new JPanel();
        this.buttonGroup1 = new ButtonGroup();
        this.jTabbedPane1 = new JTabbedPane();
        this.jPanel1 = new JPanel();
        this.jLabel1 = new JLabel();
        this.jLabel2 = new JLabel();
        this.btAjustar = new JButton();
        this.lbHoraServidor = new JLabel();
        this.lbHoraAplicativo = new JLabel();
        this.lbHoraServidorAtual = new JLabel();
        this.lbHoraAplicativoAtual = new JLabel();
        this.cbTimezone = new JComboBox();
        this.lbGmt = new JLabel();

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

        this.jLabel1.setFont(new Font("Tahoma", 1, 14));
        this.jLabel1.setHorizontalAlignment(0);
        this.jLabel1.setText("Hora do Aplicativo");


        this.jLabel2.setFont(new Font("Tahoma", 0, 12));
        this.jLabel2.setHorizontalAlignment(0);
        this.jLabel2.setText("<html><center>O aplicativo utiliza a hora do servidor para o registro de ponto, o servidor está no fuso horário de Brasília (UTC-3).<br/><br/>Se necessário alterar o fuso horário de sua empresa solicite ao suporte técnico!</center></html>");

        this.btAjustar.setText("Ajustar");
        this.btAjustar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAjustarActionPerformed(evt);
            }
        });

        this.lbHoraServidor.setHorizontalAlignment(4);
        this.lbHoraServidor.setText("Hora do servidor:");

        this.lbHoraAplicativo.setHorizontalAlignment(4);
        this.lbHoraAplicativo.setText("Hora do aplicativo:");

        this.lbHoraServidorAtual.setFont(new Font("Tahoma", 1, 14));
        // Placeholder times; the clock thread overwrites both labels on its first pass once an
        // employer is cached.
        this.lbHoraServidorAtual.setText("12:00:00");

        this.lbHoraAplicativoAtual.setFont(new Font("Tahoma", 1, 14));
        this.lbHoraAplicativoAtual.setText("13:00:00");

        // The order of these four entries must match the index arithmetic in atualizaCombo and
        // getTimezoneCombo.
        this.cbTimezone.setModel(new DefaultComboBoxModel(new String[]{"UTC-2", "UTC-3 Brasília", "UTC-4", "UTC-5"}));
        this.cbTimezone.setSelectedIndex(1);

        // Placeholder that the constructor replaces with the selected combo text through
        // atualizaCombo.
        this.lbGmt.setText("(UTC-3)");

        GroupLayout jPanel1Layout = new GroupLayout(this.jPanel1);
        this.jPanel1.setLayout(jPanel1Layout);
        // Both clock rows share a label column followed by a value column; the combo and button
        // sit in the value column beneath them.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.jLabel1, -2, 640, -2)
                                        .addComponent(this.jLabel2, -2, 640, -2)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                                                        .addComponent(this.lbHoraAplicativo, -1, 276, 32767)
                                                        .addComponent(this.lbHoraServidor, -1, -1, 32767))
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(this.btAjustar, -2, 90, -2)
                                                        .addComponent(this.cbTimezone, -2, 141, -2)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                                                                        .addComponent(this.lbHoraServidorAtual, Alignment.LEADING, -1, 76, 32767)
                                                                        .addComponent(this.lbHoraAplicativoAtual, Alignment.LEADING, -1, -1, 32767))
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(this.lbGmt, -2, 132, -2)))))
                                .addContainerGap(13, 32767)));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(62, 62, 62)
                                .addComponent(this.jLabel1)
                                .addGap(92, 92, 92)
                                .addComponent(this.jLabel2, -2, -1, -2)
                                .addGap(54, 54, 54)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(this.lbHoraAplicativoAtual)
                                        .addComponent(this.lbGmt)
                                        .addComponent(this.lbHoraAplicativo))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(this.lbHoraServidorAtual)
                                        .addComponent(this.lbHoraServidor))
                                .addGap(40, 40, 40)
                                .addComponent(this.cbTimezone, -2, -1, -2)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(this.btAjustar)
                                .addContainerGap(107, 32767)));
        this.jTabbedPane1.addTab("Hora do App", this.jPanel1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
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
     * The offset is set on the cached employer object before the connection call that saves it by
     * employer id. atualizaCombo then re-selects the combo from that same object, so lbGmt shows
     * the applied offset.
     */
    private void btAjustarActionPerformed(ActionEvent evt) {
        try {
            EmpregadorMobileDto empregador = this.principal.getEmpregadorAppService();
            empregador.setTimezone(this.getTimezoneCombo());
            this.principal.getConexao().atualizaTimezoneMobileService(empregador.getId(), empregador.getTimezone());
            this.principal.updateEmpregadorAppService();
            this.atualizaCombo(empregador.getTimezone());

            //Inserindo log do sistema
            Log log = new Log();
            log.setCdUsuario(this.principal.getCdUsuarioAtual());
            log.setDsLog("Ajustado fuso horário do aplicativo: "+ this.cbTimezone.getSelectedItem());
            try {
                this.principal.getConexao().insereLogSistema(log);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }

        } catch (Exception e) {
            // Failures before logging, such as in the save or the refresh, skip the remaining
            // steps and show the exception message.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this.principal, "Erro ao ajustar a hora! \n\n" + e.getMessage());
        }
    }

    /**
     * Component fields, all assigned in initComponents.
     */
    private JButton btAjustar;
    private ButtonGroup buttonGroup1;
    private JComboBox cbTimezone;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel5;
    private JTabbedPane jTabbedPane1;
    private JLabel lbGmt;
    private JLabel lbHoraAplicativo;
    private JLabel lbHoraAplicativoAtual;
    private JLabel lbHoraServidor;
    private JLabel lbHoraServidorAtual;
    private JPopupMenu menuMarcacao;
    private JTextField txtBusca;
}
