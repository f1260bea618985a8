/*
 * Drives the Login dialog through its own Swing fields against a Principal whose user state has
 * been reset, and checks what each case of credentials leaves behind. The checks cover the warning
 * label text, the current user code and master flag on Principal, the company-selection flag and a
 * login entry in the system log. Each test builds a Principal through semUsuario and may insert a
 * user through that Principal's connection. It then calls entrar, which fills both fields and
 * clicks the OK button before reading the label. A refused login shows up as the user code still
 * being 0 afterwards.
 */
package Interface;

import Modelo.Empresa;
import Modelo.Log;
import Modelo.Usuario;
import apoio.TesteBase;
import java.util.ArrayList;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.ws.BindingProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class LoginTest extends TesteBase {

    /** Um Principal ainda sem usuario, como antes do login. */
    private Principal semUsuario() {
        // Sets the values the assertions treat as "nobody logged in" (code 0, no name, not
        // master), so each test starts from them whatever novoPrincipal left there.
        Principal principal = novoPrincipal();
        principal.setCdUsuarioAtual(0);
        principal.setNmUsuarioAtual(null);
        principal.setIsMaster(false);
        return principal;
    }

    /** Digita usuario e senha e pressiona Entrar; devolve o aviso mostrado. */
    private String entrar(Login login, String usuario, String senha) throws Exception {
        ((JTextField) campo(login, "txtUsuario")).setText(usuario);
        ((JPasswordField) campo(login, "txtSenha")).setText(senha);
        JButton btOk = campo(login, "btOk");
        // invokeAndWait runs the click on the event dispatch thread and returns only after doClick
        // and the listeners it calls directly have returned. That lets the label read next, and
        // the Principal the caller checks, reflect the attempt. Both fields must already be filled
        // before the click.
        SwingUtilities.invokeAndWait(btOk::doClick);
        return ((JLabel) campo(login, "lbAviso")).getText();
    }

    /**
     * Inserts a user whose login doubles as full name, with the daylight-saving flag "N" and a
     * permission list of 100 entries, each "1". Tests pass situacao 2 for a user expected to reach
     * the password check and 1 for one expected to be reported as blocked.
     */
    private void insereUsuario(Principal principal, String login, String senha, int situacao) throws Exception {
        Usuario u = new Usuario();
        u.setNm_usuario(login);
        u.setDs_senha(senha);
        u.setNome_completo(login);
        u.setSituacao(situacao);
        u.setSt_horario_verao("N");
        ArrayList permissoes = new ArrayList();
        for (int i = 0; i < 100; i++) {
            permissoes.add("1");
        }
        u.setPermissoes(permissoes);
        principal.getConexao().insereUsuario(u);
    }

    @Test
    public void masterEntraGravaLogEPedeEscolhaDaEmpresa() throws Exception {
        Principal principal = semUsuario();
        Empresa empresa = new Empresa();
        empresa.setNm_empresa("Empresa do Login");
        empresa.setDs_uf("SP");
        principal.getConexao().insereEmpresa(empresa);

        Login login = new Login(principal, true);
        entrar(login, "master", "master");

        // The master login with password "master" must end with user code 1, the master flag set
        // and the dialog asking for a company, which is why a company was inserted first.
        assertEquals(1, principal.getCdUsuarioAtual());
        assertTrue(principal.isIsMaster());
        assertTrue(login.isSelecionarEmpresa());
        boolean logado = false;
        // Queries the log of user 1 with both ends of the range taken at the moment of the query.
        // The |= keeps the flag true once any entry starts with the login text.
        for (Object o : principal.getConexao().buscaInfRelatorioLogSistema(new Date(), new Date(), 1)) {
            logado |= ((Log) o).getDsLog().startsWith("Login realizado da máquina com ip:");
        }
        assertTrue(logado);
    }

    @Test
    public void campoVazioERecusado() throws Exception {
        Principal principal = semUsuario();
        // The password alone is empty here, which is enough for the empty-field warning; the user
        // code stays 0.
        assertEquals("Há algum campo vazio!", entrar(new Login(principal, true), "master", ""));
        assertEquals(0, principal.getCdUsuarioAtual());
    }

    @Test
    public void senhaErradaERecusada() throws Exception {
        Principal principal = semUsuario();
        insereUsuario(principal, "login.senha", "certa123", 2);
        assertEquals("Usuário ou senha inválidos", entrar(new Login(principal, true), "login.senha", "errada123"));
        assertEquals(0, principal.getCdUsuarioAtual());
    }

    @Test
    public void senhaDoDiaDoMasterERecusada() throws Exception {
        Principal principal = semUsuario();
        // Any password other than "master" for the master login gets the generic warning, and the
        // master flag stays false as semUsuario set it.
        assertEquals("Usuário ou senha inválidos", entrar(new Login(principal, true), "master", "qualquer"));
        assertFalse(principal.isIsMaster());
    }

    /** O suporte só entra com a senha do dia: um segundo "suporte" com senha comum não entra. */
    @Test
    public void suporteComSenhaComumNaoEntra() throws Exception {
        Principal principal = semUsuario();
        // Creates an ordinary active "suporte" user whose password is known. The test expects it
        // to be refused anyway, leaving both the code and the name unset.
        insereUsuario(principal, "suporte", "senha123", 2);
        assertEquals("Usuário ou senha inválidos", entrar(new Login(principal, true), "suporte", "senha123"));
        assertEquals(0, principal.getCdUsuarioAtual());
        assertEquals(null, principal.getNmUsuarioAtual());
    }

    /** Sem resposta do servidor o login avisa e fica na tela, sem quebrar. */
    @Test
    public void servidorSemRespostaSoAvisa() throws Exception {
        Principal principal = semUsuario();
        Login login = new Login(principal, true);
        // Redirects the connection's web service client to port 1 on localhost, where no server is
        // expected to answer, so the login call fails to connect. The Login was already built
        // before the change.
        BindingProvider ws = campo(principal.getConexao(), "ws");
        ws.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, "http://localhost:1/empresa");
        entrar(login, "master", "master");
        // The captured messages are passed as the assertion text, so a failure prints all of them.
        // Only the first one must start with the communication warning.
        assertTrue(mensagens.toString(), mensagens.get(0).startsWith("Não foi possível se comunicar com o servidor."));
        assertEquals(0, principal.getCdUsuarioAtual());
    }

    @Test
    public void usuarioBloqueadoNaoEntra() throws Exception {
        Principal principal = semUsuario();
        // situacao 1 gives the blocked warning even though the password is correct.
        insereUsuario(principal, "login.bloqueado", "senha123", 1);
        assertEquals("Usuário bloqueado!", entrar(new Login(principal, true), "login.bloqueado", "senha123"));
        assertEquals(0, principal.getCdUsuarioAtual());
    }
}
