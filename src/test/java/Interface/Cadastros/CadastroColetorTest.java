/*
 * principalComColetores gives each test a new company, found by name and set as current, with two
 * collectors inserted straight through the connection. The tests drive CadastroColetor and its
 * CadastroColetorConf dialog. The dialog is opened with invokeLater and found by polling the open
 * windows, then edited and saved on the Swing thread. espera waits for it to close before the
 * collectors are read back by name. This lets each check compare the screen's collector with the
 * other one of the same company.
 */
package Interface.Cadastros;

import Interface.Principal;
import Modelo.Coletor;
import Modelo.Empresa;
import apoio.TesteBase;
import java.awt.Window;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

/**
 * The collector's save checks its licence, which refuses every key here: the refusal is tested as
 * the screen does it, and the advanced settings are tested behind it, on collectors stored through
 * the server operation the save would call.
 */
public class CadastroColetorTest extends TesteBase {

    /**
     * Waits up to 3 s in 20 ms steps for the button to be enabled, then clicks on the Swing
     * thread.
     */
    private static void clicar(Object tela, String botao) throws Exception {
        JButton b = campo(tela, botao);
        long fim = System.currentTimeMillis() + 3000;
        while (!b.isEnabled() && System.currentTimeMillis() < fim) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /** A Principal whose current employer is a new one with two collectors. */
    private static Principal principalComColetores(String prefixo) throws Exception {
        Principal principal = novoPrincipal();
        Empresa empresa = new Empresa();
        empresa.setNm_empresa("Empresa " + prefixo);
        empresa.setDs_uf("SP");
        empresa.setDs_cidade("Santos");
        principal.getConexao().insereEmpresa(empresa);
        // The company code is not returned on insert, so it is found by name; the last match wins.
        for (Object o : principal.getConexao().exibeEmpresa()) {
            if (((Empresa) o).getNm_empresa().equals("Empresa " + prefixo)) {
                principal.setCd_empresa_atual(((Empresa) o).getCd_empresa());
            }
        }
        for (int i = 1; i <= 2; i++) {
            Coletor c = new Coletor();
            c.setCdEmpresa(principal.getCd_empresa_atual());
            c.setNmColetor(prefixo + " " + i);
            // The serial joins the prefix's hash, "00" and the index, so if the prefix hash is h
            // the collectors get "h001" and "h002", and each test's prefix gives it serials of its
            // own.
            c.setDsSerialRep(prefixo.hashCode() + "00" + i);
            c.setDsLicenca("");
            c.setDsFirmware("13");
            c.setDsMarca("00");
            c.setDsFuso("1");
            c.setHorarioVerao("N");
            c.setDsEndServico(" ");
            c.setStAtualizaRelogio("N");
            c.setFlBaixaAut("S");
            // Automatic download is on at 09:10; the invalid hour test checks this value survives.
            c.setHrBaixaAut(Time.valueOf("09:10:00"));
            c.setIpRelogioAtomico("127.0.0.1");
            principal.getConexao().insereColetor(c);
        }
        return principal;
    }

    private static Coletor busca(Principal principal, String nome) throws Exception {
        for (Object o : principal.getConexao().carregaColetor()) {
            if (((Coletor) o).getNmColetor().equals(nome)) {
                return (Coletor) o;
            }
        }
        return null;
    }

    /** Opens the advanced settings as the screen's button does and waits for the dialog. */
    private static CadastroColetorConf abreConfiguracoes(CadastroColetor tela) throws Exception {
        JButton botao = campo(tela, "btConfColetor");
        // The dialog is modal, so the click is queued with invokeLater; invokeAndWait would block
        // until the dialog closed.
        SwingUtilities.invokeLater(botao::doClick);
        long fim = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < fim) {
            for (Window w : Window.getWindows()) {
                if (w instanceof CadastroColetorConf && w.isShowing()) {
                    return (CadastroColetorConf) w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("diálogo de configurações não abriu");
    }

    /**
     * Returns when the window stops showing or after 5 s; on timeout the later assertions see the
     * old data.
     */
    private static void espera(Window janela) throws Exception {
        long fim = System.currentTimeMillis() + 5000;
        while (janela.isShowing() && System.currentTimeMillis() < fim) {
            Thread.sleep(50);
        }
    }

    @Test
    public void licencaRecusadaNaoCadastraColetor() throws Exception {
        Principal principal = principalComColetores("Recusa");
        CadastroColetor tela = new CadastroColetor(principal);
        clicar(tela, "btCadastra");
        ((JTextField) campo(tela, "txtNmColetor")).setText("REP Portaria");
        ((JTextField) campo(tela, "txtDsSerial")).setText("00004000000000123");
        ((JTextField) campo(tela, "txtLicenca")).setText("ABCDEFGHIJKLMNOPQRSTUVWXYZ12");
        clicar(tela, "btSalva");
        assertTrue(mensagens.contains("Licença inválida, contate o Suporte."));
        assertNull(busca(principal, "REP Portaria"));
    }

    @Test
    public void configuracoesAvancadasDoColetor() throws Exception {
        Principal principal = principalComColetores("Conf");
        CadastroColetor tela = new CadastroColetor(principal);
        // outro is the company's other collector, used to check that settings reach it only when
        // applied to all.
        Coletor naTela = (Coletor) ((JComboBox) campo(tela, "comboColetor")).getSelectedItem();
        String outro = naTela.getNmColetor().equals("Conf 1") ? "Conf 2" : "Conf 1";

        CadastroColetorConf conf = abreConfiguracoes(tela);
        JTable sirenes = campo(conf, "tbSirenes");
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JCheckBox) campo(conf, "cbAtualizaRelogio")).setSelected(true);
                ((JCheckBox) campo(conf, "cbBaixaAut")).setSelected(false);
                ((JTextField) campo(conf, "txtHrBaixaAut")).setText("18:30");
                // Three values go one after another into the last row. The test expects two sirens
                // to be stored, with 07:00 listed first even though it was typed after 12:00. The
                // blank "  :  " is not stored.
                sirenes.setValueAt("12:00", sirenes.getRowCount() - 1, 0);
                sirenes.setValueAt("07:00", sirenes.getRowCount() - 1, 0);
                sirenes.setValueAt("  :  ", sirenes.getRowCount() - 1, 0);
                ((JButton) campo(conf, "btSalvar")).doClick();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        espera(conf);

        Coletor salvo = busca(principal, naTela.getNmColetor());
        SimpleDateFormat hora = new SimpleDateFormat("HH:mm");
        assertEquals("S", salvo.getStAtualizaRelogio());
        assertEquals("N", salvo.getFlBaixaAut());
        assertEquals("18:30", hora.format(salvo.getHrBaixaAut()));
        assertEquals(2, salvo.getSirenes().size());
        assertEquals("07:00", hora.format(salvo.getSirenes().get(0)));
        // The screen's own collector got the settings too, so its next save keeps them.
        assertEquals("18:30", hora.format(naTela.getHrBaixaAut()));
        // The other collector keeps its "S", since the first save applied only to the selected
        // one.
        assertEquals("S", busca(principal, outro).getFlBaixaAut());

        CadastroColetorConf reaberto = abreConfiguracoes(tela);
        // Reopening loads the stored sirens, so row 0 is 07:00.
        assertEquals("07:00", ((JTable) campo(reaberto, "tbSirenes")).getValueAt(0, 0));
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JTable) campo(reaberto, "tbSirenes")).setRowSelectionInterval(0, 0);
                ((JButton) campo(reaberto, "btRemoverSirene")).doClick();
                ((JCheckBox) campo(reaberto, "cbTodos")).setSelected(true);
                ((JButton) campo(reaberto, "btSalvar")).doClick();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        espera(reaberto);
        ArrayList<Time> doOutro = busca(principal, outro).getSirenes();
        assertEquals(1, doOutro.size());
        assertEquals("12:00", hora.format(doOutro.get(0)));
        assertEquals("N", busca(principal, outro).getFlBaixaAut());
    }

    @Test
    public void horarioInvalidoMantemDialogoAberto() throws Exception {
        Principal principal = principalComColetores("Hora");
        CadastroColetor tela = new CadastroColetor(principal);
        CadastroColetorConf conf = abreConfiguracoes(tela);
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JTextField) campo(conf, "txtHrBaixaAut")).setText("25:00");
                ((JButton) campo(conf, "btSalvar")).doClick();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        assertTrue(mensagens.contains("Atenção: O horário da baixa automática é um horário invalido!"));
        assertTrue(conf.isShowing());
        assertEquals("09:10", new SimpleDateFormat("HH:mm").format(busca(principal, "Hora 1").getHrBaixaAut()));
        SwingUtilities.invokeAndWait(conf::dispose);
    }
}
