/*
 * Drives Principal through startup, a lost server, exit and report cancelling against the
 * in-process server. The startup test starts a local NTP server, points system properties at it
 * and writes the configuration file. It then runs the constructor on its own thread, because that
 * call blocks on modal dialogs, while the test thread fills those dialogs in. esperarJanela polls
 * the open windows for a showing one of a class. The exit test reaches the private close handler
 * by reflection and swaps in a SecurityManager, so that System.exit turns into an exception
 * instead of ending the JVM.
 */
package Interface;

import Controle.FileUtils;
import Modelo.Log;
import apoio.TesteBase;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.security.Permission;
import java.util.Date;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import org.junit.Test;
import servidor.ServidorNTP;
import servidor.ServidorSGP;

public class PrincipalTest extends TesteBase {

    /**
     * Polls every 100 ms, up to 100 times, for a showing window of the class, and fails after
     * about ten seconds.
     */
    private static Window esperarJanela(Class<?> classe) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window janela : Window.getWindows()) {
                if (janela.isShowing() && classe.isInstance(janela)) {
                    return janela;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(classe.getSimpleName() + " não apareceu");
    }

    @Test
    public void inicioComAssinaturaVencidaSegueSemCadastrosERelatorios() throws Exception {
        // Port 0 lets the NTP server take any free port; getPorta reads it back for the property,
        // and finally stops the server and clears both properties.
        ServidorNTP ntp = ServidorSGP.iniciarNTP(0);
        System.setProperty("sgp.ntp.servidores", "127.0.0.1");
        System.setProperty("sgp.ntp.porta", String.valueOf(ntp.getPorta()));
        try {
            new File(FileUtils.getDirDriveSGP()).mkdirs();
            Properties configuracao = new Properties();
            configuracao.setProperty("servidor", enderecoServidor());
            // Writes the server address where the startup code reads its configuration, creating
            // the directory first.
            try (FileOutputStream arquivo = new FileOutputStream(FileUtils.getDirDriveSGP() + "/configuracao.properties")) {
                configuracao.store(arquivo, null);
            }
            // A one-element array lets the lambda hand back the new Principal, since a captured
            // local must be effectively final.
            Principal[] principal = new Principal[1];
            Thread inicio = new Thread(() -> principal[0] = new Principal("."));
            inicio.start();

            Login login = (Login) esperarJanela(Login.class);
            JTextField usuario = campo(login, "txtUsuario");
            JTextField senha = campo(login, "txtSenha");
            JButton entrar = campo(login, "btOk");
            // Fills in the login and presses OK on the event thread, while the startup thread
            // stays blocked in the dialog.
            SwingUtilities.invokeAndWait(() -> {
                usuario.setText("master");
                senha.setText("master");
                entrar.doClick();
            });
            // Com empresas cadastradas (por outros testes) o master escolhe uma
            while (inicio.isAlive()) {
                for (Window janela : Window.getWindows()) {
                    if (janela.isShowing() && janela instanceof SelecionaEmpresa) {
                        JButton selecionar = campo(janela, "btSelecionar");
                        SwingUtilities.invokeAndWait(selecionar::doClick);
                    }
                }
                inicio.join(200);
            }

            assertFalse(((JButton) campo(principal[0], "btCadastros")).isEnabled());
            assertFalse(((JButton) campo(principal[0], "btRelatorio")).isEnabled());
            assertTrue(((JLabel) campo(principal[0], "lbDataCloud")).getText().contains("Período de avaliação terminou"));
            // The user button text is expected to start with a space before the name.
            assertEquals(" master", ((JButton) campo(principal[0], "labelUsername")).getText());
            principal[0].dispose();
        } finally {
            ntp.parar();
            System.clearProperty("sgp.ntp.servidores");
            System.clearProperty("sgp.ntp.porta");
        }
    }

    @Test
    public void servidorInacessivelPedeOutroEnderecoEGrava() throws Exception {
        int portaFechada;
        // Binding port 0 and closing the socket right away gives a port number with nothing
        // listening on it, so the first connection attempt fails.
        try (ServerSocket s = new ServerSocket(0)) {
            portaFechada = s.getLocalPort();
        }
        Principal principal = new Principal();
        principal.getProps().setProperty("servidor", "localhost:" + portaFechada + "/");
        boolean[] tentarDeNovo = new boolean[1];
        // abreConexaoWS shows the modal DefinirServidor, so it runs off the test thread. Its
        // result is true here after a new address is entered, and false further down once the
        // connection works.
        Thread inicio = new Thread(() -> tentarDeNovo[0] = principal.abreConexaoWS());
        inicio.start();

        DefinirServidor dialogo = (DefinirServidor) esperarJanela(DefinirServidor.class);
        JTextField txtServidor = campo(dialogo, "txtServidor");
        JButton conectar = campo(dialogo, "btConectar");
        // An empty address must be refused with a message, and the dialog must stay open.
        SwingUtilities.invokeAndWait(() -> txtServidor.setText(""));
        SwingUtilities.invokeAndWait(conectar::doClick);
        assertTrue(mensagens.contains("Informe o endereço do servidor!"));
        assertTrue(dialogo.isShowing());

        SwingUtilities.invokeAndWait(() -> txtServidor.setText(enderecoServidor()));
        SwingUtilities.invokeAndWait(conectar::doClick);
        // Waits up to 10 s for abreConexaoWS to return after the valid address is entered.
        inicio.join(10000);

        assertTrue(tentarDeNovo[0]);
        Properties gravadas = new Properties();
        // The address typed into the dialog must have been saved to configuration.properties.
        try (FileInputStream arquivo = new FileInputStream(FileUtils.getDirDriveSGP() + "/configuracao.properties")) {
            gravadas.load(arquivo);
        }
        assertEquals(enderecoServidor(), gravadas.getProperty("servidor"));
        // A nova tentativa do laço de início conecta
        assertFalse(principal.abreConexaoWS());
        // Comparing the RMI port confirms the connection reaches this test's server.
        assertEquals(servidor().getPorta(), principal.getConexao().buscaInformacoes().getPortaRmi());
    }

    @Test
    public void sairGravaOLogDeLogout() throws Exception {
        Principal principal = novoPrincipal();
        Method fechar = Principal.class.getDeclaredMethod("formWindowClosing", WindowEvent.class);
        fechar.setAccessible(true);
        SecurityManager anterior = System.getSecurityManager();
        // Permits every check except exit, which throws instead, so the handler's System.exit call
        // comes back as an InvocationTargetException and the JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("saida " + status);
            }
        });
        try {
            fechar.invoke(principal, new WindowEvent(principal, WindowEvent.WINDOW_CLOSING));
            // Reaching this line means the handler returned without calling System.exit.
            fail("o programa não saiu: " + mensagens);
        } catch (InvocationTargetException ex) {
            // Only the SecurityException from the blocked exit is expected; any other failure is
            // rethrown.
            if (!(ex.getCause() instanceof SecurityException)) {
                throw ex;
            }
        } finally {
            System.setSecurityManager(anterior);
        }

        assertTrue(mensagens.contains("Você realmente deseja sair?"));
        boolean logout = false;
        // Searches today's log for user code 1 for the logout line written on the way out.
        for (Object o : principal.getConexao().buscaInfRelatorioLogSistema(new Date(), new Date(), 1)) {
            logout |= ((Log) o).getDsLog().equals("Logout realizado com sucesso!");
        }
        assertTrue(logout);
    }

    @Test
    public void cancelarRelatorioParaAThread() throws Exception {
        Principal principal = novoPrincipal();
        Principal.panelPrincipal.setSize(800, 600);
        // A 60-second sleep that can end within the 5-second join below only if cancelling
        // interrupts or stops the thread.
        Thread relatorio = new Thread(() -> {
            try {
                Thread.sleep(60000);
            } catch (InterruptedException ex) {
            }
        });
        relatorio.start();
        // Registers the thread as Principal's running report, so the Cancelar button of the
        // loading notice acts on it.
        principal.setT(relatorio);
        principal.insereAvisoCarregando();

        // The loading notice is expected as the first component of panelPrincipal.
        AvisoCarregandoRelatorio aviso = (AvisoCarregandoRelatorio) Principal.panelPrincipal.getComponent(0);
        JButton cancelar = campo(aviso, "btCancelar");
        SwingUtilities.invokeAndWait(cancelar::doClick);
        relatorio.join(5000);

        assertFalse(relatorio.isAlive());
        // Cancelling must also remove the notice, leaving the panel empty.
        assertEquals(0, Principal.panelPrincipal.getComponentCount());
    }
}
