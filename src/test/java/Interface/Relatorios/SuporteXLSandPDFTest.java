/*
 * Builds the employee report on the server for company code 901 and exports it to a temporary file
 * through SuporteXLSandPDF's exporta. The test then checks that the file starts with the PDF
 * signature. The window is disposed and the file deleted before the assertion, so neither is left
 * behind when it fails.
 */
package Interface.Relatorios;

import Interface.Principal;
import Modelo.Funcionario;
import apoio.TesteBase;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import net.sf.jasperreports.engine.JasperPrint;
import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class SuporteXLSandPDFTest extends TesteBase {

    /** The employee report of the stand-in, saved by the window as a PDF file. */
    @Test
    public void salvaRelatorioEmPdf() throws Exception {
        Principal principal = novoPrincipal();
        // Code 901 is used directly; no company is created, and the employee is stored under that
        // code.
        principal.setCd_empresa_atual(901);
        Funcionario f = new Funcionario();
        f.setNmFuncionario("Carla PDF");
        f.setDsPis("11122233344");
        f.setStFuncionario("A");
        principal.getConexao().insereFuncionario(f, 901);
        ArrayList lista = principal.getConexao().buscaFuncionarios(901);
        JasperPrint print = principal.getConexao().relatorioFuncionarios(false, lista, 1);

        SuporteXLSandPDF janela = new SuporteXLSandPDF(print, false);
        File arquivo = File.createTempFile("relatorio", ".pdf");
        janela.exporta(arquivo);
        janela.dispose();

        byte[] conteudo = Files.readAllBytes(arquivo.toPath());
        arquivo.delete();
        // The first five bytes are decoded as ISO-8859-1, one character per byte, and compared
        // with the PDF header.
        assertEquals("%PDF-", new String(conteudo, 0, 5, "ISO-8859-1"));
    }
}
