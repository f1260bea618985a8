/*
 * Builds the hour-bank report form and, on Visualizar, turns the employee choice into a report
 * thread. The constructor stores principal and nome, lays out the components, colours them and
 * loads the employees into the combo through ApoioRelatorio. The click handler asks ApoioRelatorio
 * for the chosen employees and for its approval, then passes the thread from novoRelatorio to
 * principal.setT. Subclasses reuse the whole form and replace only the name and novoRelatorio.
 */
package Interface.Relatorios;

import Interface.Principal;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

import threads.tRelatorioBancoHoras;

/**
 * Hour-bank report form: one employee of the current company, or all of them. Visualizar hands a
 * tRelatorioBancoHoras to principal. RelatorioJornada is the same form with its own name and
 * thread.
 */
public class RelatorioBancoDeHoras extends JPanel {

    protected Principal principal;
    /**
     * Returned by ApoioRelatorio.carregaFuncionarios while it fills the combo, and read again by
     * escolhidos on each Visualizar click.
     */
    private ArrayList listaFuncionarios;
    private String nome;

    public RelatorioBancoDeHoras(Principal principal) {
        this(principal, "Banco de Horas");
    }

    /**
     * nome must be assigned before initComponents, because the tab title is built from it: "Banco
     * de Horas" gives "Relatório de Banco de Horas", and an unset nome would give "Relatório de
     * null". Colouring and loading come after initComponents because they need the components it
     * creates.
     */
    protected RelatorioBancoDeHoras(Principal principal, String nome) {
        this.principal = principal;
        this.nome = nome;
        initComponents();
        ApoioRelatorio.aplicaCores(principal, this, jTabbedPane1, jPanel1, btVisualizar, jLabel1, rbTodosFunc);
        listaFuncionarios = ApoioRelatorio.carregaFuncionarios(principal, comboFuncionario);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        comboFuncionario = new JComboBox<>();
        rbTodosFunc = new JRadioButton();
        btVisualizar = new JButton();

        // With a null layout, each component is placed only by its own setBounds call, so moving
        // one means editing its coordinates.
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

        btVisualizar.setText("Visualizar");
        btVisualizar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btVisualizarActionPerformed(evt);
            }
        });
        jPanel1.add(btVisualizar);
        btVisualizar.setBounds(220, 95, 100, 32);

        jTabbedPane1.addTab("Relatório de " + nome, jPanel1);

        setLayout(new BorderLayout());
        add(jTabbedPane1, BorderLayout.CENTER);
    }// </editor-fold>

    /**
     * rbTodosFunc belongs to no ButtonGroup, so each click toggles it, and the combo is enabled
     * again whenever it is cleared.
     */
    private void rbTodosFuncActionPerformed(ActionEvent evt) {
        comboFuncionario.setEnabled(!rbTodosFunc.isSelected());
    }

    /**
     * Starts the report thread for the chosen employees and hands it to principal.
     */
    private void btVisualizarActionPerformed(ActionEvent evt) {
        ArrayList lista = ApoioRelatorio.escolhidos(rbTodosFunc.isSelected(), comboFuncionario, listaFuncionarios);
        // The thread is created only when aceita returns true; otherwise nothing is handed to
        // principal.
        if (ApoioRelatorio.aceita(principal, nome, "funcionário", lista, rbTodosFunc.isSelected())) {
            Thread t = novoRelatorio(lista);
            principal.setT(t);
        }
    }

    /**
     * Hook that subclasses override to choose the report thread; it receives the same list that
     * aceita approved.
     */
    protected Thread novoRelatorio(ArrayList lista) {
        return new tRelatorioBancoHoras(principal, lista);
    }

    // Variables declaration - do not modify
    private JButton btVisualizar;
    private JComboBox comboFuncionario;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JTabbedPane jTabbedPane1;
    private JRadioButton rbTodosFunc;
    // End of variables declaration
}
