package Interface.Cadastros;

import Interface.Principal;
import Modelo.Expediente;
import Modelo.Funcionario;
import Modelo.Jornada;
import Modelo.JornadaEspecial;
import Modelo.Marcacao;
import Modelo.Periodo;
import apoio.TesteBase;
import java.awt.Color;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import net.sf.nachocalendar.components.DateField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Before;
import org.junit.Test;

public class CorrecaoMarcacoesMesTest extends TesteBase {

    /**
     * Pre-incremented before use, so the first test uses company 801. Being static, it keeps
     * growing across tests in the same run, so every test gets a company with no earlier
     * employees.
     */
    private static int proximaEmpresa = 800;
    private Principal principal;
    private Funcionario funcionario;
    /** Dia 10 do mes passado, a linha 9 da tabela. */
    private Date dia10;

    /** Um funcionario sem jornada, numa empresa so do teste, com uma entrada as 08:00 do dia 10. */
    @Before
    public void prepara() throws Exception {
        principal = novoPrincipal();
        // Set before insereFuncionario and buscaFuncionarios, which both take the current company
        // code.
        principal.setCd_empresa_atual(++proximaEmpresa);
        Funcionario f = new Funcionario();
        f.setNmFuncionario("Ana Souza");
        f.setDsPis("12345678919");
        f.setStFuncionario("A");
        principal.getConexao().insereFuncionario(f, principal.getCd_empresa_atual());
        // Taking element 0 is correct only because the company is new and holds just this
        // employee.
        funcionario = (Funcionario) principal.getConexao().buscaFuncionarios(principal.getCd_empresa_atual()).get(0);
        // If the test runs on 31 March, add(MONTH, -1) clamps to the last day of February, and
        // setting day 10 then gives 10 February. Every month has a day 10, so this never rolls
        // into another month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 10);
        c.set(Calendar.HOUR_OF_DAY, 8);
        c.set(Calendar.MINUTE, 0);
        // Seconds and milliseconds are zeroed so the stored punch is exactly 08:00:00, matching
        // the "E08:00" and "10 08:00" checks.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Marcacao m = new Marcacao();
        m.setCdFuncionario(funcionario.getCdFuncionario());
        m.setDtMarcacao(c.getTime());
        principal.getConexao().insereMarcacao(m, 0);
        dia10 = c.getTime();
    }

    /** A tela aberta como tCorrigeMarcacoesMes a abre, no mes do dia 10. */
    private JTable abreNoMes() throws Exception {
        CorrecaoMarcacoesMes tela = new CorrecaoMarcacoesMes(principal);
        // The month is set on the event thread. The checked exception campo may throw is rethrown
        // unchecked because a Runnable cannot declare it.
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((DateField) campo(tela, "dtMes")).setValue(dia10);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        return campo(tela, "tbMarcacoes");
    }

    /** Digita o texto na celula do dia 10 pelo editor da tabela e encerra a edicao. */
    private void corrige(JTable tabela, int coluna, String texto) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Rows are zero-based from day 1, so row 9 is day 10. editCellAt opens the editor, the
            // text goes into its JTextField, and stopCellEditing commits it. The whole sequence
            // runs inside invokeAndWait, so any validation or message from the commit has finished
            // before the checks.
            tabela.editCellAt(9, coluna);
            ((JTextField) tabela.getEditorComponent()).setText(texto);
            tabela.getCellEditor().stopCellEditing();
        });
    }

    private String horarios() throws Exception {
        // The punches are re-read from storage, not from the table, so the asserts prove what was
        // actually saved.
        ArrayList lista = principal.getConexao().carregaCorrecaoMarcacoesMensal(funcionario.getCdFuncionario(), dia10);
        ArrayList<String> horas = new ArrayList<String>();
        for (Object o : lista) {
            // The day is part of the format, so a punch saved on the wrong day would show up.
            // Sorting the strings makes the result independent of load order, and an empty list
            // prints as "[]".
            horas.add(new SimpleDateFormat("dd HH:mm").format(((Marcacao) o).getDtMarcacao()));
        }
        java.util.Collections.sort(horas);
        return horas.toString();
    }

    @Test
    public void insereEAlteraMarcacoesDoDia() throws Exception {
        JTable tabela = abreNoMes();
        // The prefix E marks an entry; column 2 then holds the next punch.
        assertEquals("E08:00", tabela.getValueAt(9, 1));
        corrige(tabela, 2, "S12:00");
        // Lowercase "e0805" without a colon is accepted and stored as 08:05, and the reopened
        // screen shows it normalised as "E08:05".
        corrige(tabela, 1, "e0805");

        assertEquals("[10 08:05, 10 12:00]", horarios());
        JTable outra = abreNoMes();
        assertEquals("E08:05", outra.getValueAt(9, 1));
        assertEquals("S12:00", outra.getValueAt(9, 2));
    }

    @Test
    public void horarioInvalidoRecusado() throws Exception {
        JTable tabela = abreNoMes();
        // "S2460" has hour 24 and minute 60, so it is refused: the first message starts with
        // "Valor Inválido" and only the original 08:00 punch remains.
        corrige(tabela, 2, "S2460");

        assertTrue(mensagens.get(0).startsWith("Valor Inválido"));
        assertEquals("[10 08:00]", horarios());
    }

    @Test
    public void celulaApagadaExcluiMarcacao() throws Exception {
        JTable tabela = abreNoMes();
        // Clearing the cell deletes the stored punch, and the cell then reads as an empty string.
        corrige(tabela, 1, "");

        assertEquals("[]", horarios());
        assertEquals("", tabela.getValueAt(9, 1));
    }

    /** Expediente com os periodos dados ("08:00-12:00") todos os dias, tolerancia diaria de 10 minutos, desde antes do dia 10. */
    private void jornadaComercial(String... periodos) throws Exception {
        Jornada j = new Jornada();
        // The schedule starts 5 days before day 10 (5 × 86,400,000 ms), so it already applies on
        // day 10.
        j.setDtJornada(new Date(dia10.getTime() - 5L * 24 * 60 * 60 * 1000));
        j.setTpTolerancia("D");
        j.setTol_diaria(10);
        principal.getConexao().insereJornada(todosOsDias(j, periodos));
    }

    /** A jornada do funcionario com um expediente novo dos periodos dados em todos os dias da semana. */
    private <J extends Jornada> J todosOsDias(J j, String... periodos) throws Exception {
        Expediente e = new Expediente();
        // The employee code in the name keeps it unique, because the lookup below matches by name.
        e.setNome("Manha " + funcionario.getCdFuncionario());
        for (String horario : periodos) {
            Periodo p = new Periodo();
            // Periods are numbered 1, 2, … in the order given.
            p.setNrPeriodo(e.getPeriodos().size() + 1);
            // From "08:00-12:00", characters 0-4 give the entry and characters from 6 on give the
            // exit. Time.valueOf needs "HH:mm:ss", hence the ":00".
            p.setHrEntrada(Time.valueOf(horario.substring(0, 5) + ":00"));
            p.setHrSaida(Time.valueOf(horario.substring(6) + ":00"));
            e.getPeriodos().add(p);
        }
        principal.getConexao().insereExpediente(e);
        // insereExpediente returns no code, so the schedule is reloaded and found by name; the
        // code stays 0 if it is not found.
        int cdExpediente = 0;
        for (Object o : principal.getConexao().carregaExpediente()) {
            if (((Expediente) o).getNome().equals(e.getNome())) {
                cdExpediente = ((Expediente) o).getCdExpediente();
            }
        }
        j.setCdFuncionario(funcionario.getCdFuncionario());
        // All seven weekdays point at the same schedule, so any weekday the test date falls on is
        // covered.
        j.setDom(cdExpediente);
        j.setSeg(cdExpediente);
        j.setTer(cdExpediente);
        j.setQua(cdExpediente);
        j.setQui(cdExpediente);
        j.setSex(cdExpediente);
        j.setSab(cdExpediente);
        return j;
    }

    @Test
    public void foraDaJornadaSoGravaConfirmado() throws Exception {
        jornadaComercial("08:00-12:00");
        JTable tabela = abreNoMes();
        // prepareRenderer returns the component as configured for that cell. The 08:00 entry lies
        // inside the schedule and is painted light green (204, 255, 204).
        Color entrada = tabela.prepareRenderer(tabela.getCellRenderer(9, 1), 9, 1).getBackground();
        assertEquals(new Color(204, 255, 204), entrada);

        // With the dialog answer set to 1, the 18:00 exit triggers the out-of-schedule warning and
        // is not stored. Only a confirming answer would save it.
        respostaDialogo = 1;
        corrige(tabela, 2, "S18:00");

        assertTrue(mensagens.get(0).contains("está fora da jornada do funcionário"));
        assertEquals("[10 08:00]", horarios());
    }

    @Test
    public void toleranciaNaoCresceDeUmPeriodoParaOutro() throws Exception {
        jornadaComercial("08:00-12:00", "13:00-17:00");
        JTable tabela = abreNoMes();

        // With a 10-minute tolerance, the windows are 11:50-12:10 around the exit and 12:50-13:10
        // around the next entry, so 12:45 falls in neither.
        respostaDialogo = 1;
        // 12:45 fica a 45 minutos da saida das 12:00 e a 15 da entrada das 13:00
        corrige(tabela, 2, "S12:45");

        assertTrue(mensagens.get(0).contains("está fora da jornada do funcionário"));
        assertEquals("[10 08:00]", horarios());
    }

    /** Dia so com jornada especial: os periodos levam 10 minutos de tolerancia; dia sem jornada nenhuma fica fora dela. */
    @Test
    public void jornadaEspecialSemJornadaNormal() throws Exception {
        JornadaEspecial especial = new JornadaEspecial();
        especial.setDtJornada(dia10);
        principal.getConexao().insereJornadaEspecial(todosOsDias(especial, "08:00-12:00"));

        // Element 0 is the only period, 08:00-12:00. Its four bounds come out 10 minutes either
        // side of each time, although the special schedule set no tolerance of its own.
        PeriodoComTolerancia p = (PeriodoComTolerancia) new VerificaPeriodo(principal.getConexao()).verificaPeriodo(funcionario.getCdFuncionario(), dia10).get(0);
        assertEquals("07:50:00 08:10:00 11:50:00 12:10:00", p.getEntradaAntes() + " " + p.getEntradaDepois() + " " + p.getSaidaAntes() + " " + p.getSaidaDepois());
        // Day 12 is two days after the special date and has no regular schedule, so
        // verificaJornadas reports no schedule for it.
        Date dia12 = new Date(dia10.getTime() + 2L * 24 * 60 * 60 * 1000);
        assertFalse(new VerificaMarcacao(principal.getConexao()).verificaJornadas(funcionario.getCdFuncionario(), dia12));
    }
}
