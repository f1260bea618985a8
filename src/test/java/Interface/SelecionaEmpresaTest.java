/*
 * Stores two companies and opens SelecionaEmpresa on its own thread, because its modal constructor
 * blocks. It then picks Beta in the combo, presses Selecionar and checks that Principal's current
 * company, name, identifier and time zone all follow the choice, and that the Empresa button was
 * enabled. insereEmpresa returns the server's stored copy, found by name. esperarDialogo polls the
 * windows for up to about ten seconds.
 */
package Interface;

import Modelo.Empresa;
import apoio.TesteBase;
import java.awt.Window;
import java.lang.reflect.Field;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class SelecionaEmpresaTest extends TesteBase {

    private Empresa insereEmpresa(Principal principal, String nome, String uf, String cnpj) throws Exception {
        Empresa empresa = new Empresa();
        empresa.setNm_empresa(nome);
        empresa.setDs_uf(uf);
        empresa.setDs_cidade("Cidade");
        empresa.setDs_cnpj_cpf(cnpj);
        principal.getConexao().insereEmpresa(empresa);
        for (Object o : principal.getConexao().exibeEmpresa()) {
            if (((Empresa) o).getNm_empresa().equals(nome)) {
                return (Empresa) o;
            }
        }
        throw new AssertionError("empresa não gravada");
    }

    private SelecionaEmpresa esperarDialogo() throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window janela : Window.getWindows()) {
                if (janela.isShowing() && janela instanceof SelecionaEmpresa) {
                    return (SelecionaEmpresa) janela;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("SelecionaEmpresa não apareceu");
    }

    @Test
    public void escolhaDefineAEmpresaAtual() throws Exception {
        Principal principal = novoPrincipal();
        // O botão Empresa do cabeçalho (Principal() sem argumentos não monta a tela)
        Field f = Principal.class.getDeclaredField("btEmpresa");
        f.setAccessible(true);
        f.set(principal, new JButton());
        principal.getBtEmpresa().setEnabled(false);

        insereEmpresa(principal, "Alfa Escolha Ltda", "SP", "11222333000181");
        Empresa beta = insereEmpresa(principal, "Beta Escolha Comércio", "AM", "99888777000166");

        Thread abre = new Thread(() -> new SelecionaEmpresa(null, true, principal, "master"));
        abre.start();
        SelecionaEmpresa dialogo = esperarDialogo();
        JComboBox combo = campo(dialogo, "comboEmpresa");
        JButton selecionar = campo(dialogo, "btSelecionar");
        SwingUtilities.invokeAndWait(() -> {
            // Matches the combo item by company code rather than by object, because the combo
            // holds its own Empresa instances.
            for (int i = 0; i < combo.getItemCount(); i++) {
                if (((Empresa) combo.getItemAt(i)).getCd_empresa() == beta.getCd_empresa()) {
                    combo.setSelectedIndex(i);
                }
            }
            selecionar.doClick();
        });
        // Waits up to 5 s for the dialog's constructor to return.
        abre.join(5000);

        assertEquals(beta.getCd_empresa(), principal.getCd_empresa_atual());
        // Principal retira os 12 primeiros caracteres para o cabeçalho
        assertEquals("Beta Escolha Comércio", principal.getNomeEmpresaAtual().substring(12));
        assertEquals("99888777000166", principal.getIdentificadorEmpresaAtual());
        // The company stored with UF "AM" is expected to give the time zone "-04".
        assertEquals("-04", principal.getFusoEmpresaAtual());
        assertTrue(principal.getBtEmpresa().isEnabled());
    }
}
