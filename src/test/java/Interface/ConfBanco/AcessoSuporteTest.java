/*
 * Checks the support access screen. principalNaEmpresa sets the current user name, creates a
 * uniquely named company and makes it current, and permiteApp reloads that company from storage to
 * read its app flag. Under "suporte", ticking the checkbox and saving must set the flag, while
 * under "master" both controls start disabled.
 */
package Interface.ConfBanco;

import Interface.Principal;
import Modelo.Empresa;
import apoio.TesteBase;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class AcessoSuporteTest extends TesteBase {

    /**
     * Keeps company names distinct within the run, because the new company's code is found by
     * matching its name.
     */
    private static int proxima = 0;

    private static Principal principalNaEmpresa(String usuario) throws Exception {
        Principal principal = novoPrincipal();
        principal.setNmUsuarioAtual(usuario);
        String nome = "Empresa Suporte " + (++proxima);
        Empresa empresa = new Empresa();
        empresa.setNm_empresa(nome);
        empresa.setDs_uf("RS");
        empresa.setDs_cidade("Pelotas");
        empresa.setTpRelatorio("01");
        principal.getConexao().insereEmpresa(empresa);
        // Exact name comparison over every company; the last match sets the current code.
        for (Object o : principal.getConexao().exibeEmpresa()) {
            if (((Empresa) o).getNm_empresa().equals(nome)) {
                principal.setCd_empresa_atual(((Empresa) o).getCd_empresa());
            }
        }
        return principal;
    }

    private static boolean permiteApp(Principal principal) throws Exception {
        // Reads the first row loaded for the current code from storage, not from the screen, so
        // the check covers persistence.
        return ((Empresa) principal.getConexao().carregaEmpresa(principal.getCd_empresa_atual()).get(0)).isPermiteApp();
    }

    @Test
    public void suporteLiberaOAplicativoDaEmpresa() throws Exception {
        Principal principal = principalNaEmpresa("suporte");
        AcessoSuporte tela = new AcessoSuporte(principal);
        JCheckBox permite = campo(tela, "chkPermiteApp");
        JButton salvar = campo(tela, "btSalvar");
        SwingUtilities.invokeAndWait(permite::doClick);
        SwingUtilities.invokeAndWait(salvar::doClick);
        assertTrue(mensagens.contains("Configuração salva com sucesso!"));
        assertTrue(permiteApp(principal));
    }

    @Test
    public void outroUsuarioNaoAltera() throws Exception {
        Principal principal = principalNaEmpresa("master");
        AcessoSuporte tela = new AcessoSuporte(principal);
        assertFalse(((JCheckBox) campo(tela, "chkPermiteApp")).isEnabled());
        assertFalse(((JButton) campo(tela, "btSalvar")).isEnabled());
    }
}
