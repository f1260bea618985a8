/*
 * Drives the employer registration screen and the logo window through their Swing components,
 * clicking buttons on the event thread and then checking what the server connection returns. Each
 * test builds its own Principal with novoPrincipal, and warnings are checked through mensagens
 * rather than read from dialogs. The helpers wait for buttons to become enabled, fill the form,
 * find an employer by name and pick it in the combo. abrirFoto answers the file chooser from a
 * side thread, so a photo can be loaded with no person at the keyboard.
 */
package Interface.Cadastros;

import Interface.Principal;
import Modelo.Empresa;
import apoio.TesteBase;
import java.awt.Point;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class CadastroEmpresaTest extends TesteBase {

    /**
     * Polls every 20 ms for up to 3 s until the button is enabled, then clicks it on the event
     * thread and returns once its listeners have run. A button still disabled by then gets a click
     * that fires nothing.
     */
    private static void clicar(Object tela, String botao) throws Exception {
        JButton b = campo(tela, botao);
        long fim = System.currentTimeMillis() + 3000;
        while (!b.isEnabled() && System.currentTimeMillis() < fim) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /**
     * The text fields and the UF combo are set from the test thread. The CPF or CNPJ radio is
     * clicked on the event thread so its listeners run before the number is typed.
     */
    private static void preenche(CadastroEmpresa tela, String nome, boolean cpf, String numero, String cidade, String uf) throws Exception {
        ((JTextField) campo(tela, "txtNome")).setText(nome);
        JRadioButton tipo = campo(tela, cpf ? "rbCpf" : "rbCnpj");
        SwingUtilities.invokeAndWait(tipo::doClick);
        ((JTextField) campo(tela, "txtCnpjCpf")).setText(numero);
        ((JTextField) campo(tela, "txtEndereco")).setText("Rua das Flores, 10 - Centro");
        ((JTextField) campo(tela, "txtCidade")).setText(cidade);
        ((JComboBox) campo(tela, "comboUf")).setSelectedItem(uf);
    }

    /**
     * Returns the first employer whose name matches exactly, or null when none does.
     */
    private static Empresa busca(Principal principal, String nome) throws Exception {
        for (Object o : principal.getConexao().exibeEmpresa()) {
            if (((Empresa) o).getNm_empresa().equals(nome)) {
                return (Empresa) o;
            }
        }
        return null;
    }

    /**
     * Selects every item whose text equals the name, so with duplicates the last one stays
     * selected. A name not in the combo changes nothing.
     */
    private static void seleciona(CadastroEmpresa tela, String nome) throws Exception {
        JComboBox combo = campo(tela, "comboEmpresa");
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (combo.getItemAt(i).toString().equals(nome)) {
                final int indice = i;
                SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(indice));
            }
        }
    }

    @Test
    public void cadastraDoisEmpregadoresEAlteraOAtual() throws Exception {
        Principal principal = novoPrincipal();
        CadastroEmpresa tela = new CadastroEmpresa(principal);
        clicar(tela, "btCadastrar");
        // Two saves: first a CNPJ employer with the app option ticked, then a CPF employer without
        // it.
        preenche(tela, "Padaria Alfa Ltda", false, "12.345.678/0001-90", "Manaus", "AM");
        SwingUtilities.invokeAndWait(((JCheckBox) campo(tela, "cbPermiteApp"))::doClick);
        clicar(tela, "btSalvar");
        clicar(tela, "btCadastrar");
        preenche(tela, "Joao da Silva Sitio", true, "123.456.789-01", "Fernando de Noronha", "PE");
        clicar(tela, "btSalvar");

        Empresa alfa = busca(principal, "Padaria Alfa Ltda");
        Empresa sitio = busca(principal, "Joao da Silva Sitio");
        // Stored form: type 1 for CNPJ and 2 for CPF, digits only (12.345.678/0001-90 becomes
        // 12345678000190), and report type 01 although it was never set on screen.
        assertEquals(1, alfa.getTp_cnpj_cpf());
        assertEquals("12345678000190", alfa.getDs_cnpj_cpf());
        assertEquals("AM", alfa.getDs_uf());
        assertTrue(alfa.isPermiteApp());
        assertEquals("01", alfa.getTpRelatorio());
        assertEquals(2, sitio.getTp_cnpj_cpf());
        assertEquals("12345678901", sitio.getDs_cnpj_cpf());
        assertFalse(sitio.isPermiteApp());

        // Principal takes the time zone of the current employer from its state.
        principal.setCd_empresa_atual(alfa.getCd_empresa());
        // setFuso takes the zone from the current employer's state, so AM gives -04.
        principal.setFuso();
        assertEquals("-04", principal.getFusoEmpresaAtual());
        seleciona(tela, "Padaria Alfa Ltda");
        ((JTextField) campo(tela, "txtCidade")).setText("Sao Paulo");
        ((JComboBox) campo(tela, "comboUf")).setSelectedItem("SP");
        // Saving the current employer with state SP moves Principal to -03 with no further setFuso
        // call.
        clicar(tela, "btSalvar");
        Empresa alterada = (Empresa) principal.getConexao().carregaEmpresa(alfa.getCd_empresa()).get(0);
        assertEquals("Sao Paulo", alterada.getDs_cidade());
        assertEquals("SP", alterada.getDs_uf());
        assertEquals("-03", principal.getFusoEmpresaAtual());

        // A fresh screen must show the stored values: the number as stored digits, the CPF radio
        // and PE.
        CadastroEmpresa reaberta = new CadastroEmpresa(principal);
        seleciona(reaberta, "Joao da Silva Sitio");
        assertEquals("12345678901", ((JTextField) campo(reaberta, "txtCnpjCpf")).getText());
        assertTrue(((JRadioButton) campo(reaberta, "rbCpf")).isSelected());
        assertEquals("PE", ((JComboBox) campo(reaberta, "comboUf")).getSelectedItem());
    }

    @Test
    public void nomeEmBrancoNaoSalva() throws Exception {
        Principal principal = novoPrincipal();
        // Comparing the count before and after shows that the refused save wrote nothing.
        int antes = principal.getConexao().exibeEmpresa().size();
        CadastroEmpresa tela = new CadastroEmpresa(principal);
        clicar(tela, "btCadastrar");
        preenche(tela, "", false, "11222333000144", "Recife", "PE");
        clicar(tela, "btSalvar");
        assertTrue(mensagens.contains("Atenção: O nome do empregador não pode ficar em branco!"));
        assertEquals(antes, principal.getConexao().exibeEmpresa().size());
    }

    @Test
    public void documentoComTamanhoErradoOuRepetidoNaoSalva() throws Exception {
        Principal principal = novoPrincipal();
        CadastroEmpresa tela = new CadastroEmpresa(principal);
        clicar(tela, "btCadastrar");
        // An 11-digit number entered under CNPJ is refused for its length.
        preenche(tela, "Oficina Beta", false, "123.456.789-01", "Natal", "RN");
        clicar(tela, "btSalvar");
        assertTrue(mensagens.contains("Atenção: O CNPJ deve ter 14 dígitos!"));
        assertNull(busca(principal, "Oficina Beta"));

        // The same digits in two formats: 98.765.432/0001-10 is saved, then 98765432000110 under
        // another name is refused as a repeat, so punctuation is ignored when comparing.
        preenche(tela, "Oficina Beta", false, "98.765.432/0001-10", "Natal", "RN");
        clicar(tela, "btSalvar");
        clicar(tela, "btCadastrar");
        preenche(tela, "Oficina Gama", false, "98765432000110", "Natal", "RN");
        clicar(tela, "btSalvar");
        assertTrue(mensagens.contains("Atenção: Já existe um empregador cadastrado com este CNPJ/CPF!"));
        assertNull(busca(principal, "Oficina Gama"));
    }

    /** A janela do logotipo: zoom sem foto aberta não quebra, e fechada ela não deixa a sua thread rodando. */
    @Test
    public void janelaDoLogotipoSemFoto() throws Exception {
        Principal principal = novoPrincipal();
        // With no photo loaded, the three zoom buttons must not throw, and after dispose the
        // window's thread must end within 2 s.
        CadastroFotografia foto = new CadastroFotografia(principal, true, new CadastroEmpresa(principal));
        for (String botao : new String[]{"btZoomMais", "btZoomMenos", "btOriginal"}) {
            JButton b = campo(foto, botao);
            SwingUtilities.invokeAndWait(b::doClick);
        }
        SwingUtilities.invokeAndWait(foto::dispose);
        foto.thread.join(2000);
        assertFalse(foto.thread.isAlive());
    }

    /** Abre a janela do logotipo e, pelo botao Abrir, uma foto 200x300 escolhida no JFileChooser. */
    private static CadastroFotografia abrirFoto() throws Exception {
        Principal principal = novoPrincipal();
        CadastroFotografia foto = new CadastroFotografia(principal, false, new CadastroEmpresa(principal));
        // A 200x300 all-black JPEG in a temp file is the photo to load.
        File arquivo = File.createTempFile("foto", ".jpg");
        ImageIO.write(new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "jpg", arquivo);
        // Polls for up to 200 × 50 ms = 10 s for a showing dialog whose first content component is
        // a JFileChooser. It then selects the file and approves it on the event thread.
        Thread escolha = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
                        JFileChooser jfc = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
                        SwingUtilities.invokeLater(() -> {
                            jfc.setSelectedFile(arquivo);
                            jfc.approveSelection();
                        });
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        // Daemon, so the poller never holds the JVM open.
        escolha.setDaemon(true);
        escolha.start();
        // If the chooser opened by btAbrir is modal, this click does not return until the chooser
        // closes, so the answer has to come from the side thread.
        clicar(foto, "btAbrir");
        return foto;
    }

    @Test
    public void fotoNoTamanhoMaximoRecortaDaImagemMostrada() throws Exception {
        CadastroFotografia foto = abrirFoto();
        // One zoom out then two in reach the maximum size, which raises the warning. The shown
        // image stays at the photo's own 200-pixel width.
        clicar(foto, "btZoomMenos");
        clicar(foto, "btZoomMais");
        clicar(foto, "btZoomMais");
        assertTrue(mensagens.contains("Atenção tamanho maximo da imagem"));
        assertEquals(200, ((ImageIcon) campo(foto, "imagem")).getIconWidth());
        SwingUtilities.invokeAndWait(foto::dispose);
    }

    @Test
    public void retanguloVermelhoCentradoNoRecorte() throws Exception {
        CadastroFotografia foto = abrirFoto();
        SwingUtilities.invokeAndWait(() -> {
            foto.pack();
            foto.setVisible(true);
        });
        // The crop centre is set straight on the fields, in label coordinates.
        foto.x = 100;
        foto.y = 120;
        // Painting into an off-screen image lets the test read pixels without grabbing the screen.
        BufferedImage tela = new BufferedImage(foto.getWidth(), foto.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> foto.paint(tela.getGraphics()));
        JLabel lbFotoGrande = campo(foto, "lbFotoGrande");
        // convertPoint maps the label point (100, 120) into window coordinates, where the painted
        // pixels are read.
        Point cursor = SwingUtilities.convertPoint(lbFotoGrande, 100, 120, foto);
        // o recorte vai de x-50 a x+50 e de y-75 a y+75 em volta do cursor
        assertEquals(0xFF0000, tela.getRGB(cursor.x - 50, cursor.y) & 0xFFFFFF);
        // Each check reads the middle of one edge: on the label, x 50 and 150 at y 120, then y 45
        // and 195 at x 100. The mask drops the alpha byte before comparing with pure red.
        assertEquals(0xFF0000, tela.getRGB(cursor.x + 50, cursor.y) & 0xFFFFFF);
        assertEquals(0xFF0000, tela.getRGB(cursor.x, cursor.y - 75) & 0xFFFFFF);
        assertEquals(0xFF0000, tela.getRGB(cursor.x, cursor.y + 75) & 0xFFFFFF);
        SwingUtilities.invokeAndWait(foto::dispose);
    }
}
