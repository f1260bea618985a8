package Interface.Cadastros;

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
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import net.sf.nachocalendar.components.DateField;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class ExportacaoFolhaTest extends TesteBase {

    private static int proxima = 0;
    static final SimpleDateFormat DATA = new SimpleDateFormat("ddMMyyyyHHmm");

    /** Uma empresa nova, a atual do Principal. */
    static int novaEmpresa(Principal principal) throws Exception {
        String nome = "Folha Empresa " + (++proxima);
        Empresa empresa = new Empresa();
        empresa.setNm_empresa(nome);
        principal.getConexao().insereEmpresa(empresa);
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
        for (Object o : principal.getConexao().buscaFuncionarios(principal.getCd_empresa_atual())) {
            if (((Funcionario) o).getNmFuncionario().equals(nome)) {
                f = (Funcionario) o;
            }
        }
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
            escolha[0].setSelectedFile(arquivo);
            escolha[0].approveSelection();
        });
    }

    @Test
    public void exportaAsHorasDoFuncionario() throws Exception {
        Principal principal = novoPrincipal();
        int cdEmpresa = novaEmpresa(principal);
        funcionarioComMarcacoes(principal, "Ana Souza", "11111111116", "F77");
        ExportacaoFolha tela = new ExportacaoFolha(principal);
        SwingUtilities.invokeAndWait(() -> {
            try {
                // o fim do periodo vem do inicio: 31/03/2025
                ((DateField) campo(tela, "dtInicial")).setValue(DATA.parse("010320250000"));
                ((JButton) campo(tela, "btVisualizar1")).doClick();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        File arquivo = new File(Files.createTempDirectory("folha").toFile(), "folha.txt");
        arquivo.deleteOnExit();
        salvarComo(arquivo);
        principal.getT().join(10000);
        String conteudo = new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.UTF_8);
        assertTrue(conteudo, conteudo.contains(cdEmpresa + ";F77;001;04:00"));
    }
}
