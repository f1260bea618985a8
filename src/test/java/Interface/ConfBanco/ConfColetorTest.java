package Interface.ConfBanco;

import Interface.Principal;
import Modelo.Coletor;
import apoio.TesteBase;
import coletor.ConsoleColetor;
import java.net.ServerSocket;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

/**
 * The collector's configuration console is read and changed through ConexaoRelogio, against the
 * console stand-in on this machine.
 */
public class ConfColetorTest extends TesteBase {

    /**
     * Gives each call its own company code, collector name and serial, and escolher matches on the
     * latest name.
     */
    private static int proximo = 0;

    private static Principal principalComColetor(int porta) throws Exception {
        Principal principal = novoPrincipal();
        // The first call gives company 901, the next 902.
        principal.setCd_empresa_atual(900 + (++proximo));
        Coletor c = new Coletor();
        c.setCdEmpresa(principal.getCd_empresa_atual());
        c.setNmColetor("Console " + proximo);
        c.setDsSerialRep("0000500000000" + (2000 + proximo));
        c.setDsMarca("0");
        c.setIpColetor("127.0.0.1");
        c.setPortaColetor(String.valueOf(porta));
        principal.getConexao().insereColetor(c);
        return principal;
    }

    /** Os coletores de outras empresas também aparecem na lista: escolhe o último cadastrado. */
    private static void escolher(ConfColetor tela) throws Exception {
        JComboBox combo = campo(tela, "comboColetores");
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < combo.getItemCount(); i++) {
                // Compares each item's toString with the latest name; the last match stays
                // selected, and no match leaves the selection as it was.
                if (combo.getItemAt(i).toString().equals("Console " + proximo)) {
                    combo.setSelectedIndex(i);
                }
            }
        });
    }

    private static void clicar(Object tela, String botao) throws Exception {
        JButton b = campo(tela, botao);
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /** Escolhe o coletor deste teste, conecta pelo botão da tela e espera a troca para ConfColetorInterno. */
    private static ConfColetorInterno conectar(ConfColetor tela) throws Exception {
        // The old reference is kept so the loop below detects a replacement by identity, which
        // also works when reconnecting while the field already holds a screen.
        Object anterior = campo(tela, "confColetorInterno");
        escolher(tela);
        clicar(tela, "btConectar");
        long fim = System.currentTimeMillis() + 10000;
        // After 10 seconds without a change, whatever the field holds is returned, which may be
        // the old screen or null.
        while (campo(tela, "confColetorInterno") == anterior && System.currentTimeMillis() < fim) {
            Thread.sleep(20);
        }
        return campo(tela, "confColetorInterno");
    }

    @Test
    public void leEAlteraAConfiguracaoPeloConsole() throws Exception {
        ConsoleColetor console = ConsoleColetor.iniciar(0);
        try {
            Principal principal = principalComColetor(console.getPorta());
            ConfColetor tela = new ConfColetor(principal);
            ConfColetorInterno interno = conectar(tela);
            assertEquals("127.0.0.1", ((JLabel) campo(interno, "lbGateway")).getText());
            assertEquals(String.valueOf(console.getPorta()), ((JLabel) campo(interno, "lbPortaColetor")).getText());

            // o comando que o botão "Alterar gateway" enfileira, enviado por "Salvar e reiniciar"
            ((ArrayList) campo(interno, "caixaEntrega")).add("AJUSTA GATEWAY 10.1.1.254");
            JButton reiniciar = campo(interno, "btReiniciar");
            // The restart button is enabled by hand on the event thread so the click goes through;
            // the console's configuration map should then hold the new gateway.
            SwingUtilities.invokeAndWait(() -> reiniciar.setEnabled(true));
            clicar(interno, "btReiniciar");
            assertTrue(mensagens.toString(), mensagens.contains("Configurações alteradas com sucesso!"));
            assertEquals("10.1.1.254", console.getCfg().get("Gateway"));

            // Reconnecting builds a new inner screen, whose label shows the gateway as read back
            // from the console.
            ConfColetorInterno reconectado = conectar(tela);
            assertEquals("10.1.1.254", ((JLabel) campo(reconectado, "lbGateway")).getText());
        } finally {
            console.parar();
        }
    }

    @Test
    public void coletorSemConsoleNaoConecta() throws Exception {
        int porta;
        // The socket is opened on port 0 and closed at once, giving a port number with nothing
        // listening on it afterwards, so the connection is expected to fail.
        try (ServerSocket livre = new ServerSocket(0)) {
            porta = livre.getLocalPort();
        }
        ConfColetor tela = new ConfColetor(principalComColetor(porta));
        JButton conectar = campo(tela, "btConectar");
        escolher(tela);
        clicar(tela, "btConectar");
        long fim = System.currentTimeMillis() + 10000;
        // The connect button becoming enabled again, or 10 seconds passing, marks the end of the
        // attempt before the checks run.
        while (!conectar.isEnabled() && System.currentTimeMillis() < fim) {
            Thread.sleep(20);
        }
        assertTrue(mensagens.contains("Atenção: Não foi possível conectar com o coletor 127.0.0.1:" + porta));
        // With no connection the inner screen field must still be null.
        assertEquals(null, campo(tela, "confColetorInterno"));
    }
}
