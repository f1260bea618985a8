/*
 * Tests the employee screen. Each test gets a Principal in a new company code with one parameter
 * and one work schedule inserted. The screen is driven through its buttons: creating employees
 * with a jornada and a message, rejecting an invalid PIS, dismissing an employee and granting a
 * REP permission, storing a special jornada, and assigning a tag that the test server reports as
 * read at a REP. Every result is read back through ConexaoWSImpl.
 */
package Interface.Cadastros;

import Interface.Principal;
import Modelo.Cartao;
import Modelo.Coletor;
import Modelo.Expediente;
import Modelo.Funcionario;
import Modelo.Jornada;
import Modelo.Mensagem;
import Modelo.Parametro;
import apoio.TesteBase;
import java.util.ArrayList;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;
import webService.ConexaoWSImpl;

public class CadastroFuncionarioTest extends TesteBase {

    /**
     * Each call to principal() takes the next code (701, 702, ...), so tests never share
     * employees, REPs or jornadas.
     */
    private static int proximaEmpresa = 700;

    /** Um Principal numa empresa so deste teste, com um parametro e um expediente cadastrados. */
    private Principal principal() throws Exception {
        Principal principal = novoPrincipal();
        principal.setCd_empresa_atual(++proximaEmpresa);
        Parametro p = new Parametro();
        p.setNome("Padrão");
        principal.getConexao().insereParametro(p);
        Expediente e = new Expediente();
        e.setNome("Comercial");
        principal.getConexao().insereExpediente(e);
        return principal;
    }

    /** Clica quando o botao fica habilitado (o ControleListener o habilita em ate 100 ms). */
    private void clicar(Object tela, String botao) throws Exception {
        AbstractButton b = campo(tela, botao);
        // Tries up to 30 times at 50 ms, about 1.5 s, then clicks on the Swing thread.
        for (int i = 0; i < 30 && !b.isEnabled(); i++) {
            Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(b::doClick);
    }

    private void cadastrar(CadastroFuncionario tela, String nome, String pis) throws Exception {
        clicar(tela, "btCadastrar");
        ((JTextField) campo(tela, "txtNome")).setText(nome);
        ((JTextField) campo(tela, "txtPis")).setText(pis);
        clicar(tela, "btSalvar");
    }

    private ArrayList funcionarios(Principal principal) throws Exception {
        // Lists the employees of the current company with the fixed filter arguments 0, "" and "".
        return principal.getConexao().buscaNmTodosFuncionario(principal.getCd_empresa_atual(), 0, "", "");
    }

    @Test
    public void cadastraDoisFuncionariosComJornadaEMensagem() throws Exception {
        Principal principal = principal();
        CadastroFuncionario tela = new CadastroFuncionario(principal);
        // Ana's PIS is typed with punctuation, and the test later expects it stored as the digits
        // "12345678919".
        String[][] dados = {{"Ana Souza", "123.45678.91-9"}, {"Bruno Lima", "11111111116"}};
        for (String[] d : dados) {
            cadastrar(tela, d[0], d[1]);
            SwingUtilities.invokeAndWait(() -> {
                try {
                    ((JComboBox) campo(tela, "comboSeg")).setSelectedIndex(1);
                    ((JTextField) campo(tela, "txtMensagem")).setText("Bom dia " + d[0]);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            });
            // The jornada and message are added to the employee just saved, while the screen still
            // shows that employee.
            clicar(tela, "btIncluirJornada");
            clicar(tela, "btIncluirMensagem");
        }

        ConexaoWSImpl conexao = principal.getConexao();
        ArrayList lista = funcionarios(principal);
        assertEquals(2, lista.size());
        for (Object o : lista) {
            Funcionario f = conexao.carregaFuncionario(((Funcionario) o).getCdFuncionario());
            assertEquals("A", f.getStFuncionario());
            ArrayList jornadas = conexao.carregaJornada(f);
            assertEquals(1, jornadas.size());
            assertTrue(((Jornada) jornadas.get(0)).getSeg() != 0);
            ArrayList msgs = conexao.carregaMensagem(f.getCdFuncionario());
            assertEquals("Bom dia " + f.getNmFuncionario(), ((Mensagem) msgs.get(0)).getDsMensagem());
        }
        // Expects the first employee listed to be Ana, whose punctuated PIS is stored as digits
        // only.
        assertEquals("12345678919", conexao.carregaFuncionario(((Funcionario) lista.get(0)).getCdFuncionario()).getDsPis());

        // aberta de novo, a tela mostra os dois, com a jornada e a mensagem do selecionado
        CadastroFuncionario outra = new CadastroFuncionario(principal);
        // A new screen loads both employees from the database, along with the jornada and message
        // of the one it selects.
        assertEquals(2, ((JComboBox) campo(outra, "comboFuncionario")).getItemCount());
        assertEquals(1, ((JTable) campo(outra, "tbJornadas")).getRowCount());
        assertEquals(1, ((JTable) campo(outra, "tbMensagens")).getRowCount());
        // No warning may have appeared at any point in the run.
        assertTrue(mensagens.isEmpty());
    }

    @Test
    public void pisInvalidoNaoSalva() throws Exception {
        Principal principal = principal();
        CadastroFuncionario tela = new CadastroFuncionario(principal);
        cadastrar(tela, "Carla Dias", "12345678910");
        // "12345678910" fails the PIS check, so the warning shows and nothing is stored.
        assertTrue(mensagens.contains("Atenção: O PIS informado é inválido!"));
        assertEquals(0, funcionarios(principal).size());
    }

    @Test
    public void desligadoSaiDaListaDeAtivosEPermissaoDeRepGravada() throws Exception {
        Principal principal = principal();
        Coletor rep = new Coletor();
        rep.setCdEmpresa(principal.getCd_empresa_atual());
        rep.setNmColetor("Portaria");
        // Adding the company code to the serial keeps each test's REP serial distinct.
        rep.setDsSerialRep("00004000" + principal.getCd_empresa_atual());
        principal.getConexao().insereColetor(rep);
        CadastroFuncionario tela = new CadastroFuncionario(principal);
        cadastrar(tela, "Davi Rocha", "11111111116");

        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JComboBox) campo(tela, "comboSituacao")).setSelectedIndex(1);
                ((JList) campo(tela, "listaReps")).setSelectedIndex(0);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        clicar(tela, "btSalvar");

        ConexaoWSImpl conexao = principal.getConexao();
        Funcionario f = (Funcionario) funcionarios(principal).get(0);
        assertEquals("D", conexao.carregaFuncionario(f.getCdFuncionario()).getStFuncionario());
        // The REP is found by company code, and its permitted list only has to contain the
        // employee's code somewhere in its text.
        Coletor gravado = (Coletor) conexao.carregaColetor().stream()
                .filter(c -> ((Coletor) c).getCdEmpresa() == principal.getCd_empresa_atual()).findFirst().get();
        assertTrue(conexao.buscaFuncPermitidosRep(gravado.getCdColetor()).toString().contains(String.valueOf(f.getCdFuncionario())));
        // so ativos: o desligado sai da lista depois de recarregada; com todos, volta
        CadastroFuncionario outra = new CadastroFuncionario(principal);
        // A new screen lists active employees only, so the dismissed one is missing; clicking
        // cbSomenteAtivos lists it again.
        assertEquals(0, ((JComboBox) campo(outra, "comboFuncionario")).getItemCount());
        clicar(outra, "cbSomenteAtivos");
        assertEquals(1, ((JComboBox) campo(outra, "comboFuncionario")).getItemCount());
    }

    @Test
    public void jornadaEspecialGravadaComoEspecial() throws Exception {
        Principal principal = principal();
        CadastroFuncionario tela = new CadastroFuncionario(principal);
        cadastrar(tela, "Eva Nunes", "11111111116");
        ((JCheckBox) campo(tela, "cbEspecial")).setSelected(true);
        clicar(tela, "btIncluirJornada");

        Funcionario f = (Funcionario) funcionarios(principal).get(0);
        assertEquals(1, principal.getConexao().carregaJornadaEspecial(f).size());
        // With cbEspecial checked, the jornada goes only to the special jornadas and none is
        // stored as a normal one.
        assertEquals(0, principal.getConexao().carregaJornada(f).size());
    }

    @Test
    public void tagLidaNoRepAtribuidaComoCartaoRfid() throws Exception {
        Principal principal = principal();
        CadastroFuncionario tela = new CadastroFuncionario(principal);
        cadastrar(tela, "Fabio Reis", "11111111116");
        // Adding the company code makes the tag unique to this test.
        String tag = "9900" + principal.getCd_empresa_atual();
        servidor().getDados().apresentarCartaoRep("00004000000999", tag);
        // a thread da tela recarrega as tags livres a cada 2 s
        JTable tags = campo(tela, "tbTags");
        // Polls up to 50 times at 100 ms, about 5 s, for the tag in column 0; if it never shows,
        // linha stays -1 and the row selection fails.
        int linha = -1;
        for (int i = 0; i < 50 && linha < 0; i++) {
            Thread.sleep(100);
            for (int j = 0; j < tags.getRowCount(); j++) {
                linha = tag.equals(tags.getValueAt(j, 0)) ? j : linha;
            }
        }
        final int escolhida = linha;
        SwingUtilities.invokeAndWait(() -> tags.setRowSelectionInterval(escolhida, escolhida));
        clicar(tela, "btAtribuirCartao");

        Funcionario f = (Funcionario) funcionarios(principal).get(0);
        ArrayList cartoes = principal.getConexao().carregaCartoes(f.getCdFuncionario(), "A");
        assertEquals(1, cartoes.size());
        assertEquals(tag, ((Cartao) cartoes.get(0)).getTag());
        // The assigned card keeps the tag and is stored with type "R".
        assertEquals("R", ((Cartao) cartoes.get(0)).getTipoCartao());
    }
}
