/*
 * Checks the internal database configuration screen: salvar types the server and the REP port and
 * clicks save, and arquivo loads configuracao.properties from FileUtils.getDirDriveSGP() to
 * confirm what was written. A non-numeric port must be refused with a warning while the
 * Principal's "servidor" property keeps the test server address.
 */
package Interface.ConfBanco;

import Controle.FileUtils;
import Interface.Principal;
import apoio.TesteBase;
import java.io.FileInputStream;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class ConfBancoDadosInternoTest extends TesteBase {

    private static void salvar(ConfBancoDadosInterno tela, String servidor, String porta) throws Exception {
        ((JTextField) campo(tela, "txtServidor")).setText(servidor);
        ((JTextField) campo(tela, "txtPortaRep")).setText(porta);
        JButton salvar = campo(tela, "btSalvar");
        SwingUtilities.invokeAndWait(salvar::doClick);
    }

    private static Properties arquivo() throws Exception {
        Properties p = new Properties();
        // try-with-resources closes the stream even if load throws.
        try (FileInputStream in = new FileInputStream(FileUtils.getDirDriveSGP() + "/configuracao.properties")) {
            p.load(in);
        }
        return p;
    }

    @Test
    public void salvaOEnderecoDoServidor() throws Exception {
        ConfBancoDadosInterno tela = new ConfBancoDadosInterno(novoPrincipal());
        JCheckBox buscar = campo(tela, "chkBuscarPorta");
        // Unticking the port search before saving is what should make buscarPorta "N" in the file.
        SwingUtilities.invokeAndWait(() -> buscar.setSelected(false));
        salvar(tela, "localhost:1099/", "3001");
        Properties p = arquivo();
        assertEquals("localhost:1099/", p.getProperty("servidor"));
        assertEquals("3001", p.getProperty("portaRep"));
        assertEquals("N", p.getProperty("buscarPorta"));
    }

    @Test
    public void portaQueNaoENumeroNaoSalva() throws Exception {
        Principal principal = novoPrincipal();
        salvar(new ConfBancoDadosInterno(principal), "localhost:1100/", "30a1");
        assertTrue(mensagens.contains("Atenção: a porta dos REPs deve ser um número!"));
        // The in-memory property is checked here, not the file, so a refused save must leave
        // Principal's settings untouched.
        assertEquals(enderecoServidor(), principal.getProps().getProperty("servidor"));
    }
}
