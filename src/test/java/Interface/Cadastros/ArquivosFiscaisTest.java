/*
 * Tests the fiscal file screen. The company and employees with time markings come from
 * ExportacaoFolhaTest helpers. One test moves both employees to the chosen list, sets the start
 * date and clicks generate. It then hands the target file over through
 * ExportacaoFolhaTest.salvarComo and waits for the thread held by principal before checking the
 * text and the .p7s file written next to it. The other test checks that a start date later than
 * the end date is refused and that no thread is left on principal.
 */
package Interface.Cadastros;

import Interface.Principal;
import apoio.TesteBase;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import net.sf.nachocalendar.components.DateField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class ArquivosFiscaisTest extends TesteBase {

    @Test
    public void geraOAejDosFuncionariosEscolhidos() throws Exception {
        Principal principal = novoPrincipal();
        ExportacaoFolhaTest.novaEmpresa(principal);
        // Bruno is inserted before Ana, so the expected order in the file comes from sorting by
        // name and not from insertion order.
        ExportacaoFolhaTest.funcionarioComMarcacoes(principal, "Bruno Lima", "22222222221", "");
        ExportacaoFolhaTest.funcionarioComMarcacoes(principal, "Ana Souza", "11111111116", "");
        ArquivosFiscais tela = new ArquivosFiscais(principal);
        // Runnable cannot throw checked exceptions, so any failure is wrapped and rethrown, and
        // invokeAndWait passes it back to the test.
        SwingUtilities.invokeAndWait(() -> {
            try {
                // os dois passam para a lista dos escolhidos, que fica em ordem de nome
                for (int i = 0; i < 2; i++) {
                    ((JTable) campo(tela, "jt_ListaCompletaArq")).setRowSelectionInterval(0, 0);
                    ((JButton) campo(tela, "jb_seleciona2")).doClick();
                }
                ((DateField) campo(tela, "dtInicial1")).setValue(ExportacaoFolhaTest.DATA.parse("010320250000"));
                ((JButton) campo(tela, "btVisualizar1")).doClick();
            } catch (Exception ex) {
                // Row 0 is selected on both passes: once the first employee has moved, the one
                // left is back at row 0.
                throw new RuntimeException(ex);
            }
        });
        File arquivo = new File(Files.createTempDirectory("aej").toFile(), "aej.txt");
        arquivo.deleteOnExit();
        new File(arquivo.getPath() + ".p7s").deleteOnExit();
        ExportacaoFolhaTest.salvarComo(arquivo);
        // Waits up to 10 s for the thread held by principal to end before the file is read; a
        // timeout simply lets the read go on.
        principal.getT().join(10000);
        String conteudo = new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.UTF_8);
        // Type 03 lines number the employees 1 and 2 in name order, Ana before Bruno, each with
        // their PIS.
        assertTrue(conteudo, conteudo.contains("03|1|11111111116|Ana Souza\n03|2|22222222221|Bruno Lima\n"));
        assertTrue(conteudo, conteudo.contains("05|1|2025-03-10T08:00:00"));
        assertTrue(new File(arquivo.getPath() + ".p7s").exists());
    }

    @Test
    public void dataInicialDepoisDaFinalRecusada() throws Exception {
        Principal principal = novoPrincipal();
        ExportacaoFolhaTest.novaEmpresa(principal);
        ArquivosFiscais tela = new ArquivosFiscais(principal);
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((DateField) campo(tela, "dtInicial1")).setValue(ExportacaoFolhaTest.DATA.parse("010320250000"));
                ((DateField) campo(tela, "dtFinal1")).setValue(ExportacaoFolhaTest.DATA.parse("280220250000"));
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        JButton gerar = campo(tela, "btVisualizar1");
        SwingUtilities.invokeAndWait(gerar::doClick);
        assertTrue(mensagens.contains("Atenção: A data inicial não pode ser maior que a final"));
        // Besides the warning, the refused generation must leave getT() null.
        assertEquals(null, principal.getT());
    }
}
