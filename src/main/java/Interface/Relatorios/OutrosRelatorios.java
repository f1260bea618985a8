/*
 * A Swing panel with two tabs: a marking-error report over a date range, and an absence report.
 * Each tab reports on one chosen employee or on all of them. The constructor builds the widgets,
 * colours them from the Principal window, loads the current company's employees into both combos,
 * and resolves the company's report pattern. Each Visualizar button writes a log entry through
 * principal.getConexao(). It then hands a new report Thread to principal.setT; this class never
 * calls start on it. The employee list loaded once is shared by both tabs' all-employees branches.
 */
package Interface.Relatorios;

import Interface.Principal;

import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Funcionario;
import Modelo.Log;

import java.awt.Color;
import java.awt.Dimension;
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
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.xml.ws.WebServiceException;

import net.sf.nachocalendar.components.DateField;

import threads.tRelatorioAfastamento;
import threads.tRelatorioErroMarcacao;

public class OutrosRelatorios extends JPanel {

    private Principal principal;
    /**
     * Raw list filled by carregaFuncionarios. It stays null if that load throws. Both
     * all-employees branches pass this same object to the report thread rather than a copy.
     */
    private ArrayList listaFuncionarios;
    /**
     * Holds only the collectors whose company code equals the current company; rebuilt on each
     * carregaColetores call.
     */
    private ArrayList<Coletor> listaColetores;
    /**
     * Gets 1 or 2 from the company's tpRelatorio, mirroring what is pushed to principal. It keeps
     * the default 0 when no company matches.
     */
    private int cdRelatorio;
    /**
     * Year/month/day with no time fields, so formatting a Date and parsing it back drops the time
     * of day (see dtInicial1StateChanged).
     */
    private Format formatador = new SimpleDateFormat("yyyy/MM/dd");
    private JButton btVisualizar;
    private JButton btVisualizar2;
    private JComboBox comboFuncionario;
    private JComboBox comboFuncionario1;
    private DateField dtFinal1;
    private DateField dtInicial1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JTabbedPane jTabbedPane1;
    private JRadioButton rbTodosFunc;
    private JRadioButton rbTodosFunc1;

    public OutrosRelatorios(Principal principal) {
        this.principal = principal;

        // Must run before any styling below, because every widget field is created inside
        // initComponents and is null until then.
        initComponents();

        // These colours override the white backgrounds initComponents assigns to the panels, so
        // the panel look is decided here, not in the layout code.
        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setBackground(principal.getFundoCentro());
        jTabbedPane1.setFocusable(false);

        jPanel1.setBackground(principal.getFundoCentro());
        jPanel1.setForeground(Color.WHITE);
        jPanel1.setBorder(null);

        jPanel3.setBackground(principal.getFundoCentro());
        jPanel3.setForeground(Color.WHITE);
        jPanel3.setBorder(null);

        rbTodosFunc1.setForeground(Color.WHITE);
        rbTodosFunc1.setBackground(principal.getFundoCentro());
        rbTodosFunc.setForeground(Color.WHITE);
        rbTodosFunc.setBackground(principal.getFundoCentro());

        jLabel8.setForeground(Color.WHITE);
        jLabel2.setForeground(Color.WHITE);
        jLabel7.setForeground(Color.WHITE);
        jLabel9.setForeground(Color.WHITE);
        jLabel10.setForeground(Color.WHITE);

        //PADRONIZANDO O VISUALIZAR AFASTAMENTO
        btVisualizar.setContentAreaFilled(false);
        btVisualizar.setOpaque(true);
        btVisualizar.setBackground(principal.getFundoEsquerdo());
        btVisualizar.setFont(new Font("Serif", Font.BOLD, 13));
        btVisualizar.setForeground(Color.WHITE);
        btVisualizar.setFocusable(false);
        btVisualizar.setMinimumSize(new Dimension(100, 32));
        btVisualizar.setPreferredSize(new Dimension(100, 32));
        btVisualizar.setMaximumSize(new Dimension(100, 32));
        btVisualizar.setBorder(BorderFactory.createBevelBorder(0));
        //PADRONIZANDO VISUALIZAR ERRO DE MARCAÇÃO
        btVisualizar2.setContentAreaFilled(false);
        btVisualizar2.setOpaque(true);
        btVisualizar2.setBackground(principal.getFundoEsquerdo());
        btVisualizar2.setFont(new Font("Serif", Font.BOLD, 13));
        btVisualizar2.setForeground(Color.WHITE);
        btVisualizar2.setFocusable(false);
        btVisualizar2.setMinimumSize(new Dimension(100, 32));
        btVisualizar2.setPreferredSize(new Dimension(100, 32));
        btVisualizar2.setMaximumSize(new Dimension(100, 32));
        btVisualizar2.setBorder(BorderFactory.createBevelBorder(0));

        setBackground(principal.getFundoCentro());
        // The loaders run after initComponents because carregaFuncionarios adds items straight
        // into both combos.
        this.carregaFuncionarios();
        this.carregaColetores();

        // Starts empty so that, if exibeEmpresa throws, the loop below simply does nothing and the
        // report code stays untouched.
        ArrayList listaEmpresas = new ArrayList();
        try {
            listaEmpresas = this.principal.getConexao().exibeEmpresa();
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        // Only the company whose code equals the current one affects the state. For example,
        // tpRelatorio "2" sets both cdRelatorio and principal's current report to 2. A numeric
        // value other than 1 or 2 hides this panel and shows an error dialog. A non-numeric value
        // makes parseInt throw NumberFormatException, which is not caught here.
        for (int i = 0; i < listaEmpresas.size(); i++) {
            Empresa e = (Empresa) listaEmpresas.get(i);
            if (e.getCd_empresa() == this.principal.getCd_empresa_atual()) {
                if (Integer.parseInt(e.getTpRelatorio()) == 1) {
                    cdRelatorio = 1;
                    this.principal.setCdRelatorioAtual(1);
                } else if (Integer.parseInt(e.getTpRelatorio()) == 2) {
                    cdRelatorio = 2;
                    this.principal.setCdRelatorioAtual(2);
                } else {
                    this.setVisible(false);
                    JOptionPane.showMessageDialog(this.principal, "Atenção, padrão de relatório selecionado para esta empresa é invalido.\nAltere o padrão para um padrão válido", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    //---------------------------------------- CARREGANDO COMBOBOX ---------------------------------// 
    public void carregaFuncionarios() {
        // Each Funcionario is added to both combos as the same object, so both tabs offer
        // identical choices. A second call appends again, because neither combo is cleared first.
        try {
            listaFuncionarios = principal.getConexao().buscaFuncionarios(principal.getCd_empresa_atual());
            for (int i = 0; i < listaFuncionarios.size(); i++) {
                Funcionario funcionario = (Funcionario) listaFuncionarios.get(i);
                comboFuncionario.addItem(funcionario);
                comboFuncionario1.addItem(funcionario);
            }
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public void carregaColetores() {
        try {
            // A fresh list each call, so repeated loads replace rather than accumulate.
            listaColetores = new ArrayList<Coletor>();
            ArrayList listaTemp = principal.getConexao().carregaColetor();
            int codEmpresa = principal.getCd_empresa_atual();
            Iterator it = listaTemp.iterator();
            while (it.hasNext()) {
                Coletor coletor = (Coletor) it.next();
                // Filters by company. For example, with collectors for companies 3 and 5 and
                // current company 3, only the first is kept.
                if (coletor.getCdEmpresa() == codEmpresa) {
                    listaColetores.add(coletor);
                }
            }
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds both tabs with GroupLayout. The marking-error panel is added first, so it is tab
     * index 0 and the absence panel is index 1.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jTabbedPane1 = new JTabbedPane();
        jPanel3 = new JPanel();
        comboFuncionario1 = new JComboBox<>();
        jLabel7 = new JLabel();
        rbTodosFunc1 = new JRadioButton();
        btVisualizar2 = new JButton();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        dtInicial1 = new DateField();
        jLabel10 = new JLabel();
        dtFinal1 = new DateField();
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        comboFuncionario = new JComboBox<>();
        rbTodosFunc = new JRadioButton();
        btVisualizar = new JButton();

        jPanel3.setBackground(new Color(255, 255, 255));

        jLabel7.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel7.setText("Escolha um funcionário:");

        rbTodosFunc1.setText("Todos os funcionários");
        rbTodosFunc1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbTodosFunc1.setMargin(new Insets(0, 0, 0, 0));
        // The radio button is not in a ButtonGroup, so each click toggles it. Its handler enables
        // or disables the combo to match.
        rbTodosFunc1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbTodosFunc1ActionPerformed(evt);
            }
        });

        btVisualizar2.setText("Visualizar");
        btVisualizar2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btVisualizar2ActionPerformed(evt);
            }
        });

        jLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel8.setText("<html>Selecione o período desejado para visualização de: <p><b>Possíveis Erros de Marcação</b></html>");

        jLabel9.setText("Data Inicial:");

        dtInicial1.setFirstDayOfWeek(Calendar.SUNDAY);
        dtInicial1.setTodayCaption("Hoje");
        // Changing the start date recomputes the end date. The end date has no listener of its
        // own, so editing it by hand is not overwritten until the start changes again.
        dtInicial1.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                dtInicial1StateChanged(evt);
            }
        });

        jLabel10.setText("Data Final:");

        dtFinal1.setFirstDayOfWeek(Calendar.SUNDAY);
        dtFinal1.setTodayCaption("Hoje");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The radio button and Visualizar button are pushed to the trailing edge by a flexible
        // leading gap of at least 276 pixels.
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, 409, Short.MAX_VALUE)
                                                .addGroup(jPanel3Layout.createSequentialGroup()
                                                        .addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
                                                        .addGap(2, 2, 2)))
                                )
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                        .addGap(43, 43, 43)
                                        .addComponent(jLabel9)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(dtInicial1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(27, 27, 27)
                                        .addComponent(jLabel10)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(dtFinal1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(comboFuncionario1, 0, 409, Short.MAX_VALUE))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                        .addContainerGap(276, Short.MAX_VALUE)
                                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(rbTodosFunc1, Alignment.TRAILING)
                                                .addComponent(btVisualizar2, Alignment.TRAILING))
                                )
                        )
                        .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel7)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(dtInicial1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                        .addGap(4, 4, 4)
                                        .addComponent(jLabel9))
                                .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                                        .addComponent(jLabel10)
                                        .addComponent(dtFinal1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addComponent(comboFuncionario1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(rbTodosFunc1)
                        .addGap(34, 34, 34)
                        .addComponent(btVisualizar2)
                        .addContainerGap(70, Short.MAX_VALUE))
        );

        // Added first, which makes the marking-error report the tab shown initially.
        jTabbedPane1.addTab("Relatório de Erro de Marcação", jPanel3);

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel2.setText("Escolha um funcionário:");

        rbTodosFunc.setText("Todos os funcionários");
        rbTodosFunc.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbTodosFunc.setMargin(new Insets(0, 0, 0, 0));
        rbTodosFunc.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbTodosFuncActionPerformed(evt);
            }
        });

        btVisualizar.setText("Visualizar");
        btVisualizar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btVisualizarActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(comboFuncionario, 0, 407, Short.MAX_VALUE)
                                .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
                                .addComponent(rbTodosFunc, Alignment.TRAILING)
                                .addComponent(btVisualizar, Alignment.TRAILING))
                        .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel2)
                        .addGap(18, 18, 18)
                        .addComponent(comboFuncionario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(rbTodosFunc)
                        .addGap(34, 34, 34)
                        .addComponent(btVisualizar)
                        .addContainerGap(151, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Relatório de Afastamentos", jPanel1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabbedPane1)
                        .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabbedPane1)
                        .addContainerGap())
        );

        // Sets the accessible name of the whole tabbed pane, not of a single tab.
        jTabbedPane1.getAccessibleContext().setAccessibleName("Relatório Erro de Marcação");
    }//GEN-END:initComponents

    /**
     * With "all employees" selected, the single-employee combo is disabled so it is clearly
     * ignored. The combo keeps its selection for when the box is cleared again.
     */
    private void rbTodosFuncActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbTodosFuncActionPerformed
        if (rbTodosFunc.isSelected()) {
            comboFuncionario.setEnabled(false);
        } else {
            comboFuncionario.setEnabled(true);
        }
    }//GEN-LAST:event_rbTodosFuncActionPerformed

    private void btVisualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btVisualizarActionPerformed
        // Starts as an empty list that receives one selected employee. In the all-employees branch
        // it is replaced by the shared listaFuncionarios.
        ArrayList lista = new ArrayList();
        // The log text differs by branch. In the single-employee branch it includes the selected
        // employee's name read through the Funcionario cast.
        if (rbTodosFunc.isSelected()) {
            lista = listaFuncionarios;
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Gerado um relatório de Afastamentos para todos os funcionários");
            try {
                // A failure to write the log is only printed; the report thread is still created
                // below.
                principal.getConexao().insereLogSistema(log);
            } catch (WebServiceException ex) {
                ex.printStackTrace();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        } else {
            Log log = new Log();
            Funcionario f = (Funcionario) comboFuncionario.getSelectedItem();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Gerado um relatório de Afastamentos para o funcionário: " + f.getNmFuncionario());
            try {
                principal.getConexao().insereLogSistema(log);
            } catch (WebServiceException ex) {
                ex.printStackTrace();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }

            // Adds the raw selected item, so the thread receives a one-element list with the same
            // Funcionario object the combo holds.
            lista.add(comboFuncionario.getSelectedItem());
        }

        // The thread is only constructed and passed to principal; this method does not start it.
        Thread t = new tRelatorioAfastamento(principal, lista);
        this.principal.setT(t);
        // Sets report code 4 for the absence report. This replaces the 1 or 2 the constructor
        // derived from the company. The marking-error button sets no code, so it leaves whatever
        // value was last stored.
        this.principal.setCdRelatorioAtual(4);
    }//GEN-LAST:event_btVisualizarActionPerformed

    private void rbTodosFunc1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbTodosFunc1ActionPerformed
        // Same toggle as rbTodosFuncActionPerformed, applied to the marking-error tab's combo.
        if (rbTodosFunc1.isSelected()) {
            comboFuncionario1.setEnabled(false);
        } else {
            comboFuncionario1.setEnabled(true);
        }
    }//GEN-LAST:event_rbTodosFunc1ActionPerformed

    private void dtInicial1StateChanged(ChangeEvent evt) {//GEN-FIRST:event_dtInicial1StateChanged
        // Formats the chosen value as year/month/day and reparses it with the Date(String)
        // constructor, giving local midnight of that day with the time dropped.
        Date novaData = new Date(formatador.format(dtInicial1.getValue()));
        Calendar novo = Calendar.getInstance();
        novo.setTime(novaData);
        // getMonth is zero-based, so adding 1 moves the calendar to the following month. For
        // example, a start on day 15 gives day 15 of the next month before the date adjustment
        // below.
        novo.set(Calendar.MONTH, novaData.getMonth() + 1);
        // Subtracts a day from the start's day-of-month, so day 15 yields day 14 of the next
        // month: one month minus one day. When the start is day 1, DATE becomes 0. The lenient
        // Calendar resolves that to the last day of the month before, which is the last day of the
        // start's own month.
        novo.set(Calendar.DATE, novaData.getDate() - 1);
        // Formats and reparses again so the stored end value also sits at midnight, matching the
        // start value's form.
        novaData = new Date(formatador.format(novo.getTime()));

        dtFinal1.setValue(novaData);
    }//GEN-LAST:event_dtInicial1StateChanged

    private void btVisualizar2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btVisualizar2ActionPerformed
        // Both dates are read as currently shown. The end date is whatever the start-date listener
        // last computed, or a later manual edit.
        Date dataInicial = (Date) dtInicial1.getValue();
        Date dataFinal = (Date) dtFinal1.getValue();
        ArrayList lista = new ArrayList();
        if (rbTodosFunc1.isSelected()) {
            // Shares the loaded employee list itself, exactly as the absence tab does.
            lista = listaFuncionarios;
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Gerado um relatório de Erro de Marcação para todos os funcionários");
            try {
                // The log is written before the thread is built, and any failure is only printed.
                principal.getConexao().insereLogSistema(log);
            } catch (WebServiceException ex) {
                ex.printStackTrace();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        } else {
            Log log = new Log();
            Funcionario f = (Funcionario) comboFuncionario1.getSelectedItem();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Gerado um relatório de Erro de Marcação para o funcionário: " + f.getNmFuncionario());
            try {
                principal.getConexao().insereLogSistema(log);
            } catch (WebServiceException ex) {
                ex.printStackTrace();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            // Single-employee case: a one-element list holding the combo's selected Funcionario.
            lista.add(comboFuncionario1.getSelectedItem());
        }

        // The thread gets the period and the employee list. As with the absence report, it is
        // stored on principal without being started here, and no report code is changed.
        Thread t = new tRelatorioErroMarcacao(principal, dataInicial, dataFinal, lista);
        this.principal.setT(t);


    }//GEN-LAST:event_btVisualizar2ActionPerformed
}
