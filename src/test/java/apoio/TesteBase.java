/*
 * Keeps all shared state static, so it lives across test classes in one JVM. iniciarServidor
 * starts the server once, on a free port and under a class lock, along with a daemon thread that
 * answers JOptionPane dialogs from the event thread. limparDialogos resets the recorded messages
 * and the canned answers before each test. novoPrincipal connects a Principal, swaps in fresh
 * static panels and loads the master's permissions. campo reads a named field through the class
 * hierarchy.
 */
package apoio;

import Interface.Principal;
import java.awt.Window;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.junit.Before;
import org.junit.BeforeClass;
import servidor.ServidorSGP;

/**
 * Base dos testes das telas: o servidor substituto publicado neste processo numa porta livre, um
 * Principal conectado a ele e um respondedor dos JOptionPane, que guarda cada mensagem mostrada e
 * responde com respostaDialogo (e entradaDialogo nas caixas de entrada).
 */
public abstract class TesteBase {

    /**
     * Static with a null check in a synchronized method, so the first test class starts the server
     * and every later class reuses it.
     */
    private static ServidorSGP servidor;
    private static int porta;
    /**
     * Synchronized because the answering thread adds to it while test threads read and clear it.
     */
    protected static final List<String> mensagens = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Volatile so the answering thread sees values set by a test thread; it is used as an option
     * index when the dialog has custom options, and as the value itself otherwise.
     */
    protected static volatile int respostaDialogo = JOptionPane.YES_OPTION;
    protected static volatile String entradaDialogo;

    @BeforeClass
    public static synchronized void iniciarServidor() throws Exception {
        if (servidor == null) {
            // Opening and closing a socket on port 0 yields a free port number for the server.
            try (ServerSocket livre = new ServerSocket(0)) {
                porta = livre.getLocalPort();
            }
            servidor = ServidorSGP.iniciar(porta);
            Thread respondedor = new Thread(TesteBase::responderDialogos, "respondedor-de-dialogos");
            // A daemon thread does not keep the JVM alive after the tests end.
            respondedor.setDaemon(true);
            respondedor.start();
        }
    }

    @Before
    public void limparDialogos() {
        mensagens.clear();
        respostaDialogo = JOptionPane.YES_OPTION;
        entradaDialogo = null;
    }

    protected static ServidorSGP servidor() {
        return servidor;
    }

    protected static String enderecoServidor() {
        return "localhost:" + porta + "/";
    }

    /** Um Principal como o do programa depois do login do usuario master (codigo 1). */
    protected static Principal novoPrincipal() {
        Principal principal = new Principal();
        principal.getProps().setProperty("servidor", enderecoServidor());
        principal.abreConexaoWS();
        // Fresh null-layout panels on every call, so screens from earlier tests are gone; tests
        // that read getComponent(0) rely on this.
        Principal.panelPrincipal = new JPanel(null);
        Principal.panelOpcoes = new JPanel(null);
        principal.setCdUsuarioAtual(1);
        principal.setNmUsuarioAtual("master");
        principal.setIsMaster(true);
        try {
            // "#<empresa>#<permissoes>#<usuario>#", como o Login le
            principal.setPermissoes(principal.getConexao().loginUsuario("master", "master").split("#")[2]);
        } catch (Exception ex) {
            // Wraps the checked login failure, since this method declares no exceptions.
            throw new IllegalStateException(ex);
        }
        return principal;
    }

    /** Le um campo (privado, da classe ou de uma superclasse) de uma tela, como um botao. */
    @SuppressWarnings("unchecked")
    protected static <T> T campo(Object objeto, String nome) throws Exception {
        // Walks from the runtime class up to Object and returns the first declared field with the
        // name, so a subclass field hides one of the same name in a superclass.
        for (Class<?> c = objeto.getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getName().equals(nome)) {
                    f.setAccessible(true);
                    return (T) f.get(objeto);
                }
            }
        }
        // No class in the chain declares the name.
        throw new NoSuchFieldException(nome);
    }

    private static void responderDialogos() {
        while (true) {
            try {
                Thread.sleep(100);
                // Scans the windows on the event thread every 100 ms, so Swing state is read and
                // changed there.
                SwingUtilities.invokeAndWait(() -> {
                    for (Window janela : Window.getWindows()) {
                        if (janela.isShowing() && janela instanceof JDialog) {
                            JOptionPane painel = procurarPainel(((JDialog) janela).getContentPane());
                            // Responde na passada seguinte a em que o dialogo apareceu: ao ser
                            // mostrado, o JOptionPane volta o valor a UNINITIALIZED_VALUE.
                            if (painel != null && painel.getClientProperty("visto") == null) {
                                painel.putClientProperty("visto", Boolean.TRUE);
                            } else if (painel != null && painel.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                                // Once setValue runs, the value is no longer UNINITIALIZED_VALUE,
                                // so each dialog is recorded and answered once.
                                mensagens.add(String.valueOf(painel.getMessage()));
                                if (painel.getWantsInput()) {
                                    painel.setInputValue(entradaDialogo);
                                }
                                // With custom options, YES_OPTION (0) picks the first option;
                                // without them, the integer is the answer itself.
                                painel.setValue(painel.getOptions() != null ? painel.getOptions()[respostaDialogo] : respostaDialogo);
                            }
                        }
                    }
                });
            } catch (Exception ex) {
                // Any failure is printed, and the loop goes on to the next pass.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Depth-first search that returns the first JOptionPane found under the container, or null if
     * there is none.
     */
    private static JOptionPane procurarPainel(java.awt.Container container) {
        for (java.awt.Component c : container.getComponents()) {
            if (c instanceof JOptionPane) {
                return (JOptionPane) c;
            }
            if (c instanceof java.awt.Container) {
                JOptionPane achado = procurarPainel((java.awt.Container) c);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }
}
