/*
 * Checks that ticking the "Padrão" box of one row in the frequency report settings table saves
 * that row's report type on the current company and unticks the row that was ticked before. A
 * company is stored with type "01" and made current by matching its name in the server's list. The
 * screen is then opened, its table is read through a private field, and the box is clicked through
 * the cell editor.
 */
package Interface.ConfBanco;

import Interface.Principal;
import Modelo.Empresa;
import apoio.TesteBase;
import java.awt.Component;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class ConfRelatorioFrequenciaTest extends TesteBase {

    @Test
    public void marcarUmPadraoOGravaNaEmpresa() throws Exception {
        Principal principal = novoPrincipal();
        Empresa empresa = new Empresa();
        empresa.setNm_empresa("Fazenda Relatório");
        empresa.setDs_uf("MG");
        empresa.setDs_cidade("Uberaba");
        empresa.setTpRelatorio("01");
        principal.getConexao().insereEmpresa(empresa);
        for (Object o : principal.getConexao().exibeEmpresa()) {
            if (((Empresa) o).getNm_empresa().equals("Fazenda Relatório")) {
                principal.setCd_empresa_atual(((Empresa) o).getCd_empresa());
            }
        }
        ConfRelatorioFrequencia tela = new ConfRelatorioFrequencia(principal);
        JTable tabela = campo(tela, "tbRelatorio");
        // With tpRelatorio "01", the first row (index 0) starts ticked in column 1.
        assertEquals(Boolean.TRUE, tabela.getValueAt(0, 1));

        // um clique na caixa "Padrão" da linha Pecuária, como o do usuário
        SwingUtilities.invokeAndWait(() -> {
            // editCellAt installs the cell's editor, which is a button, so doClick toggles it the
            // way a mouse click would; invokeAndWait makes the edit run on the event thread and
            // finish before the reads below.
            tabela.editCellAt(2, 1);
            Component caixa = tabela.getEditorComponent();
            ((AbstractButton) caixa).doClick();
        });
        for (Object o : principal.getConexao().exibeEmpresa()) {
            if (((Empresa) o).getCd_empresa() == principal.getCd_empresa_atual()) {
                // Ticking row index 2 is expected to store "03" on the company whose code is
                // current.
                assertEquals("03", ((Empresa) o).getTpRelatorio());
            }
        }
        assertEquals(Boolean.TRUE, tabela.getValueAt(2, 1));
        assertEquals(Boolean.FALSE, tabela.getValueAt(0, 1));
    }
}
