/*
 * Builds the punch report form, where employees are picked as rows of a FuncionariosTableModel
 * instead of from a combo. The constructor lays out and colours the components and loads the
 * current company's employees into the table. It then reads the company list to find the current
 * company's report pattern, storing it in cdRelatorio and in principal. Visualizar gathers the
 * selected rows or the whole list and lets ApoioRelatorio.aceita check them with the period. It
 * then builds a tRelatorioFrequencia from the period, the pattern, the report type and the four
 * check boxes, and passes it to principal.setT.
 */
package Interface.Relatorios;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Empresa;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.xml.ws.WebServiceException;

import net.sf.nachocalendar.components.DateField;

import threads.tRelatorioFrequencia;

/**
 * Punch (Marcações) report form: the employees chosen in the table, or all of them, a period, the
 * report (frequency report in the company's pattern, or time sheet) and its options. Visualizar
 * hands a tRelatorioFrequencia to principal.
 */
public class RelatorioFrequencia extends JPanel {

    /**
     * Option codes of tRelatorioFrequencia: 0 shows the time sheet, 3 the frequency report.
     */
    private static final int ESPELHO_DE_PONTO = 0;
    private static final int RELATORIO_FREQUENCIA = 3;

    private Principal principal;
    /**
     * The company's report pattern (1 to 3), read as ArquivosFiscais reads it; 0 otherwise.
     */
    private int cdRelatorio;
    /**
     * Shared by jtFuncionarios and btVisualizarActionPerformed; the table's row indices are used
     * to index straight into its list.
     */
    private FuncionariosTableModel lFunc = new FuncionariosTableModel();

    public RelatorioFrequencia(Principal principal) {
        this.principal = principal;
        initComponents();
        ApoioRelatorio.aplicaCores(principal, this, jTabbedPane1, jPanel1, btVisualizar, jLabel1, jLabel2, jLabel3,
                rbTodosFunc, rbFrequencia, rbEspelho, cbExpediente, cbConferencia, cbBancoHoras, cb8Marcacoes);
        // The viewport is painted on its own because the visible area of a scroll pane is its
        // viewport, not the scroll pane itself.
        jScrollPane1.getViewport().setBackground(principal.getFundoCentro());
        // Runs after initComponents, so the table is already bound to lFunc and shows the rows as
        // soon as setListaFunc fires its event.
        carregaFuncionarios();

        // Starts empty, so if loading the companies fails the loop below does nothing. cdRelatorio
        // then keeps its default of 0 and no message is shown; the same happens when no company
        // matches.
        ArrayList listaEmpresas = new ArrayList();
        try {
            listaEmpresas = principal.getConexao().exibeEmpresa();
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        for (Object o : listaEmpresas) {
            Empresa e = (Empresa) o;
            // Only the current company's record sets the pattern. For example, tpRelatorio "2"
            // gives cdRelatorio 2, which principal also stores. A value of "7" is outside 1 to 3,
            // so cdRelatorio goes back to 0, the panel hides itself and an error dialog is shown.
            if (e.getCd_empresa() == principal.getCd_empresa_atual()) {
                cdRelatorio = Integer.parseInt(e.getTpRelatorio());
                if (cdRelatorio >= 1 && cdRelatorio <= 3) {
                    principal.setCdRelatorioAtual(cdRelatorio);
                } else {
                    cdRelatorio = 0;
                    setVisible(false);
                    JOptionPane.showMessageDialog(principal, "Atenção, padrão de relatório selecionado para esta empresa é invalido.\nAltere o padrão para um padrão válido", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * Fills the table with the employees of the current company.
     */
    private void carregaFuncionarios() {
        // A connection failure shows avisoConexao and an SQL failure only prints its trace. In
        // both cases setListaFunc is never called, so the table keeps the empty list the model
        // started with.
        try {
            lFunc.setListaFunc(principal.getConexao().buscaFuncionarios(principal.getCd_empresa_atual()));
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jtFuncionarios = new JTable();
        rbTodosFunc = new JRadioButton();
        jLabel2 = new JLabel();
        dtInicial = new DateField();
        jLabel3 = new JLabel();
        dtFinal = new DateField();
        rbFrequencia = new JRadioButton();
        rbEspelho = new JRadioButton();
        cbExpediente = new JCheckBox();
        cbConferencia = new JCheckBox();
        cbBancoHoras = new JCheckBox();
        cb8Marcacoes = new JCheckBox();
        btVisualizar = new JButton();

        jPanel1.setLayout(null);

        jLabel1.setText("Escolha os funcionários:");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(10, 10, 330, 16);

        jtFuncionarios.setModel(lFunc);
        jtFuncionarios.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(jtFuncionarios);
        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(10, 30, 330, 420);

        rbTodosFunc.setText("Todos os funcionários");
        rbTodosFunc.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbTodosFuncActionPerformed(evt);
            }
        });
        jPanel1.add(rbTodosFunc);
        rbTodosFunc.setBounds(10, 460, 200, 20);

        jLabel2.setText("Data Inicial:");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(370, 34, 90, 16);
        dtInicial.setFirstDayOfWeek(Calendar.SUNDAY);
        dtInicial.setTodayCaption("Hoje");
        dtInicial.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                dtInicialStateChanged(evt);
            }
        });
        jPanel1.add(dtInicial);
        dtInicial.setBounds(465, 30, 130, 24);

        jLabel3.setText("Data Final:");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(370, 64, 90, 16);
        dtFinal.setFirstDayOfWeek(Calendar.SUNDAY);
        dtFinal.setTodayCaption("Hoje");
        jPanel1.add(dtFinal);
        dtFinal.setBounds(465, 60, 130, 24);

        // rbFrequencia and rbEspelho share buttonGroup1, so exactly one of them is selected,
        // starting with rbFrequencia. rbTodosFunc is outside the group and toggles on its own.
        buttonGroup1.add(rbFrequencia);
        rbFrequencia.setSelected(true);
        rbFrequencia.setText("Relatório de Frequência");
        jPanel1.add(rbFrequencia);
        rbFrequencia.setBounds(370, 105, 320, 20);

        buttonGroup1.add(rbEspelho);
        rbEspelho.setText("Espelho de Ponto");
        jPanel1.add(rbEspelho);
        rbEspelho.setBounds(370, 130, 320, 20);

        cbExpediente.setText("Exibir expediente");
        jPanel1.add(cbExpediente);
        cbExpediente.setBounds(370, 170, 320, 20);

        cbConferencia.setText("Conferência de ponto (exibir ocorrências)");
        jPanel1.add(cbConferencia);
        cbConferencia.setBounds(370, 195, 320, 20);

        cbBancoHoras.setText("Exibir banco de horas e totais");
        jPanel1.add(cbBancoHoras);
        cbBancoHoras.setBounds(370, 220, 320, 20);

        cb8Marcacoes.setText("Layout de 8 marcações");
        jPanel1.add(cb8Marcacoes);
        cb8Marcacoes.setBounds(370, 245, 320, 20);

        btVisualizar.setText("Visualizar");
        btVisualizar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btVisualizarActionPerformed(evt);
            }
        });
        jPanel1.add(btVisualizar);
        btVisualizar.setBounds(590, 450, 100, 32);

        jTabbedPane1.addTab("Relatório de Marcações", jPanel1);

        setLayout(new BorderLayout());
        add(jTabbedPane1, BorderLayout.CENTER);
    }// </editor-fold>

    /**
     * The table is disabled while "all employees" is selected, since its selection is ignored then.
     */
    private void rbTodosFuncActionPerformed(ActionEvent evt) {
        jtFuncionarios.setEnabled(!rbTodosFunc.isSelected());
    }

    private void dtInicialStateChanged(ChangeEvent evt) {
        ApoioRelatorio.periodoDeUmMes(dtInicial, dtFinal);
    }

    /**
     * Starts the report thread for the selected rows (or every employee), the period and the
     * options, and hands it to principal.
     */
    private void btVisualizarActionPerformed(ActionEvent evt) {
        // When all employees are wanted, lista becomes the model's own list object, so the thread
        // receives that same instance.
        ArrayList lista = new ArrayList();
        if (rbTodosFunc.isSelected()) {
            lista = lFunc.getListaFunc();
        } else {
            // getSelectedRows returns view indices, which are used directly on the model list;
            // they match because no row sorter is set on the table. For example, selecting rows 0
            // and 2 adds the first and third employees. No selection gives an empty list, which
            // goes to aceita as it is.
            for (int linha : jtFuncionarios.getSelectedRows()) {
                lista.add(lFunc.getListaFunc().get(linha));
            }
        }
        // The title given to aceita follows the chosen report type: "Espelho de Ponto" when
        // rbEspelho is selected, "Frequência" otherwise.
        String relatorio = rbEspelho.isSelected() ? "Espelho de Ponto" : "Frequência";
        if (ApoioRelatorio.aceita(principal, relatorio, "funcionário", lista, rbTodosFunc.isSelected(), dtInicial, dtFinal)) {
            // For example, rbEspelho selected gives option 0, and rbFrequencia selected gives
            // option 3. This form sends no other option code.
            int opcao = rbEspelho.isSelected() ? ESPELHO_DE_PONTO : RELATORIO_FREQUENCIA;
            // cdRelatorio is whatever the constructor settled on, including 0 when the company's
            // pattern was invalid or not found. The check boxes are read at click time.
            Thread t = new tRelatorioFrequencia(principal, lista, (Date) dtInicial.getValue(), (Date) dtFinal.getValue(), cdRelatorio,
                    cbExpediente.isSelected(), cbConferencia.isSelected(), opcao, cbBancoHoras.isSelected(), cb8Marcacoes.isSelected());
            principal.setT(t);
        }
    }

    // Variables declaration - do not modify
    private JButton btVisualizar;
    private ButtonGroup buttonGroup1;
    private JCheckBox cb8Marcacoes;
    private JCheckBox cbBancoHoras;
    private JCheckBox cbConferencia;
    private JCheckBox cbExpediente;
    private DateField dtFinal;
    private DateField dtInicial;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTabbedPane jTabbedPane1;
    private JTable jtFuncionarios;
    private JRadioButton rbEspelho;
    private JRadioButton rbFrequencia;
    private JRadioButton rbTodosFunc;
    // End of variables declaration
}
