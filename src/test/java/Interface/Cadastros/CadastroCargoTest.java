/*
 * Tests the job title screen through its buttons. cadastra clicks new, types the name and saves.
 * busca looks a title up in the database by exact name, and indice finds its position in the
 * screen's combo. The tests cover creating two titles, renaming one, deleting the other, refusing
 * a name that differs only in case, and refusing a name made only of spaces.
 */
package Interface.Cadastros;

import Interface.Principal;
import Modelo.Cargo;
import apoio.TesteBase;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class CadastroCargoTest extends TesteBase {

    private static void clicar(Object tela, String botao) throws Exception {
        JButton b = campo(tela, botao);
        // Waits up to 3 s in 20 ms steps for the button to become enabled, then clicks on the
        // Swing thread.
        long fim = System.currentTimeMillis() + 3000;
        while (!b.isEnabled() && System.currentTimeMillis() < fim) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(b::doClick);
    }

    private static void cadastra(CadastroCargo tela, String nome) throws Exception {
        clicar(tela, "btCadastrar");
        ((JTextField) campo(tela, "txtCargo")).setText(nome);
        clicar(tela, "btSalvar");
    }

    /**
     * Returns the first title whose name matches exactly, or null when none does.
     */
    private static Cargo busca(Principal principal, String nome) throws Exception {
        for (Object o : principal.getConexao().carregaCargo()) {
            if (((Cargo) o).getNm_cargo().equals(nome)) {
                return (Cargo) o;
            }
        }
        return null;
    }

    private static int indice(CadastroCargo tela, String nome) throws Exception {
        JComboBox combo = campo(tela, "comboCargo");
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (combo.getItemAt(i).toString().equals(nome)) {
                return i;
            }
        }
        // -1 means no combo item's text equals the name.
        return -1;
    }

    @Test
    public void cadastraDoisCargosAlteraEExclui() throws Exception {
        Principal principal = novoPrincipal();
        CadastroCargo tela = new CadastroCargo(principal);
        cadastra(tela, "Operador de Caixa");
        cadastra(tela, "Gerente de Loja");
        assertNotNull(busca(principal, "Operador de Caixa"));
        assertNotNull(busca(principal, "Gerente de Loja"));

        JComboBox combo = campo(tela, "comboCargo");
        int operador = indice(tela, "Operador de Caixa");
        SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(operador));
        ((JTextField) campo(tela, "txtCargo")).setText("Operadora de Caixa");
        // alteraCargo is called directly with the selected index, so the rename goes through
        // without a button.
        SwingUtilities.invokeAndWait(() -> tela.alteraCargo(operador));
        assertNotNull(busca(principal, "Operadora de Caixa"));

        int gerente = indice(tela, "Gerente de Loja");
        SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(gerente));
        clicar(tela, "btExclui");
        assertNull(busca(principal, "Gerente de Loja"));
        // A screen opened fresh reloads from the database, so finding the new name there shows the
        // rename was stored.
        assertTrue(indice(new CadastroCargo(principal), "Operadora de Caixa") >= 0);
    }

    @Test
    public void nomeRepetidoNaoSalva() throws Exception {
        Principal principal = novoPrincipal();
        CadastroCargo tela = new CadastroCargo(principal);
        cadastra(tela, "Vigilante");
        // The count after the first save; "vigilante" differs only in case and must be refused
        // without changing it.
        int depois = principal.getConexao().carregaCargo().size();
        cadastra(tela, "vigilante");
        assertTrue(mensagens.contains("Atenção: Já existe um cargo cadastro com este nome!"));
        assertEquals(depois, principal.getConexao().carregaCargo().size());
    }

    @Test
    public void nomeEmBrancoNaoSalva() throws Exception {
        Principal principal = novoPrincipal();
        int antes = principal.getConexao().carregaCargo().size();
        // A name of spaces only counts as blank.
        cadastra(new CadastroCargo(principal), "   ");
        assertTrue(mensagens.contains("Atenção: O nome do cargo não pode ficar em branco!"));
        assertEquals(antes, principal.getConexao().carregaCargo().size());
    }
}
