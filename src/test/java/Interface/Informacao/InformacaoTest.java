/*
 * Opens each screen of the Informações and Ajuda menus through its button and checks what it shows
 * against data stored on the in-process server. abrir builds a PanelBotoesInformacao, clicks the
 * named button and polls the shared static Principal.panelPrincipal until a component of the
 * wanted class appears. empresaComColetor stores a company, makes it current and stores a
 * collector under it, then returns the server's copy so that the generated codes are filled in.
 * Fields and labels are reached by name through the base class's reflective campo.
 */
package Interface.Informacao;

import Interface.PanelEsquerda.PanelBotoesAjuda;
import Interface.PanelEsquerda.PanelBotoesInformacao;
import Interface.Principal;
import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Usuario;
import apoio.TesteBase;
import java.awt.Component;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class InformacaoTest extends TesteBase {

    /** Pressiona um botão do menu Informações e espera a tela dele no panelPrincipal. */
    @SuppressWarnings("unchecked")
    private <T> T abrir(Principal principal, String botao, Class<T> tela) throws Exception {
        // The panel exists only to supply the button; the screen the click opens lands in the
        // static panelPrincipal, which is where the loop below looks.
        JButton b = campo(new PanelBotoesInformacao(principal), botao);
        SwingUtilities.invokeAndWait(b::doClick);
        // Waits up to about ten seconds (100 passes of 100 ms) in case the screen is added after
        // the click returns, and fails with the class name if it never appears.
        for (int i = 0; i < 100; i++) {
            for (Component c : Principal.panelPrincipal.getComponents()) {
                if (tela.isInstance(c)) {
                    return (T) c;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(tela.getSimpleName() + " não apareceu");
    }

    /**
     * Casts the named field to JLabel, so a field of any other type throws ClassCastException.
     */
    private String texto(Object tela, String rotulo) throws Exception {
        return ((JLabel) campo(tela, rotulo)).getText();
    }

    /** Empresa atual com um coletor cadastrado no servidor. */
    private Coletor empresaComColetor(Principal principal, String nome, String serial) throws Exception {
        Empresa empresa = new Empresa();
        empresa.setNm_empresa(nome);
        empresa.setDs_uf("SP");
        principal.getConexao().insereEmpresa(empresa);
        // Finds the new company by name; the loop does not break, so if several share the name the
        // last one listed becomes current.
        for (Object o : principal.getConexao().exibeEmpresa()) {
            if (((Empresa) o).getNm_empresa().equals(nome)) {
                principal.setCd_empresa_atual(((Empresa) o).getCd_empresa());
            }
        }
        Coletor coletor = new Coletor();
        // Ties the collector to the company code set just above, so the call order within this
        // method matters.
        coletor.setCdEmpresa(principal.getCd_empresa_atual());
        coletor.setNmColetor("REP " + nome);
        coletor.setDsSerialRep(serial);
        principal.getConexao().insereColetor(coletor);
        // Looks the collector up again by serial so that the returned object carries the
        // server-assigned cdColetor; the first match wins.
        for (Object o : principal.getConexao().carregaColetor()) {
            if (((Coletor) o).getDsSerialRep().equals(serial)) {
                return (Coletor) o;
            }
        }
        throw new AssertionError("coletor não gravado");
    }

    @Test
    public void sobreMostraAsVersoes() throws Exception {
        Principal principal = novoPrincipal();
        Sobre sobre = abrir(principal, "btVersao", Sobre.class);
        assertEquals(Principal.VERSAO, texto(sobre, "lbVersao"));
        assertEquals(servidor().getDados().getInformacoes().getVersaoProgServidor(), texto(sobre, "lbVersaoServidor"));
    }

    @Test
    public void usuariosCadastradosMostraASituacao() throws Exception {
        Principal principal = novoPrincipal();
        Usuario u = new Usuario();
        u.setNm_usuario("info.bloqueado");
        u.setDs_senha("senha123");
        u.setNome_completo("Usuario Bloqueado");
        // Situation 1 is expected to show as "Bloqueado", while the master user is expected to
        // show as "Ativo".
        u.setSituacao(1);
        u.setSt_horario_verao("N");
        u.setPermissoes(new ArrayList());
        principal.getConexao().insereUsuario(u);

        JTable tabela = campo(abrir(principal, "btSituacaoUsuario", SituacaoUsuario.class), "tbUsuarios");
        String situacaoBloqueado = null, situacaoMaster = null;
        // Rows are matched on the user name in column 0 and read from column 2; a missing user
        // leaves its variable null, and the assertion below then fails.
        for (int i = 0; i < tabela.getRowCount(); i++) {
            if ("info.bloqueado".equals(tabela.getValueAt(i, 0))) {
                situacaoBloqueado = (String) tabela.getValueAt(i, 2);
            } else if ("master".equals(tabela.getValueAt(i, 0))) {
                situacaoMaster = (String) tabela.getValueAt(i, 2);
            }
        }
        assertEquals("Bloqueado", situacaoBloqueado);
        assertEquals("Ativo", situacaoMaster);
    }

    @Test
    public void caixaDeSaidaMostraELimpaAsPendencias() throws Exception {
        Principal principal = novoPrincipal();
        Coletor coletor = empresaComColetor(principal, "Empresa Caixa Saida", "00014003750001234");
        // Reloads the company by its code so that the stored copy, not the local object, is queued
        // in the outbox for the collector's serial.
        Empresa empresa = (Empresa) principal.getConexao().carregaEmpresa(principal.getCd_empresa_atual()).get(0);
        principal.getConexao().addEmpresaCaixaSaida(empresa, coletor.getDsSerialRep());

        InfCaixaSaida tela = abrir(principal, "btCaixaSaida", InfCaixaSaida.class);
        JList lista = campo(tela, "listaPendencias");
        assertTrue(lista.getModel().getSize() > 0);

        JButton limpar = campo(tela, "btLimpar");
        // Limpar is expected to empty both the on-screen list and the server's pending entries for
        // that serial.
        SwingUtilities.invokeAndWait(limpar::doClick);
        assertEquals(0, lista.getModel().getSize());
        assertEquals(0, principal.getConexao().buscaCaixaSaida(coletor.getDsSerialRep()).size());
    }

    @Test
    public void statusColetoresMostraAUltimaConexao() throws Exception {
        Principal principal = novoPrincipal();
        Coletor coletor = empresaComColetor(principal, "Empresa Status Coletor", "00014003750005678");
        // Records a connection time, so that column 3 has a date to show.
        principal.getConexao().atualizaDataUltConexao(coletor.getCdColetor());

        JTable tabela = campo(abrir(principal, "btSituacaoColetor", SituacaoColetorInf.class), "tbColetores");
        // Exactly one row is expected: serial in column 1, status in column 2, and in column 3 a
        // time formatted as two digits, two digits and four digits, then hours and minutes.
        assertEquals(1, tabela.getRowCount());
        assertEquals(coletor.getDsSerialRep(), tabela.getValueAt(0, 1));
        assertEquals("Desconectado", tabela.getValueAt(0, 2));
        assertTrue(((String) tabela.getValueAt(0, 3)).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
    }

    @Test
    public void ajudaMostraAsInformacoesDoServidor() throws Exception {
        Principal principal = novoPrincipal();
        JButton b = campo(new PanelBotoesAjuda(principal), "btInformacaoServidor");
        SwingUtilities.invokeAndWait(b::doClick);
        // Unlike abrir, this reads panelPrincipal's first component straight away with no polling,
        // so the click has to place the screen before invokeAndWait returns.
        InformacaoServidor info = (InformacaoServidor) Principal.panelPrincipal.getComponent(0);
        // The port label must hold the server's port as decimal text, and the IP label the IP the
        // server stores.
        assertEquals(String.valueOf(servidor().getPorta()), texto(info, "lbPortaRmi"));
        assertEquals(servidor().getDados().getInformacoes().getIpServidor(), texto(info, "lbIp"));
    }
}
