/*
 * Tests the payroll export screen (ExportacaoFolha) and its format settings screen
 * (ConfExportacaoFolha). Static helpers create a fresh company and employees, each with 08:00 and
 * 12:00 punches on 10/03/2025. exporta then runs the March export and captures the file by
 * answering the JFileChooser that the export thread opens. One test checks the default line for
 * the hours worked. Another saves a custom format, checks it reloads into the controls, and checks
 * the exported text follows it in both per-event and single-line modes. The last checks how field
 * positions are reassigned when one field is unchecked and later checked again.
 */
package Interface.Cadastros;

import Interface.ConfBanco.ConfExportacaoFolha;
import Interface.ExportacaoFolha.EventoTableModel;
import Interface.Principal;
import Modelo.Empresa;
import Modelo.Funcionario;
import Modelo.Marcacao;
import apoio.TesteBase;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import net.sf.nachocalendar.components.DateField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class ExportacaoFolhaTest extends TesteBase {

    /**
     * Static so company names stay unique across every test in the run.
     */
    private static int proxima = 0;
    /**
     * For example, "100320250800" parses to 10/03/2025 08:00 and "010320250000" to 01/03/2025
     * 00:00.
     */
    static final SimpleDateFormat DATA = new SimpleDateFormat("ddMMyyyyHHmm");

    /** Uma empresa nova, a atual do Principal. */
    static int novaEmpresa(Principal principal) throws Exception {
        String nome = "Folha Empresa " + (++proxima);
        Empresa empresa = new Empresa();
        empresa.setNm_empresa(nome);
        principal.getConexao().insereEmpresa(empresa);
        // insereEmpresa gives back no code, so the company is found by its unique name and made
        // current. If it is not found, the current company stays as it was.
        for (Object o : principal.getConexao().exibeEmpresa()) {
            if (((Empresa) o).getNm_empresa().equals(nome)) {
                principal.setCd_empresa_atual(((Empresa) o).getCd_empresa());
            }
        }
        return principal.getCd_empresa_atual();
    }

    /** Um funcionario na empresa atual, com entrada as 08:00 e saida as 12:00 de 10/03/2025. */
    static Funcionario funcionarioComMarcacoes(Principal principal, String nome, String pis, String matricula) throws Exception {
        Funcionario f = new Funcionario();
        f.setNmFuncionario(nome);
        f.setDsPis(pis);
        f.setDsMatricula(matricula);
        f.setStFuncionario("A");
        principal.getConexao().insereFuncionario(f, principal.getCd_empresa_atual());
        // Re-reads the employee so the returned object carries the generated cdFuncionario; if no
        // name matches, the unsaved object is returned.
        for (Object o : principal.getConexao().buscaFuncionarios(principal.getCd_empresa_atual())) {
            if (((Funcionario) o).getNmFuncionario().equals(nome)) {
                f = (Funcionario) o;
            }
        }
        // Two punches 4 hours apart on the same day, which every expected line reports as 04:00 or
        // 004,00.
        for (String hora : new String[]{"100320250800", "100320251200"}) {
            Marcacao m = new Marcacao();
            m.setCdFuncionario(f.getCdFuncionario());
            m.setDtMarcacao(DATA.parse(hora));
            principal.getConexao().insereMarcacao(m, 0);
        }
        return f;
    }

    /** Espera o JFileChooser que a thread abre e salva no arquivo dado. */
    static void salvarComo(File arquivo) throws Exception {
        // A one-element array lets the lambda store the result. Every 50 ms, for up to 10 s, the
        // event thread scans all showing JDialogs for one whose first content component is a
        // JFileChooser.
        JFileChooser[] escolha = new JFileChooser[1];
        long fim = System.currentTimeMillis() + 10000;
        while (escolha[0] == null && System.currentTimeMillis() < fim) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Window janela : Window.getWindows()) {
                    if (janela.isShowing() && janela instanceof JDialog && ((JDialog) janela).getContentPane().getComponentCount() > 0
                            && ((JDialog) janela).getContentPane().getComponent(0) instanceof JFileChooser) {
                        escolha[0] = (JFileChooser) ((JDialog) janela).getContentPane().getComponent(0);
                    }
                }
            });
        }
        SwingUtilities.invokeAndWait(() -> {
            // approveSelection acts as if Save were pressed: the chooser closes and its caller
            // receives the chosen file.
            escolha[0].setSelectedFile(arquivo);
            escolha[0].approveSelection();
        });
    }

    /** Exportação de Folha do painel de AFD's, todos os funcionários, de 01/03/2025 a 31/03/2025: o arquivo salvo. */
    static String exporta(Principal principal) throws Exception {
        ExportacaoFolha tela = new ExportacaoFolha(principal);
        SwingUtilities.invokeAndWait(() -> {
            try {
                // o fim do periodo vem do inicio: 31/03/2025
                ((DateField) campo(tela, "dtInicial")).setValue(DATA.parse("010320250000"));
                ((JRadioButton) campo(tela, "rbFuncionarios")).setSelected(true);
                ((JButton) campo(tela, "btVisualizar1")).doClick();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        // A new temporary directory per export keeps runs from reading each other's files.
        File arquivo = new File(Files.createTempDirectory("folha").toFile(), "folha.txt");
        arquivo.deleteOnExit();
        salvarComo(arquivo);
        // Waits up to 10 s for Principal's worker thread to finish, so the file is fully written
        // before it is read.
        principal.getT().join(10000);
        return new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void exportaAsHorasDoFuncionario() throws Exception {
        Principal principal = novoPrincipal();
        int cdEmpresa = novaEmpresa(principal);
        funcionarioComMarcacoes(principal, "Ana Souza", "11111111116", "F77");
        String conteudo = exporta(principal);
        // Default format: company code, registration F77, event 001 and 04:00 hours, separated by
        // ";". conteudo is passed as the failure message.
        assertTrue(conteudo, conteudo.contains(cdEmpresa + ";F77;001;04:00"));
    }

    /** Configurações > Exportação de Folha: o formato salvo volta na tela e a exportação o segue. */
    @Test
    public void exportaNoFormatoSalvo() throws Exception {
        Principal principal = novoPrincipal();
        novaEmpresa(principal);
        funcionarioComMarcacoes(principal, "Ana Souza", "11111111116", "F77");
        funcionarioComMarcacoes(principal, "Bruno Lima", "22222222221", "F78");
        ConfExportacaoFolha conf = new ConfExportacaoFolha(principal);
        SwingUtilities.invokeAndWait(() -> {
            try {
                // Each entry is checkbox, position combo and index: the field is put in use, then
                // given positions 1, 2 and 3.
                String[][] campos = {{"funcionarioUso", "posCdFuncionario", "1"}, {"eventoUso", "posCdEvento", "2"}, {"valorUso", "posValor", "3"}};
                for (String[] c : campos) {
                    ((JCheckBox) campo(conf, c[0])).doClick();
                    ((JComboBox) campo(conf, c[1])).setSelectedIndex(Integer.parseInt(c[2]));
                }
                ((JSpinner) campo(conf, "spFuncionario")).setValue(5);
                ((JSpinner) campo(conf, "spValorInteiro")).setValue(3);
                ((JSpinner) campo(conf, "spValorDecimal")).setValue(2);
                EventoTableModel eventos = campo(conf, "eventoModel");
                // Rows 0 and 1 receive codes 101 and 102 and are marked in use. Row 2 is left
                // unused, which the reload checks as false.
                for (int i = 0; i < 2; i++) { // Horas Normais e Horas Extras
                    eventos.setValueAt("10" + (i + 1), i, 1);
                    eventos.setValueAt(true, i, 2);
                }
                ((JRadioButton) campo(conf, "rbDecimal")).doClick();
                // File header, line start and end marks, decimal symbol, separator and padding
                // character.
                String[][] textos = {{"txtInicioArquivo", "INICIO"}, {"txtInicioLinha", "<"}, {"txtFimLinha", ">"},
                    {"txtSimDecimal", ","}, {"txtCaracterSepa", ";"}, {"txtCaracterComp", "0"}};
                for (String[] t : textos) {
                    ((JTextField) campo(conf, t[0])).setText(t[1]);
                }
                ((JButton) campo(conf, "jButton1")).doClick();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        // The message list is also the failure text, so a different reply is visible when the test
        // fails.
        assertTrue(mensagens.toString(), mensagens.contains("Formato salvo com sucesso!"));

        // A new screen reads the saved format back from storage. posValor is enabled only because
        // valorUso is checked.
        ConfExportacaoFolha reaberta = new ConfExportacaoFolha(principal);
        assertTrue(((JCheckBox) campo(reaberta, "valorUso")).isSelected());
        assertTrue(((JComboBox) campo(reaberta, "posValor")).isEnabled());
        assertEquals(3, ((JComboBox) campo(reaberta, "posValor")).getSelectedIndex());
        assertEquals(2, ((JSpinner) campo(reaberta, "spValorDecimal")).getValue());
        assertTrue(((JRadioButton) campo(reaberta, "rbDecimal")).isSelected());
        assertEquals(";", ((JTextField) campo(reaberta, "txtCaracterSepa")).getText());
        EventoTableModel eventos = campo(reaberta, "eventoModel");
        assertEquals("101", eventos.getValueAt(0, 1));
        assertEquals(true, eventos.getValueAt(0, 2));
        assertEquals(false, eventos.getValueAt(2, 2));

        String conteudo = exporta(principal);
        assertTrue(conteudo, conteudo.startsWith("INICIO\n"));
        // sem jornada, as 4 horas trabalhadas sao extras
        assertTrue(conteudo, conteudo.contains("\n<00F77;101;000,00>\n<00F77;102;004,00>\n"));
        // "00F77" is F77 padded with "0" to the employee width of 5. "004,00" is 4 hours with 3
        // integer digits, a comma and 2 decimals, and 101 is the normal-hours event at zero.
        assertTrue(conteudo, conteudo.contains("\n<00F78;101;000,00>\n<00F78;102;004,00>\n"));
        // The header plus two lines for each of the two employees gives 5. split drops the
        // trailing empty string after the last "\n".
        assertEquals(conteudo, 5, conteudo.split("\n").length);

        // Modo Linear "Sim": os eventos do funcionario numa linha so
        SwingUtilities.invokeAndWait(() -> {
            // After the linear mode is switched, the format is saved again before the second
            // export.
            try {
                ((JRadioButton) campo(reaberta, "jRadioButton1")).doClick();
                ((JButton) campo(reaberta, "jButton1")).doClick();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        conteudo = exporta(principal);
        // In linear mode both events of an employee share one line inside a single "<" ">" pair,
        // joined by the separator.
        assertTrue(conteudo, conteudo.contains("\n<00F77;101;000,00;00F77;102;004,00>\n"));
    }

    /** Um campo que volta ao uso não fica na mesma posição que outro campo tomou enquanto estava desmarcado. */
    @Test
    public void campoDeVoltaAoUsoNaoRepeteAPosicao() throws Exception {
        Principal principal = novoPrincipal();
        novaEmpresa(principal);
        ConfExportacaoFolha conf = new ConfExportacaoFolha(principal);
        JCheckBox funcionarioUso = campo(conf, "funcionarioUso");
        JCheckBox eventoUso = campo(conf, "eventoUso");
        JComboBox posCdFuncionario = campo(conf, "posCdFuncionario");
        JComboBox posCdEvento = campo(conf, "posCdEvento");
        SwingUtilities.invokeAndWait(() -> {
            // The employee field gets position 1 and is unchecked; the event field then takes
            // position 1; the employee field is checked again.
            funcionarioUso.doClick();
            posCdFuncionario.setSelectedIndex(1);
            funcionarioUso.doClick();
            eventoUso.doClick();
            posCdEvento.setSelectedIndex(1);
            funcionarioUso.doClick();
        });
        // The returning employee field holds position 1 and the event combo is back at index 0, so
        // the two never share a position.
        assertEquals(1, posCdFuncionario.getSelectedIndex());
        assertEquals(0, posCdEvento.getSelectedIndex());
    }
}
