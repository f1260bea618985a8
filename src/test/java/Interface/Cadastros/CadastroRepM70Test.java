/*
 * Exercises the facial REP registration screen against a local ServidorSgprf started per test on
 * the default port and stopped in a finally block whether or not the assertions pass.
 * principalFacial points the "servidor" property at the test server followed by "empresa", sets
 * company 7 and the static Principal.isLocal flag, and results are read back through SgprfApi with
 * that same enterprise name and code. Tests cover create, edit, delete, connect and sync, the
 * blank-name check, and opening the module when the server refuses the client.
 */
package Interface.Cadastros;

import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;
import api.RepM70DTO;
import api.SgprfApi;
import apoio.TesteBase;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;
import servidor.ServidorSGP;
import sgprf.ServidorSgprf;
import threads.tCadastroPontoFacial;

public class CadastroRepM70Test extends TesteBase {

    private Principal principalFacial() {
        Principal principal = novoPrincipal();
        principal.getProps().setProperty("servidor", enderecoServidor() + "empresa");
        principal.setCd_empresa_atual(7);
        // isLocal is static, so once set here it stays set for later tests in the same JVM.
        Principal.isLocal = true;
        return principal;
    }

    /**
     * Unlike the helpers of the other screens, this click does not wait for the button to become
     * enabled.
     */
    private void clicar(CadastroRepM70 tela, String botao) throws Exception {
        JButton b = campo(tela, botao);
        SwingUtilities.invokeAndWait(b::doClick);
    }

    private void preencher(CadastroRepM70 tela, String nome, String numero, String uid) throws Exception {
        ((JTextField) campo(tela, "nameTextField")).setText(nome);
        ((JTextField) campo(tela, "numberTextField")).setText(numero);
        ((JTextField) campo(tela, "uidTextField")).setText(uid);
    }

    @Test
    public void cadastraEditaExcluiSincronizaRepFacial() throws Exception {
        ServidorSgprf sgprf = ServidorSgprf.iniciar(ServidorSGP.PORTA_SGPRF_PADRAO);
        try {
            CadastroRepM70 tela = new CadastroRepM70(principalFacial());
            clicar(tela, "createButton");
            preencher(tela, "Portaria", "11", "UID-1");
            clicar(tela, "saveButton");
            clicar(tela, "createButton");
            preencher(tela, "Fabrica", "12", "UID-2");
            ((JTextField) campo(tela, "timeSync")).setText("08:30");
            clicar(tela, "saveButton");

            SgprfApi api = new SgprfApi();
            List<RepM70DTO> reps = api.getRepsByEnterprise("empresa", 7);
            // Two saves should leave two REPs for company 7, and the sync time typed only before
            // the second save is what the server holds.
            assertEquals(2, reps.size());
            assertEquals("08:30", api.getScheduleSync("empresa"));

            JComboBox combo = campo(tela, "searchComboBox");
            // Index 0 is expected to be the first REP saved, since it is edited and later found by
            // its new name, while index 1 is removed.
            SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(0));
            clicar(tela, "editButton");
            ((JTextField) campo(tela, "nameTextField")).setText("Portaria Norte");
            clicar(tela, "saveButton");
            SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(1));
            clicar(tela, "removeButton");
            reps = api.getRepsByEnterprise("empresa", 7);
            assertEquals(1, reps.size());
            assertEquals("Portaria Norte", reps.get(0).getMachineName());

            SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(0));
            clicar(tela, "openButton");
            // The punch is registered after opening the connection so the first sync has new data;
            // the second sync finds nothing new and reports the data as already current.
            sgprf.registrarBatida(reps.get(0).getId(), "batida 08:01");
            clicar(tela, "syncButton");
            assertTrue(mensagens.contains("Conexão realizada com sucesso!"));
            assertTrue(mensagens.contains("Dados atualizados com sucesso!"));
            clicar(tela, "syncButton");
            assertTrue(mensagens.contains("Os dados já estão atualizados!"));
            clicar(tela, "closeButton");
            assertTrue(mensagens.contains("Rep M70 desconectado com sucesso!"));
        } finally {
            sgprf.parar();
        }
    }

    @Test
    public void nomeVazioNaoSalva() throws Exception {
        ServidorSgprf sgprf = ServidorSgprf.iniciar(ServidorSGP.PORTA_SGPRF_PADRAO);
        try {
            CadastroRepM70 tela = new CadastroRepM70(principalFacial());
            clicar(tela, "createButton");
            preencher(tela, "", "13", "UID-3");
            clicar(tela, "saveButton");
            assertTrue(mensagens.contains("Preencher todos os campos corretamente para Salvar o REP"));
            // The server must still hold zero REPs for the company after the refused save.
            assertEquals(0, new SgprfApi().getRepsByEnterprise("empresa", 7).size());
        } finally {
            sgprf.parar();
        }
    }

    @Test
    public void credenciaisRecusadasNaoAbremOModulo() throws Exception {
        // The server is started with two extra arguments differing from what the client sends, so
        // the module check is refused.
        ServidorSgprf sgprf = ServidorSgprf.iniciar(ServidorSGP.PORTA_SGPRF_PADRAO, "outro", "outra");
        try {
            Principal principal = principalFacial();
            PanelBotoesCadastro painel = new PanelBotoesCadastro(principal);
            // join waits for the thread to end so its messages are in place; the first one must be
            // the warning and the main panel must stay empty.
            new tCadastroPontoFacial(principal, painel).join();
            assertTrue(mensagens.get(0).startsWith("Este módulo não está habilitado para esta empresa"));
            assertEquals(0, Principal.panelPrincipal.getComponentCount());
        } finally {
            sgprf.parar();
        }
    }
}
