/*
 * Drives the CadastroExpediente screen through its Swing components to check how named schedules
 * with numbered periods are stored, validated, reordered and deleted. Each test builds the screen
 * on a fresh Principal, presses the register button, types a name, then adds periods through
 * periodo. Every inclusion is expected to persist the schedule at once, because busca reads
 * straight back from the connection with no separate save. Assertions compare the stored
 * Expediente with the rows of tbPeriodos, and one test reopens a second screen to prove the new
 * order survives a reload.
 */
package Interface.Cadastros;

import Interface.Principal;
import Modelo.Expediente;
import apoio.TesteBase;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class CadastroExpedienteTest extends TesteBase {

    /**
     * Finds the button by field name and polls every 20 ms, for up to 3 s, until it is enabled. It
     * then clicks on the event thread with invokeAndWait, so the click's handler has finished
     * before the test continues; after the timeout the click is still attempted.
     */
    private static void clicar(Object tela, String botao) throws Exception {
        JButton b = campo(tela, botao);
        long fim = System.currentTimeMillis() + 3000;
        while (!b.isEnabled() && System.currentTimeMillis() < fim) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /**
     * The discount is always "00:00". The three fields must be filled before btInclui is pressed,
     * since the inclusion works from what they hold at that moment.
     */
    private static void periodo(CadastroExpediente tela, String entrada, String saida) throws Exception {
        ((JTextField) campo(tela, "txtEntrada")).setText(entrada);
        ((JTextField) campo(tela, "txtSaida")).setText(saida);
        ((JTextField) campo(tela, "txtDesconto")).setText("00:00");
        clicar(tela, "btInclui");
    }

    /**
     * Loads every schedule and returns the first whose name is exactly equal, or null when none
     * matches. The invalid-time test relies on that null.
     */
    private static Expediente busca(Principal principal, String nome) throws Exception {
        ArrayList lista = principal.getConexao().carregaExpediente();
        for (Object o : lista) {
            if (((Expediente) o).getNome().equals(nome)) {
                return (Expediente) o;
            }
        }
        return null;
    }

    @Test
    public void cadastraExpedienteComDoisPeriodosETrocaAOrdem() throws Exception {
        Principal principal = novoPrincipal();
        CadastroExpediente tela = new CadastroExpediente(principal);
        clicar(tela, "btCadastrar");
        ((JTextField) campo(tela, "txtNmExpediente")).setText("Expediente Comercial");
        periodo(tela, "08:00", "12:00");
        periodo(tela, "13:00", "18:00");

        Expediente salvo = busca(principal, "Expediente Comercial");
        // Two stored periods and two rows: column 1 holds the entry, column 2 the exit, so row 1
        // column 2 is the second period's 18:00 exit.
        assertEquals(2, salvo.getPeriodos().size());
        JTable tabela = campo(tela, "tbPeriodos");
        assertEquals(2, tabela.getRowCount());
        assertEquals("08:00", tabela.getValueAt(0, 1));
        assertEquals("18:00", tabela.getValueAt(1, 2));

        // btAbaixo acts on the selected row, so row 0 (08:00) is selected on the event thread
        // before the click.
        SwingUtilities.invokeAndWait(() -> tabela.setRowSelectionInterval(0, 0));
        clicar(tela, "btAbaixo");
        // The arrow swaps the numbers; the reloaded table shows the periods in their new order.
        assertEquals("13:00", tabela.getValueAt(0, 1));
        // Column 0 holds the ordinal label, which stays with the row position: the period now
        // first is labelled "1º".
        assertEquals("1º", tabela.getValueAt(0, 0));
        CadastroExpediente reaberta = new CadastroExpediente(principal);
        JComboBox combo = campo(reaberta, "comboExpedientes");
        // The loop keeps the last matching index and falls back to 0 when no item matches;
        // selecting the item is what loads its periods into the reopened table.
        int indice = 0;
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (combo.getItemAt(i).toString().equals("Expediente Comercial")) {
                indice = i;
            }
        }
        final int selecionado = indice;
        SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(selecionado));
        JTable reabertaTabela = campo(reaberta, "tbPeriodos");
        assertEquals("13:00", reabertaTabela.getValueAt(0, 1));
        assertEquals("08:00", reabertaTabela.getValueAt(1, 1));
    }

    @Test
    public void horarioInvalidoNaoIncluiPeriodo() throws Exception {
        Principal principal = novoPrincipal();
        CadastroExpediente tela = new CadastroExpediente(principal);
        clicar(tela, "btCadastrar");
        ((JTextField) campo(tela, "txtNmExpediente")).setText("Noturno Invalido");
        periodo(tela, "25:00", "06:00");
        // "25:00" is not a valid entry hour, so the warning must appear word for word, because
        // contains compares whole message strings. No period is added, and the named schedule is
        // never stored.
        assertTrue(mensagens.contains("Atenção: O horário de entrada é um horário invalido!"));
        assertNull(busca(principal, "Noturno Invalido"));
    }

    @Test
    public void nomeVazioNaoSalva() throws Exception {
        Principal principal = novoPrincipal();
        // The count is taken before the test because a nameless schedule cannot be looked up by
        // name, so "not saved" means "the count did not change".
        int antes = principal.getConexao().carregaExpediente().size();
        CadastroExpediente tela = new CadastroExpediente(principal);
        clicar(tela, "btCadastrar");
        periodo(tela, "08:00", "12:00");
        assertTrue(mensagens.contains("O Campo nome não pode ficar vazio!"));
        assertEquals(antes, principal.getConexao().carregaExpediente().size());
    }

    @Test
    public void novoSalvoAoSairEInseridoSemRenomearOSelecionado() throws Exception {
        Principal principal = novoPrincipal();
        CadastroExpediente tela = new CadastroExpediente(principal);
        clicar(tela, "btCadastrar");
        ((JTextField) campo(tela, "txtNmExpediente")).setText("Expediente Manha");
        periodo(tela, "08:00", "12:00");
        // Pressing register again starts a second, new schedule after "Expediente Manha" was
        // already saved by its period. The asserts below show that leaving the screen inserts the
        // pending one instead of renaming the first.
        clicar(tela, "btCadastrar");
        ((JTextField) campo(tela, "txtNmExpediente")).setText("Expediente Tarde");
        // Sair da tela com o cadastro novo pendente e escolher Salvar
        SwingUtilities.invokeAndWait(tela::verificaAlteracao);
        assertNotNull(busca(principal, "Expediente Manha"));
        assertNotNull(busca(principal, "Expediente Tarde"));
    }

    @Test
    public void periodoExcluidoPeloMenuESalvoERenumerado() throws Exception {
        Principal principal = novoPrincipal();
        CadastroExpediente tela = new CadastroExpediente(principal);
        clicar(tela, "btCadastrar");
        ((JTextField) campo(tela, "txtNmExpediente")).setText("Expediente Menu");
        periodo(tela, "08:00", "12:00");
        periodo(tela, "13:00", "18:00");
        JTable tabela = campo(tela, "tbPeriodos");
        SwingUtilities.invokeAndWait(() -> tabela.setRowSelectionInterval(0, 0));
        // The menu item is clicked directly without showing its popup; it deletes the selected row
        // 0 (08:00-12:00).
        JMenuItem itemExclui = campo(tela, "itemExclui");
        SwingUtilities.invokeAndWait(itemExclui::doClick);

        Expediente salvo = busca(principal, "Expediente Menu");
        assertEquals(1, salvo.getPeriodos().size());
        // The deletion is persisted, and the remaining 13:00 period is renumbered from 2 to 1.
        assertEquals(1, salvo.getPeriodos().get(0).getNrPeriodo());
        assertEquals("13:00", tabela.getValueAt(0, 1));
    }
}
