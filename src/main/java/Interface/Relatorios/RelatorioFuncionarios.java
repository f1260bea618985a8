/*
 * Builds the employee report form: an employee combo, an all-employees toggle and a flag for
 * dismissed employees. The constructor lays out and colours the components and loads the employees
 * through ApoioRelatorio. Visualizar asks ApoioRelatorio for the chosen employees and lets aceita
 * approve them under the title "Funcionários". It then passes a tRelatorioFuncionario carrying the
 * list and the cbDemitidos state to principal.setT.
 */
package Interface.Relatorios;

import Interface.Principal;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

import threads.tRelatorioFuncionario;

/**
 * Employee report form: one employee of the current company, or all of them, and whether dismissed
 * employees are shown. Visualizar hands a tRelatorioFuncionario to principal.
 */
public class RelatorioFuncionarios extends JPanel {

    private Principal principal;
    /**
     * Returned by ApoioRelatorio.carregaFuncionarios while it fills the combo, and read by
     * escolhidos on each Visualizar click.
     */
    private ArrayList listaFuncionarios;

    public RelatorioFuncionarios(Principal principal) {
        this.principal = principal;
        initComponents();
        ApoioRelatorio.aplicaCores(principal, this, jTabbedPane1, jPanel1, btVisualizar, jLabel1, rbTodosFunc, cbDemitidos);
        // Runs after initComponents so that comboFuncionario exists. This is the only place the
        // employees are loaded, so the combo keeps whatever this single call produced for the life
        // of the form.
        listaFuncionarios = ApoioRelatorio.carregaFuncionarios(principal, comboFuncionario);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        comboFuncionario = new JComboBox<>();
        rbTodosFunc = new JRadioButton();
        cbDemitidos = new JCheckBox();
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

        // The thread passes this flag to relatorioFuncionarios as exibirCadastroInativo.
        cbDemitidos.setText("Exibir funcionários demitidos");
        jPanel1.add(cbDemitidos);
        cbDemitidos.setBounds(10, 86, 320, 20);

        btVisualizar.setText("Visualizar");
        btVisualizar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btVisualizarActionPerformed(evt);
            }
        });
        jPanel1.add(btVisualizar);
        btVisualizar.setBounds(220, 112, 100, 32);

        jTabbedPane1.addTab("Relatório de Funcionários", jPanel1);

        setLayout(new BorderLayout());
        add(jTabbedPane1, BorderLayout.CENTER);
    }// </editor-fold>

    /**
     * rbTodosFunc belongs to no ButtonGroup, so it toggles on each click, and the combo is
     * re-enabled whenever it is cleared.
     */
    private void rbTodosFuncActionPerformed(ActionEvent evt) {
        comboFuncionario.setEnabled(!rbTodosFunc.isSelected());
    }

    /**
     * Starts the report thread for the chosen employees and hands it to principal.
     */
    private void btVisualizarActionPerformed(ActionEvent evt) {
        ArrayList lista = ApoioRelatorio.escolhidos(rbTodosFunc.isSelected(), comboFuncionario, listaFuncionarios);
        // The title "Funcionários" and the noun "funcionário" go to aceita. No thread is built
        // when it returns false.
        if (ApoioRelatorio.aceita(principal, "Funcionários", "funcionário", lista, rbTodosFunc.isSelected())) {
            // cbDemitidos is read at click time, so changing it later does not affect a thread
            // already created.
            Thread t = new tRelatorioFuncionario(principal, lista, cbDemitidos.isSelected());
            principal.setT(t);
        }
    }

    // Variables declaration - do not modify
    private JButton btVisualizar;
    private JCheckBox cbDemitidos;
    private JComboBox comboFuncionario;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JTabbedPane jTabbedPane1;
    private JRadioButton rbTodosFunc;
    // End of variables declaration
}
