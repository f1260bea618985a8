/*
 * Builds a Swing panel for exporting payroll data over a date range, either for one chosen
 * employee or for every employee whose status is "A". The constructor styles the widgets, fills
 * the employee combo through carregaFuncionarios and finds the current company's report type,
 * which fixes cdRelatorio and the label shown. Picking an initial date moves the final date
 * forward by about a month. The generate button checks the range, builds the employee list and
 * writes a system log entry. It then clears the main panel, stops any worker thread held by
 * Principal and stores a new tExportacaoFolha built from the list, dates and cdRelatorio.
 */
package Interface.Cadastros;

import Interface.Principal;

import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Funcionario;
import Modelo.Log;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.xml.ws.WebServiceException;

import net.sf.nachocalendar.components.DateField;

import threads.tExportacaoFolha;

public class ExportacaoFolha extends JPanel {

    private Principal principal;
    /**
     * Holds every employee returned for the current company, in an untyped list of Funcionario;
     * the active-status filter is applied only when the export is generated.
     */
    private ArrayList listaFuncionarios;
    private ArrayList<Coletor> listaColetores;

    /**
     * Report type copied from the company: 1 for CLT, 2 for SINCOMÉRCIO, and left at 0 when no
     * company matches the current one.
     */
    private int cdRelatorio;
    /**
     * Used only to drop the time of day: a date is formatted as "yyyy/MM/dd" and parsed back with
     * the Date(String) constructor, which yields midnight local time of that day.
     */
    private Format formatador = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Creates new form ExportacaoFolha
     */
    public ExportacaoFolha(Principal principal) {
        this.principal = principal;
        initComponents();
        setBackground(principal.getFundoCentro());
        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setBackground(principal.getFundoCentro());
        jLabel1.setForeground(Color.WHITE);
        jLabel6.setForeground(Color.WHITE);
        jLabel3.setForeground(Color.WHITE);
        jLabel4.setForeground(Color.WHITE);
        jLabel5.setForeground(Color.WHITE);
        rbFuncionarios.setBackground(principal.getFundoCentro());
        rbFuncionarios.setForeground(Color.WHITE);
        lbPadraoRelatorio.setForeground(Color.WHITE);
        btVisualizar1.setContentAreaFilled(false);
        btVisualizar1.setOpaque(true);
        btVisualizar1.setBackground(principal.getFundoEsquerdo());
        btVisualizar1.setFont(new Font("Serif", Font.BOLD, 13));
        btVisualizar1.setForeground(Color.WHITE);
        jPanel2.setBackground(principal.getFundoCentro());
        jPanel2.setForeground(Color.WHITE);
        jPanel2.setBorder(null);

        // Employees are loaded before the company lookup, so the combo is filled even if the
        // company's report type turns out to be invalid.
        carregaFuncionarios();
        ArrayList listaEmpresas = new ArrayList();

        try {
            // If this call throws, the exception is only printed and listaEmpresas stays the empty
            // list created above, so the loop finds nothing, cdRelatorio stays 0 and the label
            // stays blank.
            listaEmpresas = this.principal.getConexao().exibeEmpresa();
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        for (int i = 0; i < listaEmpresas.size(); i++) {
            Empresa e = (Empresa) listaEmpresas.get(i);

            // Only the company whose code equals Principal's current company sets the report type;
            // every other company in the list is skipped.
            if (e.getCd_empresa() == this.principal.getCd_empresa_atual()) {
                // Integer.parseInt throws NumberFormatException for a non-numeric type, which
                // escapes the constructor because it is not caught here.
                if (Integer.parseInt(e.getTpRelatorio()) == 1) {
                    lbPadraoRelatorio.setText("Padrão CLT");
                    cdRelatorio = 1;
                    // The chosen type is also stored in Principal, so other screens can read the
                    // current report type.
                    this.principal.setCdRelatorioAtual(1);
                } else if (Integer.parseInt(e.getTpRelatorio()) == 2) {
                    lbPadraoRelatorio.setText("Padrão SINCOMÉRCIO");
                    cdRelatorio = 2;
                    this.principal.setCdRelatorioAtual(2);
                }else{
                    // Any value other than 1 or 2 hides this panel and shows an error, leaving
                    // cdRelatorio unchanged.
                    setVisible(false);
                    JOptionPane.showMessageDialog(this.principal, "Atenção, padrão de relatório selecionado para esta empresa é invalido.\nAltere o padrão para um padrão válido", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * Appends each loaded employee to the combo without clearing it first, so a second call adds
     * every employee again.
     */
    public void carregaFuncionarios() {
        try {
            // On a WebServiceException or SQLException the error is only printed and
            // listaFuncionarios keeps its earlier value.
            listaFuncionarios = principal.getConexao().buscaFuncionarios(principal.getCd_empresa_atual());
            for (int i = 0; i < listaFuncionarios.size(); i++) {
                Funcionario funcionario = (Funcionario) listaFuncionarios.get(i);
                comboFuncionarios.addItem(funcionario);
            }
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        jPanel2 = new JPanel();
        jLabel6 = new JLabel();
        jLabel3 = new JLabel();
        jLabel1 = new JLabel();
        dtInicial = new DateField();
        jLabel5 = new JLabel();
        comboFuncionarios = new JComboBox<>();
        rbFuncionarios = new JRadioButton();
        btVisualizar1 = new JButton();
        jLabel4 = new JLabel();
        dtFinal = new DateField();
        lbPadraoRelatorio = new JLabel();

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel6.setText("Padrão do relatório:");

        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText("Selecione o período desejado para gerar a exportação:");

        jLabel1.setText("Data Inicial:");

        dtInicial.setFirstDayOfWeek(Calendar.SUNDAY);
        dtInicial.setTodayCaption("Hoje");
        // Only the initial date has a listener: changing it rewrites the final date, while editing
        // the final date changes nothing else.
        dtInicial.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                dtInicialStateChanged(evt);
            }
        });

        jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel5.setText("Escolha um funcionário:");

        rbFuncionarios.setText("Todos os funcionários ativos");
        rbFuncionarios.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbFuncionarios.setMargin(new Insets(0, 0, 0, 0));
        // The radio button is the only switch between exporting one employee and exporting all
        // active ones; its handler enables or disables the combo.
        rbFuncionarios.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                rbFuncionariosActionPerformed(evt);
            }
        });

        btVisualizar1.setText("Gerar");
        btVisualizar1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        btVisualizar1.setFocusable(false);
        btVisualizar1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btVisualizar1ActionPerformed(evt);
            }
        });

        jLabel4.setText("Data Final:");

        dtFinal.setFirstDayOfWeek(Calendar.SUNDAY);
        dtFinal.setTodayCaption("Hoje");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(comboFuncionarios, 0, 407, Short.MAX_VALUE).addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createSequentialGroup().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createSequentialGroup().addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dtInicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dtFinal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel2Layout.createSequentialGroup().addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lbPadraoRelatorio, GroupLayout.DEFAULT_SIZE, 305, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(rbFuncionarios, GroupLayout.Alignment.TRAILING).addComponent(btVisualizar1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)))).addContainerGap()));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel6).addComponent(lbPadraoRelatorio, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dtInicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel2Layout.createSequentialGroup().addGap(4, 4, 4).addComponent(jLabel1)).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jLabel4).addComponent(dtFinal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(15, 15, 15).addComponent(jLabel5)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(comboFuncionarios, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(rbFuncionarios).addGap(30, 30, 30).addComponent(btVisualizar1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE).addContainerGap(72, Short.MAX_VALUE)));

        jTabbedPane1.addTab("Exportação de Folha", jPanel2);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jTabbedPane1).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jTabbedPane1).addContainerGap()));

        jTabbedPane1.getAccessibleContext().setAccessibleName("Relatório Erro de Marcação");
    }

    private void rbFuncionariosActionPerformed(ActionEvent evt) {

        // Disabling the combo shows that the single-employee choice is ignored while "all active
        // employees" is selected.
        if (rbFuncionarios.isSelected()) {
            comboFuncionarios.setEnabled(false);
        } else {
            comboFuncionarios.setEnabled(true);
        }
    }

    private void btVisualizar1ActionPerformed(ActionEvent evt) {
        // Both values come straight from the date fields and keep their time of day; these
        // originals are the ones shown in the log and passed to the export thread.
        Date dataInicial = (Date) dtInicial.getValue();
        Date dataFinal = (Date) dtFinal.getValue();

        // Comparing the time-stripped copies makes two picks on the same day equal, so only a
        // start on a later day than the end is rejected.
        Date dataInicialComparacao = new Date(formatador.format(dataInicial));
        Date dataFinalComparacao = new Date(formatador.format(dataFinal));

        if (dataInicialComparacao.after(dataFinalComparacao)) {
            JOptionPane.showMessageDialog(this.principal, "Atenção: A data inicial não pode ser maior que a final", "SGP - Relatório de Frequências", JOptionPane.ERROR_MESSAGE);
        } else {
            ArrayList lista = new ArrayList();
            if (rbFuncionarios.isSelected()) {
                // Only employees whose status equals "A", ignoring case, are exported; any other
                // status is left out.
                for (int i = 0; i < listaFuncionarios.size(); i++) {
                    Funcionario f = (Funcionario) listaFuncionarios.get(i);
                    if (f.getStFuncionario().equalsIgnoreCase("A")) {
                        lista.add(f);
                    }
                }

                Log log = new Log();
                log.setCdUsuario(this.principal.getCdUsuarioAtual());
                // The log text uses day/month/year, unlike the year/month/day format in
                // formatador, and names the pattern from the label rather than cdRelatorio.
                log.setDsLog("Gerado uma exportação de folha no padrão: " + lbPadraoRelatorio.getText() + " com data inicial: " + new SimpleDateFormat("dd/MM/yyyy").format(dataInicial) + " e data final: " + new SimpleDateFormat("dd/MM/yyyy").format(dataFinal) + " para todos os funcionários");

                try {
                    // A failure to write the log is only printed; the export still goes ahead.
                    this.principal.getConexao().insereLogSistema(log);
                } catch (WebServiceException ex) {
                    ex.printStackTrace();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

            } else {
                // The combo's selected item is added as is, so the list holds exactly one entry in
                // this branch.
                lista.add(comboFuncionarios.getSelectedItem());

                Log log = new Log();
                log.setCdUsuario(this.principal.getCdUsuarioAtual());
                Funcionario f = (Funcionario) comboFuncionarios.getSelectedItem();
                log.setDsLog("Gerado uma exportação de folha no padrão: " + lbPadraoRelatorio.getText() + " com data inicial: " + new SimpleDateFormat("dd/MM/yyyy").format(dataInicial) + " e data final: " + new SimpleDateFormat("dd/MM/yyyy").format(dataFinal) + " para o funcionário: " + f.getNmFuncionario());

                try {
                    this.principal.getConexao().insereLogSistema(log);
                } catch (WebServiceException ex) {
                    ex.printStackTrace();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            
            // Called before the main panel is cleared, so Principal sees the current screen before
            // it is removed.
            this.principal.verificaAlteracao();
            // Clears the shared static main panel, so this form and anything else shown there are
            // removed.
            Principal.panelPrincipal.removeAll();

            // Ends any earlier worker held by Principal with interrupt and then Thread.stop, and
            // clears the reference before the new worker is stored.
            if (this.principal.getT() != null) {
                Thread t = this.principal.getT();
                t.interrupt();
                t.stop();
                this.principal.setT(null);
            }

            // The worker gets the built list, the unstripped dates and cdRelatorio, and is handed
            // to Principal through setT as the current thread.
            Thread t = new tExportacaoFolha(this.principal, lista, dataInicial, dataFinal, cdRelatorio);
            this.principal.setT(t);

        }
    }

    private JButton btVisualizar1;
    private JComboBox comboFuncionarios;
    private DateField dtFinal;
    private DateField dtInicial;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel2;
    private JTabbedPane jTabbedPane1;
    private JLabel lbPadraoRelatorio;
    private JRadioButton rbFuncionarios;

    // Sets the final date to one month after the initial date, minus one day
    private void dtInicialStateChanged(ChangeEvent evt) {
        // Stripping the time first makes the computed end date fall at midnight as well.
        Date novaData = new Date(formatador.format(dtInicial.getValue()));
        Calendar novo = Calendar.getInstance();
        novo.setTime(novaData);
        // MONTH is set to the initial month plus one; Calendar is lenient, so month 11 (December)
        // plus one rolls into January of the next year.
        novo.set(Calendar.MONTH, novaData.getMonth() + 1);
        // DATE is set to the initial day minus one, applied after the month change: starting on
        // the 10th gives the 9th of the next month, and starting on the 1st gives day 0, which
        // resolves to the last day of the initial month.
        novo.set(Calendar.DATE, novaData.getDate() - 1);
        // The result is stripped of its time again before it is written to the final date field.
        novaData = new Date(formatador.format(novo.getTime()));
        dtFinal.setValue(novaData);
        
    }
}
