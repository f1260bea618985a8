/*
 * Stores the company, both employees and their punches once, in salvaFuncionariosEMarcacoes. Each
 * test then gets a fresh Principal set to that company, builds a report form and sets its inputs
 * through the form's private fields. visualiza presses Visualizar, waits on the report thread that
 * Principal records, and joins the text of every report window that opened during the click. The
 * last two tests feed in incomplete input and check that only a warning appears and no thread is
 * started.
 */
package Interface.Relatorios;

import Interface.Principal;
import Modelo.Empresa;
import Modelo.Funcionario;
import Modelo.Marcacao;
import apoio.TesteBase;
import java.awt.Window;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.nachocalendar.components.DateField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each report form against the server stand-in: a company with two employees and their punches of
 * the first week of last month; the form's own choices and Visualizar button; then the report
 * window the thread opens, whose JasperPrint must list both employees.
 */
public class RelatoriosTest extends TesteBase {

    private static final String ANA = "Ana Relatorio";
    private static final String BRUNO = "Bruno Relatorio";
    private static int cdEmpresa;
    /** Day 1 of last month, the start of the period chosen in the forms. */
    private static Date inicio;
    private Principal principal;

    @BeforeClass
    public static void salvaFuncionariosEMarcacoes() throws Exception {
        Principal p = novoPrincipal();
        Empresa empresa = new Empresa();
        empresa.setNm_empresa("Empresa dos Relatorios");
        p.getConexao().insereEmpresa(empresa);
        // Picks the company by name; without a break, the last match wins if the name repeats.
        for (Object o : p.getConexao().exibeEmpresa()) {
            if ("Empresa dos Relatorios".equals(((Empresa) o).getNm_empresa())) {
                cdEmpresa = ((Empresa) o).getCd_empresa();
            }
        }
        Calendar c = Calendar.getInstance();
        // Calendar rolls the year back when going back from January, so the period always lies
        // fully in the previous month.
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        inicio = c.getTime();
        String[][] funcionarios = {{ANA, "12345678919"}, {BRUNO, "98765432100"}};
        for (String[] dados : funcionarios) {
            Funcionario f = new Funcionario();
            f.setNmFuncionario(dados[0]);
            f.setDsPis(dados[1]);
            f.setStFuncionario("A");
            p.getConexao().insereFuncionario(f, cdEmpresa);
        }
        // Adds punches at 8, 12, 13 and 19 h on the first five days of the period for every
        // employee of the company: 5 × 4 = 20 per employee, 40 for the two stored here.
        for (Object o : p.getConexao().buscaFuncionarios(cdEmpresa)) {
            for (int dia = 0; dia < 5; dia++) {
                for (int hora : new int[]{8, 12, 13, 19}) {
                    Calendar m = Calendar.getInstance();
                    m.setTime(inicio);
                    m.add(Calendar.DATE, dia);
                    m.set(Calendar.HOUR_OF_DAY, hora);
                    Marcacao marcacao = new Marcacao();
                    marcacao.setCdFuncionario(((Funcionario) o).getCdFuncionario());
                    marcacao.setDtMarcacao(m.getTime());
                    p.getConexao().insereMarcacao(marcacao, 0);
                }
            }
        }
    }

    @Before
    public void abrePrincipal() {
        // A fresh Principal per test also gets fresh static panels from novoPrincipal.
        principal = novoPrincipal();
        principal.setCd_empresa_atual(cdEmpresa);
    }

    private void clica(JPanel tela, String botao) throws Exception {
        AbstractButton b = campo(tela, botao);
        SwingUtilities.invokeAndWait(b::doClick);
    }

    private void periodo(JPanel tela) throws Exception {
        DateField dtInicial = campo(tela, "dtInicial");
        // The start date's listener sets the final date one month later.
        SwingUtilities.invokeAndWait(() -> dtInicial.setValue(inicio));
    }

    /**
     * Presses Visualizar, waits for the report thread and returns the text of the report window it
     * opened (a JasperViewer or a SuporteXLSandPDF, both keeping their JRViewer in "viewer").
     */
    private String visualiza(JPanel tela) throws Exception {
        // Snapshot of the windows before the click, so that only windows the report opens are
        // read.
        Set<Window> antes = new HashSet<Window>(Arrays.asList(Window.getWindows()));
        clica(tela, "btVisualizar");
        // Waits up to 30 s without failing on timeout; if the form refused to start a thread, getT
        // is null and join throws NullPointerException.
        principal.getT().join(30000);
        StringBuilder texto = new StringBuilder();
        for (Window janela : Window.getWindows()) {
            if (!antes.contains(janela) && janela.isShowing()) {
                // Two reflective reads: the window's viewer field, then that viewer's
                // viewerContext, which holds the JasperPrint.
                JRViewerController controle = campo(campo(janela, "viewer"), "viewerContext");
                JasperPrint print = controle.getJasperPrint();
                for (JRPrintPage pagina : print.getPages()) {
                    junta(pagina.getElements(), texto);
                }
                // Closes the report window once its text has been read.
                janela.dispose();
            }
        }
        return texto.toString();
    }

    /**
     * Recurses into frames, since text elements nested in a frame are not in the page's top-level
     * list; each text becomes one line.
     */
    private static void junta(List<JRPrintElement> elementos, StringBuilder texto) {
        for (JRPrintElement e : elementos) {
            if (e instanceof JRPrintText) {
                texto.append(((JRPrintText) e).getFullText()).append('\n');
            } else if (e instanceof JRPrintFrame) {
                junta(((JRPrintFrame) e).getElements(), texto);
            }
        }
    }

    private static void listaOsDois(String relatorio) {
        // The whole report text is the failure message, so a failed check shows what was printed.
        assertTrue(relatorio, relatorio.contains(ANA));
        assertTrue(relatorio, relatorio.contains(BRUNO));
    }

    @Test
    public void marcacoesDosFuncionariosEscolhidosNaTabela() throws Exception {
        RelatorioFrequencia tela = new RelatorioFrequencia(principal);
        JTable tabela = campo(tela, "jtFuncionarios");
        // Selects rows 0 and 1, the two employees, before the period is set.
        SwingUtilities.invokeAndWait(() -> tabela.setRowSelectionInterval(0, 1));
        periodo(tela);
        String relatorio = visualiza(tela);
        listaOsDois(relatorio);
        // One day's four punches are expected side by side in time order.
        assertTrue(relatorio, relatorio.contains("08:00 12:00 13:00 19:00"));
    }

    @Test
    public void horasExtra() throws Exception {
        RelatorioHorasExtra tela = new RelatorioHorasExtra(principal);
        clica(tela, "rbTodosFunc");
        periodo(tela);
        String relatorio = visualiza(tela);
        listaOsDois(relatorio);
        // Each day holds 4 + 6 = 10 hours between the four punches, and the report must not say
        // that there is no overtime.
        assertFalse(relatorio, relatorio.contains("Nenhuma hora extra"));
    }

    @Test
    public void faltas() throws Exception {
        RelatorioFaltas tela = new RelatorioFaltas(principal);
        clica(tela, "rbTodosFunc");
        periodo(tela);
        listaOsDois(visualiza(tela));
    }

    @Test
    public void bancoDeHoras() throws Exception {
        RelatorioBancoDeHoras tela = new RelatorioBancoDeHoras(principal);
        clica(tela, "rbTodosFunc");
        // No period is set here or in jornadas, so these reports run with the form's own default
        // dates.
        listaOsDois(visualiza(tela));
    }

    @Test
    public void jornadas() throws Exception {
        RelatorioJornada tela = new RelatorioJornada(principal);
        clica(tela, "rbTodosFunc");
        listaOsDois(visualiza(tela));
    }

    @Test
    public void jornadasEspecificasDetalhado() throws Exception {
        RelatorioJornadasEspecificas tela = new RelatorioJornadasEspecificas(principal);
        clica(tela, "rbTodosFunc");
        // Clicking the checkbox toggles it, switching on the detailed mode.
        clica(tela, "cbDetalhado");
        periodo(tela);
        listaOsDois(visualiza(tela));
    }

    @Test
    public void funcionariosNaJanelaXlsPdf() throws Exception {
        RelatorioFuncionarios tela = new RelatorioFuncionarios(principal);
        clica(tela, "rbTodosFunc");
        listaOsDois(visualiza(tela));
    }

    /** The log report of the master user holds the log line the form itself wrote. */
    @Test
    public void logDoSistemaDoUsuarioEscolhido() throws Exception {
        RelatorioLogDoSistema tela = new RelatorioLogDoSistema(principal);
        periodo(tela);
        DateField dtFinal = campo(tela, "dtFinal");
        // periodo's listener sets the end to one month after the start, which is the first of this
        // month, before today's log lines; moving the end one minute past now takes in the line
        // the form writes.
        SwingUtilities.invokeAndWait(() -> dtFinal.setValue(new Date(System.currentTimeMillis() + 60000)));
        String relatorio = visualiza(tela);
        assertTrue(relatorio, relatorio.contains("Gerado um relatório de Log do Sistema para o usuário: master"));
    }

    @Test
    public void nenhumFuncionarioEscolhidoRecusado() throws Exception {
        RelatorioFrequencia tela = new RelatorioFrequencia(principal);
        periodo(tela);
        clica(tela, "btVisualizar");
        // The message list must hold exactly this warning, and no report thread may have been set.
        assertEquals(Arrays.asList("Atenção: escolha pelo menos um funcionário."), mensagens);
        assertNull(principal.getT());
    }

    @Test
    public void dataNaoInformadaRecusada() throws Exception {
        RelatorioFaltas tela = new RelatorioFaltas(principal);
        DateField dtFinal = campo(tela, "dtFinal");
        // Clears only the final date; the initial date keeps the form's default.
        SwingUtilities.invokeAndWait(() -> dtFinal.setValue(null));
        clica(tela, "btVisualizar");
        assertEquals(Arrays.asList("Atenção: informe a data inicial e a data final."), mensagens);
        assertNull(principal.getT());
    }
}
