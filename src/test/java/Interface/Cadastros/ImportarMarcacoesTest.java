/*
 * Tests the AFD screen in both directions. repNovaEmpresa creates a uniquely named company, makes
 * it current, adds two active employees and one REP; afd builds file text with a header line, one
 * type-3 record per punch and a trailer; arquivo writes it as ISO-8859-1 to a temp file; marcacoes
 * counts stored punches for a serial over the period the header covers. Import tests call
 * importarArquivo on the event thread and check the message and the stored count, while the export
 * test inserts a punch directly, selects the REP and period, runs exportarAFD and waits for the
 * thread left on Principal.
 */
package Interface.Cadastros;

import Interface.Principal;
import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Funcionario;
import apoio.TesteBase;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import net.sf.nachocalendar.components.DateField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class ImportarMarcacoesTest extends TesteBase {

    /**
     * Shared by every test in the class, so company names, REP names and serials differ within one
     * run, which matters because the company is found by name afterwards.
     */
    private static int proxima = 0;
    /**
     * SimpleDateFormat is not thread-safe; here it is only used from the test thread and from code
     * passed to invokeAndWait, which runs while the test thread waits.
     */
    private static final SimpleDateFormat DIA = new SimpleDateFormat("ddMMyyyy");

    /** A Principal in a new company with one REP (serial returned through the Coletor). */
    private static Coletor repNovaEmpresa(Principal principal) throws Exception {
        String nome = "AFD Empresa " + (++proxima);
        Empresa empresa = new Empresa();
        empresa.setNm_empresa(nome);
        empresa.setDs_uf("SP");
        empresa.setDs_cidade("Campinas");
        principal.getConexao().insereEmpresa(empresa);
        // Scans every company for the exact name and keeps the last match's code as current; the
        // counter keeps that to one match.
        for (Object o : principal.getConexao().exibeEmpresa()) {
            if (((Empresa) o).getNm_empresa().equals(nome)) {
                principal.setCd_empresa_atual(((Empresa) o).getCd_empresa());
            }
        }
        // PIS values are stored with 11 digits; the AFD lines and the exported file carry them
        // zero-padded to 12, as "011111111116".
        for (String[] f : new String[][]{{"Ana Souza", "11111111116"}, {"Bruno Lima", "22222222221"}}) {
            Funcionario func = new Funcionario();
            func.setNmFuncionario(f[0]);
            func.setDsPis(f[1]);
            func.setStFuncionario("A");
            principal.getConexao().insereFuncionario(func, principal.getCd_empresa_atual());
        }
        Coletor rep = new Coletor();
        rep.setCdEmpresa(principal.getCd_empresa_atual());
        rep.setNmColetor("Recepção " + proxima);
        // With proxima at 1 this gives the 13 characters of the prefix followed by 1001, 17
        // characters in all, filling the 17-wide serial field of the header.
        rep.setDsSerialRep("0000400000000" + (1000 + proxima));
        rep.setDsMarca("00");
        principal.getConexao().insereColetor(rep);
        return rep;
    }

    private static String afd(String serial, String... marcacoes) {
        StringBuilder sb = new StringBuilder();
        // The header has a blank 12-wide field, the company name padded to 150 and the serial
        // padded to 17 before its date and time fields; every line ends in CRLF.
        sb.append("000000000").append("1").append("1").append("11222333000181").append(String.format("%-12s", ""))
                .append(String.format("%-150s", "AFD Empresa Ltda")).append(String.format("%-17s", serial))
                .append("01032025").append("31032025").append("31032025").append("1200").append("\r\n");
        // Punch records are numbered from 1, zero-padded to 9 digits, and the final number goes
        // into the trailer, so two punches give "000000002" there.
        int nsr = 0;
        for (String m : marcacoes) {
            // Each punch string must already be date, time and 12-digit PIS, as in
            // "100320250801011111111116" for PIS 011111111116 at 08:01.
            sb.append(String.format("%09d", ++nsr)).append("3").append(m).append("\r\n");
        }
        sb.append("999999999").append("000000000").append("000000000").append(String.format("%09d", nsr)).append("000000000").append("9").append("\r\n");
        return sb.toString();
    }

    private static File arquivo(String conteudo) throws Exception {
        File f = File.createTempFile("afd", ".txt");
        f.deleteOnExit();
        // ISO-8859-1 maps each character to one byte, matching how the exported file is read back.
        Files.write(f.toPath(), conteudo.getBytes(StandardCharsets.ISO_8859_1));
        return f;
    }

    private static int marcacoes(Principal principal, String serial) throws Exception {
        return principal.getConexao().listaMarcacoesAFD(serial, DIA.parse("01032025"), DIA.parse("31032025")).size();
    }

    @Test
    public void importaAsDuasMarcacoesDoAfd() throws Exception {
        Principal principal = novoPrincipal();
        String serial = repNovaEmpresa(principal).getDsSerialRep();
        ImportarMarcacoes tela = new ImportarMarcacoes(principal);
        File f = arquivo(afd(serial, "100320250801011111111116", "100320251702022222222221"));
        SwingUtilities.invokeAndWait(() -> tela.importarArquivo(f));
        // Passing mensagens.toString() as the failure message shows every message shown when the
        // expected one is missing.
        assertTrue(mensagens.toString(), mensagens.contains("Foram importadas 2 marcações do REP " + serial + "."));
        assertEquals(2, marcacoes(principal, serial));
    }

    @Test
    public void arquivoMalFormadoRecusado() throws Exception {
        Principal principal = novoPrincipal();
        String serial = repNovaEmpresa(principal).getDsSerialRep();
        ImportarMarcacoes tela = new ImportarMarcacoes(principal);
        // A semicolon-separated file is refused before any record is read, so the stored count
        // stays zero.
        File f = arquivo("Nome;PIS;Entrada\r\nAna Souza;011111111116;10/03/2025 08:01\r\n");
        SwingUtilities.invokeAndWait(() -> tela.importarArquivo(f));
        assertTrue(mensagens.contains("Atenção: o arquivo selecionado não é um AFD!"));
        assertEquals(0, marcacoes(principal, serial));
        // an AFD whose punch is dated 31/02: a malformed line, not a punch of 03/03
        File invalida = arquivo(afd(serial, "310220250801011111111116"));
        SwingUtilities.invokeAndWait(() -> tela.importarArquivo(invalida));
        assertTrue(mensagens.toString(), mensagens.get(mensagens.size() - 1).startsWith("Erro ao importar o AFD!"));
        // Ending the range at the fifth still covers the day a lenient parse would produce, so a
        // punch stored there would be caught.
        assertEquals(0, principal.getConexao().listaMarcacoesAFD(serial, DIA.parse("01032025"), DIA.parse("05032025")).size());
    }

    @Test
    public void exportaOAfdDoRep() throws Exception {
        Principal principal = novoPrincipal();
        String serial = repNovaEmpresa(principal).getDsSerialRep();
        // The punch is inserted directly with sequence "000000001" for the REP's serial; the
        // exported record is expected as type 3 followed by the same date, time and PIS.
        principal.getConexao().insereMarcacaoPis("011111111116", new SimpleDateFormat("ddMMyyyyHHmm").parse("120320250745"), "000000001", serial);
        ImportarMarcacoes tela = new ImportarMarcacoes(principal);
        // The selections run on the event thread, and checked exceptions from campo and parse are
        // wrapped because a Runnable cannot throw them.
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JList) campo(tela, "listColetores")).setSelectedIndex(0);
                ((DateField) campo(tela, "dtInicial")).setValue(DIA.parse("01032025"));
                ((DateField) campo(tela, "dtFinal")).setValue(DIA.parse("31032025"));
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        File pasta = Files.createTempDirectory("afd").toFile();
        // exportarAFD is called from the test thread and leaves a thread on Principal; join waits
        // up to 10 seconds for it before the file is read.
        tela.exportarAFD(pasta.getPath());
        principal.getT().join(10000);
        // tRelatorioAFD names the file with a Windows separator after the chosen folder
        File gerado = new File(pasta.getPath() + "\\AFD" + serial + ".txt");
        gerado.deleteOnExit();
        String conteudo = new String(Files.readAllBytes(gerado.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(conteudo, conteudo.contains("3120320250745011111111116"));
    }

    @Test
    public void exportarSemRepRecusado() throws Exception {
        Principal principal = novoPrincipal();
        repNovaEmpresa(principal);
        ImportarMarcacoes tela = new ImportarMarcacoes(principal);
        JButton exportar = campo(tela, "btExportar");
        SwingUtilities.invokeAndWait(exportar::doClick);
        assertTrue(mensagens.contains("Selecione ao menos um REP!"));
        // With no REP selected, the export stops at the warning and leaves no thread on Principal.
        assertEquals(null, principal.getT());
    }
}
