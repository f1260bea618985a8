/*
 * Builds the absence report form, which adds a start date and an end date to the employee choice.
 * Construction stores principal and nome, lays out and colours the components and fills the
 * employee combo. Changing the start date hands both date fields to ApoioRelatorio.periodoDeUmMes.
 * Visualizar collects the chosen employees, lets ApoioRelatorio.aceita check them together with
 * both dates, and passes the thread from novoRelatorio to principal.setT. RelatorioHorasExtra
 * keeps all of this and overrides only the name and novoRelatorio.
 */
package Interface.Relatorios;

import Interface.Principal;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.sf.nachocalendar.components.DateField;

import threads.tRelatorioFaltas;

/**
 * Absence report form: one employee of the current company, or all of them, and a period.
 * Visualizar hands a tRelatorioFaltas to principal. RelatorioHorasExtra is the same form with its
 * own name and thread.
 */
public class RelatorioFaltas extends JPanel {

    protected Principal principal;
    /**
     * Filled by ApoioRelatorio.carregaFuncionarios together with the combo, and read by escolhidos
     * each time Visualizar is clicked.
     */
    private ArrayList listaFuncionarios;
    private String nome;

    public RelatorioFaltas(Principal principal) {
        this(principal, "Faltas");
    }

    /**
     * nome is set first because initComponents builds the tab title from it, giving "Relatório de
     * Horas Extra" for the subclass. The colouring and loading calls need the components that
     * initComponents creates, so they follow it.
     */
    protected RelatorioFaltas(Principal principal, String nome) {
        this.principal = principal;
        this.nome = nome;
        initComponents();
        ApoioRelatorio.aplicaCores(principal, this, jTabbedPane1, jPanel1, btVisualizar, jLabel1, jLabel2, jLabel3, rbTodosFunc);
        listaFuncionarios = ApoioRelatorio.carregaFuncionarios(principal, comboFuncionario);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        comboFuncionario = new JComboBox<>();
        rbTodosFunc = new JRadioButton();
        jLabel2 = new JLabel();
        dtInicial = new DateField();
        jLabel3 = new JLabel();
        dtFinal = new DateField();
        btVisualizar = new JButton();

        jPanel1.setLayout(null);

        jLabel1.setText("Escolha um funcionário:");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(10, 10, 320, 16);
        jPanel1.add(comboFuncionario);
        comboFuncionario.setBounds(10, 30, 320, 24);

        rbTodosFunc.setText("Todos os funcionários");
        rbTodosFunc.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbTodosFuncActionPerformed(evt);
            }
        });
        jPanel1.add(rbTodosFunc);
        rbTodosFunc.setBounds(10, 62, 200, 20);

        jLabel2.setText("Data Inicial:");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 92, 90, 16);
        // Weeks in the date popups start on Sunday, and the today button carries the caption
        // "Hoje".
        dtInicial.setFirstDayOfWeek(Calendar.SUNDAY);
        dtInicial.setTodayCaption("Hoje");
        // Only the start date has a change listener, so editing dtFinal directly triggers no
        // adjustment of the other field.
        dtInicial.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                dtInicialStateChanged(evt);
            }
        });
        jPanel1.add(dtInicial);
        dtInicial.setBounds(105, 88, 130, 24);

        jLabel3.setText("Data Final:");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(10, 122, 90, 16);
        dtFinal.setFirstDayOfWeek(Calendar.SUNDAY);
        dtFinal.setTodayCaption("Hoje");
        jPanel1.add(dtFinal);
        dtFinal.setBounds(105, 118, 130, 24);

        btVisualizar.setText("Visualizar");
        btVisualizar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btVisualizarActionPerformed(evt);
            }
        });
        jPanel1.add(btVisualizar);
        btVisualizar.setBounds(220, 155, 100, 32);

        jTabbedPane1.addTab("Relatório de " + nome, jPanel1);

        setLayout(new BorderLayout());
        add(jTabbedPane1, BorderLayout.CENTER);
    }// </editor-fold>

    /**
     * Without a ButtonGroup, rbTodosFunc toggles on each click, and the combo's enabled state
     * follows it.
     */
    private void rbTodosFuncActionPerformed(ActionEvent evt) {
        comboFuncionario.setEnabled(!rbTodosFunc.isSelected());
    }

    private void dtInicialStateChanged(ChangeEvent evt) {
        ApoioRelatorio.periodoDeUmMes(dtInicial, dtFinal);
    }

    /**
     * Starts the report thread for the chosen employees and period, and hands it to principal.
     */
    private void btVisualizarActionPerformed(ActionEvent evt) {
        ArrayList lista = ApoioRelatorio.escolhidos(rbTodosFunc.isSelected(), comboFuncionario, listaFuncionarios);
        if (ApoioRelatorio.aceita(principal, nome, "funcionário", lista, rbTodosFunc.isSelected(), dtInicial, dtFinal)) {
            // DateField.getValue returns Object, hence the casts. The dates are read after aceita
            // has seen the same two fields.
            Thread t = novoRelatorio((Date) dtInicial.getValue(), (Date) dtFinal.getValue(), lista);
            principal.setT(t);
        }
    }

    /**
     * Hook that subclasses override to choose the report thread. The arguments arrive in this
     * order: start date, end date, employee list.
     */
    protected Thread novoRelatorio(Date dataInicial, Date dataFinal, ArrayList lista) {
        return new tRelatorioFaltas(principal, dataInicial, dataFinal, lista);
    }

    // Variables declaration - do not modify
    private JButton btVisualizar;
    private JComboBox comboFuncionario;
    private DateField dtFinal;
    private DateField dtInicial;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JTabbedPane jTabbedPane1;
    private JRadioButton rbTodosFunc;
    // End of variables declaration
}
