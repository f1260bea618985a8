/*
 * Tests the hours bank screen. Before each test, a new employee is placed in a company code of its
 * own and the screen is opened on it. abre clicks a button that opens the modal InserirPagamento
 * and finds it among the open windows. salva fills the sign, the hours and Save on the Swing
 * thread. Results are read back through the connection and from the screen's tables.
 */
package Interface.Cadastros;

import Interface.Principal;
import Modelo.BancoHoras;
import Modelo.Funcionario;
import apoio.TesteBase;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Calendar;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Before;
import org.junit.Test;

public class CadastroBancoHorasTest extends TesteBase {

    private static int proximaEmpresa = 850;
    private Principal principal;
    private Funcionario funcionario;
    private CadastroBancoHoras tela;

    /** Um funcionario ativo numa empresa so do teste, e a tela aberta com ele escolhido. */
    @Before
    public void prepara() throws Exception {
        principal = novoPrincipal();
        principal.setCd_empresa_atual(++proximaEmpresa);
        Funcionario f = new Funcionario();
        f.setNmFuncionario("Bruno Lima");
        f.setDsPis("11111111116");
        f.setStFuncionario("A");
        principal.getConexao().insereFuncionario(f, principal.getCd_empresa_atual());
        // The company code is new, so the employee just inserted is expected to be the first one
        // returned.
        funcionario = (Funcionario) principal.getConexao().buscaFuncionarios(principal.getCd_empresa_atual()).get(0);
        tela = new CadastroBancoHoras(principal);
    }

    /** Clica no botao da tela, que abre o dialogo modal, e devolve o dialogo aberto. */
    private InserirPagamento abre(String botao) throws Exception {
        AbstractButton b = campo(tela, botao);
        // invokeLater rather than invokeAndWait: the dialog is modal, so doClick does not return
        // until it closes, and waiting on it would hang the test.
        SwingUtilities.invokeLater(b::doClick);
        // Polls 100 times at 50 ms, about 5 s, before failing.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof InserirPagamento) {
                    return (InserirPagamento) w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("o dialogo nao abriu");
    }

    /** Preenche o dialogo e clica em Salvar; depois espera a tela recarregar as tabelas. */
    private void salva(InserirPagamento d, int sinal, String horas) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JComboBox) campoDialogo(d, "comboSinal")).setSelectedIndex(sinal);
                ((JTextField) campoDialogo(d, "txtHoras")).setText(horas);
                ((AbstractButton) campoDialogo(d, "btSalvar")).doClick();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        // An empty task queued after the click runs only after every event queued before it, so
        // the reload the save triggers is done when this returns.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Os campos ficam em InserirPagamento, tambem para InserirInventario. */
    private static Object campoDialogo(InserirPagamento d, String nome) throws Exception {
        // getDeclaredField on InserirPagamento also finds the fields on an instance of a subclass,
        // and setAccessible opens private fields.
        java.lang.reflect.Field f = InserirPagamento.class.getDeclaredField(nome);
        f.setAccessible(true);
        return f.get(d);
    }

    private ArrayList pagamentos() throws Exception {
        return principal.getConexao().buscaTodosPagamentos(funcionario.getCdFuncionario());
    }

    @Test
    public void insereDoisAjustesEUmInventario() throws Exception {
        // Sign index 0 adds and index 1 subtracts; hours are stored in minutes, so "08:30" with 0
        // gives 510.0 and "01:15" with 1 gives -75.0.
        salva(abre("btInserirPagto"), 0, "08:30");
        salva(abre("btInserirPagto"), 1, "01:15");
        salva(abre("btInserirInventario"), 1, "02:00");

        ArrayList ajustes = new ArrayList();
        for (Object o : pagamentos()) {
            // Only type "C" rows count as adjustments here.
            if (((BancoHoras) o).getTipo().equals("C")) {
                ajustes.add(((BancoHoras) o).getQtHoras());
            }
        }
        assertEquals("[510.0, -75.0]", ajustes.toString());
        ArrayList inventarios = principal.getConexao().buscaTodosInventario(funcionario.getCdFuncionario());
        assertEquals(1, inventarios.size());
        // "02:00" with sign 1 is stored as -120.0 minutes and shown back in the table as "-02:00".
        assertEquals(-120.0, ((BancoHoras) inventarios.get(0)).getQtHoras(), 0);
        assertEquals(2, ((JTable) campo(tela, "tbPagamento")).getRowCount());
        JTable tbInventario = campo(tela, "tbInventario");
        assertEquals("-02:00", tbInventario.getValueAt(0, 0));
    }

    @Test
    public void horasForaDoFormatoRecusadas() throws Exception {
        InserirPagamento d = abre("btInserirPagto");
        // "8h30" is not in HH:mm form, so the warning shows, the dialog stays open and must be
        // disposed by hand, and nothing is stored.
        salva(d, 0, "8h30");

        assertTrue(mensagens.get(0).startsWith("Informe a data e a quantidade de horas"));
        assertTrue(d.isShowing());
        SwingUtilities.invokeAndWait(d::dispose);
        assertEquals(0, pagamentos().size());
    }

    @Test
    public void dataAnteriorAoFechamentoRecusada() throws Exception {
        Calendar amanha = Calendar.getInstance();
        amanha.add(Calendar.DATE, 1);
        // Moves the last closing to tomorrow, so an entry saved with the dialog's date untouched
        // is refused as earlier than the closing.
        principal.getConexao().alteraDataValorUltFechamento(funcionario.getCdFuncionario(), amanha.getTime(), 0);
        InserirPagamento d = abre("btInserirPagto");
        salva(d, 0, "08:30");

        assertTrue(mensagens.get(0).contains("anterior a data do ultimo fechamento"));
        SwingUtilities.invokeAndWait(d::dispose);
        assertEquals(0, pagamentos().size());
    }
}
