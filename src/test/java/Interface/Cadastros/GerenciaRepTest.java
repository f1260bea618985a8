/*
 * Drives the main window's REP management flow against the REP that servidor() exposes. preparar
 * creates a unique company, a collector whose serial comes from the company code, and two
 * employees. conectar opens the REP panel, waits for the single REP row, connects and waits for
 * the session. Screen dialogs are answered by responder, which is started before the click that
 * opens them and answers from a daemon thread; esperar is the shared polling loop. Tests cover
 * listing and enabling employees, optical card and fingerprint registration, import of employees
 * held in the REP, punch download, session close on leaving the screen, and the thread on which
 * the REP list model changes.
 */
package Interface.Cadastros;

import Comunicacao.SGPExeption;
import Interface.Cadastros.Ethernet.Interface.BaixarMarcacoesConexaoRep;
import Interface.Cadastros.Ethernet.Interface.CadastraCartao;
import Interface.Cadastros.Ethernet.Interface.CadastraDigital;
import Interface.Cadastros.Ethernet.Interface.ImportarMeios;
import Interface.Cadastros.Ethernet.Interface.PontoALLGerenciamento;
import Interface.Cadastros.Ethernet.Interface.SelecionarMeio;
import Interface.Principal;
import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Funcionario;
import apoio.TesteBase;
import device.model.ColetorMeioDTO;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import org.junit.After;
import org.junit.Test;
import webService.ConexaoWSImpl;

/**
 * REP - C: do controleTelaConexaoRep ao REP da empresa (GerenciaRep), e nele os cadastros de
 * meios, a importacao e o download de marcacoes, contra o REP simulado do servidor substituto.
 */
public class GerenciaRepTest extends TesteBase {

    /**
     * The counter and System.nanoTime together keep company names unique across tests and runs.
     */
    private static int sequencia = 0;
    private Principal principal;
    private Coletor rep;
    private Funcionario ana;
    private Funcionario bruno;
    private GerenciaRep gerencia;

    /** Uma empresa nova com um REP do modelo (dsMarca) e dois funcionarios. */
    private void preparar(String marca) throws Exception {
        int n = ++sequencia;
        principal = novoPrincipal();
        ConexaoWSImpl conexao = principal.getConexao();
        Empresa empresa = new Empresa();
        empresa.setNm_empresa("Empresa REP " + n + " " + System.nanoTime());
        conexao.insereEmpresa(empresa);
        for (Object o : conexao.exibeEmpresa()) {
            if (((Empresa) o).getNm_empresa().equals(empresa.getNm_empresa())) {
                principal.setCd_empresa_atual(((Empresa) o).getCd_empresa());
            }
        }
        // "00058" followed by the company code padded to 12 digits gives 17 characters; company 42
        // yields "00058000000000042".
        String serial = String.format("00058%012d", principal.getCd_empresa_atual());
        Coletor c = new Coletor();
        c.setCdEmpresa(principal.getCd_empresa_atual());
        c.setNmColetor("Portaria");
        c.setDsSerialRep(serial);
        // The tests use "1" for the card test and "2" elsewhere; with "2" the REP status reports
        // the model "PontoAll Bio".
        c.setDsMarca(marca);
        c.setDsLicenca("sem licenca");
        c.setDsFuso("1");
        c.setDsEndServico("Rua A, 1");
        conexao.insereColetor(c);
        // The collector is re-read by serial to obtain its generated cdColetor.
        rep = conexao.buscaColetor(serial);
        // substring(7) keeps the last 10 characters of the serial, so Ana's PIS for company 42 is
        // "70000000042", Bruno's starts with 8, and both are 11 digits and unique per company.
        ana = funcionario("Ana Souza", "7" + serial.substring(7));
        bruno = funcionario("Bruno Lima", "8" + serial.substring(7));
    }

    private Funcionario funcionario(String nome, String pis) throws Exception {
        Funcionario f = new Funcionario();
        f.setNmFuncionario(nome);
        f.setDsPis(pis);
        f.setStFuncionario("A");
        principal.getConexao().insereFuncionario(f, principal.getCd_empresa_atual());
        // Returns the first employee of the current company whose name is exactly equal, or null.
        for (Object o : principal.getConexao().buscaNmTodosFuncionario(principal.getCd_empresa_atual(), 0, "", "")) {
            if (((Funcionario) o).getNmFuncionario().equals(nome)) {
                return (Funcionario) o;
            }
        }
        return null;
    }

    /** Espera a condicao por ate 10 s. */
    private static void esperar(Callable<Boolean> condicao) throws Exception {
        // 200 checks spaced 50 ms apart give about 10 s. The condition is tested before each
        // sleep, exceptions from it propagate, and a timeout fails the test.
        for (int i = 0; i < 200; i++) {
            if (condicao.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condição não alcançada");
    }

    /**
     * Depth-first search through nested containers for a button with exactly this text; returns
     * the first found or null.
     */
    private static AbstractButton botao(Container c, String texto) {
        for (Component filho : c.getComponents()) {
            if (filho instanceof AbstractButton && texto.equals(((AbstractButton) filho).getText())) {
                return (AbstractButton) filho;
            }
            if (filho instanceof Container) {
                AbstractButton achado = botao((Container) filho, texto);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    /**
     * isInstance also matches subclasses; only a window that is showing counts.
     */
    private static Window janela(Class<?> tipo) {
        for (Window w : Window.getWindows()) {
            if (tipo.isInstance(w) && w.isShowing()) {
                return w;
            }
        }
        return null;
    }

    /** Em outra thread: quando um dialogo do tipo abrir, faz o ajuste e clica no botao. */
    private static void responder(Class<?> tipo, String texto, java.util.function.Consumer<Window> ajuste) {
        // The thread waits up to 10 s for the window, then runs the adjustment and the click
        // together on the event thread. Errors are only printed, so a dialog that never opens
        // shows up as a failed assertion in the test.
        Thread t = new Thread(() -> {
            try {
                esperar(() -> janela(tipo) != null);
                Window w = janela(tipo);
                SwingUtilities.invokeLater(() -> {
                    ajuste.accept(w);
                    botao(w, texto).doClick();
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        // A daemon thread does not keep the JVM alive if its dialog never appears.
        t.setDaemon(true);
        t.start();
    }

    /** Abre a tela de REP, espera a lista de REPs e conecta ao REP da empresa. */
    private PontoALLGerenciamento conectar() throws Exception {
        principal.controleTelaConexaoRep();
        // The REP list fills in the background, so the test waits until the panel exists and
        // tbReps holds exactly the company's one REP.
        esperar(() -> principal.panelPrincipalGerenciaRep.getGerenciaRep() != null
                && ((JTable) campo(principal.panelPrincipalGerenciaRep.getGerenciaRep(), "tbReps")).getRowCount() == 1);
        gerencia = principal.panelPrincipalGerenciaRep.getGerenciaRep();
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JTable) campo(gerencia, "tbReps")).setRowSelectionInterval(0, 0);
                ((JButton) campo(gerencia, "btConectar")).doClick();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        assertNotNull(gerencia.getPontoAllGer());
        // The connection object exists right after the click, but its session field is filled
        // later, so it is polled.
        esperar(() -> campo(gerencia.getPontoAllGer(), "session") != null);
        return gerencia.getPontoAllGer();
    }

    /** Marca o funcionario da linha como cadastrado no REP (SelecionarMeio respondido com OK). */
    private void cadastrarNoRep(PontoALLGerenciamento tela, int linha) throws Exception {
        // Started first, because checking the flag cell opens SelecionarMeio, which is answered
        // with OK and no adjustment.
        responder(SelecionarMeio.class, "OK", w -> { });
        JTable tabela = campo(tela, "tbFuncionarios");
        SwingUtilities.invokeAndWait(() -> tabela.setValueAt(true, linha, 0));
    }

    private void selecionar(PontoALLGerenciamento tela, int linha) throws Exception {
        JTable tabela = campo(tela, "tbFuncionarios");
        SwingUtilities.invokeAndWait(() -> tabela.setRowSelectionInterval(linha, linha));
    }

    private ColetorMeioDTO meio(Funcionario f, String tipo) throws Exception {
        // Returns this employee's identification medium of the given type on this REP, or null.
        // The card test looks for "O" and the fingerprint test for "B".
        for (Object o : principal.getConexao().carregaTodosMeiosFunc(f.getCdFuncionario())) {
            ColetorMeioDTO m = (ColetorMeioDTO) o;
            if (m.getTpMeio().equals(tipo) && m.getCdColetor() == rep.getCdColetor()) {
                return m;
            }
        }
        return null;
    }

    @After
    public void sairDaTela() {
        // principal is null when preparar never ran, and the panel is null when the screen was
        // never opened.
        if (principal != null && principal.panelPrincipalGerenciaRep != null) {
            principal.verificaAlteracao();
        }
    }

    @Test
    public void conectaAoRepDaEmpresaEListaSeusFuncionarios() throws Exception {
        preparar("2");
        PontoALLGerenciamento tela = conectar();

        JTable tabela = campo(tela, "tbFuncionarios");
        assertEquals(2, tabela.getRowCount());
        assertEquals("Ana Souza", tabela.getValueAt(0, 1));
        // Column 0 is the in-REP flag, false until the employee is registered.
        assertEquals(false, tabela.getValueAt(0, 0));
        String sessionId = campo(tela, "sessionId");
        assertEquals("PontoAll Bio", principal.getConexao().buscaStatusDTO(sessionId, rep.getCdColetor()).getModelo());

        // marcado, o funcionario passa a estar no REP e a coluna traz o serial do REP
        cadastrarNoRep(tela, 0);
        // Registration shows in three places: the server-side REP holds Ana's PIS, the permitted
        // list holds her code, and the table flag turns true.
        assertTrue(servidor().getDados().getRep(rep.getDsSerialRep()).temFuncionario(ana.getDsPis()));
        assertTrue(principal.getConexao().buscaFuncPermitidosRep(rep.getCdColetor()).contains(ana.getCdFuncionario()));
        assertEquals(true, tabela.getValueAt(0, 0));
        // substring(10) gives the serial's last 7 characters, such as "0000042" for company 42.
        assertTrue(tabela.getValueAt(0, 2).toString().contains(rep.getDsSerialRep().substring(10)));
    }

    @Test
    public void cadastraCartaoOptico() throws Exception {
        preparar("1");
        PontoALLGerenciamento tela = conectar();
        cadastrarNoRep(tela, 0);
        selecionar(tela, 0);

        responder(CadastraCartao.class, "Cadastrar", w -> { });
        // btCadastra is reached directly as a field; the responder was started before the click so
        // the dialog is answered.
        SwingUtilities.invokeAndWait(() -> tela.btCadastra.doClick());

        ColetorMeioDTO cartao = meio(ana, "O");
        assertNotNull(cartao);
        // The first optical card registered for Ana gets uid "1".
        assertEquals("1", cartao.getUid());
        assertEquals(1, ((JTable) campo(tela, "tbIdentificacao")).getRowCount());
    }

    @Test
    public void cadastraDigitalDoDedoEscolhido() throws Exception {
        preparar("2");
        PontoALLGerenciamento tela = conectar();
        cadastrarNoRep(tela, 0);
        selecionar(tela, 0);

        // Choosing index 1 in the finger combo before confirming produces the description
        // "Indicador direito".
        responder(CadastraDigital.class, "Cadastrar", w -> ((CadastraDigital) w).getComboDedo().setSelectedIndex(1));
        SwingUtilities.invokeAndWait(() -> tela.btCadastra.doClick());

        ColetorMeioDTO digital = meio(ana, "B");
        assertNotNull(digital);
        assertEquals("Indicador direito", digital.getDescricaoMeio());
    }

    @Test
    public void semFuncionarioDoRepSelecionadoNaoCadastraMeio() throws Exception {
        preparar("2");
        PontoALLGerenciamento tela = conectar();
        // With no row selected, the button starts disabled.
        assertFalse(tela.btCadastra.isEnabled());
        // Bruno nao esta no REP: continua sem poder cadastrar meio
        selecionar(tela, 1);
        assertFalse(tela.btCadastra.isEnabled());
    }

    @Test
    public void importaOsCadastrosGuardadosNoRep() throws Exception {
        preparar("2");
        PontoALLGerenciamento tela = conectar();
        // o REP ja guarda Bruno e um funcionario que o SGP nao conhece
        String sessionId = campo(tela, "sessionId");
        ConexaoWSImpl conexao = principal.getConexao();
        // Seeds the REP directly, through the session: Bruno with his code, and an unknown Carla
        // with code 0 and a PIS built like the others but starting with 9.
        conexao.cadFuncionario(sessionId, rep.getDsSerialRep(), bruno.getCdFuncionario(), bruno.getDsPis(), bruno.getNmFuncionario());
        conexao.cadFuncionario(sessionId, rep.getDsSerialRep(), 0, "9" + rep.getDsSerialRep().substring(7), "Carla Dias");

        ImportarMeios importar = new ImportarMeios(tela, rep, principal, false);
        JButton btIniciar = campo(importar, "btIniciar");
        SwingUtilities.invokeAndWait(btIniciar::doClick);
        // The import runs in the background; its text area reporting "Processo finalizado" marks
        // the end.
        esperar(() -> ((JTextArea) campo(importar, "TxtAreaInfo")).getText().contains("Processo finalizado"));
        importar.dispose();

        ArrayList funcionarios = conexao.buscaNmTodosFuncionario(principal.getCd_empresa_atual(), 0, "", "");
        // Carla was created in the company, giving 3 employees. Bruno and Carla become permitted
        // on the REP, but Ana does not, because she was never in it.
        assertEquals(3, funcionarios.size());
        ArrayList permitidos = conexao.buscaFuncPermitidosRep(rep.getCdColetor());
        assertEquals(2, permitidos.size());
        assertTrue(permitidos.contains(bruno.getCdFuncionario()));
        assertFalse(permitidos.contains(ana.getCdFuncionario()));
    }

    @Test
    public void baixaAsMarcacoesDaMemoriaDoRep() throws Exception {
        preparar("2");
        PontoALLGerenciamento tela = conectar();
        Date agora = new Date();
        // Two punches one minute apart are placed in the REP's memory, one for each employee.
        servidor().getDados().registrarMarcacaoRep(rep.getDsSerialRep(), ana.getDsPis(), new Date(agora.getTime() - 60000));
        servidor().getDados().registrarMarcacaoRep(rep.getDsSerialRep(), bruno.getDsPis(), agora);

        // Built on the event thread with invokeLater, so the test thread stays free to wait for
        // the dialog.
        SwingUtilities.invokeLater(() -> new BaixarMarcacoesConexaoRep(tela, rep, principal));
        esperar(() -> janela(BaixarMarcacoesConexaoRep.class) != null);
        Window dialogo = janela(BaixarMarcacoesConexaoRep.class);
        SwingUtilities.invokeAndWait(() -> botao(dialogo, "Baixar").doClick());
        // The result label starts with the count downloaded, "2 ".
        esperar(() -> ((JLabel) campo(dialogo, "lbResultado")).getText().startsWith("2 "));
        SwingUtilities.invokeAndWait(() -> botao(dialogo, "Fechar").doClick());

        // Both downloaded punches are stored under the REP's serial.
        assertEquals(2, principal.getConexao().listaMarcacoesAFD(rep.getDsSerialRep(), agora, agora).size());
    }

    @Test
    public void sairDaTelaEncerraASessaoComORep() throws Exception {
        preparar("2");
        PontoALLGerenciamento tela = conectar();
        String sessionId = campo(tela, "sessionId");

        // Leaving the screen is called on the test thread; it shows a message and closes the REP
        // session.
        principal.verificaAlteracao();

        assertTrue(mensagens.stream().anyMatch(m -> m.startsWith("Saída da tela de gerenciamento do REP")));
        // Polls until a status query with the old session id throws SGPExeption, which means the
        // session no longer exists on the server.
        esperar(() -> {
            try {
                principal.getConexao().buscaStatusDTO(sessionId, rep.getCdColetor());
                return false;
            } catch (SGPExeption ex) {
                return true;
            }
        });
        assertEquals(null, gerencia.getPontoAllGer());
    }

    @Test
    public void listaDeRepsAtualizadaNaThreadDeEventos() throws Exception {
        preparar("2");
        principal.controleTelaConexaoRep();
        esperar(() -> principal.panelPrincipalGerenciaRep.getGerenciaRep() != null);
        JTable tbReps = campo(principal.panelPrincipalGerenciaRep.getGerenciaRep(), "tbReps");
        // The listener records, for each model change, whether it ran on the event thread; the
        // list is synchronized because listeners may run on any thread.
        List<Boolean> naThreadDeEventos = Collections.synchronizedList(new ArrayList<Boolean>());
        tbReps.getModel().addTableModelListener(e -> naThreadDeEventos.add(SwingUtilities.isEventDispatchThread()));
        // a thread da lista recarrega a cada 5 s
        esperar(() -> !naThreadDeEventos.isEmpty());
        // At least one reload must have occurred, and none of them happened off the event thread.
        assertFalse(naThreadDeEventos.contains(false));
    }
}
