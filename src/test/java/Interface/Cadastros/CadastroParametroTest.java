/*
 * Drives the parameter registration screen through Swing, reaching its controls by field name
 * through the inherited campo helper, and checks results by reading parameters back through the
 * connection of a fresh Principal. Each test builds its own Principal and screen. Clicks go
 * through a helper that waits for the button to be enabled and then clicks on the event thread
 * with invokeAndWait, so the click's listeners have run before the next step. Validation failures
 * are checked through the inherited mensagens list together with an unchanged store.
 */
package Interface.Cadastros;

import Interface.Principal;
import Modelo.Parametro;
import apoio.TesteBase;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class CadastroParametroTest extends TesteBase {

    /**
     * Polls every 20 ms for at most 3000 ms; if the button is still disabled after that, the click
     * is sent anyway and a later assertion is what reports the problem.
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
     * Linear scan over every stored parameter with an exact name comparison; returns the first
     * match or null, so a caller that reads fields from the result gets a NullPointerException
     * when the save did not happen.
     */
    private static Parametro busca(Principal principal, String nome) throws Exception {
        for (Object o : principal.getConexao().carregaParametros()) {
            if (((Parametro) o).getNome().equals(nome)) {
                return (Parametro) o;
            }
        }
        return null;
    }

    /**
     * A match needs items whose equals accepts the name string; every matching index is selected
     * in turn, leaving the last one selected, and nothing changes when no item matches.
     */
    private static void seleciona(CadastroParametro tela, String nome) throws Exception {
        JComboBox combo = campo(tela, "comboParametro");
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (combo.getItemAt(i).equals(nome)) {
                final int indice = i;
                SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(indice));
            }
        }
    }

    @Test
    public void cadastraDoisParametrosEAlteraUm() throws Exception {
        Principal principal = novoPrincipal();
        CadastroParametro tela = new CadastroParametro(principal);
        // The first record sets only name and overtime percentage, so the assertions below see the
        // screen's own defaults for the other fields.
        clicar(tela, "btCadastrar");
        ((JTextField) campo(tela, "txtNome")).setText("Padrao Comercio");
        ((JSpinner) campo(tela, "spHoraExtra")).setValue(60);
        clicar(tela, "btSalvar");
        clicar(tela, "btCadastrar");
        ((JTextField) campo(tela, "txtNome")).setText("Vigias");
        ((JTextField) campo(tela, "txtInicioNoturno")).setText("21:00");
        // doClick fires the checkbox's action listeners, which setSelected would not.
        SwingUtilities.invokeAndWait(((JCheckBox) campo(tela, "cbBancoHoras"))::doClick);
        clicar(tela, "btSalvar");

        Parametro comercio = busca(principal, "Padrao Comercio");
        Parametro vigias = busca(principal, "Vigias");
        SimpleDateFormat hora = new SimpleDateFormat("HH:mm");
        // The expected values for untouched fields act as defaults: 22:00 night start and "N" for
        // the hour bank on the first record, 05:00 night end and 100 for Sunday overtime on the
        // second.
        assertEquals(60, comercio.getNrPercHoraExtra());
        assertEquals("22:00", hora.format(comercio.getHrInicioNoturno()));
        assertEquals("N", comercio.getStBancoHoras());
        assertEquals("21:00", hora.format(vigias.getHrInicioNoturno()));
        assertEquals("05:00", hora.format(vigias.getHrFimNoturno()));
        assertEquals("S", vigias.getStBancoHoras());
        assertEquals(100, vigias.getNrPercHoraExtraDomingo());

        // Reselecting a stored record and saving goes down the update path, checked by reloading
        // through its code rather than by name.
        seleciona(tela, "Padrao Comercio");
        ((JSpinner) campo(tela, "spHoraExtraDomingo")).setValue(150);
        clicar(tela, "btSalvar");
        assertEquals(150, principal.getConexao().buscaParametros(comercio.getCdParametro()).getNrPercHoraExtraDomingo());

        // A new screen loads from storage, so these checks prove the second record's night start
        // and hour bank were persisted and are not just left over in the first screen's fields.
        CadastroParametro reaberta = new CadastroParametro(principal);
        seleciona(reaberta, "Vigias");
        assertEquals("21:00", ((JTextField) campo(reaberta, "txtInicioNoturno")).getText());
        assertTrue(((JCheckBox) campo(reaberta, "cbBancoHoras")).isSelected());
    }

    @Test
    public void nomeEmBrancoNaoSalva() throws Exception {
        Principal principal = novoPrincipal();
        int antes = principal.getConexao().carregaParametros().size();
        CadastroParametro tela = new CadastroParametro(principal);
        clicar(tela, "btCadastrar");
        clicar(tela, "btSalvar");
        assertTrue(mensagens.contains("Atenção: O nome do parâmetro não pode ficar em branco!"));
        // The row count taken before opening the screen must be unchanged after the refused save.
        assertEquals(antes, principal.getConexao().carregaParametros().size());
    }

    @Test
    public void horarioNoturnoInvalidoNaoSalva() throws Exception {
        Principal principal = novoPrincipal();
        CadastroParametro tela = new CadastroParametro(principal);
        clicar(tela, "btCadastrar");
        ((JTextField) campo(tela, "txtNome")).setText("Turno Invalido");
        ((JTextField) campo(tela, "txtFimNoturno")).setText("24:00");
        // With "24:00" as night end the save is expected to be refused, so no record exists under
        // the name.
        clicar(tela, "btSalvar");
        assertTrue(mensagens.contains("Atenção: O horário noturno é um horário invalido!"));
        assertNull(busca(principal, "Turno Invalido"));
    }
}
