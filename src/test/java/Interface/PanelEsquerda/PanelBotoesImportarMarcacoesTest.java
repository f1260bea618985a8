/*
 * Checks that each of the three buttons on the punch import panel opens its own screen, by passing
 * the button's field name and the expected screen class to the shared abre helper. All three calls
 * use the same panel instance.
 */
package Interface.PanelEsquerda;

import Interface.Cadastros.ArquivosFiscais;
import Interface.Cadastros.ExportacaoFolha;
import Interface.Cadastros.ImportarMarcacoes;
import Interface.Principal;
import apoio.TesteBase;
import org.junit.Test;

public class PanelBotoesImportarMarcacoesTest extends TesteBase {

    @Test
    public void cadaBotaoAbreASuaTela() throws Exception {
        Principal principal = novoPrincipal();
        PanelBotoesImportarMarcacoes painel = new PanelBotoesImportarMarcacoes(principal);
        PanelBotoesConfiguracaoTest.abre(painel, "btImportarMarcacoes", ImportarMarcacoes.class);
        PanelBotoesConfiguracaoTest.abre(painel, "btArquivosFiscais", ArquivosFiscais.class);
        PanelBotoesConfiguracaoTest.abre(painel, "btExportacaoFolha", ExportacaoFolha.class);
    }
}
