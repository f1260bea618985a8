/*
 * Tests the mobile app screens in cloud mode. empresaComAplicativo builds a company with the app
 * service active and two active employees. Each test then opens a screen on that Principal and
 * reads its fields by name with campo. Edits and clicks run on the Swing thread through
 * invokeAndWait. pisComAcesso reads back through the connection which employees the service leaves
 * unblocked, so each save is checked against stored state and not just against the table.
 */
package Interface.Cadastros;

import Interface.Principal;
import Modelo.Empresa;
import Modelo.Funcionario;
import apoio.TesteBase;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import mobileservice.dto.ColaboradorMobileDto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class AplicativoPermissaoAcessoTest extends TesteBase {

    /**
     * Keeps the PIS of every collaborator of the current app employer that is not blocked, in the
     * order the service lists them; an employer with no collaborators gives an empty list.
     */
    private static List<String> pisComAcesso(Principal principal) throws Exception {
        List<String> lista = new ArrayList<>();
        for (ColaboradorMobileDto c : principal.getConexao().listarFuncionariosMobileService(principal.getEmpregadorAppService().getId())) {
            if (!c.isBloqueado()) {
                lista.add(c.getPis());
            }
        }
        return lista;
    }

    private static void marcar(AplicativoPermissaoAcesso tela, boolean ana, boolean bruno) throws Exception {
        JTable tabela = campo(tela, "tbFuncionarios");
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < tabela.getRowCount(); i++) {
                // Column 2 is the access flag and column 0 is the name: the "Ana Prado" row gets
                // ana and every other row gets bruno.
                tabela.setValueAt(tabela.getValueAt(i, 0).equals("Ana Prado") ? ana : bruno, i, 2);
            }
        });
        JButton salvar = campo(tela, "btSalvar");
        // invokeAndWait returns only after the click handler has run, so the assertions that
        // follow see what the save did.
        SwingUtilities.invokeAndWait(salvar::doClick);
    }

    /** Modo nuvem: a empresa com o serviço do aplicativo ativo e dois funcionários ativos. */
    private static Principal empresaComAplicativo(String nome, String cnpj) throws Exception {
        Principal principal = novoPrincipal();
        principal.setIsLocal(false);
        Empresa empresa = new Empresa();
        empresa.setNm_empresa(nome);
        empresa.setDs_uf("PR");
        empresa.setDs_cidade("Londrina");
        empresa.setDs_cnpj_cpf(cnpj);
        empresa.setPermiteApp(true);
        principal.getConexao().insereEmpresa(empresa);
        // insereEmpresa does not return the new code, so the company is found by name; if several
        // share the name, the last one listed wins.
        for (Object o : principal.getConexao().exibeEmpresa()) {
            if (((Empresa) o).getNm_empresa().equals(nome)) {
                principal.setCd_empresa_atual(((Empresa) o).getCd_empresa());
            }
        }
        for (String[] f : new String[][]{{"Ana Prado", "12030040055"}, {"Bruno Reis", "17012345673"}}) {
            Funcionario func = new Funcionario();
            func.setNmFuncionario(f[0]);
            func.setDsPis(f[1]);
            func.setStFuncionario("A");
            principal.getConexao().insereFuncionario(func, principal.getCd_empresa_atual());
        }
        // The order matters: the identifier and service activation use the CNPJ, and
        // updateEmpregadorAppService then fills the employer whose id pisComAcesso reads.
        principal.setIdentificadorEmpresaAtual(cnpj);
        principal.getConexao().ativarMobileService(cnpj);
        principal.updateEmpregadorAppService();
        return principal;
    }

    /** Hora do App: o rótulo da hora do servidor mostra a hora atual do servidor. */
    @Test
    public void horaDoAppMostraAHoraDoServidor() throws Exception {
        Principal principal = empresaComAplicativo("Loja Hora App", "45123987000236");
        AplicativoHoraApp tela = new AplicativoHoraApp(principal);
        JLabel hora = campo(tela, "lbHoraServidorAtual");
        SimpleDateFormat formato = new SimpleDateFormat("HH:mm:ss");
        // Polls in 100 ms steps for up to 5 s until the label leaves its initial "12:00:00".
        long fim = System.currentTimeMillis() + 5000;
        while (hora.getText().equals("12:00:00") && System.currentTimeMillis() < fim) {
            Thread.sleep(100);
        }
        principal.getT().interrupt();
        // Both sides go through HH:mm:ss, so only times of day are compared; for example, now
        // 10:00:03 against a label of 10:00:01 gives 2000 ms, which is inside the 0 to 5000 ms
        // window.
        long diferenca = formato.parse(formato.format(new Date())).getTime() - formato.parse(hora.getText()).getTime();
        assertTrue(hora.getText(), diferenca >= 0 && diferenca < 5000);
    }

    @Test
    public void permissaoDeDoisFuncionarios() throws Exception {
        Principal principal = empresaComAplicativo("Loja Aplicativo", "45123987000155");
        AplicativoPermissaoAcesso tela = new AplicativoPermissaoAcesso(principal);
        assertEquals(2, ((JTable) campo(tela, "tbFuncionarios")).getRowCount());
        marcar(tela, true, true);
        assertTrue(mensagens.contains("Permissões de acesso salvas com sucesso!"));
        List<String> acesso = pisComAcesso(principal);
        assertEquals(2, acesso.size());
        assertTrue(acesso.contains("12030040055") && acesso.contains("17012345673"));

        // Second round: Ana stays on and Bruno is switched off, so only Ana's PIS should keep
        // access.
        marcar(tela, true, false);
        assertEquals(java.util.Arrays.asList("12030040055"), pisComAcesso(principal));
        JTable tabela = campo(tela, "tbFuncionarios");
        // After the save, the table's access column must be true only on Ana's row.
        for (int i = 0; i < tabela.getRowCount(); i++) {
            assertEquals(tabela.getValueAt(i, 0).equals("Ana Prado"), tabela.getValueAt(i, 2));
        }
    }
}
