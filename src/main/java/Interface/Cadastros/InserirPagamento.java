package Interface.Cadastros;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.BancoHoras;
import Modelo.Funcionario;
import Modelo.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.xml.ws.WebServiceException;

import net.sf.nachocalendar.components.DateField;

/**
 * Dialog that records one hour-bank adjustment (tipo "C") of the employee given by setF: a
 * quantity of hours "HH:MM" on a date, as bought hours (positive minutes) or payroll deduction
 * (negative minutes), the signs PagamentoTableModel reads. InserirInventario records an inventory
 * (tipo "I") through the same form. A date before the employee's last closing is refused.
 */
public class InserirPagamento extends JDialog {

    private Principal principal;
    private Funcionario f;
    private String tipo;
    private String nome;

    public InserirPagamento(Principal parent, boolean modal) {
        this(parent, modal, "C", "ajuste", new String[]{"Compra de Horas", "Desconto em Folha"});
    }

    /**
     * @param tipo BancoHoras tipo of the record
     * @param nome what is recorded, for the title, the messages and the log
     * @param sinais the names of the positive and the negative quantity
     */
    protected InserirPagamento(Principal parent, boolean modal, String tipo, String nome, String[] sinais) {
        super(parent, modal);
        this.principal = parent;
        this.tipo = tipo;
        this.nome = nome;
        initComponents();
        setTitle("SGP - Inserir " + nome + " de banco de horas");
        comboSinal.setModel(new DefaultComboBoxModel(sinais));
    }

    public void setF(Funcionario f) {
        this.f = f;
        lbFuncionario.setText(f.getNmFuncionario());
    }

    /**
     * Grava o lançamento e fecha a janela; com horas fora do formato, sem data ou com data
     * anterior ao último fechamento, avisa e mantém a janela aberta.
     */
    public void gravaLancamento() {
        String horas = txtHoras.getText().trim();
        Date data = (Date) dtLancamento.getValue();
        if (data == null || !horas.matches("\\d{1,4}:[0-5]\\d")) {
            JOptionPane.showMessageDialog(this, "Informe a data e a quantidade de horas no formato HH:MM. Ex.: 08:30", "SGP - Atenção", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            // Index 0: whether the date is after the last closing; index 1: the closing date.
            ArrayList podeInserir = principal.getConexao().verificaDataUltFechamento(f.getCdFuncionario(), data);
            if (!(Boolean) podeInserir.get(0)) {
                JOptionPane.showMessageDialog(this, "Atenção não é possível inserir um " + nome + " de banco de horas anterior a data do ultimo fechamento (" + new SimpleDateFormat("dd/MM/yyyy").format((Date) podeInserir.get(1)) + ").", "SGP - Atenção!", JOptionPane.ERROR_MESSAGE);
                return;
            }
            Calendar dia = Calendar.getInstance();
            dia.setTime(data);
            dia.set(Calendar.HOUR_OF_DAY, 0);
            dia.set(Calendar.MINUTE, 0);
            dia.set(Calendar.SECOND, 0);
            dia.set(Calendar.MILLISECOND, 0);
            String[] partes = horas.split(":");
            double minutos = Integer.parseInt(partes[0]) * 60 + Integer.parseInt(partes[1]);
            BancoHoras b = new BancoHoras();
            b.setCdFuncionario(f.getCdFuncionario());
            b.setDtCompra(dia.getTime());
            b.setQtHoras(comboSinal.getSelectedIndex() == 0 ? minutos : -minutos);
            b.setTipo(tipo);
            principal.getConexao().inserePagamento(b);
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Inserido um " + nome + " de banco de horas para o funcionário: " + f.getNmFuncionario());
            principal.getConexao().insereLogSistema(log);
            dispose();
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jLabel1 = new JLabel();
        lbFuncionario = new JLabel();
        jLabel2 = new JLabel();
        comboSinal = new JComboBox();
        jLabel3 = new JLabel();
        txtHoras = new JTextField();
        jLabel4 = new JLabel();
        dtLancamento = new DateField();
        btSalvar = new JButton();
        btCancelar = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        getContentPane().setLayout(null);

        jLabel1.setText("Funcionário:");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(10, 10, 140, 16);
        lbFuncionario.setFont(new java.awt.Font("Tahoma", 1, 11));
        getContentPane().add(lbFuncionario);
        lbFuncionario.setBounds(155, 10, 195, 16);

        jLabel2.setText("Tipo:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(10, 40, 140, 16);
        getContentPane().add(comboSinal);
        comboSinal.setBounds(155, 36, 195, 24);

        jLabel3.setText("Horas (HH:MM):");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(10, 72, 140, 16);
        getContentPane().add(txtHoras);
        txtHoras.setBounds(155, 68, 80, 24);

        jLabel4.setText("Data:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(10, 104, 140, 16);
        dtLancamento.setFirstDayOfWeek(Calendar.SUNDAY);
        dtLancamento.setTodayCaption("Hoje");
        getContentPane().add(dtLancamento);
        dtLancamento.setBounds(155, 100, 130, 24);

        btSalvar.setText("Salvar");
        btSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvarActionPerformed(evt);
            }
        });
        getContentPane().add(btSalvar);
        btSalvar.setBounds(135, 140, 105, 28);

        btCancelar.setText("Cancelar");
        btCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btCancelar);
        btCancelar.setBounds(245, 140, 105, 28);

        setSize(370, 215);
    }// </editor-fold>

    private void btSalvarActionPerformed(ActionEvent evt) {
        gravaLancamento();
    }

    private void btCancelarActionPerformed(ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify
    private JButton btCancelar;
    private JButton btSalvar;
    private JComboBox comboSinal;
    private DateField dtLancamento;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel lbFuncionario;
    private JTextField txtHoras;
    // End of variables declaration
}
