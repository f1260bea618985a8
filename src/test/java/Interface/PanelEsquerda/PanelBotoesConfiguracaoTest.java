/*
 * Checks that each button of PanelBotoesConfiguracao puts its screen into the shared static
 * Principal.panelPrincipal. abre clicks a button on the event dispatch thread, then polls every 20
 * ms for up to 10 seconds. It stops once the panel holds exactly one component of the expected
 * class, which covers a screen added after doClick has returned. The second test also records
 * whether any component was added outside the event dispatch thread.
 */
package Interface.PanelEsquerda;

import Interface.ConfBanco.AcessoSuporte;
import Interface.ConfBanco.ConfBancoDadosInterno;
import Interface.ConfBanco.ConfColetor;
import Interface.ConfBanco.ConfExportacaoFolha;
import Interface.ConfBanco.ConfRelatorioFrequencia;
import Interface.Principal;
import apoio.TesteBase;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class PanelBotoesConfiguracaoTest extends TesteBase {

    /** Clica no botão do painel e espera a tela que a thread dele põe no painel principal. */
    static void abre(Object painel, String botao, Class<?> tela) throws Exception {
        JButton b = campo(painel, botao);
        SwingUtilities.invokeAndWait(b::doClick);
        long fim = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fim
                && !(Principal.panelPrincipal.getComponentCount() == 1 && tela.isInstance(Principal.panelPrincipal.getComponent(0)))) {
            Thread.sleep(20);
        }
        // After the deadline only index 0 is checked. An empty panel makes getComponent(0) throw
        // instead of reaching the assertion message.
        assertTrue(botao + " não abriu " + tela.getSimpleName(), tela.isInstance(Principal.panelPrincipal.getComponent(0)));
    }

    @Test
    public void cadaBotaoAbreASuaTela() throws Exception {
        Principal principal = novoPrincipal();
        PanelBotoesConfiguracao painel = new PanelBotoesConfiguracao(principal);
        // All five buttons are clicked on the same panel in turn. Each wait needs exactly one
        // component, so every screen must replace the previous one rather than be added beside it.
        abre(painel, "btAcessoProgServidor", ConfBancoDadosInterno.class);
        abre(painel, "btRelatorioFrequencia", ConfRelatorioFrequencia.class);
        abre(painel, "btConfColetor", ConfColetor.class);
        abre(painel, "btConfExportacaoFolha", ConfExportacaoFolha.class);
        abre(painel, "btAcessoSuporte", AcessoSuporte.class);
    }

    @Test
    public void acessoSuporteEntraNoPainelPelaThreadDeEventos() throws Exception {
        Principal principal = novoPrincipal();
        final AtomicBoolean foraDaThreadDeEventos = new AtomicBoolean();
        // The listener goes on the static panel before the click so that the addition made by the
        // button is seen.
        Principal.panelPrincipal.addContainerListener(new ContainerAdapter() {
            public void componentAdded(ContainerEvent e) {
                // compareAndSet from false lets the flag turn true at the first addition made off
                // the event thread and never turn back. Additions made on the event thread leave
                // it false.
                foraDaThreadDeEventos.compareAndSet(false, !SwingUtilities.isEventDispatchThread());
            }
        });
        abre(new PanelBotoesConfiguracao(principal), "btAcessoSuporte", AcessoSuporte.class);
        assertTrue("a tela foi posta no painel fora da thread de eventos", !foraDaThreadDeEventos.get());
    }
}
