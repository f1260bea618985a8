/*
 * Drives the user registration screen: each test creates a Principal plus one company, fills the
 * form through preenche, which presses register, types the four fields and saves, and checks
 * stored users through carregaUsuario(true, 1). Covered are two new users with their default
 * situation and permission flag, blocking one and granting a permission in a later save, a
 * password confirmation mismatch, and a pending new user saved by the leave-screen check without
 * overwriting the user saved before it.
 */
package Interface.Cadastros;

import Interface.Principal;
import Modelo.Empresa;
import Modelo.Usuario;
import apoio.TesteBase;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class CadastroUsuarioTest extends TesteBase {

    /**
     * Polls every 20 ms for up to 3000 ms until the button is enabled, then clicks on the event
     * thread; the click is sent even if the wait runs out.
     */
    private static void clicar(Object tela, String botao) throws Exception {
        JButton b = campo(tela, botao);
        long fim = System.currentTimeMillis() + 3000;
        while (!b.isEnabled() && System.currentTimeMillis() < fim) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /** A new user needs an employer to belong to. */
    private static Principal principalComEmpresa() throws Exception {
        // Only name, state and city are set before insertion; the code the connection assigns is
        // not read back here.
        Principal principal = novoPrincipal();
        Empresa empresa = new Empresa();
        empresa.setNm_empresa("Empresa dos Usuarios");
        empresa.setDs_uf("SP");
        empresa.setDs_cidade("Campinas");
        principal.getConexao().insereEmpresa(empresa);
        return principal;
    }

    private static void preenche(CadastroUsuario tela, String nome, String login, String senha, String confirmacao) throws Exception {
        // Every call presses register first, so each user is entered as a new record and not as an
        // edit of the one selected.
        clicar(tela, "btCadastra");
        ((JTextField) campo(tela, "txtNmCompleto")).setText(nome);
        ((JTextField) campo(tela, "txtNmUsuario")).setText(login);
        ((JTextField) campo(tela, "txtSenha")).setText(senha);
        ((JTextField) campo(tela, "txtConfSenha")).setText(confirmacao);
        clicar(tela, "btSalvar");
    }

    private static Usuario busca(Principal principal, String login) throws Exception {
        // The arguments true and 1 are passed as they stand; the login comparison is exact and
        // null comes back when no user matches.
        for (Object o : principal.getConexao().carregaUsuario(true, 1)) {
            if (((Usuario) o).getNm_usuario().equals(login)) {
                return (Usuario) o;
            }
        }
        return null;
    }

    @Test
    public void cadastraUsuariosDaPermissaoEBloqueia() throws Exception {
        Principal principal = principalComEmpresa();
        CadastroUsuario tela = new CadastroUsuario(principal);
        preenche(tela, "Maria Souza", "maria", "abc123", "abc123");
        preenche(tela, "Pedro Lima", "pedro", "xyz789", "xyz789");
        assertTrue(mensagens.contains("Usuário salvo com sucesso!"));
        Usuario maria = busca(principal, "maria");
        assertEquals("Maria Souza", maria.getNome_completo());
        // A newly saved user is expected with situation 2 and permission 6 as "0"; after blocking
        // and ticking cbParametros they become 1 and "1".
        assertEquals(2, maria.getSituacao());
        assertEquals("0", maria.getPermissoes(6));
        assertEquals("pedro", busca(principal, "pedro").getNm_usuario());

        JComboBox combo = campo(tela, "comboUsuario");
        int indice = -1;
        // Scans every item and keeps the last match; if "maria" is missing, indice stays -1 and
        // setSelectedIndex(-1) clears the selection.
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (((Usuario) combo.getItemAt(i)).getNm_usuario().equals("maria")) {
                indice = i;
            }
        }
        // Copied into a final local because the lambda needs an effectively final value and indice
        // is reassigned inside the loop.
        final int selecionado = indice;
        SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(selecionado));
        SwingUtilities.invokeAndWait(((JCheckBox) campo(tela, "cbParametros"))::doClick);
        // Blocking and the permission checkbox both change the selected user, and the single save
        // after them persists both changes.
        clicar(tela, "btBloqueio");
        clicar(tela, "btSalvar");
        maria = busca(principal, "maria");
        assertEquals(1, maria.getSituacao());
        assertEquals("1", maria.getPermissoes(6));
    }

    @Test
    public void confirmacaoDiferenteNaoSalva() throws Exception {
        Principal principal = principalComEmpresa();
        preenche(new CadastroUsuario(principal), "Ana Costa", "ana", "senha1", "senha2");
        assertTrue(mensagens.contains("Atenção: A confirmação da senha não confere com a senha!"));
        assertFalse(mensagens.contains("Usuário salvo com sucesso!"));
        // Besides the warning, both the missing success message and the missing row are checked,
        // so a save that went through despite the warning would fail.
        assertNull(busca(principal, "ana"));
    }

    @Test
    public void novoSalvoAoSairEInseridoSemSobrescreverOSelecionado() throws Exception {
        Principal principal = principalComEmpresa();
        CadastroUsuario tela = new CadastroUsuario(principal);
        preenche(tela, "Carla Dias", "carla", "abc123", "abc123");
        // The new form is filled but not saved, leaving a pending new record for verificaAlteracao
        // to handle.
        clicar(tela, "btCadastra");
        ((JTextField) campo(tela, "txtNmCompleto")).setText("Joao Reis");
        ((JTextField) campo(tela, "txtNmUsuario")).setText("joao");
        ((JTextField) campo(tela, "txtSenha")).setText("xyz789");
        ((JTextField) campo(tela, "txtConfSenha")).setText("xyz789");
        // Sair da tela com o cadastro novo pendente e escolher Salvar
        SwingUtilities.invokeAndWait(tela::verificaAlteracao);
        // If the pending record were written over the user saved before it, carla's full name
        // would read Joao Reis here.
        assertEquals("Carla Dias", busca(principal, "carla").getNome_completo());
        assertEquals("Joao Reis", busca(principal, "joao").getNome_completo());
    }
}
