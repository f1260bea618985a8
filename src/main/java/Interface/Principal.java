/*
 * Builds and drives the main window of a time-clock management client. The constructor runs a
 * fixed startup chain: it loads or creates the properties file and retries abreConexaoWS until the
 * web-service connection opens. It then checks the cloud expiry date and the screen size, shows
 * login and the optional company selection, fills the labels, picks the plan and starts the USB
 * listener for the clock device. Every menu handler runs verificaAlteracao, empties the static
 * panelPrincipal and panelOpcoes, marks its button through changeIconButtonState and installs a
 * fresh button panel on the left.
 */
package Interface;

import Controle.Criptografia;
import Controle.FileUtils;
import Controle.RelogioAtomico;
import Controle.StringUtil;

import Interface.Informacao.InformacaoServidor;
import Interface.PanelEsquerda.PanelBotoesAjuda;
import Interface.PanelEsquerda.PanelBotoesAplicativo;
import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.PanelEsquerda.PanelBotoesConfiguracao;
import Interface.PanelEsquerda.PanelBotoesGerenciaRep;
import Interface.PanelEsquerda.PanelBotoesImportarMarcacoes;
import Interface.PanelEsquerda.PanelBotoesInformacao;
import Interface.PanelEsquerda.PanelBotoesRelatorio;
import Interface.PanelEsquerda.PanelPrincipalGerenciaRep;

import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Informacoes52;
import Modelo.InformacoesCloud;
import Modelo.Log;
import Modelo.Usuario;

import api.sgppa.AnalyticDTO;
import api.sgppa.Plan;
import api.sgppa.SgppaService;
import api.sgppa.SgppaServiceImpl;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.xml.ws.WebServiceException;

import mobileservice.dto.EmpregadorMobileDto;

import propaganda.PropagandaPanel;

import threads.tGerenciaRep;

import vcom.PontoAllVCom;
import vcom.VComListener;
import vcom.device.pontoall.PontoAllDescriptor;

import webService.ConexaoWSImpl;

public class Principal extends JFrame {

	/**
	 * Analytics client, used once at the end of the constructor to send the public IP, VERSAO and
	 * the current PLAN; its failures are caught there and do not stop startup.
	 */
	private final SgppaService sgppaService = new SgppaServiceImpl();
	/**
	 * Connection to the web service, null until abreConexaoWS succeeds. Nearly every lookup here
	 * (companies, users, collectors, plan, logout log) goes through it, so every method except the
	 * early constructor steps assumes the retry loop has already produced it.
	 */
	private ConexaoWSImpl conexao;				// Insatancia de conexao
    private Login login;                        // Instancia da tela de Login
    private Image imagemprincipal;              // Cria uma imagem
    /**
     * Permission flags as a string of characters; verificaPermissoes reads the single characters
     * at indexes 8, 27 and 30, so the string must be set before that call and be at least 31
     * characters long.
     */
    private String permissoes;                  // Controla as permissoes das Telas
    /**
     * Server IP copied from informacoes during startup, so other screens can read it without
     * another server call.
     */
    private String informacoesIp;
    // Informa&ccedil;&otilde;es do usu&aacute;rio
    private int cdUsuarioAtual;
    private String nmUsuarioAtual;
    // Informa&ccedil;&otilde;es da empresa
    private int cd_empresa_atual;
    /**
     * Time-zone offset text for the current company; starts at "-03" and keeps it when setFuso
     * fails, because the constructor swallows setFuso's exceptions.
     */
    private String fusoEmpresaAtual = "-03";
    /**
     * Company name set through setNomeEmpresaAtual; labelEnterprise shows it from index 12 onward
     * and lbEmpresa shows it cut to 74 or 79 characters, depending on the caller.
     */
    private String nmEmpresaAtual;
    private String cleanedEnterpriseName = "";
    private String identificadorEmpresaAtual;
    /**
     * True when the master user is logged in; the constructor then takes the company label
     * straight from nmEmpresaAtual instead of searching the company list by code.
     */
    private boolean isMaster;                   // Determina se o "USUARIO MASTER" esta logado
    /**
     * Change marker for the screen in tela, read and written by other screens only through its
     * accessors.
     */
    private boolean flagAlteracao;              // Determina se uma tela foi alterada
    private JPanel tela;                        // Tela da com an alteracao da sele&ccedil;&atilde;o do m&ecirc;nu
    public PanelBotoesCadastro panelBotoesCadastro;
    public PanelPrincipalGerenciaRep panelPrincipalGerenciaRep;
    public PanelBotoesGerenciaRep panelBotoesGerenciaRep;
    public PanelBotoesImportarMarcacoes panelBotoesImportarMarcacoes;
    public PanelBotoesConfiguracao panelBotoesConfiguracao;
    public PanelBotoesRelatorio panelBotoesRelatorio;
    public PanelBotoesAplicativo panelBotoesAplicativo;
    private SelecionaEmpresa selecionaEmpresa;
    public PanelBotoesInformacao panelBotoesInformacao;
    public PanelBotoesAjuda panelBotoesAjuda;
    private JDialog avisoLicenca;               // CLASSE AvisoLicenca

    /**
     * The running clock-device management thread. controleTelaConexaoRep interrupts and replaces
     * it, and insereAvisoCarregando hands it to the loading notice.
     */
    private Thread t;
    /**
     * Display name of the logged-in user, written into the header and status labels and passed to
     * SelecionaEmpresa; it is kept apart from nmUsuarioAtual, which has its own accessors.
     */
    private String nmUsuario;
    private int cdRelatorioAtual;
    /**
     * Non-modal loading dialog owned by this frame, so showing it never blocks the constructor.
     * abrirTelaCarregandoAguarde fills and shows it, and dispose hides it again.
     */
    private JDialog aguarda = new JDialog(this, false);
    /**
     * Same thread object as t while the device screen is active; verificaAlteracao asks it to stop
     * through setParar before the central panel is cleared.
     */
    private tGerenciaRep tgerenciaRepNovo;
    private boolean retornaForcadoConexaoRep = false; // Indica se a conexao com o rep foi forcada
    /**
     * When true, closing the window calls fechamentoBancodeHoras on the server before writing the
     * logout log entry.
     */
    private boolean flagAlteracaoBancoHoras = false;
    private String funcionarioAlteracaoBancoHoras = "";
    // ATRIBUTOS DE CONFIGURA&ccedil;&atilde;O DO SISTEMA
    private Properties props = new Properties();
    /**
     * Static and set once in the constructor: true when the servidor setting starts with "local".
     * In that mode setPlan forces Plan.FULL and the Aplicativo menu only shows a message.
     */
    public static boolean isLocal;
    /**
     * Watches the USB link to the clock device; the listener added in the constructor rewrites
     * lbUsb on connect and disconnect.
     */
    private PontoAllVCom pontoAllVCom;                // Controla a conexao com o PontoAll
    /**
     * Server information fetched once in the constructor; its IP and equipment port feed labelRep,
     * lbUsb and the default portaRep value.
     */
    private Informacoes52 informacoes;

    public Informacoes52 getInformacoes() {
        return informacoes;
    }
    /**
     * Last mobile-service employer record, filled only by updateEmpregadorAppService and null
     * until then.
     */
    private EmpregadorMobileDto empregadorMobileDto;  // Controla a conexao com o AppService 
    /**
     * Advertisement panels created by buscarPropaganda before any screen shows them; propagandaSgp
     * fills the central area on the Informação screen and propagandaAplicativo on the Aplicativo
     * screen.
     */
    private PropagandaPanel propagandaSgp;
    private PropagandaPanel propagandaAplicativo;
    //CORES DO SISTEMA ... onClickedColor color of button while it is clicked
    private Color verdeEscuro1 = new Color(3, 23, 26);
    private Color verdeEscuro2 = new Color(12, 45, 50);
    private Color verdeEscuroDisabled = new Color(60, 68, 60);    
    private Color vermelhoEscuro1 = new Color(179, 0, 0);
    private Color vermelhoEscuro2 = new Color(255, 77, 77);
    private Color azulEscuro1 = new Color(0, 0, 153);
    private Color azulEscuro2 = new Color(51, 51, 255);
    private Color laranjaEscuro1 = new Color(255, 153, 0);
    private Color laranjaEscuro2 = new Color(255, 194, 102);

    /**
     * Background of the central panel, applied in the constructor and to InformacaoServidor on the
     * Ajuda screen; other screens can read and replace it through its accessors.
     */
    private Color fundoCentro = verdeEscuro1;
    /**
     * Background of the left options panel, applied in the constructor and again on every
     * Informação click.
     */
    private Color fundoEsquerdo = verdeEscuro2;
    private Color onClickedColor = new Color(219, 249, 243);
    /**
     * Text colour that changeIconButtonState gives the caption of the selected menu button.
     */
    private Color focusColorText = new Color(120, 171, 178);
    private Color disabledColor = verdeEscuroDisabled;
    private Color enabledColor = fundoEsquerdo;

    /**
     * Version text printed at startup and sent with the analytics record.
     */
    public static final String VERSAO = "8.2.1";
    
    /**
     * Static plan of the current company, set by setPlan: the server's answer in cloud mode, LIGHT
     * when that query fails, FULL in local mode. It is also read by the analytics call.
     */
    public static Plan PLAN;
    
    //ATRIBUTOS DO BUTTON MENU
    private boolean wasClicked_1 = false;
    private boolean wasClicked_2 = false;
    private boolean wasClicked_3 = false;
    private boolean wasClicked_4 = false;
    private boolean wasClicked_5 = false;
    private boolean wasClicked_6 = false;
    private boolean wasClicked_7 = false;
    private boolean wasClicked_8 = false;
    private boolean wasClicked_9 = false;

    public static int contador = 0;

    /**
     * Creates both advertisement panels from remote JSON descriptions; it must run before
     * propagandaRefresh and before the constructor adds propagandaSgp to the central panel.
     */
    private void buscarPropaganda() {
        propagandaSgp = new PropagandaPanel(this, "http://www.fornecedor.example/produtos/sgp/propaganda/prop_sgpcloud.json");
        propagandaAplicativo = new PropagandaPanel(this, "http://www.fornecedor.example/produtos/sgp/propaganda/prop_app.json");

    }

    /**
     * Reloads both advertisement panels after a company change; it relies on buscarPropaganda
     * having created them.
     */
    private void propagandaRefresh() {
        propagandaSgp.refresh();
        propagandaAplicativo.refresh();

    }

    /**
     * Creates new form Principal
     */
    public Principal() {
    }

    /**
     * Runs the whole startup and returns only when the window is ready. Order matters: components
     * exist before labels are set, the connection exists before any server call, and login
     * precedes every read of user or company fields.
     */
    public Principal(final String dirExecutavel) {
        // Must come first, because every later step writes into labels and buttons that this call
        // creates.
        initComponents();

        System.out.println("[1] Vers\u00E3o: " + VERSAO);

        // Fuso padrão brasileiro (-03).
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:00"));

        // 1# Cria a ImageIcon a partir do recurso
        ImageIcon icone;
        // A missing icon resource makes getResource return null and the ImageIcon constructor
        // throw; the catch lets startup continue with the default frame icon.
        try {
            icone = new ImageIcon(getClass().getResource("/Imagens/sgp.png"));
            icone.setDescription("SGP");
            // 2# Seta o icone da frame a partir da ImageIcon
            this.setIconImage(icone.getImage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ************* GERENCIAMENTO ARQUIVO DE PROPERTIES ***************
        try {
            // Any failure to read the file (absent, unreadable) falls into the catch, which puts a
            // default servidor entry in props and saves it, so the file exists on the next start.
            System.out.println("[2] Escrevendo em  - " + FileUtils.getDirDriveSGP() + "/configuracao.properties");
            props.load(new FileInputStream(FileUtils.getDirDriveSGP() + "/configuracao.properties"));
        } catch (Exception ex) {
            System.out.println("[2] Escrevendo em  - servidorsgpcloud.fornecedor.example:1099/");
            props.setProperty("servidor", "sgpcloud.fornecedor.example:1099/");
            salvaProperties();
        }

        // The first five characters decide local mode, so "localhost" or any value starting with
        // "local" counts as local. The servidor value must hold at least five characters here.
        if (props.getProperty("servidor").substring(0, 5).equals("local")) {
            isLocal = true;
        } else {
            isLocal = false;
        }

        // Repete ate conseguir abrir a conexao
        while (abreConexaoWS()) {
        }

        // Tela de verifica&ccedil;&atilde;o de Data de Expira&ccedil;&atilde;o SGP Cloud
        try {
            // Expiry check: the date from RelogioAtomico is preferred and the machine clock is
            // used only when it returns null. Any failure, including a missing InformacoesCloud,
            // is printed and startup goes on without the expiry label.
            DateFormat dfo = new SimpleDateFormat("dd-MM-yyyy");
            InformacoesCloud infServ = conexao.getInformacoesCloud();
            Date dtHoje = RelogioAtomico.getHora() != null ? RelogioAtomico.getHora() : new Date();

            // Past expiry there are two outcomes: with AFD permission the program keeps running
            // with Cadastros and Relatório disabled and a red notice; without it, an error dialog
            // is shown and the program exits.
            if (infServ.getDtExpiracao().before(dtHoje)) { // DATA DE HOJE MAIOR QUE O DIA DE EXPIRACAO
                if (infServ.isPermiteAfd()) {
                    btCadastros.setEnabled(false);
                    btRelatorio.setEnabled(false);

                    lbDataCloud.setText("<html> Período de avaliação terminou em <b>" + dfo.format(infServ.getDtExpiracao()) + " </b></html>");
                } else {
                    String msg = "<center><b>O período de acesso ao SGP Cloud terminou!</b></center>";
                    msg += "<br>Entre em contato com a Exemplo Sistemas";
                    msg += " para renovar sua assinatura.";

                    JOptionPane.showMessageDialog(null, "<html>" + msg + "</html>", "Expiração SGP Cloud", JOptionPane.ERROR_MESSAGE);
                    // Finaliza caso seja ao final do dia de expiração
                    System.exit(0);
                }
            } else {

                // One hour is added before the integer division so a remainder just under a whole
                // day rounds up. Example: expiry 29 days 23 h 30 min ahead gives 30 days 30 min,
                // so qtdDias is 30 and the warning shows; 30 days 23 h ahead gives 31 and no
                // warning.
                long dt = infServ.getDtExpiracao().getTime() - dtHoje.getTime() + (1000 * 60 * 60); // add 1hour
                int qtdDias = (int) (dt / (1000 * 60 * 60 * 24));

                if (qtdDias < 31) {
                    lbDataCloud.setText("<html> Acesso ao Sgp Cloud termina em <b>" + dfo.format(infServ.getDtExpiracao()) + " </b></html>");
                }
            }
        } catch (Exception e) {
            System.out.println("Não foi possível consultar informacoes cloud: " + e.getMessage());
        }

        // Exits when the screen is less than 719 pixels high or less than 1023 pixels wide, after
        // telling the user the current resolution.
        if (this.getToolkit().getScreenSize().getHeight() < 719 || this.getToolkit().getScreenSize().getWidth() < 1023) {
            JOptionPane.showMessageDialog(this, "Erro ao abrir o programa, sua resolução são de: " + (int) this.getToolkit().getScreenSize().getWidth() + "x" + (int) this.getToolkit().getScreenSize().getHeight() + " altere a resolução do video para no mínimo 1024x720\n e abra o programa novamente", "SGP", JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }

        // Port handling: when buscarPorta is absent or "S", portaRep is overwritten with the
        // server's equipment port and saved. Any other value, such as "N", keeps the port the user
        // stored.
        informacoes = conexao.buscaInformacoes();
        if (!props.containsKey("buscarPorta") || props.getProperty("buscarPorta").equals("S")) {
            props.put("portaRep", String.valueOf(informacoes.getPortaEquipamento()));
            props.put("buscarPorta", "S");
            salvaProperties();
        }
        // The ads must exist before the Informação screen below adds propagandaSgp. The dispose
        // closes the loading dialog opened by the last abreConexaoWS attempt.
        this.buscarPropaganda();
        aguarda.dispose();

        // The lines below read user and company fields right after this call, so they must be set
        // by the time it returns; the dialog is disposed once it has closed.
        login = new Login(this, true);
        login.setVisible(true);
        login.dispose();

        try {
            // Loads the logged-in user's record and, when its daylight-saving flag is "S",
            // constructs HorarioDeVerao for its constructor's effect. The list is read at index 0,
            // so the server must return the user.
            ArrayList lista = conexao.carregaUsuario(false, cdUsuarioAtual);
            Usuario u = (Usuario) lista.get(0);
            if (u.getSt_horario_verao().equalsIgnoreCase("S")) {
                @SuppressWarnings("unused")
                HorarioDeVerao horario = new HorarioDeVerao();
            }
        } catch (WebServiceException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Company selection runs here only when the login dialog asks for it; otherwise the
        // company set during login stays current.
        if (login.isSelecionarEmpresa()) {
            selecionarEmpresa();
        }

        // A second loading dialog stays up while the main screen is assembled and is disposed as
        // the last step of the constructor.
        abrirTelaCarregandoAguarde();

        labelUsername.setText(" " + nmUsuario);
        labelNetwork.setText(" " + props.getProperty("servidor"));
        lbUsuario.setText("  Usuário:  " + nmUsuario);
        lbUsb.setText(" " + props.getProperty("servidor") + " - " + props.getProperty("portaRep"));
        // The header shows the server's own IP and equipment port, while lbUsb above shows the
        // locally configured server and portaRep.
        labelRep.setText("Host: " + informacoes.getIpServidor() + "  -  Porta: " + informacoes.getPortaEquipamento());
        this.setInformacoesIp(informacoes.getIpServidor());

        panelOpcoes.setBackground(fundoEsquerdo);
        panelPrincipal.setBackground(fundoCentro);

        // Fixed 1224×768 window centred on screen; the resolution check above guarantees at least
        // 1023×719.
        this.setBounds(0, 0, 1224, 768);
        this.setLocationRelativeTo(null);


        // Imagem de Fundo do jPanel1
        ImageIcon img = new ImageIcon(getClass().getResource("/Imagens/fundo_1900x145.png"));
        // Cria uma moldura elevada (resultado nao utilizado)
        BorderFactory.createRaisedBevelBorder();
        // Cria uma Label e coloca a Imagem dentro do Label
        JLabel label = new JLabel(img);
        label.setBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, Color.GRAY));
        // Adiciona o label ao jPanel1
        jPanel1.add(label);
        label.setBounds(1, 1, 2500, 145);
        jPanel1.revalidate();

        // Abre o Panel de Informaçes
        panelBotoesInformacao = new PanelBotoesInformacao(this);
        panelOpcoes.removeAll();
        panelOpcoes.add(panelBotoesInformacao);
        panelBotoesInformacao.setBounds(0, 5, panelOpcoes.getWidth() - 2, 560);
        panelBotoesInformacao.setVisible(true);
        panelBotoesInformacao.repaint();
        panelBotoesInformacao.revalidate();
        panelOpcoes.revalidate();
        panelOpcoes.repaint();

        panelPrincipal.add(propagandaSgp);
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

        // Master users get the label from nmEmpresaAtual directly. Other users get the name of the
        // list entry whose code equals cd_empresa_atual; if no entry matches, the labels keep
        // their design-time text.
        if (isMaster) {
            ArrayList listaEmpresa = null;

            // Faz a busca das empresas cadastradas
            try {
                listaEmpresa = conexao.exibeEmpresa();
            } catch (WebServiceException ex) {
               new avisoConexao().executar(this);
            } catch (SQLException ex) {
                Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
            }
            // lbEmpresa gets at most 79 characters. Example: a 100-character name shows its first
            // 79; an 80-character name is shown whole.
            if (nmEmpresaAtual.length() > 80) {
                lbEmpresa.setText(nmEmpresaAtual.substring(0, 79));
                labelEnterprise.setText(" " + nmEmpresaAtual.substring(12, nmEmpresaAtual.length()));
            } else {
                lbEmpresa.setText(nmEmpresaAtual);
                labelEnterprise.setText(" " + nmEmpresaAtual.substring(12, nmEmpresaAtual.length()));
            }
        } else {
            // Quando n&atilde;o for o usuario master seta o nome da empresa atual
            try {
                // The list is scanned in order and the loop stops at the first company whose code
                // matches.
                ArrayList listaEmpresas = conexao.exibeEmpresa();
                Empresa empresa;

                if (!listaEmpresas.isEmpty()) {
                    for (int i = 0; i < listaEmpresas.size(); i++) {
                        empresa = (Empresa) listaEmpresas.get(i);

                        if (empresa.getCd_empresa() == cd_empresa_atual) {
                            lbEmpresa.setText("Empresa: " + empresa.getNm_empresa());
                            labelEnterprise.setText(empresa.getNm_empresa());
                            break;
                        }
                    }
                }
            } catch (WebServiceException ex) {
                new avisoConexao().executar(this);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

        // Runs after login and company selection because the plan query uses cd_empresa_atual; it
        // also decides whether the REP button is enabled.
        this.setPlan();

        System.out.println("PontoAllVCom porta: " + props.getProperty("portaRep"));
        this.pontoAllVCom = new PontoAllVCom();
        // Listener for the USB link: on connect lbUsb shows the serial port and the factory number
        // from index 11; on disconnect it falls back to the server's host and equipment port.
        this.pontoAllVCom.addListener(new VComListener() {
            @Override
            public void onConnected(String serialPortName, PontoAllDescriptor descriptor) {
                lbUsb.setText("  USB: Rep conectado " + serialPortName + " " + descriptor.getNumeroFabricacao().substring(11));
            }

            @Override
            public void onDisconneted(String serialPortName, PontoAllDescriptor descriptor) {
                lbUsb.setText(" [CONEXÃO SERVIDOR] Host: " + informacoes.getIpServidor() + "  -  Porta: " + informacoes.getPortaEquipamento());
            }
        });
        String servidor = props.getProperty("servidor").split(":")[0].replace("http://", "");
        // portaRep must hold a whole number here, or parseInt throws and the constructor stops.
        this.pontoAllVCom.start(servidor, Integer.parseInt(props.getProperty("portaRep")));

        // Verifica as permiss&otilde;es do usuario
        verificaPermissoes();
        try {
            // setFuso failures are ignored on purpose, leaving the default "-03" offset.
            this.setFuso();
        } catch (Exception e1) {
        }
        
        // Analytics are best-effort: the public-IP lookup, the record and the send share one try,
        // so any failure is only printed.
        try {
            AnalyticDTO analytic = new AnalyticDTO();
            analytic.setIp(this.getPublicIP());
            analytic.setVersion(VERSAO);
            analytic.setPlan(Principal.PLAN);
            
            sgppaService.storeNewAnalyticData(analytic);
        } catch (Exception ex) {
            // Falha ignorada para nao afetar a execucao.
            ex.printStackTrace();
        }
        
        // Closes the loading dialog shown at the start of screen assembly.
        aguarda.dispose();

    }
    
    /**
     * Asks a public IP echo service for this machine's address with a plain GET; any status other
     * than 200 ends in an IOException, which the constructor's analytics block catches.
     */
    private String getPublicIP() throws IOException {
        String apiUrl = "http://httpbin.org/ip";
        URL url = new URL(apiUrl);
        
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
       
        int responseCode = connection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) { // success
            // The whole body is joined into one string and split on double quotes; for a body
            // {"origin": "A"} the pieces are {, origin, : , A, }, so index 3 is the address.
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String inputLine;
            StringBuilder response = new StringBuilder();
 
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            // Extrai o IP do JSON retornado ({"origin": "..."})
 	    return response.toString().split("\"")[3];
        } else {
            throw new IOException("HTTP request failed with code: " + responseCode);
        }
    }

    /**
     * @description Procura o fuso horário da empresa!
     * @throws SQLException
     */
    public void setFuso() throws SQLException {
        // Loads the current company (first record for its code) and maps its state code to an
        // offset: AC gives -05; AM, RR, RO, MT and MS give -04; PE gives -02 only when the city is
        // Fernando de Noronha; all others give -03. Comparisons ignore case, so "mt" also gives
        // -04. The offset is only stored in fusoEmpresaAtual; the JVM default zone stays at
        // GMT-03:00.
        Empresa empresa = (Empresa) getConexao().carregaEmpresa(cd_empresa_atual).get(0);
        String uf = empresa.getDs_uf();

        if (uf.equalsIgnoreCase("AC")) {
            fusoEmpresaAtual = "-05";
        } else if (uf.equalsIgnoreCase("AM")
                || uf.equalsIgnoreCase("RR")
                || uf.equalsIgnoreCase("RO")
                || uf.equalsIgnoreCase("MT")
                || uf.equalsIgnoreCase("MS")) {
            fusoEmpresaAtual = "-04";
        } else if (uf.equalsIgnoreCase("PE")
                && empresa.getDs_cidade()
                .equalsIgnoreCase("Fernando de noronha")) {
            fusoEmpresaAtual = "-02";
        } else {
            fusoEmpresaAtual = "-03";
        }

    }

    /**
     * Cria o Panel de cadastro
     */
    public void panelCadastro() {
        // Verifica as altera&ccedil;&otilde;es em outras telas
        verificaAlteracao();

        // verificaAlteracao runs before the panels are emptied so open screens can act on pending
        // edits while still present. A new PanelBotoesCadastro is built on every call, and
        // verificaAlteracao later finds it by class name.
        panelPrincipal.removeAll();
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

        panelBotoesCadastro = new PanelBotoesCadastro(this);
        panelOpcoes.removeAll();
        panelOpcoes.add(panelBotoesCadastro);
        panelBotoesCadastro.setBounds(0, 5, panelOpcoes.getWidth() - 2, 560);
        panelBotoesCadastro.setVisible(true);
        panelBotoesCadastro.repaint();
        panelBotoesCadastro.revalidate();
        panelOpcoes.revalidate();
    }

    /**
     * Salvar alteracoes feitas no properties para ser uselizado em outra
     * configuracao.
     */
    public void salvaProperties() {
        // Creates the SGP directory when it is missing, then writes every property with a header
        // comment; Properties.store also adds a timestamp line. I/O errors are only printed, so
        // callers cannot tell that saving failed.
        try {
            File arquivo = new File(FileUtils.getDirDriveSGP());
            if (!arquivo.exists()) {
                arquivo.mkdir();
            }

            FileOutputStream f = new FileOutputStream(FileUtils.getDirDriveSGP() + "/configuracao.properties");
            props.store(f, "Configuração alterada em:");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    public JButton getBtEmpresa() {
        return btEmpresa;
    }

    /**
     * @return the fundoCentro
     */
    public Color getFundoCentro() {
        return fundoCentro;
    }

    /**
     * @param fundoCentro the fundoCentro to set
     */
    public void setFundoCentro(Color fundoCentro) {
        this.fundoCentro = fundoCentro;
    }

    /**
     * @return the fundoEsquerdo
     */
    public Color getFundoEsquerdo() {
        return fundoEsquerdo;
    }

    /**
     * @param fundoEsquerdo the fundoEsquerdo to set
     */
    public void setFundoEsquerdo(Color fundoEsquerdo) {
        this.fundoEsquerdo = fundoEsquerdo;
    }

    public Thread getT() {
        return t;
    }

    public void setT(Thread t) {
        this.t = t;
    }

    /**
     * @param nmUsuario the nmUsuario to set
     */
    public void setNmUsuario(String nmUsuario) {
        this.nmUsuario = nmUsuario;
    }

    public void insereAvisoCarregando() {
        // The notice is centred in the central panel: with an 800×500 panel its 400×140 box goes
        // to (200, 180).
        AvisoCarregandoRelatorio a = new AvisoCarregandoRelatorio(t, this);

        panelPrincipal.add(a);
        // Abrir no centro da tela
        a.setBounds((panelPrincipal.getWidth() / 2) - 200, (panelPrincipal.getHeight() / 2) - 70, 400, 140);
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

    }

    /**
     * Coloca o Aviso de licenca no Panel Principal
     *
     * @param serial Descricao do coletor sem licenca valida
     */
    public void insereAvisoLicenca(String serial) {

        // Centred 520×280 licence notice; with a 900×600 central panel it lands at (190, 160).
        // verificaLicenca passes the description of the first collector that failed its check.
        AvisoLicenca a = new AvisoLicenca(this, serial);
        panelPrincipal.add(a);
        // Abrir no centro da tela
        a.setBounds((panelPrincipal.getWidth() / 2) - 260, (panelPrincipal.getHeight() / 2) - 140, 520, 280);
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

    }
    
    /**
     * Shows the non-modal 250×210 loading window centred on screen. The listener makes a user
     * close of this window end the whole program.
     */
    public void abrirTelaCarregandoAguarde() {
        aguarda.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        JLabel label = new JLabel();
        ImageIcon img = new ImageIcon(getClass().getResource("/Imagens/loading.png"));
        label.setIcon(img);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        aguarda.getContentPane().add(label);

        aguarda.setTitle("SGP");
        aguarda.setBounds(0, 0, 250, 210);
        aguarda.setLocationRelativeTo(null);

        aguarda.setVisible(true);

        aguarda.addWindowListener(new java.awt.event.WindowListener() {
            public void windowOpened(java.awt.event.WindowEvent e) {
            }

            public void windowClosing(java.awt.event.WindowEvent e) {
                System.exit(0);
            }

            public void windowClosed(java.awt.event.WindowEvent e) {
            }

            public void windowIconified(java.awt.event.WindowEvent e) {
            }

            public void windowDeiconified(java.awt.event.WindowEvent e) {
            }

            public void windowActivated(java.awt.event.WindowEvent e) {
            }

            public void windowDeactivated(java.awt.event.WindowEvent e) {
            }
        });
    }

    /**
     * Abre a conexao com do Servidor Web de Cadastros
     *
     * @return true se a conexao falhou e deve ser tentada novamente
     */
    public boolean abreConexaoWS() {
        // Returns true when the attempt failed and must be repeated; the constructor loops on it.
        // "localhost" is swapped for this machine's address, and other server values are used as
        // written.
        boolean retorno = false;
        try {
            abrirTelaCarregandoAguarde();
            System.out.println("[3] Tentando se conectar ao servidor");
            String server = props.getProperty("servidor");
            System.out.println("[4] Servidor " + server);
            if (server.equalsIgnoreCase("localhost")) {
                try {
                    server = InetAddress.getLocalHost().getHostAddress();
                    System.out.println("[5] Servidor setado " + server);
                } catch (UnknownHostException ex) {
                    System.out.println("[5] Sevidor setado Nuvem");
                    Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            conexao = new ConexaoWSImpl(server);

    } catch (MalformedURLException | WebServiceException ex) {
        // Deu erro na conexao
        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, "", ex);
        aguarda.dispose();
        System.out.println("[7] Definição de servidor");
        DefinirServidor definirServidor = new DefinirServidor(this, true, this);
        // Define o novo local do servidor e tenta novamente
        retorno = true;
    }
    return retorno;
}

    /**
     * Retorna a Conexao do Servidor Web de Cadastros
     *
     * @return
     */
    public ConexaoWSImpl getConexao() {
        return conexao;
    }

    public void setNomeEmpresaAtual(String texto) {
        this.nmEmpresaAtual = texto;
    }

    public String getNomeEmpresaAtual() {
        return nmEmpresaAtual;
    }

    public void setIdentificadorEmpresaAtual(String identificador) {
        this.identificadorEmpresaAtual = identificador;
    }

    public String getIdentificadorEmpresaAtual() {
        return identificadorEmpresaAtual;
    }

    /**
     * @return the disabledColor
     */
    public Color getDisabledColor() {
        return disabledColor;
    }

    /**
     * @param disabledColor the disabledColor to set
     */
    public void setDisabledColor(Color disabledColor) {
        this.disabledColor = disabledColor;
    }

    /**
     * @return the enabledColor
     */
    public Color getEnabledColor() {
        return enabledColor;
    }

    /**
     * @param enabledColor the enabledColor to set
     */
    public void setEnabledColor(Color enabledColor) {
        this.enabledColor = enabledColor;
    }

    /**
     * Abre a selecao de empresa e depois o Panel de Informaçes
     */
    public void selecionarEmpresa() {
        // Fetches the companies first. When the list is empty or the fetch failed, the central
        // panel is still cleared but no selection dialog opens and labels, plan and permissions
        // stay as they were.
        ArrayList listaEmpresas = new ArrayList();

        // Faz a busca das empresas cadastradas
        try {
            listaEmpresas = conexao.exibeEmpresa();
        } catch (WebServiceException ex) {
            new avisoConexao().executar(this);
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (panelPrincipal != null) {
            // Verifica as altera&ccedil;&otilde;es em outras telas
            verificaAlteracao();

            panelPrincipal.removeAll();
            panelPrincipal.revalidate();
            panelPrincipal.repaint();
        }
        if (!listaEmpresas.isEmpty()) {
            // After the selection dialog, the labels are refreshed, the plan and permissions are
            // recomputed for the new company, the ads are reloaded, and a synthetic click opens
            // the Informação screen.
            selecionaEmpresa = new SelecionaEmpresa(null, true, this, nmUsuario);

            // lbEmpresa gets at most 74 characters here: a 75-character name is shown whole, while
            // a 76-character name shows its first 74.
            if (nmEmpresaAtual.length() > 75) {
                lbEmpresa.setText(nmEmpresaAtual.substring(0, 74));
                labelEnterprise.setText(nmEmpresaAtual.substring(12, nmEmpresaAtual.length()));
            } else {
                lbEmpresa.setText(nmEmpresaAtual);
                labelEnterprise.setText(nmEmpresaAtual.substring(12, nmEmpresaAtual.length()));
            }

            setPlan();
            verificaPermissoes();

            propagandaRefresh();
            // Event id 1001 is ActionEvent.ACTION_PERFORMED; the handler ignores the event, so
            // this only reuses the click code.
            btInformacaoActionPerformed(new ActionEvent(this, 1001, null));
        }
    }

    public void setCd_empresa_atual(int cd_empresa_atual) {
        this.cd_empresa_atual = cd_empresa_atual;
    }

    /**
     * Define o fuso da empresa atual
     *
     * @param fuso
     */
    public void setFusoEmpresaAtual(String fuso) {
        this.fusoEmpresaAtual = fuso;
    }

    public String getFusoEmpresaAtual() {
        return this.fusoEmpresaAtual;
    }

    public void setPermissoes(String permissoes) {
        this.permissoes = permissoes;
    }

    public int getCd_empresa_atual() {
        return cd_empresa_atual;
    }

    public String getPermissoes() {
        return permissoes;
    }

    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public boolean isIsMaster() {
        return isMaster;
    }

    public void setCdUsuarioAtual(int cdUsuarioAtual) {
        this.cdUsuarioAtual = cdUsuarioAtual;
    }

    public int getCdUsuarioAtual() {
        return cdUsuarioAtual;
    }

    public void setNmUsuarioAtual(String nmUsuarioAtual) {
        this.nmUsuarioAtual = nmUsuarioAtual;
    }

    public String getNmUsuarioAtual() {
        return nmUsuarioAtual;
    }

    public JPanel getTela() {
        return tela;
    }

    public void setFlagAlteracao(boolean flagAlteracao) {
        this.flagAlteracao = flagAlteracao;
    }

    public boolean isFlagAlteracao() {
        return flagAlteracao;
    }

    public void setTela(JPanel tela) {
        this.tela = tela;
    }

    public boolean isFlagAlteracaoBancoHoras() {
        return flagAlteracaoBancoHoras;
    }

    public void setFlagAlteracaoBancoHoras(boolean flagAlteracaoBancoHoras) {
        this.flagAlteracaoBancoHoras = flagAlteracaoBancoHoras;
    }

    /**
     * Verifica permiss&otilde;es.
     */
    public void verificaPermissoes() {
        // Desabilita o bot&atilde;o de Configuracao
        if (permissoes.substring(27, 28).equalsIgnoreCase("0")) {
            btConfiguracao.setEnabled(false);
        }

        if (permissoes.substring(30, 31).equalsIgnoreCase("0")) {
            btImportaMarcacoes.setEnabled(false);
        }

        if (permissoes.substring(8, 9).equalsIgnoreCase("0")) {
            btConectarRep.setEnabled(false);
        }

    }

    /**
     * Verifica altera&ccedil;&otilde;es em outras Telas.
     */
    public void verificaAlteracao() {
        // Does nothing while the central panel is empty. Otherwise it stops the device thread,
        // closes any open device session and asks the Cadastro or Configuração button panel on the
        // left to handle pending edits.
        if (panelPrincipal.getComponentCount() > 0) {
            // Encerra a thread que fica verificando as atualizacoes do repDigital
            if (tgerenciaRepNovo != null) {
                tgerenciaRepNovo.setParar(true);
            }
            // Finaliza o Gerencia Rep
            if (panelPrincipalGerenciaRep != null) {
                // panelPrincipalGerenciaRep itself stays set, so this branch runs on every later
                // call; the getPontoAllGer null check ensures the disconnect message appears only
                // once per session.
                panelBotoesGerenciaRep = null;
                if (panelPrincipalGerenciaRep.getGerenciaRep().getPontoAllGer() != null) {
                    panelPrincipalGerenciaRep.getGerenciaRep().getPontoAllGer().finaliza();
                    JOptionPane.showMessageDialog(this, "Saída da tela de gerenciamento do REP !\nO REP foi desconectado.", "SGP", JOptionPane.INFORMATION_MESSAGE);
                    panelPrincipalGerenciaRep.getGerenciaRep().setPontoAllGer(null);
                }
            }

            // Left panels are matched by fully qualified class name, ignoring case; only the
            // Cadastro and Configuração button panels are asked to verify edits.
            for (int i = 0; i < panelOpcoes.getComponentCount(); i++) {
                if (panelOpcoes.getComponent(i).getClass().getName().equalsIgnoreCase("Interface.PanelEsquerda.PanelBotoesCadastro")) {
                    panelBotoesCadastro.verificaAlteracao();
                } else {
                    if (panelOpcoes.getComponent(i).getClass().getName().equalsIgnoreCase("Interface.PanelEsquerda.PanelBotoesConfiguracao")) {
                        if (panelBotoesConfiguracao != null) {
                            panelBotoesConfiguracao.verificaAlteracao();
                        }
                    }
                }
            }
        }
    }

    /**
     * Recarrega o nome da empresa atual nos labels.
     */
    private void recarregarLbEmpresa() {
        // Finds the current company by code and writes "Empresa: " plus its name, cut to 79
        // characters when longer than 80, while labelEnterprise takes nmEmpresaAtual from index
        // 12.
        Empresa empresa;

        try {
            ArrayList listaEmpresas = conexao.exibeEmpresa();

            if (!listaEmpresas.isEmpty()) {
                for (int i = 0; i < listaEmpresas.size(); i++) {
                    empresa = (Empresa) listaEmpresas.get(i);

                    if (empresa.getCd_empresa() == cd_empresa_atual) {
                        if (empresa.getNm_empresa().length() > 80) {
                            lbEmpresa.setText("Empresa: " + empresa.getNm_empresa().substring(0, 79));
                            labelEnterprise.setText(nmEmpresaAtual.substring(12, nmEmpresaAtual.length()));
                        } else {
                            lbEmpresa.setText("Empresa: " + empresa.getNm_empresa());
                            labelEnterprise.setText(nmEmpresaAtual.substring(12, nmEmpresaAtual.length()));
                        }
                        break;
                    }
                }
            }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(this);    
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public int getCdRelatorioAtual() {
        return cdRelatorioAtual;
    }

    public void setCdRelatorioAtual(int cdRelatorioAtual) {
        this.cdRelatorioAtual = cdRelatorioAtual;
    }

    /**
     * Verifica se os coletores est&atilde;o licenciados corretamente.
     *
     * @return true se est&atilde;o licenciados corretamente ou false caso
     * contr&aacute;rio
     */
    private boolean verificaLicenca() {
        // Returns true only when every collector's licence matches its serial; an empty collector
        // list passes. On the first mismatch the licence notice is placed in the central panel and
        // false is returned.
        ArrayList<Coletor> listaColetores = null;

        try {
            listaColetores = conexao.carregaColetor();
        } catch (WebServiceException ex) {
            new avisoConexao().executar(this);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }

        // Verifica as licen&ccedil;as do coletores vindos do banco de dados
        try {
            Criptografia crip = new Criptografia();
            String licenca = "";

            for (Coletor coletor : listaColetores) {
                // Licences longer than 20 characters are cut to their first 24 before decryption;
                // shorter ones are decrypted whole.
                if (coletor.getDsLicenca().length() > 20) {
                    licenca = crip.decriptografa(coletor.getDsLicenca().substring(0, 24));
                } else {
                    licenca = crip.decriptografa(coletor.getDsLicenca());
                }
                
                // Two accepted forms: the old serial is the seven characters at 10–16 of the
                // decrypted text. The new serial exists only when its first digit equals
                // StringUtil.getMod10 of the rest, and spans from index 4 to three before the end;
                // a 20-character text gives characters 4–16.
                String serialAntigo = licenca.substring(10, 17);
                String serialNovo = "";
                
                if (StringUtil.getMod10(licenca.substring(1)) == Integer.parseInt(licenca.substring(0, 1))) {
                    serialNovo = licenca.substring(4, licenca.length() - 3);
                }
                
                // A collector passes when characters 10–16 of its serial equal the old form or its
                // whole serial equals the new form; otherwise the exception message names the
                // collector and serial for the notice.
                if (!(coletor.getDsSerialRep().substring(10, 17).equals(serialAntigo)) && !(coletor.getDsSerialRep().equals(serialNovo))) {
                    throw new Exception("Coletor: " + coletor.getNmColetor() + " / Serial: " + coletor.getDsSerialRep());
                }

            }
        } catch (Exception ex) {
            insereAvisoLicenca(ex.getMessage());
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }

        return true;
    }
    
    public EmpregadorMobileDto updateEmpregadorAppService() throws Exception {
    	// Cleared first so that, with no company identifier, the method returns null instead of
    	// the previous company's record.
    	empregadorMobileDto = null;
        if (identificadorEmpresaAtual != null) {
            empregadorMobileDto = conexao.getEmpregadorMobileService(identificadorEmpresaAtual);
        }
        
        return empregadorMobileDto;
    }
    
    /**
     * Returns the cached record without contacting the server; it is null until
     * updateEmpregadorAppService has run.
     */
    public EmpregadorMobileDto getEmpregadorAppService() {
        return empregadorMobileDto;
    }

    public String getInformacoesIp() {
        return informacoesIp;
    }

    public void setInformacoesIp(String informacoesIp) {
        this.informacoesIp = informacoesIp;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the header with nine menu buttons and four information rows, the left options
        // area in a scroll pane, the central panel and the status bar, then packs the frame.
        jPanel1 = new javax.swing.JPanel();
        btRelatorio = new javax.swing.JButton();
        btConfiguracao = new javax.swing.JButton();
        btInformacao = new javax.swing.JButton();
        btAjuda = new javax.swing.JButton();
        btCadastros = new javax.swing.JButton();
        btConectarRep = new javax.swing.JButton();
        btEmpresa = new javax.swing.JButton();
        btImportaMarcacoes = new javax.swing.JButton();
        btAplicativo = new javax.swing.JButton();
        labelUsername = new javax.swing.JButton();
        labelNetwork = new javax.swing.JButton();
        labelEnterprise = new javax.swing.JButton();
        labelRep = new javax.swing.JButton();
        panelPrincipal = new javax.swing.JPanel();
        scrollOpcoes = new javax.swing.JScrollPane();
        panelOpcoes = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        lbUsuario = new javax.swing.JLabel();
        lbUsb = new javax.swing.JLabel();
        lbDataCloud = new javax.swing.JLabel();
        lbEmpresa = new javax.swing.JLabel();
        lbPlan = new javax.swing.JLabel();

        // Closing does nothing by itself; formWindowClosing, wired just below, decides whether the
        // program exits.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("SGP - Sistema de Gerenciamento de Ponto");
        setMinimumSize(new java.awt.Dimension(1124, 768));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jPanel1.setToolTipText("");
        jPanel1.setPreferredSize(new java.awt.Dimension(758, 105));

        // Menu buttons are transparent icon buttons with no caption; the mouse handlers show a
        // caption on hover, and changeIconButtonState shows it permanently for the selected
        // button.
        btRelatorio.setFont(new java.awt.Font("Arial Narrow", 1, 13)); // NOI18N
        btRelatorio.setForeground(new java.awt.Color(255, 255, 255));
        btRelatorio.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/bt_relatorio.png"))); // NOI18N
        btRelatorio.setToolTipText("");
        btRelatorio.setBorderPainted(false);
        btRelatorio.setContentAreaFilled(false);
        btRelatorio.setFocusable(false);
        btRelatorio.setHorizontalTextPosition(SwingConstants.CENTER);
        btRelatorio.setMargin(new java.awt.Insets(2, 4, 2, 4));
        btRelatorio.setMaximumSize(new java.awt.Dimension(70, 90));
        btRelatorio.setMinimumSize(new java.awt.Dimension(70, 90));
        btRelatorio.setPreferredSize(new java.awt.Dimension(70, 90));
        btRelatorio.setVerticalTextPosition(SwingConstants.BOTTOM);
        btRelatorio.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btRelatorioMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btRelatorioMouseExited(evt);
            }
        });
        btRelatorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btRelatorioActionPerformed(evt);
            }
        });

        btConfiguracao.setFont(new java.awt.Font("Arial Narrow", 1, 12)); // NOI18N
        btConfiguracao.setForeground(new java.awt.Color(255, 255, 255));
        btConfiguracao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/bt_config.png"))); // NOI18N
        btConfiguracao.setToolTipText("");
        btConfiguracao.setBorderPainted(false);
        btConfiguracao.setContentAreaFilled(false);
        btConfiguracao.setFocusable(false);
        btConfiguracao.setHorizontalTextPosition(SwingConstants.CENTER);
        btConfiguracao.setMargin(new java.awt.Insets(2, 4, 2, 4));
        btConfiguracao.setMaximumSize(new java.awt.Dimension(70, 90));
        btConfiguracao.setMinimumSize(new java.awt.Dimension(70, 90));
        btConfiguracao.setPreferredSize(new java.awt.Dimension(70, 90));
        btConfiguracao.setVerticalTextPosition(SwingConstants.BOTTOM);
        btConfiguracao.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btConfiguracaoMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btConfiguracaoMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btConfiguracaoMouseExited(evt);
            }
        });
        btConfiguracao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConfiguracaoActionPerformed(evt);
            }
        });

        btInformacao.setFont(new java.awt.Font("Arial Narrow", 1, 13)); // NOI18N
        btInformacao.setForeground(new java.awt.Color(255, 255, 255));
        btInformacao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/bt_informacoes.png"))); // NOI18N
        btInformacao.setToolTipText("");
        btInformacao.setBorderPainted(false);
        btInformacao.setContentAreaFilled(false);
        btInformacao.setFocusable(false);
        btInformacao.setHorizontalTextPosition(SwingConstants.CENTER);
        btInformacao.setMargin(new java.awt.Insets(2, 4, 2, 4));
        btInformacao.setMaximumSize(new java.awt.Dimension(70, 90));
        btInformacao.setMinimumSize(new java.awt.Dimension(70, 90));
        btInformacao.setPreferredSize(new java.awt.Dimension(70, 90));
        // Informação starts selected, matching the Informação button panel the constructor shows
        // first.
        btInformacao.setSelected(true);
        btInformacao.setVerticalTextPosition(SwingConstants.BOTTOM);
        btInformacao.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btInformacaoMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btInformacaoMouseExited(evt);
            }
        });
        btInformacao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btInformacaoActionPerformed(evt);
            }
        });

        btAjuda.setFont(new java.awt.Font("Arial Narrow", 1, 13)); // NOI18N
        btAjuda.setForeground(new java.awt.Color(255, 255, 255));
        btAjuda.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/bt_ajuda.png"))); // NOI18N
        btAjuda.setToolTipText("");
        btAjuda.setBorderPainted(false);
        btAjuda.setContentAreaFilled(false);
        btAjuda.setFocusable(false);
        btAjuda.setHorizontalTextPosition(SwingConstants.CENTER);
        btAjuda.setMargin(new java.awt.Insets(2, 4, 2, 4));
        btAjuda.setMaximumSize(new java.awt.Dimension(70, 90));
        btAjuda.setMinimumSize(new java.awt.Dimension(70, 90));
        btAjuda.setPreferredSize(new java.awt.Dimension(70, 90));
        btAjuda.setVerticalTextPosition(SwingConstants.BOTTOM);
        btAjuda.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btAjudaMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btAjudaMouseExited(evt);
            }
        });
        btAjuda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAjudaActionPerformed(evt);
            }
        });

        btCadastros.setFont(new java.awt.Font("Arial Narrow", 1, 13)); // NOI18N
        btCadastros.setForeground(new java.awt.Color(255, 255, 255));
        btCadastros.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/bt_cadastros.png"))); // NOI18N
        btCadastros.setToolTipText("");
        btCadastros.setBorder(null);
        btCadastros.setBorderPainted(false);
        btCadastros.setContentAreaFilled(false);
        btCadastros.setFocusable(false);
        btCadastros.setHorizontalTextPosition(SwingConstants.CENTER);
        btCadastros.setMargin(new java.awt.Insets(2, 4, 2, 4));
        btCadastros.setMaximumSize(new java.awt.Dimension(70, 90));
        btCadastros.setMinimumSize(new java.awt.Dimension(70, 90));
        btCadastros.setPreferredSize(new java.awt.Dimension(70, 90));
        btCadastros.setVerticalTextPosition(SwingConstants.BOTTOM);
        btCadastros.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btCadastrosMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btCadastrosMouseExited(evt);
            }
        });
        btCadastros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCadastrosActionPerformed(evt);
            }
        });

        btConectarRep.setFont(new java.awt.Font("Arial Narrow", 1, 13)); // NOI18N
        btConectarRep.setForeground(new java.awt.Color(255, 255, 255));
        btConectarRep.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/bt_rep3.png"))); // NOI18N
        btConectarRep.setToolTipText("");
        btConectarRep.setBorderPainted(false);
        btConectarRep.setContentAreaFilled(false);
        btConectarRep.setFocusable(false);
        btConectarRep.setHorizontalTextPosition(SwingConstants.CENTER);
        btConectarRep.setMargin(new java.awt.Insets(2, 4, 2, 4));
        btConectarRep.setMaximumSize(new java.awt.Dimension(70, 90));
        btConectarRep.setMinimumSize(new java.awt.Dimension(70, 90));
        btConectarRep.setPreferredSize(new java.awt.Dimension(70, 90));
        btConectarRep.setVerticalTextPosition(SwingConstants.BOTTOM);
        btConectarRep.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btConectarRepMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btConectarRepMouseExited(evt);
            }
        });
        btConectarRep.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConectarRepActionPerformed(evt);
            }
        });

        // Starts disabled; getBtEmpresa exposes it so other code can enable it.
        btEmpresa.setFont(new java.awt.Font("Arial Narrow", 0, 11)); // NOI18N
        btEmpresa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/bt_companhia.png"))); // NOI18N
        btEmpresa.setToolTipText("Usuário com mais de uma empresa cadastrada");
        btEmpresa.setBorderPainted(false);
        btEmpresa.setContentAreaFilled(false);
        btEmpresa.setEnabled(false);
        btEmpresa.setFocusable(false);
        btEmpresa.setHorizontalTextPosition(SwingConstants.CENTER);
        btEmpresa.setMargin(new java.awt.Insets(2, 4, 2, 4));
        btEmpresa.setMaximumSize(new java.awt.Dimension(70, 70));
        btEmpresa.setMinimumSize(new java.awt.Dimension(70, 70));
        btEmpresa.setPreferredSize(new java.awt.Dimension(70, 70));
        btEmpresa.setVerticalTextPosition(SwingConstants.BOTTOM);
        btEmpresa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btEmpresaActionPerformed(evt);
            }
        });

        btImportaMarcacoes.setFont(new java.awt.Font("Arial Narrow", 1, 13)); // NOI18N
        btImportaMarcacoes.setForeground(new java.awt.Color(255, 255, 255));
        btImportaMarcacoes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/bt_marcacoes_afd.png"))); // NOI18N
        btImportaMarcacoes.setToolTipText("");
        btImportaMarcacoes.setActionCommand("Imp/Exp Marcações");
        btImportaMarcacoes.setBorderPainted(false);
        btImportaMarcacoes.setContentAreaFilled(false);
        btImportaMarcacoes.setFocusPainted(false);
        btImportaMarcacoes.setFocusable(false);
        btImportaMarcacoes.setHorizontalTextPosition(SwingConstants.CENTER);
        btImportaMarcacoes.setMargin(new java.awt.Insets(2, 4, 2, 4));
        btImportaMarcacoes.setMaximumSize(new java.awt.Dimension(70, 90));
        btImportaMarcacoes.setMinimumSize(new java.awt.Dimension(70, 90));
        btImportaMarcacoes.setPreferredSize(new java.awt.Dimension(70, 90));
        btImportaMarcacoes.setVerticalTextPosition(SwingConstants.BOTTOM);
        btImportaMarcacoes.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btImportaMarcacoesMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btImportaMarcacoesMouseExited(evt);
            }
        });
        btImportaMarcacoes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImportaMarcacoesActionPerformed(evt);
            }
        });

        btAplicativo.setFont(new java.awt.Font("Arial Narrow", 1, 13)); // NOI18N
        btAplicativo.setForeground(new java.awt.Color(255, 255, 255));
        btAplicativo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/bt_aplicativo.png"))); // NOI18N
        btAplicativo.setToolTipText("");
        btAplicativo.setBorderPainted(false);
        btAplicativo.setContentAreaFilled(false);
        btAplicativo.setFocusable(false);
        btAplicativo.setHorizontalTextPosition(SwingConstants.CENTER);
        btAplicativo.setMargin(new java.awt.Insets(2, 4, 2, 4));
        btAplicativo.setMaximumSize(new java.awt.Dimension(70, 90));
        btAplicativo.setMinimumSize(new java.awt.Dimension(70, 90));
        btAplicativo.setPreferredSize(new java.awt.Dimension(70, 90));
        btAplicativo.setVerticalTextPosition(SwingConstants.BOTTOM);
        btAplicativo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btAplicativoMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btAplicativoMouseExited(evt);
            }
        });
        btAplicativo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAplicativoActionPerformed(evt);
            }
        });

        // The four label buttons are display rows with an icon and text; their handlers are empty
        // and their texts are replaced by the constructor.
        labelUsername.setFont(new java.awt.Font("Arial Narrow", 1, 13)); // NOI18N
        labelUsername.setForeground(new java.awt.Color(255, 255, 255));
        labelUsername.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/ic_username.png"))); // NOI18N
        labelUsername.setText("Master");
        labelUsername.setToolTipText("");
        labelUsername.setBorderPainted(false);
        labelUsername.setContentAreaFilled(false);
        labelUsername.setFocusable(false);
        labelUsername.setHorizontalAlignment(SwingConstants.LEFT);
        labelUsername.setHorizontalTextPosition(SwingConstants.RIGHT);
        labelUsername.setMargin(new java.awt.Insets(2, 4, 2, 4));
        labelUsername.setMaximumSize(new java.awt.Dimension(140, 90));
        labelUsername.setMinimumSize(new java.awt.Dimension(140, 90));
        labelUsername.setPreferredSize(new java.awt.Dimension(140, 30));
        labelUsername.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                labelUsernameMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                labelUsernameMouseExited(evt);
            }
        });
        labelUsername.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                labelUsernameActionPerformed(evt);
            }
        });

        labelNetwork.setFont(new java.awt.Font("Arial Narrow", 1, 13)); // NOI18N
        labelNetwork.setForeground(new java.awt.Color(255, 255, 255));
        labelNetwork.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/ic_network.png"))); // NOI18N
        labelNetwork.setText("sgpcloud.fornecedor.example:1099/demo");
        labelNetwork.setToolTipText("");
        labelNetwork.setBorderPainted(false);
        labelNetwork.setContentAreaFilled(false);
        labelNetwork.setFocusable(false);
        labelNetwork.setHorizontalAlignment(SwingConstants.LEFT);
        labelNetwork.setHorizontalTextPosition(SwingConstants.RIGHT);
        labelNetwork.setMargin(new java.awt.Insets(2, 4, 2, 4));
        labelNetwork.setMaximumSize(new java.awt.Dimension(140, 90));
        labelNetwork.setMinimumSize(new java.awt.Dimension(140, 90));
        labelNetwork.setPreferredSize(new java.awt.Dimension(140, 30));
        labelNetwork.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                labelNetworkMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                labelNetworkMouseExited(evt);
            }
        });
        labelNetwork.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                labelNetworkActionPerformed(evt);
            }
        });

        labelEnterprise.setFont(new java.awt.Font("Arial Narrow", 1, 13)); // NOI18N
        labelEnterprise.setForeground(new java.awt.Color(255, 255, 255));
        labelEnterprise.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/ic_enterprise.png"))); // NOI18N
        labelEnterprise.setText("Exemplo Sistemas Ltda.");
        labelEnterprise.setToolTipText("");
        labelEnterprise.setBorderPainted(false);
        labelEnterprise.setContentAreaFilled(false);
        labelEnterprise.setFocusable(false);
        labelEnterprise.setHorizontalAlignment(SwingConstants.LEFT);
        labelEnterprise.setHorizontalTextPosition(SwingConstants.RIGHT);
        labelEnterprise.setMargin(new java.awt.Insets(2, 4, 2, 4));
        labelEnterprise.setMaximumSize(new java.awt.Dimension(140, 90));
        labelEnterprise.setMinimumSize(new java.awt.Dimension(140, 90));
        labelEnterprise.setPreferredSize(new java.awt.Dimension(140, 30));
        labelEnterprise.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                labelEnterpriseMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                labelEnterpriseMouseExited(evt);
            }
        });
        labelEnterprise.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                labelEnterpriseActionPerformed(evt);
            }
        });

        labelRep.setFont(new java.awt.Font("Arial Narrow", 1, 13)); // NOI18N
        labelRep.setForeground(new java.awt.Color(255, 255, 255));
        labelRep.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/principal/ic_rep.png"))); // NOI18N
        labelRep.setText("REP");
        labelRep.setToolTipText("");
        labelRep.setBorderPainted(false);
        labelRep.setContentAreaFilled(false);
        labelRep.setFocusable(false);
        labelRep.setHorizontalAlignment(SwingConstants.LEFT);
        labelRep.setHorizontalTextPosition(SwingConstants.RIGHT);
        labelRep.setMargin(new java.awt.Insets(2, 4, 2, 4));
        labelRep.setMaximumSize(new java.awt.Dimension(140, 90));
        labelRep.setMinimumSize(new java.awt.Dimension(140, 90));
        labelRep.setPreferredSize(new java.awt.Dimension(140, 30));
        labelRep.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                labelRepMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                labelRepMouseExited(evt);
            }
        });
        labelRep.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                labelRepActionPerformed(evt);
            }
        });

        // Header layout: the nine buttons in a row at 86 pixels each, a stretchable gap, then the
        // four information rows stacked at 266 pixels.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(btEmpresa, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btCadastros, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btRelatorio, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btConectarRep, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btAplicativo, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btImportaMarcacoes, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btConfiguracao, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btInformacao, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btAjuda, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelEnterprise, GroupLayout.PREFERRED_SIZE, 266, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelNetwork, GroupLayout.PREFERRED_SIZE, 266, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelUsername, GroupLayout.PREFERRED_SIZE, 266, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelRep, GroupLayout.PREFERRED_SIZE, 266, GroupLayout.PREFERRED_SIZE))
            )
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(0, 18, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(btImportaMarcacoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btAplicativo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btCadastros, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btRelatorio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btConectarRep, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(btAjuda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(btInformacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btConfiguracao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btEmpresa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)))
                .addGap(17, 17, 17))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(labelUsername, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(labelEnterprise, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(labelNetwork, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(labelRep, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // The central panel gets an empty GroupLayout; screens are later added to it and
        // positioned with setBounds.
        GroupLayout panelPrincipalLayout = new GroupLayout(panelPrincipal);
        panelPrincipal.setLayout(panelPrincipalLayout);
        panelPrincipalLayout.setHorizontalGroup(
            panelPrincipalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        panelPrincipalLayout.setVerticalGroup(
            panelPrincipalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // Both scroll bars are turned off, so button panels taller than the visible area are cut
        // off rather than scrolled.
        scrollOpcoes.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollOpcoes.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        GroupLayout panelOpcoesLayout = new GroupLayout(panelOpcoes);
        panelOpcoes.setLayout(panelOpcoesLayout);
        panelOpcoesLayout.setHorizontalGroup(
            panelOpcoesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 238, Short.MAX_VALUE)
        );
        panelOpcoesLayout.setVerticalGroup(
            panelOpcoesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 53, Short.MAX_VALUE)
        );

        scrollOpcoes.setViewportView(panelOpcoes);

        // Status bar order from left: USB state, user, company (the only stretching field), plan
        // and cloud expiry.
        jPanel2.setPreferredSize(new java.awt.Dimension(758, 22));

        lbUsuario.setHorizontalAlignment(SwingConstants.LEFT);
        lbUsuario.setBorder(BorderFactory.createEtchedBorder());

        lbUsb.setHorizontalAlignment(SwingConstants.LEFT);
        lbUsb.setBorder(BorderFactory.createEtchedBorder());

        lbDataCloud.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbDataCloud.setForeground(new java.awt.Color(255, 0, 0));
        lbDataCloud.setHorizontalAlignment(SwingConstants.LEFT);
        lbDataCloud.setBorder(BorderFactory.createEtchedBorder());

        lbEmpresa.setHorizontalAlignment(SwingConstants.LEFT);
        lbEmpresa.setBorder(BorderFactory.createEtchedBorder());

        lbPlan.setHorizontalAlignment(SwingConstants.LEFT);
        lbPlan.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(lbUsb, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbUsuario, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbEmpresa, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbPlan, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbDataCloud, GroupLayout.PREFERRED_SIZE, 394, GroupLayout.PREFERRED_SIZE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lbUsuario, GroupLayout.DEFAULT_SIZE, 22, Short.MAX_VALUE)
            .addComponent(lbUsb, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lbDataCloud, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lbEmpresa, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lbPlan, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Frame layout: 125-pixel header on top, the 240-pixel options area beside the central
        // panel, and the status bar at the bottom.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 1094, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 1094, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(scrollOpcoes, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(panelPrincipal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollOpcoes, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
                    .addComponent(panelPrincipal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Open screens are checked and the central panel is emptied before the question, so it stays
     * empty even when the user answers "Não".
     */
    private void formWindowClosing(WindowEvent evt) {
        // Verifica as altera&ccedil;&otilde;es em outras telas
        verificaAlteracao();

        panelPrincipal.removeAll();
        panelPrincipal.repaint();
        panelPrincipal.revalidate();
        String[] opcoes = {"Sim", "N\u00e3o"};
        // Only "Sim" (index 0) exits; "Não" or closing the dialog (-1) returns. Web-service errors
        // during logout are ignored so the program still exits offline.
        if (JOptionPane.showOptionDialog(this, "Você realmente deseja sair?", "SGP - Mensagem", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]) == 0) {
            Log log = new Log();
            log.setCdUsuario(this.getCdUsuarioAtual());
            log.setDsLog("Logout realizado com sucesso!");
            try {                               
                if(isFlagAlteracaoBancoHoras()){                    
                    conexao.fechamentoBancodeHoras();                    
                }
                conexao.insereLogSistema(log);                    
            } 
            catch (WebServiceException ex) {
            } catch (SQLException ex) {
                Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
            }
            System.exit(0);
        } else {
            return;
        }
    }//GEN-LAST:event_formWindowClosing

    /**
     * In local mode the left panel stays empty and only a message is shown, because this screen
     * needs the cloud service.
     */
    private void btAplicativoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btAplicativoActionPerformed
        // Verifica altera&ccedil;&otilde;es em outras Telas
        verificaAlteracao();

        changeIconButtonState(5);
        // Remove os Componentes do Panel Principal
        panelPrincipal.removeAll();
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

        // Limpa o Panel de Op&ccedil;&otilde;es
        panelOpcoes.removeAll();
        
        if (!Principal.isLocal) { //Prod
            panelPrincipal.add(propagandaAplicativo);

            // Panel Botoes Aplicativo
            panelBotoesAplicativo = new PanelBotoesAplicativo(this);
            panelOpcoes.add(panelBotoesAplicativo);
            panelBotoesAplicativo.setBounds(1, 5, panelOpcoes.getWidth() - 2, 560);
            panelBotoesAplicativo.setVisible(true);
            panelBotoesAplicativo.repaint();
            panelBotoesAplicativo.revalidate();
            panelOpcoes.repaint();
            panelOpcoes.revalidate();
        } else {
            JOptionPane.showMessageDialog(this, "Contrate o serviço de cloud para esta funcionalidade.");
        }
    }//GEN-LAST:event_btAplicativoActionPerformed

    /**
     * The AFD button panel appears only when every collector licence checks out; otherwise the
     * left panel stays empty and verificaLicenca has already placed the licence notice in the
     * centre.
     */
    private void btImportaMarcacoesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImportaMarcacoesActionPerformed
        // Verifica altera&ccedil;&otilde;es em outras Telas
        verificaAlteracao();

        changeIconButtonState(6);
        // Remove os Componentes do Panel Principal
        panelPrincipal.removeAll();
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

        // Limpa o Panel de Op&ccedil;&otilde;es
        panelOpcoes.removeAll();

        if (verificaLicenca()) {

            // Panel Botoes Importacao de Marcacoes
            panelBotoesImportarMarcacoes = new PanelBotoesImportarMarcacoes(this);
            panelOpcoes.add(panelBotoesImportarMarcacoes);
            panelBotoesImportarMarcacoes.setBounds(0, 5, panelOpcoes.getWidth() - 2, 560);
            panelBotoesImportarMarcacoes.setVisible(true);
            panelBotoesImportarMarcacoes.repaint();
            panelBotoesImportarMarcacoes.revalidate();
        }
        panelOpcoes.repaint();
        panelOpcoes.revalidate();

    }//GEN-LAST:event_btImportaMarcacoesActionPerformed
    
    /**
     * Limpa o Panel Principal e carrega o panel de sele&ccedil;&atilde;o de Empresa
     * @param evt 
     */
    private void btEmpresaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btEmpresaActionPerformed
        // Same path as the startup company choice, including the plan, permission and ad refresh.
        selecionarEmpresa();
    }//GEN-LAST:event_btEmpresaActionPerformed

    /**
     * The device screen opens only after the licence check; on failure the left panel is left
     * empty with the licence notice in the centre.
     */
    private void btConectarRepActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btConectarRepActionPerformed
        // Verifica as altera&ccedil;&otilde;o em outras Telas
        verificaAlteracao();

        changeIconButtonState(4);
        // Remove os Componentes do Panel Principal
        panelPrincipal.removeAll();
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

        // Limpa o Panel de Op&ccedil;&otilde;es
        panelOpcoes.removeAll();

        if (verificaLicenca()) {
            controleTelaConexaoRep();
        }
        panelOpcoes.repaint();
        panelOpcoes.revalidate();
    }//GEN-LAST:event_btConectarRepActionPerformed

    private void btCadastrosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCadastrosActionPerformed
        // No verificaAlteracao here, because panelCadastro runs it before clearing the panels.
        changeIconButtonState(2);
        panelCadastro();
    }//GEN-LAST:event_btCadastrosActionPerformed

    /**
     * Besides the help buttons, the centre shows a 500×230 server information box at (15, 15) on
     * the central background colour.
     */
    private void btAjudaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btAjudaActionPerformed
        verificaAlteracao();

        // Remove os Componentes do Panel Principal
        panelPrincipal.removeAll();
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

        changeIconButtonState(9);
        panelBotoesAjuda = new PanelBotoesAjuda(this);
        panelOpcoes.removeAll();
        panelOpcoes.add(panelBotoesAjuda);
        panelBotoesAjuda.setBounds(0, 5, panelOpcoes.getWidth() - 2, 560);
        panelBotoesAjuda.setVisible(true);
        panelBotoesAjuda.repaint();
        panelBotoesAjuda.revalidate();
        panelOpcoes.revalidate();

        InformacaoServidor is = new InformacaoServidor(this);
        panelPrincipal.add(is);
        is.setBounds(15, 15, 500, 230);
        is.setVisible(true);
        is.setBorder(null);
        is.setBackground(fundoCentro);

        panelPrincipal.repaint();
        panelPrincipal.revalidate();
    }//GEN-LAST:event_btAjudaActionPerformed

    /**
     * Also reached through the synthetic click at the end of selecionarEmpresa, which is how the
     * screen refreshes after a company change.
     */
    private void btInformacaoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btInformacaoActionPerformed
        verificaAlteracao();

        // Remove os Componentes do Panel Principal e carrega a propaganda
        panelPrincipal.removeAll();

        changeIconButtonState(8);

        panelPrincipal.add(propagandaSgp);
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

        panelBotoesInformacao = new PanelBotoesInformacao(this);
        panelOpcoes.removeAll();
        panelOpcoes.add(panelBotoesInformacao);
        panelOpcoes.setBackground(fundoEsquerdo);
        panelBotoesInformacao.setBounds(0, 5, panelOpcoes.getWidth() - 2, 560);
        panelBotoesInformacao.setVisible(true);
        panelBotoesInformacao.repaint();
        panelBotoesInformacao.revalidate();
        panelOpcoes.revalidate();
    }//GEN-LAST:event_btInformacaoActionPerformed

    private void btConfiguracaoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btConfiguracaoActionPerformed
        // Verifica as altera&ccedil;&otilde;es em outras Telas
        verificaAlteracao();

        changeIconButtonState(7);
        // Remove os Componentes do Panel Principal
        panelPrincipal.removeAll();
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

        // Panel Botoes Configuracao
        panelBotoesConfiguracao = new PanelBotoesConfiguracao(this);
        panelOpcoes.removeAll();
        panelOpcoes.add(panelBotoesConfiguracao);
        panelBotoesConfiguracao.setBounds(0, 5, panelOpcoes.getWidth() - 2, 560);
        panelBotoesConfiguracao.setVisible(true);
        panelBotoesConfiguracao.repaint();
        panelBotoesConfiguracao.revalidate();
        panelOpcoes.revalidate();
    }//GEN-LAST:event_btConfiguracaoActionPerformed

    private void btConfiguracaoMouseClicked(MouseEvent evt) {//GEN-FIRST:event_btConfiguracaoMouseClicked
    }//GEN-LAST:event_btConfiguracaoMouseClicked

    /**
     * Same pattern as the other menu entries: check open screens, mark button 3, empty the centre
     * and install a new Relatório button panel.
     */
    private void btRelatorioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btRelatorioActionPerformed
        // Verifica as altera&ccedil;&otilde;es em outras Telas
        verificaAlteracao();

        changeIconButtonState(3);
        // Remove os Componentes do Panel Principal
        panelPrincipal.removeAll();
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

        // Panel Botoes Relatorio
        panelBotoesRelatorio = new PanelBotoesRelatorio(this);
        panelOpcoes.removeAll();
        panelOpcoes.add(panelBotoesRelatorio);
        panelBotoesRelatorio.setBounds(0, 5, panelOpcoes.getWidth() - 2, 560);
        panelBotoesRelatorio.repaint();
        panelBotoesRelatorio.revalidate();
        panelOpcoes.revalidate();
    }//GEN-LAST:event_btRelatorioActionPerformed

    /**
     * Hover captions follow one rule for all buttons: show on enter, clear on exit unless that
     * button's wasClicked flag marks it as selected.
     */
    private void btRelatorioMouseEntered(MouseEvent evt) {//GEN-FIRST:event_btRelatorioMouseEntered
        btRelatorio.setText("Relatório");
    }//GEN-LAST:event_btRelatorioMouseEntered

    private void btRelatorioMouseExited(MouseEvent evt) {//GEN-FIRST:event_btRelatorioMouseExited
        if(!wasClicked_3)
            btRelatorio.setText("");
    }//GEN-LAST:event_btRelatorioMouseExited

    private void btCadastrosMouseEntered(MouseEvent evt) {//GEN-FIRST:event_btCadastrosMouseEntered
        btCadastros.setText("Cadastro");

    }//GEN-LAST:event_btCadastrosMouseEntered

    private void btCadastrosMouseExited(MouseEvent evt) {//GEN-FIRST:event_btCadastrosMouseExited
       if(!wasClicked_2)
            btCadastros.setText("");
    }//GEN-LAST:event_btCadastrosMouseExited

    private void btAplicativoMouseEntered(MouseEvent evt) {//GEN-FIRST:event_btAplicativoMouseEntered
        btAplicativo.setText("Aplicativo");
    }//GEN-LAST:event_btAplicativoMouseEntered

    private void btAplicativoMouseExited(MouseEvent evt) {//GEN-FIRST:event_btAplicativoMouseExited
        if(!wasClicked_5)
            btAplicativo.setText("");
    }//GEN-LAST:event_btAplicativoMouseExited

    /**
     * Only when enabled, so a button disabled by permission shows no caption on hover.
     */
    private void btImportaMarcacoesMouseEntered(MouseEvent evt) {//GEN-FIRST:event_btImportaMarcacoesMouseEntered
        if (btImportaMarcacoes.isEnabled()) {
            btImportaMarcacoes.setText("AFD's");
        }
    }//GEN-LAST:event_btImportaMarcacoesMouseEntered

    private void btImportaMarcacoesMouseExited(MouseEvent evt) {//GEN-FIRST:event_btImportaMarcacoesMouseExited
        if (btImportaMarcacoes.isEnabled()) {
            if(!wasClicked_6)
                btImportaMarcacoes.setText("");
        }
    }//GEN-LAST:event_btImportaMarcacoesMouseExited

    private void btConfiguracaoMouseEntered(MouseEvent evt) {//GEN-FIRST:event_btConfiguracaoMouseEntered
        btConfiguracao.setText("Configurações");

    }//GEN-LAST:event_btConfiguracaoMouseEntered

    private void btConfiguracaoMouseExited(MouseEvent evt) {//GEN-FIRST:event_btConfiguracaoMouseExited
                if(!wasClicked_7)
            btConfiguracao.setText("");
    }//GEN-LAST:event_btConfiguracaoMouseExited

    private void btInformacaoMouseEntered(MouseEvent evt) {//GEN-FIRST:event_btInformacaoMouseEntered
        btInformacao.setText("Informações");
    }//GEN-LAST:event_btInformacaoMouseEntered

    private void btInformacaoMouseExited(MouseEvent evt) {//GEN-FIRST:event_btInformacaoMouseExited
                if(!wasClicked_8)
            btInformacao.setText("");
    }//GEN-LAST:event_btInformacaoMouseExited

    private void btAjudaMouseEntered(MouseEvent evt) {//GEN-FIRST:event_btAjudaMouseEntered
        btAjuda.setText("Ajuda");
    }//GEN-LAST:event_btAjudaMouseEntered

    private void btAjudaMouseExited(MouseEvent evt) {//GEN-FIRST:event_btAjudaMouseExited
                if(!wasClicked_9)
            btAjuda.setText("");
    }//GEN-LAST:event_btAjudaMouseExited

    private void labelUsernameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_labelUsernameActionPerformed
    }//GEN-LAST:event_labelUsernameActionPerformed

    private void labelUsernameMouseExited(MouseEvent evt) {//GEN-FIRST:event_labelUsernameMouseExited
    }//GEN-LAST:event_labelUsernameMouseExited

    private void labelUsernameMouseEntered(MouseEvent evt) {//GEN-FIRST:event_labelUsernameMouseEntered
    }//GEN-LAST:event_labelUsernameMouseEntered

    private void labelEnterpriseMouseEntered(MouseEvent evt) {//GEN-FIRST:event_labelEnterpriseMouseEntered
    }//GEN-LAST:event_labelEnterpriseMouseEntered

    private void labelEnterpriseMouseExited(MouseEvent evt) {//GEN-FIRST:event_labelEnterpriseMouseExited
    }//GEN-LAST:event_labelEnterpriseMouseExited

    private void labelEnterpriseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_labelEnterpriseActionPerformed
    }//GEN-LAST:event_labelEnterpriseActionPerformed

    /**
     * Only when enabled, so a button disabled by plan or permission shows no caption on hover.
     */
    private void btConectarRepMouseEntered(MouseEvent evt) {//GEN-FIRST:event_btConectarRepMouseEntered
        if (btConectarRep.isEnabled()) {
            btConectarRep.setText("REP - C");
        }
    }//GEN-LAST:event_btConectarRepMouseEntered

    private void btConectarRepMouseExited(MouseEvent evt) {//GEN-FIRST:event_btConectarRepMouseExited
        if (btConectarRep.isEnabled()) {
            if(!wasClicked_4)
                btConectarRep.setText("");
        }
    }//GEN-LAST:event_btConectarRepMouseExited

    private void labelNetworkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_labelNetworkActionPerformed
    }//GEN-LAST:event_labelNetworkActionPerformed

    private void labelNetworkMouseExited(MouseEvent evt) {//GEN-FIRST:event_labelNetworkMouseExited
    }//GEN-LAST:event_labelNetworkMouseExited

    private void labelNetworkMouseEntered(MouseEvent evt) {//GEN-FIRST:event_labelNetworkMouseEntered
    }//GEN-LAST:event_labelNetworkMouseEntered

    private void labelRepActionPerformed(ActionEvent evt) {//GEN-FIRST:event_labelRepActionPerformed
    }//GEN-LAST:event_labelRepActionPerformed

    private void labelRepMouseExited(MouseEvent evt) {//GEN-FIRST:event_labelRepMouseExited
    }//GEN-LAST:event_labelRepMouseExited

    private void labelRepMouseEntered(MouseEvent evt) {//GEN-FIRST:event_labelRepMouseEntered
    }//GEN-LAST:event_labelRepMouseEntered

    /**
     * Rebuilds the device screen from scratch: empties both panels, stops any previous management
     * thread, and stores the new tGerenciaRep in both t and tgerenciaRepNovo so verificaAlteracao
     * can stop it later.
     */
    public void controleTelaConexaoRep() {
        panelPrincipal.removeAll();
        panelPrincipal.repaint();
        panelPrincipal.revalidate();

        panelOpcoes.removeAll();

        panelPrincipalGerenciaRep = new PanelPrincipalGerenciaRep(this);
        // The old thread is interrupted, forced to stop and forgotten before the new one is
        // created, so two threads never work on the same screen.
        if (this.getT() != null) {                 
            // Interrompe a thread anterior antes de criar uma nova
            Thread tt = this.getT();
            tt.interrupt();
            tt.stop();
            this.setT(null);
        }

        tgerenciaRepNovo = new tGerenciaRep(this, panelPrincipalGerenciaRep);
        this.setT(tgerenciaRepNovo);

        panelBotoesGerenciaRep = new PanelBotoesGerenciaRep(this);
        panelOpcoes.add(panelBotoesGerenciaRep);
        panelBotoesGerenciaRep.setBounds(0, 5, panelOpcoes.getWidth() - 2, 560);
        panelBotoesGerenciaRep.setVisible(true);
        panelBotoesGerenciaRep.repaint();
        panelBotoesGerenciaRep.revalidate();
        panelOpcoes.repaint();
        panelOpcoes.revalidate();
    }

    /**
     * @return the retornaForcadoConexaoRep
     */
    public boolean isRetornaForcadoConexaoRep() {
        return retornaForcadoConexaoRep;
    }

    /**
     * @param retornaForcadoConexaoRep the retornaForcadoConexaoRep to set
     */
    public void setRetornaForcadoConexaoRep(boolean retornaForcadoConexaoRep) {
        this.retornaForcadoConexaoRep = retornaForcadoConexaoRep;
    }

    public String getFuncionarioAlteracaoBancoHoras() {
        return funcionarioAlteracaoBancoHoras;
    }

    public void setFuncionarioAlteracaoBancoHoras(String funcionarioAlteracaoBancoHoras) {
        this.funcionarioAlteracaoBancoHoras = funcionarioAlteracaoBancoHoras;
    }

    /**
     * Returns the live instance; changes made through it reach disk only after salvaProperties.
     */
    public Properties getProps() {
        return props;
    }

    public void setProps(Properties props) {
        this.props = props;
    }

    public boolean isIsLocal() {
        return isLocal;
    }

    /**
     * Writes the static flag, so the change applies to every instance and to the next setPlan and
     * Aplicativo click.
     */
    public void setIsLocal(boolean isLocal) {
        Principal.isLocal = isLocal;
    }

    /**
     * @return the cleanedEnterpriseName
     */
    public String getCleanedEnterpriseName() {
        // Starts empty; only these accessors touch it in this class.
        return cleanedEnterpriseName;
    }

    /**
     * @param cleanedEnterpriseName the cleanedEnterpriseName to set
     */
    public void setCleanedEnterpriseName(String cleanedEnterpriseName) {
        this.cleanedEnterpriseName = cleanedEnterpriseName;
    }

    /**
     * Cloud mode asks the server for the current company's plan and falls back to LIGHT on any
     * error; local mode is always FULL. The REP button is enabled in white for FULL, GOLD or
     * PREMIUM, and disabled in grey for any other plan.
     */
    private void setPlan() {
        if(!Principal.isLocal) {
            try {
                String planString = conexao.verifyCustomerPlan(this.cd_empresa_atual);
                Principal.PLAN = Plan.planFromString(planString);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                Principal.PLAN = Plan.LIGHT;
            }
        }
        else {
                Principal.PLAN = Plan.FULL;
        }

       
        lbPlan.setText(" Plano: " + PLAN.name());

        // And finally we check what services will be available based on the licence plan
        try {
            if (Principal.PLAN.equals(Plan.FULL) || Principal.PLAN.equals(Plan.GOLD) || Principal.PLAN.equals(Plan.PREMIUM)) {
                btConectarRep.setEnabled(true); // Ativar botao para Rep
                btConectarRep.setForeground(Color.WHITE);
            } else {
                btConectarRep.setEnabled(false); // Desativar botao para Rep
                btConectarRep.setForeground(Color.GRAY);
            }
        } catch (Exception e){

        }
    }
    
    // THIS FUNCTION CHANGE THE MENU BUTTONS ICONS IN PRINCIPAL FRAME
    // AND SET THE SELECTED BUTTON ICONS
    public void changeIconButtonState(int menu_info){
        // Every call reloads all eighteen icons, resets the nine buttons to their normal icon,
        // empty caption and white text, and clears all flags before marking the chosen one.
        ImageIcon menuPrincipal1 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_empresa.png"));
        ImageIcon menuPrincipal2 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_cadastros.png"));
        ImageIcon menuPrincipal3 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_relatorio.png"));
        ImageIcon menuPrincipal4 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_rep3.png"));
        ImageIcon menuPrincipal5 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_aplicativo.png"));
        ImageIcon menuPrincipal6 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_marcacoes_afd.png"));
        ImageIcon menuPrincipal7 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_config.png"));
        ImageIcon menuPrincipal8 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_informacoes.png"));
        ImageIcon menuPrincipal9 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_ajuda.png"));
        
        btEmpresa.setIcon(menuPrincipal1);
        btEmpresa.setText("");
        btEmpresa.setForeground(Color.WHITE);
        btCadastros.setIcon(menuPrincipal2);
        btCadastros.setText("");
        btCadastros.setForeground(Color.WHITE);
        btRelatorio.setIcon(menuPrincipal3);
        btRelatorio.setText("");
        btRelatorio.setForeground(Color.WHITE);
        btConectarRep.setIcon(menuPrincipal4);
        btConectarRep.setText("");
        btConectarRep.setForeground(Color.WHITE);
        btAplicativo.setIcon(menuPrincipal5);
        btAplicativo.setText("");
        btAplicativo.setForeground(Color.WHITE);
        btImportaMarcacoes.setIcon(menuPrincipal6);
        btImportaMarcacoes.setText("");
        btImportaMarcacoes.setForeground(Color.WHITE);
        btConfiguracao.setIcon(menuPrincipal7);
        btConfiguracao.setText("");
        btConfiguracao.setForeground(Color.WHITE);
        btInformacao.setIcon(menuPrincipal8);
        btInformacao.setText("");
        btInformacao.setForeground(Color.WHITE);
        btAjuda.setIcon(menuPrincipal9);
        btAjuda.setText("");
        btAjuda.setForeground(Color.WHITE);
        
        wasClicked_1 = false;
        wasClicked_2 = false;
        wasClicked_3 = false;
        wasClicked_4 = false;
        wasClicked_5 = false;
        wasClicked_6 = false;
        wasClicked_7 = false;
        wasClicked_8 = false;
        wasClicked_9 = false;

        ImageIcon menuPrincipalSelected1 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_empresa_selcted.png"));
        ImageIcon menuPrincipalSelected2 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_cadastros_selected.png"));
        ImageIcon menuPrincipalSelected3 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_relatorio_selected.png"));
        ImageIcon menuPrincipalSelected4 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_rep_selected.png"));
        ImageIcon menuPrincipalSelected5 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_aplicativo_selected.png"));
        ImageIcon menuPrincipalSelected6 = new 	ImageIcon(getClass().getResource("/Imagens/principal/bt_marcacoes_afd_selected.png"));
        ImageIcon menuPrincipalSelected7 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_config_selected.png"));
        ImageIcon menuPrincipalSelected8 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_informacoes_selected.png"));
        ImageIcon menuPrincipalSelected9 = new ImageIcon(getClass().getResource("/Imagens/principal/bt_ajuda_selected.png"));

        // Values 1–9 select one button; any other value leaves all nine unselected. Example: 3
        // gives Relatório its selected icon, the caption "Relatório" and wasClicked_3, so that
        // caption stays when the mouse leaves.
        switch(menu_info){
            case 1:
                btEmpresa.setIcon(menuPrincipalSelected1);
                btEmpresa.setText("Empresa");
                btEmpresa.setForeground(focusColorText);
                wasClicked_1 = true;
                break;
            case 2:
                btCadastros.setIcon(menuPrincipalSelected2);
                btCadastros.setText("Cadastro");
                btCadastros.setForeground(focusColorText);
                wasClicked_2 = true;
                break;
            case 3:
                btRelatorio.setIcon(menuPrincipalSelected3);
                btRelatorio.setText("Relatório");
                btRelatorio.setForeground(focusColorText);
                wasClicked_3 = true;
                break;
            case 4:
                btConectarRep.setIcon(menuPrincipalSelected4);
                btConectarRep.setText("REP - C");
                btConectarRep.setForeground(focusColorText);
                wasClicked_4 = true;
                break;
            case 5:
                btAplicativo.setIcon(menuPrincipalSelected5);
                btAplicativo.setText("Aplicativo");
                btAplicativo.setForeground(focusColorText);
                wasClicked_5 = true;
                break;
            case 6:
                btImportaMarcacoes.setIcon(menuPrincipalSelected6);
                btImportaMarcacoes.setText("AFD's");
                btImportaMarcacoes.setForeground(focusColorText);
                wasClicked_6 = true;
                break;
            case 7:
                btConfiguracao.setIcon(menuPrincipalSelected7);
                btConfiguracao.setText("Configurações");
                btConfiguracao.setForeground(focusColorText);
                wasClicked_7 = true;
                break;
            case 8:
                btInformacao.setIcon(menuPrincipalSelected8);
                btInformacao.setText("Informações");
                btInformacao.setForeground(focusColorText);
                wasClicked_8 = true;
                break;
            case 9:
                btAjuda.setIcon(menuPrincipalSelected9);
                btAjuda.setText("Ajuda");
                btAjuda.setForeground(focusColorText);
                wasClicked_9 = true;
                break;
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables

    private JButton btAjuda;
    private JButton btAplicativo;
    private JButton btCadastros;
    private JButton btConectarRep;
    private JButton btConfiguracao;
    private JButton btEmpresa;
    private JButton btImportaMarcacoes;
    private JButton btInformacao;
    private JButton btRelatorio;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JButton labelEnterprise;
    private JButton labelNetwork;
    private JButton labelRep;
    private JButton labelUsername;
    private JLabel lbDataCloud;
    private JLabel lbEmpresa;
    private JLabel lbPlan;
    private JLabel lbUsb;
    private JLabel lbUsuario;
    /**
     * Static, so other classes reach it as Principal.panelOpcoes; every button panel is sized from
     * its width minus two pixels.
     */
    public static JPanel panelOpcoes;
    /**
     * Static central area shared with other classes; verificaAlteracao treats a non-empty panel as
     * a sign that a screen is open.
     */
    public static JPanel panelPrincipal;
    private JScrollPane scrollOpcoes;
    // End of variables declaration//GEN-END:variables

}
