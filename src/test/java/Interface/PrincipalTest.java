package Interface;

import Controle.FileUtils;
import Modelo.Log;
import apoio.TesteBase;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.security.Permission;
import java.util.Date;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import org.junit.Test;

public class PrincipalTest extends TesteBase {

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
    public void servidorInacessivelPedeOutroEnderecoEGrava() throws Exception {
        int portaFechada;
        try (ServerSocket s = new ServerSocket(0)) {
            portaFechada = s.getLocalPort();
        }
        Principal principal = new Principal();
        principal.getProps().setProperty("servidor", "localhost:" + portaFechada + "/");
        boolean[] tentarDeNovo = new boolean[1];
        Thread inicio = new Thread(() -> tentarDeNovo[0] = principal.abreConexaoWS());
        inicio.start();

        DefinirServidor dialogo = (DefinirServidor) esperarJanela(DefinirServidor.class);
        JTextField txtServidor = campo(dialogo, "txtServidor");
        JButton conectar = campo(dialogo, "btConectar");
        SwingUtilities.invokeAndWait(() -> txtServidor.setText(""));
        SwingUtilities.invokeAndWait(conectar::doClick);
        assertTrue(mensagens.contains("Informe o endereço do servidor!"));
        assertTrue(dialogo.isShowing());

        SwingUtilities.invokeAndWait(() -> txtServidor.setText(enderecoServidor()));
        SwingUtilities.invokeAndWait(conectar::doClick);
        inicio.join(10000);

        assertTrue(tentarDeNovo[0]);
        Properties gravadas = new Properties();
        try (FileInputStream arquivo = new FileInputStream(FileUtils.getDirDriveSGP() + "/configuracao.properties")) {
            gravadas.load(arquivo);
        }
        assertEquals(enderecoServidor(), gravadas.getProperty("servidor"));
        // A nova tentativa do laço de início conecta
        assertFalse(principal.abreConexaoWS());
        assertEquals(servidor().getPorta(), principal.getConexao().buscaInformacoes().getPortaRmi());
    }

    @Test
    public void sairGravaOLogDeLogout() throws Exception {
        Principal principal = novoPrincipal();
        Method fechar = Principal.class.getDeclaredMethod("formWindowClosing", WindowEvent.class);
        fechar.setAccessible(true);
        SecurityManager anterior = System.getSecurityManager();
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
            fail("o programa não saiu: " + mensagens);
        } catch (InvocationTargetException ex) {
            if (!(ex.getCause() instanceof SecurityException)) {
                throw ex;
            }
        } finally {
            System.setSecurityManager(anterior);
        }

        assertTrue(mensagens.contains("Você realmente deseja sair?"));
        boolean logout = false;
        for (Object o : principal.getConexao().buscaInfRelatorioLogSistema(new Date(), new Date(), 1)) {
            logout |= ((Log) o).getDsLog().equals("Logout realizado com sucesso!");
        }
        assertTrue(logout);
    }

    @Test
    public void cancelarRelatorioParaAThread() throws Exception {
        Principal principal = novoPrincipal();
        Principal.panelPrincipal.setSize(800, 600);
        Thread relatorio = new Thread(() -> {
            try {
                Thread.sleep(60000);
            } catch (InterruptedException ex) {
            }
        });
        relatorio.start();
        principal.setT(relatorio);
        principal.insereAvisoCarregando();

        AvisoCarregandoRelatorio aviso = (AvisoCarregandoRelatorio) Principal.panelPrincipal.getComponent(0);
        JButton cancelar = campo(aviso, "btCancelar");
        SwingUtilities.invokeAndWait(cancelar::doClick);
        relatorio.join(5000);

        assertFalse(relatorio.isAlive());
        assertEquals(0, Principal.panelPrincipal.getComponentCount());
    }
}
