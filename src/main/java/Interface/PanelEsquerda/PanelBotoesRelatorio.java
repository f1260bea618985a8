/*
 * Builds a left-hand column of ten report buttons and swaps the matching report view into the main
 * window's central panel when one is pressed. The constructor runs initComponents to create, style
 * and lay out the buttons, then recolors them from principal and disables those whose permission
 * character is "0". Each action handler calls principal.verificaAlteracao, marks its own button
 * selected through changeIconButtonState, empties principal.panelPrincipal and adds a new report
 * panel at fixed bounds. The Expediente handler differs: it replaces a thread object kept in
 * principal and shows a loading notice instead. The wasClicked flags set by changeIconButtonState
 * are read by the mouse-exit handlers, so the selected button keeps its highlighted text after the
 * pointer leaves.
 */
package Interface.PanelEsquerda;

import Interface.AvisoCarregando;
import Interface.Principal;
import Interface.Relatorios.OutrosRelatorios;
import Interface.Relatorios.RelatorioBancoDeHoras;
import Interface.Relatorios.RelatorioFaltas;
import Interface.Relatorios.RelatorioFrequencia;
import Interface.Relatorios.RelatorioFuncionarios;
import Interface.Relatorios.RelatorioHorasExtra;
import Interface.Relatorios.RelatorioJornada;
import Interface.Relatorios.RelatorioJornadasEspecificas;
import Interface.Relatorios.RelatorioLogDoSistema;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import threads.tRelatorioExpediente;

public class PanelBotoesRelatorio extends JPanel {
    /**
     * Shared owner window. It supplies the left background color and the permission string, owns
     * panelPrincipal that every action handler clears and refills, and holds the single thread
     * slot read and written through getT and setT.
     */
    private Principal principal;

    // Variáveis para verificar se o botão foi clicado
    private boolean wasClicked_1 = false;
    private boolean wasClicked_2 = false;
    private boolean wasClicked_3 = false;
    private boolean wasClicked_4 = false;
    private boolean wasClicked_5 = false;
    private boolean wasClicked_6 = false;
    private boolean wasClicked_7 = false;
    private boolean wasClicked_8 = false;
    private boolean wasClicked_9 = false;
    private boolean wasClicked_10 = false;

    // Váriaveis de cores
    private Color defaultColorBackground = new Color(12, 45, 50);
    /**
     * Text color for a button that is neither hovered nor selected. changeIconButtonState writes
     * it to all ten buttons before it highlights one.
     */
    private Color defaultColorText = new Color(255, 255, 255);
    /**
     * Text color for both hover and selection. The mouse-exit handlers keep this color when the
     * button's wasClicked flag is true, so a selected button stays highlighted after the pointer
     * leaves.
     */
    private Color focusColorText = new Color(120, 171, 178);
    /**
     * Hover-only background. No handler leaves it in place after the pointer exits, because every
     * mouse-exit handler restores defaultColorBackground unconditionally.
     */
    private Color focusColorBackground = new Color(255, 255, 255);

    /**
     * Needs a principal whose getPermissoes string is at least 24 characters long. A shorter
     * string makes one of the substring calls below throw StringIndexOutOfBoundsException, and the
     * panel is never built.
     */
    public PanelBotoesRelatorio(Principal principal) {
        this.principal = principal;
        // Must run before any other step here, because the ten button fields are only assigned
        // inside initComponents. Until then they are null and the styling calls below would fail.
        initComponents();
        // Replaces the field's initial color with the window's left background color. Every later
        // mouse-exit handler restores this value, so the panel and the idle buttons share one
        // color.
        defaultColorBackground = principal.getFundoEsquerdo();
        // The panel uses the same color as the idle buttons, so the gaps between buttons blend
        // into the column.
        setBackground(principal.getFundoEsquerdo());

        // Turning off the look-and-feel fill while keeping the button opaque makes Swing paint the
        // plain background color set here. This is what lets the hover handlers swap backgrounds
        // visibly. The same three calls repeat for each of the ten buttons and overwrite the
        // backgrounds set in initComponents.
        btFrequencia.setContentAreaFilled(false);
        btFrequencia.setOpaque(true);
        btFrequencia.setBackground(defaultColorBackground);

        btFuncionario.setContentAreaFilled(false);
        btFuncionario.setOpaque(true);
        btFuncionario.setBackground(defaultColorBackground);

        btBancoHoras.setContentAreaFilled(false);
        btBancoHoras.setOpaque(true);
        btBancoHoras.setBackground(defaultColorBackground);

        btJornadas.setContentAreaFilled(false);
        btJornadas.setOpaque(true);
        btJornadas.setBackground(defaultColorBackground);

        btJornadasEspecificas.setContentAreaFilled(false);
        btJornadasEspecificas.setOpaque(true);
        btJornadasEspecificas.setBackground(defaultColorBackground);

        btExpediente.setContentAreaFilled(false);
        btExpediente.setOpaque(true);
        btExpediente.setBackground(defaultColorBackground);

        btHorasExtra.setContentAreaFilled(false);
        btHorasExtra.setOpaque(true);
        btHorasExtra.setBackground(defaultColorBackground);

        btLogSistema.setContentAreaFilled(false);
        btLogSistema.setOpaque(true);
        btLogSistema.setBackground(defaultColorBackground);

        btHorasFaltas.setContentAreaFilled(false);
        btHorasFaltas.setOpaque(true);
        btHorasFaltas.setBackground(defaultColorBackground);

        btOutrosRelatorios.setContentAreaFilled(false);
        btOutrosRelatorios.setOpaque(true);
        btOutrosRelatorios.setBackground(defaultColorBackground);

        // Reads one character per button from the permission string. Only "0" disables the button;
        // any other character leaves it enabled. Indices 13 to 20 map in order to Marcações,
        // Funcionários, Banco de Horas, Jornadas, Jornadas Especificas, Expedientes, Horas Extra
        // and Log do Sistema. Index 22 maps to Faltas and index 23 to Outros Relatórios, and index
        // 21 is not read. Example: if character 15 is "0", Banco de Horas is greyed out and its
        // action handler cannot fire.
        if(principal.getPermissoes().substring(13, 14).equalsIgnoreCase("0")) {btFrequencia.setEnabled(false);}
        if(principal.getPermissoes().substring(14, 15).equalsIgnoreCase("0")) {btFuncionario.setEnabled(false);}
        if(principal.getPermissoes().substring(15, 16).equalsIgnoreCase("0")) {btBancoHoras.setEnabled(false);}
        if(principal.getPermissoes().substring(16, 17).equalsIgnoreCase("0")) {btJornadas.setEnabled(false);}
        if(principal.getPermissoes().substring(17, 18).equalsIgnoreCase("0")) {btJornadasEspecificas.setEnabled(false);}
        if(principal.getPermissoes().substring(18, 19).equalsIgnoreCase("0")) {btExpediente.setEnabled(false);}
        if(principal.getPermissoes().substring(19, 20).equalsIgnoreCase("0")) {btHorasExtra.setEnabled(false);}
        if(principal.getPermissoes().substring(20, 21).equalsIgnoreCase("0")) {btLogSistema.setEnabled(false);}
        if(principal.getPermissoes().substring(22, 23).equalsIgnoreCase("0")) {btHorasFaltas.setEnabled(false);}
        if(principal.getPermissoes().substring(23, 24).equalsIgnoreCase("0")) {btOutrosRelatorios.setEnabled(false);}
    }

    /**
     * Creates the ten buttons, gives each the same font, text color, icon, rollover icon and
     * listeners, and stacks them vertically with GroupLayout. Backgrounds set here are later
     * overwritten by the constructor.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All buttons are created first so the layout code at the end can refer to every one of
        // them.
        btHorasFaltas = new javax.swing.JButton();
        btJornadas = new javax.swing.JButton();
        btFuncionario = new javax.swing.JButton();
        btFrequencia = new javax.swing.JButton();
        btJornadasEspecificas = new javax.swing.JButton();
        btExpediente = new javax.swing.JButton();
        btHorasExtra = new javax.swing.JButton();
        btLogSistema = new javax.swing.JButton();
        btBancoHoras = new javax.swing.JButton();
        btOutrosRelatorios = new javax.swing.JButton();

        // Temporary background only. The constructor replaces it with principal.getFundoEsquerdo
        // right after this method returns.
        btHorasFaltas.setBackground(new java.awt.Color(49, 59, 63));
        // Style 1 is Font.BOLD, so every button label is 13-point bold Tahoma.
        btHorasFaltas.setFont(new java.awt.Font("Tahoma", 1, 13));
        btHorasFaltas.setForeground(new java.awt.Color(255, 255, 255));
        // Icons are loaded from the classpath. If the resource path is missing, getResource
        // returns null and the ImageIcon constructor fails, which aborts the panel's construction.
        // The number in each file name is the same index changeIconButtonState uses for that
        // button.
        btHorasFaltas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_6.png")));
        btHorasFaltas.setText("Faltas");
        // A null border plus left alignment puts the icon flush at the button's left edge, with
        // the label to its right.
        btHorasFaltas.setBorder(null);
        // Not focusable, so clicking a button never moves keyboard focus away from the report
        // panel being shown. It also means the buttons cannot be reached with the Tab key.
        btHorasFaltas.setFocusable(false);
        btHorasFaltas.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btHorasFaltas.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        // Shown while the pointer is over the button, in place of whichever normal or selected
        // icon changeIconButtonState last set.
        btHorasFaltas.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_6_rollover.png")));
        // Hover coloring is done by hand in the named handlers, not by the look and feel. Entering
        // applies the focus colors, and exiting restores them subject to the button's wasClicked
        // flag.
        btHorasFaltas.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent evt) {    
                btHorasFaltasMouseEntered(evt);           
            }
            @Override
            public void mouseExited(MouseEvent evt) {    
                btHorasFaltasMouseExited(evt);           
            }
        });
        // Forwards the click to the handler that swaps the central panel's content. The same
        // pattern repeats for each button below.
        btHorasFaltas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btHorasFaltasActionPerformed(evt);
            }
        });

        btJornadas.setBackground(new java.awt.Color(49, 59, 63));
        btJornadas.setFont(new java.awt.Font("Tahoma", 1, 13));
        btJornadas.setForeground(new java.awt.Color(255, 255, 255));
        btJornadas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_4.png")));
        btJornadas.setText("Jornadas");
        btJornadas.setBorder(null);
        btJornadas.setFocusable(false);
        btJornadas.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btJornadas.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btJornadas.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_4_rollover.png")));
        btJornadas.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseEntered(MouseEvent evt) {    
                btJornadasMouseEntered(evt);           
            }
            
            @Override
            public void mouseExited(MouseEvent evt) {    
                btJornadasMouseExited(evt);           
            }
        });
        btJornadas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btJornadasActionPerformed(evt);
            }
        });

        // Index 3 in changeIconButtonState and in the icon file names.
        btFuncionario.setBackground(new java.awt.Color(49, 59, 63));
        btFuncionario.setFont(new java.awt.Font("Tahoma", 1, 13));
        btFuncionario.setForeground(new java.awt.Color(255, 255, 255));
        btFuncionario.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_3.png")));
        btFuncionario.setText("Funcionários");
        btFuncionario.setBorder(null);
        btFuncionario.setFocusable(false);
        btFuncionario.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btFuncionario.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btFuncionario.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_3_rollover.png")));
        btFuncionario.addMouseListener(new MouseAdapter() {
        	@Override
            public void mouseEntered(MouseEvent evt) {    
                btFuncionarioMouseEntered(evt);           
            }
            
            @Override
            public void mouseExited(MouseEvent evt) {    
                btFuncionarioMouseExited(evt);           
            }
        });
        btFuncionario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btFuncionarioActionPerformed(evt);
            }
        });
        
        // Labelled "Marcações" but held in btFrequencia. It is index 1 in changeIconButtonState
        // and is placed first in the vertical layout.
        btFrequencia.setBackground(new java.awt.Color(49, 59, 63));
        btFrequencia.setFont(new java.awt.Font("Tahoma", 1, 13));
        btFrequencia.setForeground(new java.awt.Color(255, 255, 255));
        btFrequencia.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_1.png")));
        btFrequencia.setText("Marcações");
        btFrequencia.setBorder(null);
        btFrequencia.setFocusable(false);
        btFrequencia.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btFrequencia.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btFrequencia.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_1_rollover.png")));
        btFrequencia.addMouseListener(new MouseAdapter() {
        	@Override
            public void mouseEntered(MouseEvent evt) {    
                btFrequenciaMouseEntered(evt);           
            }
            
            @Override
            public void mouseExited(MouseEvent evt) {    
                btFrequenciaMouseExited(evt);           
            }
        });
        btFrequencia.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btFrequenciaActionPerformed(evt);
            }
        });

        // Index 5. The horizontal layout gives it a preferred width of 242, which sets the
        // column's preferred width.
        btJornadasEspecificas.setBackground(new java.awt.Color(49, 59, 63));
        btJornadasEspecificas.setFont(new java.awt.Font("Tahoma", 1, 13));
        btJornadasEspecificas.setForeground(new java.awt.Color(255, 255, 255));
        btJornadasEspecificas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_5.png")));
        btJornadasEspecificas.setText("Jornadas Especificas");
        btJornadasEspecificas.setBorder(null);
        btJornadasEspecificas.setFocusable(false);
        btJornadasEspecificas.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btJornadasEspecificas.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btJornadasEspecificas.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_5_rollover.png")));
        btJornadasEspecificas.addMouseListener(new MouseAdapter() {
        	@Override
            public void mouseEntered(MouseEvent evt) {    
                btJornadasEspecificasMouseEntered(evt);           
            }
            
            @Override
            public void mouseExited(MouseEvent evt) {    
                btJornadasEspecificasMouseExited(evt);           
            }
        });
        btJornadasEspecificas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btJornadasEspecificasActionPerformed(evt);
            }
        });

        // Index 7. This is the only button whose handler stores a thread in principal instead of
        // adding a report panel.
        btExpediente.setBackground(new java.awt.Color(49, 59, 63));
        btExpediente.setFont(new java.awt.Font("Tahoma", 1, 13));
        btExpediente.setForeground(new java.awt.Color(255, 255, 255));
        btExpediente.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_7.png")));
        btExpediente.setText("Expedientes");
        btExpediente.setBorder(null);
        btExpediente.setFocusable(false);
        btExpediente.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btExpediente.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btExpediente.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_7_rollover.png")));
        btExpediente.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseEntered(MouseEvent evt) {    
                btExpedienteMouseEntered(evt);           
            }
            
            @Override
            public void mouseExited(MouseEvent evt) {    
                btExpedienteMouseExited(evt);           
            }
        });
        btExpediente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btExpedienteActionPerformed(evt);
            }
        });

        // Index 8.
        btHorasExtra.setBackground(new java.awt.Color(49, 59, 63));
        btHorasExtra.setFont(new java.awt.Font("Tahoma", 1, 13));
        btHorasExtra.setForeground(new java.awt.Color(255, 255, 255));
        btHorasExtra.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_8.png")));
        btHorasExtra.setText("Horas Extra");
        btHorasExtra.setBorder(null);
        btHorasExtra.setFocusable(false);
        btHorasExtra.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btHorasExtra.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btHorasExtra.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_8_rollover.png")));
        btHorasExtra.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseEntered(MouseEvent evt) {    
                btHorasExtraMouseEntered(evt);           
            }
            
            @Override
            public void mouseExited(MouseEvent evt) {    
                btHorasExtraMouseExited(evt);           
            }
        });
        btHorasExtra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btHorasExtraActionPerformed(evt);
            }
        });

        // Index 9.
        btLogSistema.setBackground(new java.awt.Color(49, 59, 63));
        btLogSistema.setFont(new java.awt.Font("Tahoma", 1, 13));
        btLogSistema.setForeground(new java.awt.Color(255, 255, 255));
        btLogSistema.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_9.png")));
        btLogSistema.setText("Log do Sistema");
        btLogSistema.setBorder(null);
        btLogSistema.setFocusable(false);
        btLogSistema.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btLogSistema.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btLogSistema.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_9_rollover.png")));
        btLogSistema.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseEntered(MouseEvent evt) {    
                btLogSistemaMouseEntered(evt);           
            }
            
            @Override
            public void mouseExited(MouseEvent evt) {    
                btLogSistemaMouseExited(evt);           
            }
        });
        btLogSistema.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btLogSistemaActionPerformed(evt);
            }
        });

        // Starts with a black background unlike the others, but the constructor overwrites it with
        // the same left background color as the rest.
        btBancoHoras.setBackground(new java.awt.Color(0, 0, 0));
        btBancoHoras.setFont(new java.awt.Font("Tahoma", 1, 13));
        btBancoHoras.setForeground(new java.awt.Color(255, 255, 255));
        btBancoHoras.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_2.png")));
        btBancoHoras.setText("Banco de Horas");
        btBancoHoras.setBorder(null);
        btBancoHoras.setFocusable(false);
        btBancoHoras.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btBancoHoras.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btBancoHoras.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_2_rollover.png")));
        btBancoHoras.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseEntered(MouseEvent evt) {    
                btBancoHorasMouseEntered(evt);           
            }
            
            @Override
            public void mouseExited(MouseEvent evt) {    
                btBancoHorasMouseExited(evt);           
            }
        });
        btBancoHoras.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btBancoHorasActionPerformed(evt);
            }
        });

        // Index 10, the last button in the vertical stack.
        btOutrosRelatorios.setBackground(new java.awt.Color(49, 59, 63));
        btOutrosRelatorios.setFont(new java.awt.Font("Tahoma", 1, 13));
        btOutrosRelatorios.setForeground(new java.awt.Color(255, 255, 255));
        btOutrosRelatorios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_10.png")));
        btOutrosRelatorios.setText("Outros Relatórios");
        btOutrosRelatorios.setBorder(null);
        btOutrosRelatorios.setFocusable(false);
        btOutrosRelatorios.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btOutrosRelatorios.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btOutrosRelatorios.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_10_rollover.png")));
        btOutrosRelatorios.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseEntered(MouseEvent evt) {    
                btOutrosRelatoriosMouseEntered(evt);           
            }
            
            @Override
            public void mouseExited(MouseEvent evt) {    
                btOutrosRelatoriosMouseExited(evt);           
            }
        });
        btOutrosRelatorios.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btOutrosRelatoriosActionPerformed(evt);
            }
        });

        // Lays out the buttons in this panel's own GroupLayout. Each button appears once in the
        // horizontal group and once in the vertical group, as GroupLayout requires.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Every button is stretched to the full panel width, with a maximum of Short.MAX_VALUE.
        // Only btJornadasEspecificas states a preferred width, 242, so the column prefers to be at
        // least that wide. The TRAILING alignment on the two Jornadas buttons has no visible
        // effect once they fill the width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(btBancoHoras, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btFrequencia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btFuncionario, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btJornadas, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btJornadasEspecificas, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                .addComponent(btHorasFaltas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btExpediente, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btHorasExtra, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btLogSistema, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btOutrosRelatorios, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Fixes each button at 51 px high, since min and max are both PREFERRED_SIZE. Related gaps
        // separate the buttons, and a bottom gap prefers 167 px but can grow. Example: ten buttons
        // take 10 × 51 = 510 px, plus nine small gaps, plus at least 167 px, so the preferred
        // height is about 700 px. The order top to bottom is Marcações, Banco de Horas,
        // Funcionários, Jornadas, Jornadas Especificas, Faltas, Expedientes, Horas Extra, Log do
        // Sistema, Outros Relatórios.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout
                    .createSequentialGroup()
                    .addComponent(btFrequencia, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btBancoHoras, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE) 
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btFuncionario, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btJornadas, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)    
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btJornadasEspecificas, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btHorasFaltas, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btExpediente, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btHorasExtra, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btLogSistema, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btOutrosRelatorios, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(167, Short.MAX_VALUE))
        );

    }                       

    /**
     * Shows the Outros Relatórios view. The sequence is the same in every report handler. First
     * principal.verificaAlteracao is called. Then the button is marked selected, and the central
     * panel is emptied and refreshed. Next a new report panel is created, added and positioned,
     * and the panel is refreshed again. A new report instance is created on every click, so state
     * from the previous view is not reused.
     */
    private void btOutrosRelatoriosActionPerformed(java.awt.event.ActionEvent evt) {                                                   
        principal.verificaAlteracao();
        // Index 10 selects this button's icon and text color and clears the selection from every
        // other button.
        changeIconButtonState(10);
        // Removes whatever view was shown before, including a loading notice left by the
        // Expediente handler. The repaint and revalidate that follow redraw the now-empty panel.
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        // The report receives principal, so it can work with the same main window this panel uses.
        OutrosRelatorios relatorio = new OutrosRelatorios(principal);
        principal.panelPrincipal.add(relatorio);
        // Absolute position and size inside panelPrincipal: 15 px from the top-left corner, 423 ×
        // 316 px.
        relatorio.setBounds(15, 15, 423, 316);
        relatorio.setVisible(true);

        // Second refresh after the child is added, so the new report is laid out and painted.
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }                                                  

    /**
     * Shows the Banco de Horas report, index 2. It follows the same clear, add and refresh
     * sequence as the other report handlers.
     */
    private void btBancoHorasActionPerformed(java.awt.event.ActionEvent evt) {                                             
        principal.verificaAlteracao();
        changeIconButtonState(2);
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        RelatorioBancoDeHoras relatorio = new RelatorioBancoDeHoras(principal);
        principal.panelPrincipal.add(relatorio);
        // Unlike most reports, this one is placed at x = 0, flush with the panel's left edge, with
        // a size of 370 × 200 px.
        relatorio.setBounds(0, 15, 370, 200);
        relatorio.setVisible(true);

        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }                                            

    /**
     * Shows the Faltas report, index 6, at (15, 15) with a size of 420 × 255 px. The clear, add
     * and refresh sequence is the same as in the Outros Relatórios handler.
     */
    private void btHorasFaltasActionPerformed(java.awt.event.ActionEvent evt) {                                              
        principal.verificaAlteracao();
        changeIconButtonState(6);
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        RelatorioFaltas relatorio = new RelatorioFaltas(principal);
        principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(15, 15, 420, 255);
        relatorio.setVisible(true);

        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }                                             

    /**
     * Shows the Jornadas Especificas report, index 5, at (15, 15) with a size of 350 × 280 px.
     */
    private void btJornadasEspecificasActionPerformed(java.awt.event.ActionEvent evt) {                                                      
        principal.verificaAlteracao();
        changeIconButtonState(5);
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        RelatorioJornadasEspecificas relatorio = new RelatorioJornadasEspecificas(principal);
        principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(15, 15, 350, 280);
        relatorio.setVisible(true);

        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }                                                    

    /**
     * Shows the Jornadas report, index 4, at (15, 15) with a size of 370 × 200 px.
     */
    private void btJornadasActionPerformed(java.awt.event.ActionEvent evt) {                                               
        principal.verificaAlteracao();
        changeIconButtonState(4);
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        RelatorioJornada relatorio = new RelatorioJornada(principal);
        principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(15, 15, 370, 200);
        relatorio.setVisible(true);

        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }                                              

    /**
     * Shows the Horas Extra report, index 8, at (15, 15) with a size of 370 × 255 px.
     */
    private void btHorasExtraActionPerformed(java.awt.event.ActionEvent evt) {                                             
        principal.verificaAlteracao();
        changeIconButtonState(8);
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        RelatorioHorasExtra relatorio = new RelatorioHorasExtra(principal);
        principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(15, 15, 370, 255);
        relatorio.setVisible(true);

        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }                                            

    /**
     * Shows the Funcionários report, index 3, at (15, 15) with a size of 370 × 185 px.
     */
    private void btFuncionarioActionPerformed(java.awt.event.ActionEvent evt) {                                              
        principal.verificaAlteracao();
        changeIconButtonState(3);
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        RelatorioFuncionarios relatorio = new RelatorioFuncionarios(principal);
        principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(15, 15, 370, 185);
        relatorio.setVisible(true);

        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }                                             

    /**
     * Shows the frequency report behind the Marcações button, index 1. It uses the largest bounds
     * of any report: x = 0, y = 15, 720 × 560 px.
     */
    private void btFrequenciaActionPerformed(java.awt.event.ActionEvent evt) {                                             
        principal.verificaAlteracao();
        changeIconButtonState(1);
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        RelatorioFrequencia relatorio = new RelatorioFrequencia(principal);
        principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(0, 15, 720, 560);
        relatorio.setVisible(true);

        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }                                            

    /**
     * Handles the Expedientes button, index 7. Instead of adding a report directly, it swaps the
     * thread object kept in principal and shows a centered loading notice in the emptied central
     * panel.
     */
    private void btExpedienteActionPerformed(java.awt.event.ActionEvent evt) {                                             
        principal.verificaAlteracao();
        changeIconButtonState(7);
        // The panel is cleared before the old thread is interrupted, so nothing is left on screen
        // from the previous view while the thread is replaced.
        principal.panelPrincipal.removeAll();

        // Only one such thread is kept in principal. The previous one is interrupted, so it leaves
        // the panel alone, and the stored reference is cleared before the new one is stored.
        if(principal.getT() != null){
            // The old thread is read into a local variable, because the slot in principal is
            // cleared right after the interrupt.
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }

        // The new thread is created with principal, so it has access to the same central panel and
        // thread slot.
        Thread t = new tRelatorioExpediente(principal);
        // The new thread is stored before the notice is shown, so a later click on this button
        // finds it through getT and interrupts it.
        principal.setT(t);

        // The notice is created before the refresh, but it is only added to the panel after the
        // empty panel has been repainted.
        AvisoCarregando aviso = new AvisoCarregando(principal);

        // Refreshes the panel emptied by removeAll above before the notice is added.
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        principal.panelPrincipal.add(aviso);
        // Centers a 400 × 140 box using the panel's current size. Example: for an 800 × 600 panel,
        // x = 400 − 200 = 200 and y = 300 − 70 = 230. If the panel has not been sized yet (width
        // and height 0), the box lands at (−200, −70), partly off-screen.
        aviso.setBounds(principal.panelPrincipal.getWidth()/2 - 200, principal.panelPrincipal.getHeight()/2 - 70, 400, 140);

        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }                                            

    /**
     * Shows the Log do Sistema report, index 9, at (15, 15) with a size of 350 × 240 px. The
     * sequence is the same as in the other report handlers.
     */
    private void btLogSistemaActionPerformed(java.awt.event.ActionEvent evt) {                                             
        principal.verificaAlteracao();
        changeIconButtonState(9);
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        RelatorioLogDoSistema relatorio = new RelatorioLogDoSistema(principal);
        principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(15, 15, 350, 240);
        relatorio.setVisible(true);

        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }

    /**
     * Hover start for Marcações. It applies both focus colors whether or not the button is
     * selected, so selected and unselected buttons look the same while hovered.
     */
    private void btFrequenciaMouseEntered(java.awt.event.MouseEvent evt) {                                          
        btFrequencia.setForeground(focusColorText);
        btFrequencia.setBackground(focusColorBackground);
    }                                         

    /**
     * Hover end for Marcações. The background always returns to the column color. The text color
     * is only reset when wasClicked_1 is false, so the selected button keeps focusColorText. The
     * nine exit handlers below follow this same rule with their own flags.
     */
    private void btFrequenciaMouseExited(java.awt.event.MouseEvent evt) {                                         
        if(!wasClicked_1) {
            btFrequencia.setForeground(defaultColorText);
        }
        btFrequencia.setBackground(defaultColorBackground);
    }                                        

    /**
     * Hover start for Banco de Horas. The same two focus colors are applied as for every button.
     */
    private void btBancoHorasMouseEntered(java.awt.event.MouseEvent evt) {                                          
        btBancoHoras.setForeground(focusColorText);
        btBancoHoras.setBackground(focusColorBackground);
    }                                         

    /**
     * Keeps the highlighted text only while wasClicked_2 marks Banco de Horas as selected.
     */
    private void btBancoHorasMouseExited(java.awt.event.MouseEvent evt) {                                         
        if(!wasClicked_2) {
            btBancoHoras.setForeground(defaultColorText);
        }
        btBancoHoras.setBackground(defaultColorBackground);
    }                                        

    /**
     * Hover start for Funcionários.
     */
    private void btFuncionarioMouseEntered(java.awt.event.MouseEvent evt) {                                          
        btFuncionario.setForeground(focusColorText);
        btFuncionario.setBackground(focusColorBackground);
    }                                         

    /**
     * Reads wasClicked_3, which only changeIconButtonState(3) sets to true.
     */
    private void btFuncionarioMouseExited(java.awt.event.MouseEvent evt) {                                         
        if(!wasClicked_3) {
            btFuncionario.setForeground(defaultColorText);
        }
        btFuncionario.setBackground(defaultColorBackground);
    }   

    /**
     * Hover start for Jornadas.
     */
    private void btJornadasMouseEntered(java.awt.event.MouseEvent evt) {                                        
        btJornadas.setForeground(focusColorText);
        btJornadas.setBackground(focusColorBackground);
    }                                       

    /**
     * Reads wasClicked_4, set by changeIconButtonState(4).
     */
    private void btJornadasMouseExited(java.awt.event.MouseEvent evt) {                                       
        if(!wasClicked_4) {
            btJornadas.setForeground(defaultColorText);
        }
        btJornadas.setBackground(defaultColorBackground);
    }                                      

    /**
     * Hover start for Jornadas Especificas.
     */
    private void btJornadasEspecificasMouseEntered(java.awt.event.MouseEvent evt) {                                                   
        btJornadasEspecificas.setForeground(focusColorText);
        btJornadasEspecificas.setBackground(focusColorBackground);
    }                                                  

    /**
     * Reads wasClicked_5, set by changeIconButtonState(5).
     */
    private void btJornadasEspecificasMouseExited(java.awt.event.MouseEvent evt) {                                                  
        if(!wasClicked_5) {
            btJornadasEspecificas.setForeground(defaultColorText);
        }
        btJornadasEspecificas.setBackground(defaultColorBackground);
    }                                                 

    /**
     * Hover start for Faltas.
     */
    private void btHorasFaltasMouseEntered(java.awt.event.MouseEvent evt) {                                           
        btHorasFaltas.setForeground(focusColorText);
        btHorasFaltas.setBackground(focusColorBackground);
    }                                          

    /**
     * Reads wasClicked_6, set by changeIconButtonState(6).
     */
    private void btHorasFaltasMouseExited(java.awt.event.MouseEvent evt) {                                          
        if(!wasClicked_6) {
            btHorasFaltas.setForeground(defaultColorText);
        }
        btHorasFaltas.setBackground(defaultColorBackground);
    }                                         

    /**
     * Hover start for Expedientes.
     */
    private void btExpedienteMouseEntered(java.awt.event.MouseEvent evt) {                                          
        btExpediente.setForeground(focusColorText);
        btExpediente.setBackground(focusColorBackground);
    }                                         

    /**
     * Reads wasClicked_7, set by changeIconButtonState(7) when the Expediente handler runs.
     */
    private void btExpedienteMouseExited(java.awt.event.MouseEvent evt) {                                         
        if(!wasClicked_7) {
            btExpediente.setForeground(defaultColorText);
        }
        btExpediente.setBackground(defaultColorBackground);
    }                                        

    /**
     * Hover start for Horas Extra.
     */
    private void btHorasExtraMouseEntered(java.awt.event.MouseEvent evt) {                                          
        btHorasExtra.setForeground(focusColorText);
        btHorasExtra.setBackground(focusColorBackground);
    }                                         

    /**
     * Reads wasClicked_8, set by changeIconButtonState(8).
     */
    private void btHorasExtraMouseExited(java.awt.event.MouseEvent evt) {                                         
        if(!wasClicked_8) {
            btHorasExtra.setForeground(defaultColorText);
        }
        btHorasExtra.setBackground(defaultColorBackground);
    }                                        

    /**
     * Hover start for Log do Sistema.
     */
    private void btLogSistemaMouseEntered(java.awt.event.MouseEvent evt) {                                          
        btLogSistema.setForeground(focusColorText);
        btLogSistema.setBackground(focusColorBackground);
    }                                         

    /**
     * Reads wasClicked_9, set by changeIconButtonState(9).
     */
    private void btLogSistemaMouseExited(java.awt.event.MouseEvent evt) {                                         
        if(!wasClicked_9) {
            btLogSistema.setForeground(defaultColorText);
        }
        btLogSistema.setBackground(defaultColorBackground);
    }                                        

    /**
     * Hover start for Outros Relatórios.
     */
    private void btOutrosRelatoriosMouseEntered(java.awt.event.MouseEvent evt) {                                                
        btOutrosRelatorios.setForeground(focusColorText);
        btOutrosRelatorios.setBackground(focusColorBackground);
    }                                               

    /**
     * Reads wasClicked_10, set by changeIconButtonState(10).
     */
    private void btOutrosRelatoriosMouseExited(java.awt.event.MouseEvent evt) {                                               
        if(!wasClicked_10) {
            btOutrosRelatorios.setForeground(defaultColorText);
        }
        btOutrosRelatorios.setBackground(defaultColorBackground);
    }  


    /**
     * Marks exactly one button as selected, numbered 1 to 10 in the order of the icon file names.
     * First it resets every button to its normal icon, default text color and a false flag, then
     * it applies the selected icon, focus text color and a true flag to the chosen one. Example: 7
     * highlights Expedientes and clears whichever button was selected before. A value outside 1 to
     * 10 matches no case, so all ten buttons end up unselected. It does not touch backgrounds, so
     * the hover state of a button under the pointer is left as it is.
     */
    public void changeIconButtonState (int menu_info) {
        // All twenty icons are reloaded from the classpath on every call, not cached in fields. A
        // missing resource here fails the same way as in initComponents.
        ImageIcon menuRelatorio1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_1.png"));
        ImageIcon menuRelatorio2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_2.png"));
        ImageIcon menuRelatorio3 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_3.png"));
        ImageIcon menuRelatorio4 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_4.png"));
        ImageIcon menuRelatorio5 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_5.png"));
        ImageIcon menuRelatorio6 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_6.png"));
        ImageIcon menuRelatorio7 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_7.png"));
        ImageIcon menuRelatorio8 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_8.png"));
        ImageIcon menuRelatorio9 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_9.png"));
        ImageIcon menuRelatorio10 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_10.png"));

        ImageIcon menuRelatorioOnSelected1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_1_selected.png"));
        ImageIcon menuRelatorioOnSelected2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_2_selected.png"));
        ImageIcon menuRelatorioOnSelected3 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_3_selected.png"));
        ImageIcon menuRelatorioOnSelected4 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_4_selected.png"));
        ImageIcon menuRelatorioOnSelected5 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_5_selected.png"));
        ImageIcon menuRelatorioOnSelected6 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_6_selected.png"));
        ImageIcon menuRelatorioOnSelected7 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_7_selected.png"));
        ImageIcon menuRelatorioOnSelected8 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_8_selected.png"));
        ImageIcon menuRelatorioOnSelected9 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_9_selected.png"));
        ImageIcon menuRelatorioOnSelected10 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_10_selected.png"));


        // Every flag is cleared first, so after the switch at most one flag is true. The
        // mouse-exit handlers rely on that to decide which button keeps its highlighted text.
        wasClicked_1 = false;
        wasClicked_2 = false;
        wasClicked_3 = false;
        wasClicked_4 = false;
        wasClicked_5 = false;
        wasClicked_6 = false;
        wasClicked_7 = false;
        wasClicked_8 = false;
        wasClicked_9 = false;
        wasClicked_10 = false;


        // Restores each button's normal icon and text color before the switch. Without this step,
        // the previously selected button would keep its selected look.
        btFrequencia.setIcon(menuRelatorio1);
        btFrequencia.setForeground(defaultColorText);

        btBancoHoras.setIcon(menuRelatorio2);
        btBancoHoras.setForeground(defaultColorText);

        btFuncionario.setIcon(menuRelatorio3);
        btFuncionario.setForeground(defaultColorText);

        btJornadas.setIcon(menuRelatorio4);
        btJornadas.setForeground(defaultColorText);

        btJornadasEspecificas.setIcon(menuRelatorio5);
        btJornadasEspecificas.setForeground(defaultColorText);

        btHorasFaltas.setIcon(menuRelatorio6);
        btHorasFaltas.setForeground(defaultColorText);

        btExpediente.setIcon(menuRelatorio7);
        btExpediente.setForeground(defaultColorText);

        btHorasExtra.setIcon(menuRelatorio8);
        btHorasExtra.setForeground(defaultColorText);

        btLogSistema.setIcon(menuRelatorio9);
        btLogSistema.setForeground(defaultColorText);	

        btOutrosRelatorios.setIcon(menuRelatorio10);
        btOutrosRelatorios.setForeground(defaultColorText);	


        // Only the chosen button changes again here. The case number matches both the icon file
        // number and the wasClicked flag suffix.
        switch (menu_info){
            case 1:
            	btFrequencia.setIcon(menuRelatorioOnSelected1);
                btFrequencia.setForeground(focusColorText);
                wasClicked_1 = true;
                break;

            case 2:
            	btBancoHoras.setIcon(menuRelatorioOnSelected2);
                btBancoHoras.setForeground(focusColorText);
                wasClicked_2 = true;
                break;

            case 3:
            	btFuncionario.setIcon(menuRelatorioOnSelected3);
                btFuncionario.setForeground(focusColorText);
                wasClicked_3 = true;
                break;

            case 4:
            	btJornadas.setIcon(menuRelatorioOnSelected4);
                btJornadas.setForeground(focusColorText);
                wasClicked_4 = true;
                break ;

            case 5:
            	btJornadasEspecificas.setIcon(menuRelatorioOnSelected5);
                btJornadasEspecificas.setForeground(focusColorText);
                wasClicked_5 = true;
                break;

            case 6:
            	btHorasFaltas.setIcon(menuRelatorioOnSelected6);
                btHorasFaltas.setForeground(focusColorText);
                wasClicked_6 = true;
                break;

            case 7:
            	btExpediente.setIcon(menuRelatorioOnSelected7);
                btExpediente.setForeground(focusColorText);
                wasClicked_7 = true;
                break;

            case 8:
            	btHorasExtra.setIcon(menuRelatorioOnSelected8);
                btHorasExtra.setForeground(focusColorText);
                wasClicked_8 = true;
                break ;


            case 9:
            	btLogSistema.setIcon(menuRelatorioOnSelected9);
                btLogSistema.setForeground(focusColorText);
                wasClicked_9 = true;
                break;	

            case 10:
            	btOutrosRelatorios.setIcon(menuRelatorioOnSelected10);
                btOutrosRelatorios.setForeground(focusColorText);
                wasClicked_10 = true;
                break;	

                // Unknown values fall through to here, leaving all buttons in the reset state
                // applied above.
                default:
                    break;
        }
    }

    // Variables declaration
    private javax.swing.JButton btBancoHoras;
    private javax.swing.JButton btExpediente;
    private javax.swing.JButton btFrequencia;
    private javax.swing.JButton btFuncionario;
    private javax.swing.JButton btHorasExtra;
    private javax.swing.JButton btHorasFaltas;
    private javax.swing.JButton btJornadas;
    private javax.swing.JButton btJornadasEspecificas;
    private javax.swing.JButton btLogSistema;
    private javax.swing.JButton btOutrosRelatorios;
}
