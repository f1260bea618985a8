/*
 * Builds the left column of ten menu buttons (Empregador, Cargos, Coletores/Relógios, Parâmetros,
 * Expedientes, Funcionários, Correção Marcações, Pagamento Banco de Horas, Usuários, Coletor
 * Facial), and the constructor decides which are enabled from Principal's plan and permission
 * string. A click marks its button through changeIconButtonState and lets Principal check the
 * screen being left. It then replaces the contents of Principal's panelPrincipal with a loading
 * notice, interrupts the worker thread kept on Principal and stores a new worker built with
 * Principal and this panel. The hover handlers and the wasClicked flags share colour state, so the
 * selected button keeps its highlight text after the pointer leaves. verificaAlteracao and
 * executaAlteracao find the screen shown in panelPrincipal among this panel's screen fields, which
 * the setters fill, and call that screen's own verificaAlteracao by reflection.
 */
package Interface.PanelEsquerda;

import Interface.AvisoCarregando;
import Interface.Cadastros.CadastroBancoHoras;
import Interface.Cadastros.CadastroCargo;
import Interface.Cadastros.CadastroColetor;
import Interface.Cadastros.CadastroEmpresa;
import Interface.Cadastros.CadastroExpediente;
import Interface.Cadastros.CadastroFuncionario;
import Interface.Cadastros.CadastroParametro;
import Interface.Cadastros.CadastroRepM70;
import Interface.Cadastros.CadastroUsuario;
import Interface.Cadastros.CorrecaoMarcacoesMes;
import Interface.Principal;

import Modelo.Coletor;

import api.sgppa.Plan;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import threads.tBancoHoras;
import threads.tCadastroCargos;
import threads.tCadastroColetor;
import threads.tCadastroEmpresa;
import threads.tCadastroExpediente;
import threads.tCadastroFuncionario;
import threads.tCadastroParametros;
import threads.tCadastroPontoFacial;
import threads.tCadastroUsuarios;
import threads.tCorrigeMarcacoesMes;

/**
 * Keeps its own button and colour state, but the worker reference and panelPrincipal belong to
 * Principal. Each click handler therefore changes state that Principal owns and that other panels
 * may also replace.
 */
public class PanelBotoesCadastro extends JPanel{
    /**
     * Assigned in the constructor after initComponents. Nothing in initComponents reads it, and
     * the handlers that do read it only run once the panel is built, so that order works.
     */
    private Principal principal;
    /**
     * These screen references, through bancoHoras, change only through the public setters.
     * verificaAlteracao finds them by reflection on field type and name, so renaming one of these
     * fields stops its screen from being checked unless the matching name test there is renamed
     * too.
     */
    private CadastroExpediente cadastroExpediente; 
    private CadastroParametro cadastroParametro;
    private CadastroCargo cadastrocargo;
    private CadastroUsuario cadastrousuario;
    private CadastroColetor cadastrocoletor;
    private CadastroRepM70 cadastroRepM70;
    private CadastroEmpresa cadastroempresa;
    private CadastroFuncionario cadastrofuncionario;
    private CorrecaoMarcacoesMes corrigeMarcacoes;
    private CadastroBancoHoras bancoHoras;
    /**
     * The ten flags are numbered as in changeIconButtonState: 1 Empresas, 2 Cargos, 3 Coletor, 4
     * Parametros, 5 Expediente, 6 Funcionarios, 7 CorrecaoMarcacoes, 8 PagtoBancoHoras, 9
     * Usuarios, 10 PontoFacial. changeIconButtonState clears all of them and sets at most one. The
     * mouse-exit handlers read them to decide whether the text colour goes back to white.
     */
    private boolean 
            wasClicked_1 = false,
            wasClicked_2 = false,
            wasClicked_3 = false,
            wasClicked_4 = false,
            wasClicked_5 = false,
            wasClicked_6 = false,
            wasClicked_7 = false,
            wasClicked_8 = false,
            wasClicked_9 = false,
            wasClicked_10 = false;
    
    /**
     * defaultColorBackground starts as a fixed dark colour, but the constructor replaces it with
     * Principal's left background before any button uses it. focusColorBackground and
     * focusColorText form the hover look. focusColorText also marks the selected button.
     */
    private java.awt.Color
            defaultColorBackground = new Color(12, 45, 50),
            defaultColorText = new Color(255, 255, 255),
            focusColorText = new Color(120, 171, 178),
            focusColorBackground = new Color(255, 255, 255);
    
    /**
     * Requires a non-null Principal whose permission string holds at least 12 characters, because
     * substring(11, 12) is read. A shorter string throws StringIndexOutOfBoundsException and
     * construction fails partway.
     */
    public PanelBotoesCadastro(Principal principal) {
        // Must run first, because the statements below use the buttons it creates.
        initComponents();

        this.principal = principal;
        // Outside the FULL, GOLD and PREMIUM plans, the collector and facial buttons are disabled
        // and their text turns grey. Any exception here is swallowed, for example a null PLAN
        // making equals throw, and both buttons then stay enabled.
        try{
            if (!Principal.PLAN.equals(Plan.FULL) && !Principal.PLAN.equals(Plan.GOLD) && !Principal.PLAN.equals(Plan.PREMIUM)){
                this.btPontoFacial.setEnabled(false);
                this.btColetor.setEnabled(false);
                this.btColetor.setForeground(Color.GRAY);
                this.btPontoFacial.setForeground(Color.GRAY);
            }
        }catch(Exception e){}
        
        // Storing Principal's left background in defaultColorBackground makes every mouse-exit and
        // reset restore this colour rather than the initial field value.
        this.defaultColorBackground = principal.getFundoEsquerdo();
        this.setBackground(principal.getFundoEsquerdo());
        
        // With the content area not filled and the button opaque, Swing paints the plain
        // background colour instead of the look-and-feel's button fill. That lets the hover
        // handlers recolour the whole button. The same three calls repeat for each button below.
        btEmpresas.setContentAreaFilled(false);
        btEmpresas.setOpaque(true);
        btEmpresas.setBackground(defaultColorBackground);
        
        btCargos.setContentAreaFilled(false);
        btCargos.setOpaque(true);
        btCargos.setBackground(defaultColorBackground);
        
        btColetor.setContentAreaFilled(false);
        btColetor.setOpaque(true);
        btColetor.setBackground(defaultColorBackground);
        
        btParametros.setContentAreaFilled(false);
        btParametros.setOpaque(true);
        btParametros.setBackground(defaultColorBackground);
        
        btFuncionarios.setContentAreaFilled(false);
        btFuncionarios.setOpaque(true);
        btFuncionarios.setBackground(defaultColorBackground);
        
        btExpediente.setContentAreaFilled(false);
        btExpediente.setOpaque(true);
        btExpediente.setBackground(defaultColorBackground);

        btCorrecaoMarcacoes.setContentAreaFilled(false);
        btCorrecaoMarcacoes.setOpaque(true);
        btCorrecaoMarcacoes.setBackground(defaultColorBackground);
        
        btPagtoBancoHoras.setContentAreaFilled(false);
        btPagtoBancoHoras.setOpaque(true);
        btPagtoBancoHoras.setBackground(defaultColorBackground);

        btUsuarios.setContentAreaFilled(false);
        btUsuarios.setOpaque(true);
        btUsuarios.setBackground(defaultColorBackground);

        btPontoFacial.setContentAreaFilled(false);
        btPontoFacial.setOpaque(true);
        btPontoFacial.setBackground(defaultColorBackground);
        // A new JButton is already visible, so this call leaves the plan-based disabling above as
        // it was.
        btPontoFacial.setVisible(true);

        // Each character of the permission string gates one button. A '0' at index 1 disables
        // Cargos, 2 Coletor, 3 Empresas, 4 Funcionarios, 5 Usuarios, 6 Parametros, 7 Expediente, 9
        // CorrecaoMarcacoes and 11 PagtoBancoHoras. Indexes 0, 8 and 10 are not read here, and
        // PontoFacial has no character. Any other character leaves the button as it was, so a
        // plan-disabled Coletor stays disabled. Example: "111101111111" disables only
        // Funcionarios.
        if(principal.getPermissoes().substring(1, 2).equalsIgnoreCase("0"))
            btCargos.setEnabled(false);
        if(principal.getPermissoes().substring(2, 3).equalsIgnoreCase("0"))
            btColetor.setEnabled(false);
        if(principal.getPermissoes().substring(3, 4).equalsIgnoreCase("0"))
            btEmpresas.setEnabled(false);
        if(principal.getPermissoes().substring(4, 5).equalsIgnoreCase("0"))
            btFuncionarios.setEnabled(false);
        if(principal.getPermissoes().substring(5, 6).equalsIgnoreCase("0"))
            btUsuarios.setEnabled(false);
        if(principal.getPermissoes().substring(6, 7).equalsIgnoreCase("0"))
            btParametros.setEnabled(false);
        if(principal.getPermissoes().substring(7, 8).equalsIgnoreCase("0"))
            btExpediente.setEnabled(false);
        if(principal.getPermissoes().substring(9, 10).equalsIgnoreCase("0"))                
            btCorrecaoMarcacoes.setEnabled(false);
        if(principal.getPermissoes().substring(11, 12).equalsIgnoreCase("0"))                
            btPagtoBancoHoras.setEnabled(false);
    }
    
    /**
     * Shows the loading notice and stores a new tCadastroColetor worker built with Principal, this
     * panel and the given Coletor. It is public and, unlike the click handlers, does not call
     * changeIconButtonState, so a caller other than btColetorActionPerformed leaves the menu
     * highlight as it was.
     */
    public void cadastraColetor(Coletor coletor){
        // The notice is created before the panel is cleared. It is then the only component in
        // panelPrincipal until something else replaces it.
        AvisoCarregando aviso = new AvisoCarregando(principal);
            // Runs before removeAll, so whatever Principal.verificaAlteracao inspects in
            // panelPrincipal is still the screen being left.
            principal.verificaAlteracao();
            Principal.panelPrincipal.removeAll();
            Principal.panelPrincipal.add(aviso);
            // Centres the 380x105 notice by subtracting half its width and about half its height
            // from the panel centre. Example: a 1000x600 panel puts it at x = 500 - 190 = 310 and
            // y = 300 - 52 = 248.
            aviso.setBounds(Principal.panelPrincipal.getWidth()/2-190, Principal.panelPrincipal.getHeight()/2-52, 380, 105);
            // After removeAll and add on a shown container, revalidate redoes the layout and
            // repaint clears what the removed screen had drawn.
            Principal.panelPrincipal.repaint();
            Principal.panelPrincipal.revalidate();

            // Any previous worker is interrupted before the new one is stored and then leaves
            // panelPrincipal alone, so only the latest worker fills it.
            if(principal.getT()!=null){
                Thread t = principal.getT();
                t.interrupt();
                principal.setT(null);
            }
            // coletor is passed on unchanged and may be null, which is what
            // btColetorActionPerformed passes.
            principal.setT(new tCadastroColetor(principal, this, coletor));
    }
    /**
     * verificaAlteracao reads the screen fields directly, so a screen takes part in that check
     * only after its setter has stored it. bancoHoras and corrigeMarcacoes are stored here but
     * never matched there.
     */
    public void setCadastrocargo(CadastroCargo cadastrocargo) {
        this.cadastrocargo = cadastrocargo;
    }

    public CadastroCargo getCadastrocargo() {
        return cadastrocargo;
    }

    public void setCadastrocoletor(CadastroColetor cadastrocoletor) {
        this.cadastrocoletor = cadastrocoletor;
    }

    public CadastroColetor getCadastrocoletor() {
        return cadastrocoletor;
    }

    public void setCadastroempresa(CadastroEmpresa cadastroempresa) {
        this.cadastroempresa = cadastroempresa;
    }

    public CadastroEmpresa getCadastroempresa() {
        return cadastroempresa;
    }

    public CadastroExpediente getCadastroExpediente() {
        return cadastroExpediente;
    }

    public void setCadastroExpediente(CadastroExpediente cadastroExpediente) {
        this.cadastroExpediente = cadastroExpediente;
    }

    public CadastroFuncionario getCadastrofuncionario() {
        return cadastrofuncionario;
    }

    public void setCadastrofuncionario(CadastroFuncionario cadastrofuncionario) {
        this.cadastrofuncionario = cadastrofuncionario;
    }

    public CadastroParametro getCadastroParametro() {
        return cadastroParametro;
    }

    public void setCadastroParametro(CadastroParametro cadastroParametro) {
        this.cadastroParametro = cadastroParametro;
    }

    public CadastroUsuario getCadastrousuario() {
        return cadastrousuario;
    }

    public void setCadastrousuario(CadastroUsuario cadastrousuario) {
        this.cadastrousuario = cadastrousuario;
    }

    public CadastroBancoHoras getBancoHoras() {
        return bancoHoras;
    }

    public void setBancoHoras(CadastroBancoHoras bancoHoras) {
        this.bancoHoras = bancoHoras;
    }
    
    public CorrecaoMarcacoesMes getCorrigeMarcacoes() {
        return corrigeMarcacoes;
    }

    public void setCorrigeMarcacoes(CorrecaoMarcacoesMes corrigeMarcacoes) {
        this.corrigeMarcacoes = corrigeMarcacoes;
    }
    /**
     * For each component in panelPrincipal, scans this class's declared fields for one whose
     * declared type is exactly the component's class. On the first such field it calls
     * executaAlteracao with that field's stored screen. Matching needs the exact class, so a
     * subclass instance on the panel matches nothing. Only the eight names tested below trigger a
     * call. A type match on any other field, such as bancoHoras, corrigeMarcacoes, principal or a
     * JButton field, just ends the scan for that component.
     */
    public void verificaAlteracao(){
        for(int i = 0; i < this.principal.panelPrincipal.getComponentCount(); i++){
            // getDeclaredFields includes private fields, which is what lets the screen fields be
            // found. Its order is unspecified, but no two screen fields share a type, so the order
            // does not change which screen is chosen.
            Field[] lista = this.getClass().getDeclaredFields();
            for(int x = 0; x < lista.length; x++){
                Field campo = lista[x];
            // For these non-generic field types, getGenericType returns the field's Class, so
            // equals compares two Class objects.
            if(this.principal.panelPrincipal.getComponent(i).getClass().equals(campo.getGenericType())){
                // Names are compared ignoring case, so a field renamed only in letter case still
                // matches its branch.
                if(campo.getName().equalsIgnoreCase("cadastrocargo")){
                    executaAlteracao(this.cadastrocargo);
                }else if(campo.getName().equalsIgnoreCase("cadastrocoletor")){
                    executaAlteracao(this.cadastrocoletor);
                }else if(campo.getName().equalsIgnoreCase("cadastroempresa")){
                    executaAlteracao(this.cadastroempresa);
                }else if(campo.getName().equalsIgnoreCase("cadastrofuncionario")){
                    executaAlteracao(this.cadastrofuncionario);
                }else if(campo.getName().equalsIgnoreCase("cadastrousuario")){
                    executaAlteracao(this.cadastrousuario);
                }else if(campo.getName().equalsIgnoreCase("cadastroParametro")){
                    executaAlteracao(this.cadastroParametro);
                }else if(campo.getName().equalsIgnoreCase("cadastroExpediente")){
                    executaAlteracao(this.cadastroExpediente);
                }else if(campo.getName().equalsIgnoreCase("cadastroRepM70")){
                    executaAlteracao(this.cadastroRepM70);
                }
                // Leaves the field loop after the first type match, whether or not a name branch
                // ran, and moves on to the next component.
                break;
            }
          }
        }
    }
    /**
     * Looks up a public no-argument verificaAlteracao on the class of panelPrincipal's first
     * component and invokes it on tela. The invoke step requires tela to be an instance of that
     * class. A null tela does nothing. panelPrincipal must hold at least one component, because
     * getComponent(0) on an empty panel throws ArrayIndexOutOfBoundsException, which none of the
     * catches below handle.
     */
    public void executaAlteracao(Object tela){
        if(tela != null){
            try {
                Component componente = this.principal.panelPrincipal.getComponent(0);                
                // A null parameter-type array counts as no parameters. getMethod sees only public
                // methods, inherited ones included, so a class without a public verificaAlteracao
                // ends in NoSuchMethodException.
                Method method = componente.getClass().getMethod("verificaAlteracao", null);
                method.invoke(tela, null);
            } catch (SecurityException ex) {
                ex.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            } catch (NoSuchMethodException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Creates and styles the ten buttons, connects each one to its hover and click handlers, and
     * stacks them in one GroupLayout column. The backgrounds set here are overwritten by the
     * constructor. Icons are loaded through this class's classpath resources.
     */
    private void initComponents() {

        btFuncionarios = new javax.swing.JButton();
        btCargos = new javax.swing.JButton();
        btEmpresas = new javax.swing.JButton();
        btUsuarios = new javax.swing.JButton();
        btColetor = new javax.swing.JButton();
        btParametros = new javax.swing.JButton();
        btExpediente = new javax.swing.JButton();
        btCorrecaoMarcacoes = new javax.swing.JButton();
        btPagtoBancoHoras = new javax.swing.JButton();
        btPontoFacial = new JButton();

        setAutoscrolls(true);

        // Every button follows this pattern: bold 13 point Tahoma, white text, no border, not
        // focusable, icon on the left with the text to its right, and a rollover icon that Swing
        // swaps in on hover. Each also gets a MouseAdapter that forwards to the colour handlers
        // and an ActionListener that forwards to the click handler.
        btFuncionarios.setBackground(new java.awt.Color(49, 59, 63));
        btFuncionarios.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btFuncionarios.setForeground(new java.awt.Color(255, 255, 255));
        btFuncionarios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_6.png"))); // NOI18N
        btFuncionarios.setText("Funcionários");
        btFuncionarios.setBorder(null);
        // Not focusable, so clicking a button never draws a focus ring on it or takes keyboard
        // focus from the screen in panelPrincipal.
        btFuncionarios.setFocusable(false);
        btFuncionarios.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btFuncionarios.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btFuncionarios.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_6_rollover.png"))); // NOI18N
        btFuncionarios.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btFuncionariosMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btFuncionariosMouseExited(evt);
            }
        });
        btFuncionarios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btFuncionariosActionPerformed(evt);
            }
        });

        btCargos.setBackground(new java.awt.Color(49, 59, 63));
        btCargos.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btCargos.setForeground(new java.awt.Color(255, 255, 255));
        btCargos.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_2.png"))); // NOI18N
        btCargos.setText("Cargos");
        btCargos.setBorder(null);
        btCargos.setFocusable(false);
        btCargos.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btCargos.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btCargos.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_2_rollover.png"))); // NOI18N
        btCargos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btCargosMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btCargosMouseExited(evt);
            }
        });
        btCargos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCargosActionPerformed(evt);
            }
        });

        btEmpresas.setBackground(new java.awt.Color(49, 59, 63));
        btEmpresas.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btEmpresas.setForeground(new java.awt.Color(255, 255, 255));
        btEmpresas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_1.png"))); // NOI18N
        btEmpresas.setText("Empregador");
        btEmpresas.setBorder(null);
        btEmpresas.setFocusable(false);
        btEmpresas.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btEmpresas.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btEmpresas.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_1_rollover.png"))); // NOI18N
        btEmpresas.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btEmpresasMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btEmpresasMouseExited(evt);
            }
        });
        btEmpresas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btEmpresasActionPerformed(evt);
            }
        });

        btUsuarios.setBackground(new java.awt.Color(49, 59, 63));
        btUsuarios.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btUsuarios.setForeground(new java.awt.Color(255, 255, 255));
        btUsuarios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_9.png"))); // NOI18N
        btUsuarios.setText("Usuários");
        btUsuarios.setBorder(null);
        btUsuarios.setFocusable(false);
        btUsuarios.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btUsuarios.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btUsuarios.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_9_rollover.png"))); // NOI18N
        btUsuarios.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btUsuariosMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btUsuariosMouseExited(evt);
            }
        });
        btUsuarios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btUsuariosActionPerformed(evt);
            }
        });

        btColetor.setBackground(new java.awt.Color(49, 59, 63));
        btColetor.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btColetor.setForeground(new java.awt.Color(255, 255, 255));
        btColetor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_3.png"))); // NOI18N
        btColetor.setText("Coletores/Relógios (REP)");
        btColetor.setBorder(null);
        btColetor.setFocusable(false);
        btColetor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btColetor.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btColetor.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_3_rollover.png"))); // NOI18N
        btColetor.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btColetorMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btColetorMouseExited(evt);
            }
        });
        btColetor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btColetorActionPerformed(evt);
            }
        });

        // Parametros starts on black rather than the shared dark colour, but the constructor sets
        // it to defaultColorBackground like every other button.
        btParametros.setBackground(new java.awt.Color(0, 0, 0));
        btParametros.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btParametros.setForeground(new java.awt.Color(255, 255, 255));
        btParametros.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_4.png"))); // NOI18N
        btParametros.setText("Parâmetros");
        btParametros.setBorder(null);
        btParametros.setFocusable(false);
        btParametros.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btParametros.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btParametros.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_4_rollover.png"))); // NOI18N
        btParametros.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btParametrosMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btParametrosMouseExited(evt);
            }
        });
        btParametros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btParametrosActionPerformed(evt);
            }
        });

        btExpediente.setBackground(new java.awt.Color(49, 59, 63));
        btExpediente.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btExpediente.setForeground(new java.awt.Color(255, 255, 255));
        btExpediente.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_5.png"))); // NOI18N
        btExpediente.setText("Expedientes");
        btExpediente.setBorder(null);
        btExpediente.setFocusable(false);
        btExpediente.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btExpediente.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btExpediente.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_5_rollover.png"))); // NOI18N
        btExpediente.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btExpedienteMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btExpedienteMouseExited(evt);
            }
        });
        btExpediente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btExpedienteActionPerformed(evt);
            }
        });

        btCorrecaoMarcacoes.setBackground(new java.awt.Color(49, 59, 63));
        btCorrecaoMarcacoes.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btCorrecaoMarcacoes.setForeground(new java.awt.Color(255, 255, 255));
        btCorrecaoMarcacoes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_7.png"))); // NOI18N
        btCorrecaoMarcacoes.setText("Correção Marcações");
        btCorrecaoMarcacoes.setBorder(null);
        btCorrecaoMarcacoes.setFocusable(false);
        btCorrecaoMarcacoes.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btCorrecaoMarcacoes.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btCorrecaoMarcacoes.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_7_rollover.png"))); // NOI18N
        btCorrecaoMarcacoes.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btCorrecaoMarcacoesMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btCorrecaoMarcacoesMouseExited(evt);
            }
        });
        btCorrecaoMarcacoes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCorrecaoMarcacoesActionPerformed(evt);
            }
        });

        btPagtoBancoHoras.setBackground(new java.awt.Color(49, 59, 63));
        btPagtoBancoHoras.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btPagtoBancoHoras.setForeground(new java.awt.Color(255, 255, 255));
        btPagtoBancoHoras.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_8.png"))); // NOI18N
        btPagtoBancoHoras.setText("Pagamento Banco de Horas");
        btPagtoBancoHoras.setBorder(null);
        btPagtoBancoHoras.setFocusable(false);
        btPagtoBancoHoras.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btPagtoBancoHoras.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btPagtoBancoHoras.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_8_rollover.png"))); // NOI18N
        btPagtoBancoHoras.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btPagtoBancoHorasMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btPagtoBancoHorasMouseExited(evt);
            }
        });
        btPagtoBancoHoras.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btPagtoBancoHorasActionPerformed(evt);
            }
        });

        // Styled like the others. Its enabled state comes only from the plan check in the
        // constructor, not from the permission string.
        btPontoFacial.setBackground(new java.awt.Color(49, 59, 63));
        btPontoFacial.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btPontoFacial.setForeground(new java.awt.Color(255, 255, 255));
        btPontoFacial.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_10.png"))); // NOI18N
        btPontoFacial.setText("Coletor Facial");
        btPontoFacial.setBorder(null);
        btPontoFacial.setFocusable(false);
        btPontoFacial.setHorizontalAlignment(SwingConstants.LEFT);
        btPontoFacial.setHorizontalTextPosition(SwingConstants.RIGHT);
        btPontoFacial.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_10_rollover.png")));
        btPontoFacial.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt){
                btPontoFacialMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt){
                btPontoFacialMouseExited(evt);
            }
        });
        btPontoFacial.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt){
                btPontoFacialActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // All buttons sit in one parallel group with maximum size Short.MAX_VALUE, so each one
        // stretches to the panel's width. btPagtoBancoHoras asks for a preferred width of 238
        // pixels, which the group takes into account for the column's own preferred width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(btEmpresas, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btCargos, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btColetor, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btParametros, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btExpediente, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btFuncionarios, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btCorrecaoMarcacoes, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btPagtoBancoHoras, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
            .addComponent(btUsuarios, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btPontoFacial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // From top to bottom the order is Empresas, Cargos, Coletor, Parametros, Expediente,
        // Funcionarios, CorrecaoMarcacoes, PagtoBancoHoras, Usuarios, PontoFacial. Each is fixed
        // at 51 pixels with a related gap between neighbours. The trailing container gap prefers
        // 99 pixels and can grow to absorb extra height, so the preferred height is 10 x 51 = 510
        // plus nine gaps plus 99.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(btEmpresas, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btCargos, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btColetor, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btParametros, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btExpediente, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btFuncionarios, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btCorrecaoMarcacoes, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btPagtoBancoHoras, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btUsuarios, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btPontoFacial, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(99, Short.MAX_VALUE)));
        // Links the vertical size of seven buttons. The other three are already fixed at 51 pixels
        // by the sequential group, so all ten keep the same height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {btCargos, btColetor, btCorrecaoMarcacoes, btEmpresas, btExpediente, btFuncionarios, btParametros});

    }

    /**
     * Click handlers share one sequence. They build the notice, mark the button with
     * changeIconButtonState, let Principal check the current screen, replace panelPrincipal's
     * contents with the notice, interrupt and clear the stored worker, and then store a new one.
     * This one selects index 8 and stores a tBancoHoras worker.
     */
    private void btPagtoBancoHorasActionPerformed(java.awt.event.ActionEvent evt) {
        AvisoCarregando aviso = new AvisoCarregando(principal);
        changeIconButtonState(8);
        principal.verificaAlteracao();
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.add(aviso);
        aviso.setBounds(principal.panelPrincipal.getWidth()/2-190, principal.panelPrincipal.getHeight()/2-52, 380, 105);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        if(principal.getT()!=null){
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        principal.setT(new tBancoHoras(this.principal, this));
    }

    /**
     * Selects index 7 and stores a tCorrigeMarcacoesMes worker. The notice is centred as in
     * cadastraColetor.
     */
    private void btCorrecaoMarcacoesActionPerformed(java.awt.event.ActionEvent evt) {
            AvisoCarregando aviso = new AvisoCarregando(principal);
            changeIconButtonState(7);
            principal.verificaAlteracao();
            principal.panelPrincipal.removeAll();
            principal.panelPrincipal.add(aviso);
            aviso.setBounds(principal.panelPrincipal.getWidth()/2-190, principal.panelPrincipal.getHeight()/2-52, 380, 105);
            principal.panelPrincipal.repaint();
            principal.panelPrincipal.revalidate();

            if(principal.getT()!=null){
                Thread t = principal.getT();
                t.interrupt();
                principal.setT(null);
            }
            principal.setT(new tCorrigeMarcacoesMes(this.principal, this));
    }

    /**
     * Selects index 5 and stores a tCadastroExpediente worker, following the same order of steps
     * as the other handlers.
     */
    private void btExpedienteActionPerformed(java.awt.event.ActionEvent evt) {
        AvisoCarregando aviso = new AvisoCarregando(principal);
        changeIconButtonState(5);
        principal.verificaAlteracao();
	principal.panelPrincipal.removeAll();
	principal.panelPrincipal.add(aviso);
	aviso.setBounds(principal.panelPrincipal.getWidth()/2-190, principal.panelPrincipal.getHeight()/2-52, 380, 105);
	principal.panelPrincipal.repaint();
	principal.panelPrincipal.revalidate();

	if(principal.getT()!=null){
	    Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
	}
        principal.setT(new tCadastroExpediente(this.principal, this));
    }

    /**
     * Selects index 4 and uses a wider 500x105 notice, centred by subtracting 250. On a 1000x600
     * panel it lands at x = 250 and y = 248.
     */
    private void btParametrosActionPerformed(java.awt.event.ActionEvent evt) {
            AvisoCarregando aviso = new AvisoCarregando(principal);
            changeIconButtonState(4);
            principal.verificaAlteracao();
            principal.panelPrincipal.removeAll();
            principal.panelPrincipal.add(aviso);
            aviso.setBounds(principal.panelPrincipal.getWidth()/2-250, principal.panelPrincipal.getHeight()/2-52, 500, 105);
            principal.panelPrincipal.repaint();
            principal.panelPrincipal.revalidate();

            if(principal.getT()!=null){
                Thread t = principal.getT();
                t.interrupt();
                principal.setT(null);
            }
            principal.setT(new tCadastroParametros(this.principal, this));
    }

    /**
     * Selects index 2 and places the notice at the fixed point (15, 15) instead of centring it, so
     * its position does not depend on the panel's current size.
     */
    private void btCargosActionPerformed(java.awt.event.ActionEvent evt) {
        AvisoCarregando aviso = new AvisoCarregando(principal);
        changeIconButtonState(2);
        principal.verificaAlteracao();
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.add(aviso);
        aviso.setBounds(15, 15, 380, 105);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        if(principal.getT()!=null){
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        principal.setT(new tCadastroCargos(this.principal, this));
    }

    /**
     * Selects index 9 and stores a tCadastroUsuarios worker, with the notice centred.
     */
    private void btUsuariosActionPerformed(java.awt.event.ActionEvent evt) {
            AvisoCarregando aviso = new AvisoCarregando(principal);
            changeIconButtonState(9);
            principal.verificaAlteracao();
            principal.panelPrincipal.removeAll();
            principal.panelPrincipal.add(aviso);
            aviso.setBounds(principal.panelPrincipal.getWidth()/2-190, principal.panelPrincipal.getHeight()/2-52, 380, 105);
            principal.panelPrincipal.repaint();
            principal.panelPrincipal.revalidate();

            if(principal.getT()!=null){
                Thread t = principal.getT();
                t.interrupt();
                principal.setT(null);
            }
            principal.setT(new tCadastroUsuarios(this.principal, this));
    }

    /**
     * Only marks index 3 here. The notice, the screen check and the worker hand-off all happen in
     * cadastraColetor, with null as the Coletor.
     */
    private void btColetorActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(3);
        cadastraColetor(null);
    }

    /**
     * Selects index 1 and, like Cargos, places the notice at the fixed point (15, 15).
     */
    private void btEmpresasActionPerformed(java.awt.event.ActionEvent evt) {
        AvisoCarregando aviso = new AvisoCarregando(principal);
        changeIconButtonState(1);
        principal.verificaAlteracao();
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.add(aviso);
        aviso.setBounds(15, 15, 380, 105);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        if(principal.getT()!=null){
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        principal.setT(new tCadastroEmpresa(this.principal, this));
    }

    /**
     * Selects index 6 and stores a tCadastroFuncionario worker, with the notice centred.
     */
    private void btFuncionariosActionPerformed(java.awt.event.ActionEvent evt) {
        AvisoCarregando aviso = new AvisoCarregando(principal);
        changeIconButtonState(6);
        principal.verificaAlteracao();
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.add(aviso);
        aviso.setBounds(principal.panelPrincipal.getWidth()/2-190, principal.panelPrincipal.getHeight()/2-52, 380, 105);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();

        if(principal.getT()!=null){
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        principal.setT(new tCadastroFuncionario(this.principal, this));
    }

    /**
     * Entering does not look at wasClicked_1. The hover text colour and the selected text colour
     * are the same focusColorText, so a selected button looks the same while hovered.
     */
    private void btEmpresasMouseEntered(java.awt.event.MouseEvent evt) {
        btEmpresas.setForeground(focusColorText);
        btEmpresas.setBackground(focusColorBackground);
    }

    /**
     * The background line is not inside the if, so leaving always restores defaultColorBackground.
     * Only the text colour depends on wasClicked_1, which lets a selected Empresas button keep its
     * focus text after the pointer leaves.
     */
    private void btEmpresasMouseExited(java.awt.event.MouseEvent evt) {
        if(!wasClicked_1) btEmpresas.setForeground(defaultColorText);
            btEmpresas.setBackground(defaultColorBackground);
    }

    /**
     * Cargos, Parametros, Expediente, Funcionarios, CorrecaoMarcacoes, PagtoBancoHoras and
     * Usuarios repeat the Empresas pattern, each with its own wasClicked flag.
     */
    private void btCargosMouseEntered(java.awt.event.MouseEvent evt) {
        btCargos.setForeground(focusColorText);
        btCargos.setBackground(focusColorBackground);
    }

    private void btCargosMouseExited(java.awt.event.MouseEvent evt) {
        if(!wasClicked_2) btCargos.setForeground(defaultColorText);
            btCargos.setBackground(defaultColorBackground);
    }

    /**
     * Coletor's hover handlers act only while the button is enabled. A button disabled by the plan
     * or by permission therefore keeps the colours it was given.
     */
    private void btColetorMouseEntered(java.awt.event.MouseEvent evt) {
        if (btColetor.isEnabled() == true){
            btColetor.setForeground(focusColorText);
            btColetor.setBackground(focusColorBackground);
        }
    }

    /**
     * Same rule as Empresas on exit, with wasClicked_3, but skipped entirely while the button is
     * disabled.
     */
    private void btColetorMouseExited(java.awt.event.MouseEvent evt) {
        if (btColetor.isEnabled() == true){
            if(!wasClicked_3) btColetor.setForeground(defaultColorText);
                btColetor.setBackground(defaultColorBackground);
        }
    }

    private void btParametrosMouseEntered(java.awt.event.MouseEvent evt) {
        btParametros.setForeground(focusColorText);
        btParametros.setBackground(focusColorBackground);
    }

    private void btParametrosMouseExited(java.awt.event.MouseEvent evt) {
        if(!wasClicked_4) btParametros.setForeground(defaultColorText);
            btParametros.setBackground(defaultColorBackground);
    }

    private void btExpedienteMouseEntered(java.awt.event.MouseEvent evt) {
        btExpediente.setForeground(focusColorText);
        btExpediente.setBackground(focusColorBackground);
    }

    private void btExpedienteMouseExited(java.awt.event.MouseEvent evt) {
        if(!wasClicked_5) btExpediente.setForeground(defaultColorText);
        btExpediente.setBackground(defaultColorBackground);
    }

    private void btFuncionariosMouseEntered(java.awt.event.MouseEvent evt) {
        btFuncionarios.setForeground(focusColorText);
        btFuncionarios.setBackground(focusColorBackground);
    }

    private void btFuncionariosMouseExited(java.awt.event.MouseEvent evt) {
        if(!wasClicked_6) btFuncionarios.setForeground(defaultColorText);
            btFuncionarios.setBackground(defaultColorBackground);
    }

    private void btCorrecaoMarcacoesMouseEntered(java.awt.event.MouseEvent evt) {
        btCorrecaoMarcacoes.setForeground(focusColorText);
        btCorrecaoMarcacoes.setBackground(focusColorBackground);
    }

    private void btCorrecaoMarcacoesMouseExited(java.awt.event.MouseEvent evt) {
        if(!wasClicked_7) btCorrecaoMarcacoes.setForeground(defaultColorText);
            btCorrecaoMarcacoes.setBackground(defaultColorBackground);
    }

    private void btPagtoBancoHorasMouseEntered(java.awt.event.MouseEvent evt) {
        btPagtoBancoHoras.setForeground(focusColorText);
        btPagtoBancoHoras.setBackground(focusColorBackground);
    }

    private void btPagtoBancoHorasMouseExited(java.awt.event.MouseEvent evt) {
        if(!wasClicked_8) btPagtoBancoHoras.setForeground(defaultColorText);
        btPagtoBancoHoras.setBackground(defaultColorBackground);
    }

    private void btUsuariosMouseEntered(java.awt.event.MouseEvent evt) {
        btUsuarios.setForeground(focusColorText);
        btUsuarios.setBackground(focusColorBackground);
    }

    private void btUsuariosMouseExited(java.awt.event.MouseEvent evt) {
        if(!wasClicked_9) btUsuarios.setForeground(defaultColorText);
            btUsuarios.setBackground(defaultColorBackground);
    }

    /**
     * The facial button uses the same enabled guard as Coletor, so its plan-greyed text survives
     * hovering.
     */
    private void btPontoFacialMouseEntered(java.awt.event.MouseEvent evt) {
        if (btPontoFacial.isEnabled() == true){
            btPontoFacial.setForeground(focusColorText);
            btPontoFacial.setBackground(focusColorBackground);
        }
    }

    private void btPontoFacialMouseExited(java.awt.event.MouseEvent evt) {
        if (btPontoFacial.isEnabled() == true){
            if(!wasClicked_10) btPontoFacial.setForeground(defaultColorText);
            btPontoFacial.setBackground(defaultColorBackground);
        }
    }

    /**
     * Selects index 10 and stores a tCadastroPontoFacial worker. Swing fires a JButton's
     * ActionListeners only while it is enabled, so this handler does not run for plans that
     * disabled the button.
     */
    private void btPontoFacialActionPerformed(java.awt.event.ActionEvent evt) {
        AvisoCarregando aviso = new AvisoCarregando(this.principal);
        changeIconButtonState(10);
        this.principal.verificaAlteracao();
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.add(aviso);
        aviso.setBounds(principal.panelPrincipal.getWidth()/2-190, principal.panelPrincipal.getHeight()/2-52, 380, 105);
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        if(this.principal.getT()!=null){
            Thread t = this.principal.getT();
            t.interrupt();
            this.principal.setT(null);
        }
        this.principal.setT(new tCadastroPontoFacial(this.principal, this));
    }

    private JButton btCargos;
    private JButton btColetor;
    private JButton btCorrecaoMarcacoes;
    private JButton btEmpresas;
    private JButton btExpediente;
    private JButton btFuncionarios;
    private JButton btPagtoBancoHoras;
    private JButton btUsuarios;
    private JButton btPontoFacial;
    private JButton btParametros;

    /**
     * cadastroRepM70 is one of the eight names that verificaAlteracao tests. In this class only
     * this setter assigns it.
     */
    public CadastroRepM70 getCadastroRepM70() {
        return cadastroRepM70;
    }

    public void setCadastroRepM70(CadastroRepM70 cadastroRepM70) {
        this.cadastroRepM70 = cadastroRepM70;
    }

    /**
     * Resets the buttons to their normal icons and white text and clears all ten flags. It then
     * gives the button chosen by menu_info its selected icon, focus text colour and flag. Values
     * outside 1 to 10 leave every button unselected. The twenty icons are loaded again from the
     * classpath on each call, through Principal's class, so principal must already be set.
     */
    public void changeIconButtonState(int menu_info) {
		// initialize icons
		
    	ImageIcon menuCadastro1 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_1.png"));
		ImageIcon menuCadastro2 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_2.png"));
		ImageIcon menuCadastro3 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_3.png"));
		ImageIcon menuCadastro4 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_4.png"));
		ImageIcon menuCadastro5 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_5.png"));
		ImageIcon menuCadastro6 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_6.png"));
		ImageIcon menuCadastro7 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_7.png"));
		ImageIcon menuCadastro8 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_8.png"));
		ImageIcon menuCadastro9 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_9.png"));
		ImageIcon menuCadastro10 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_10.png"));

		// The _selected variants mark the current button. The plain icons above restore the rest.
		ImageIcon menuCadastroOnSelected1 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_1_selected.png"));
		ImageIcon menuCadastroOnSelected2 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_2_selected.png"));
		ImageIcon menuCadastroOnSelected3 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_3_selected.png"));
		ImageIcon menuCadastroOnSelected4 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_4_selected.png"));
		ImageIcon menuCadastroOnSelected5 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_5_selected.png"));
		ImageIcon menuCadastroOnSelected6 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_6_selected.png"));
		ImageIcon menuCadastroOnSelected7 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_7_selected.png"));
		ImageIcon menuCadastroOnSelected8 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_8_selected.png"));
		ImageIcon menuCadastroOnSelected9 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_9_selected.png"));
		ImageIcon menuCadastroOnSelected10 = new ImageIcon(principal.getClass ().getResource ("/Imagens/Novas_imagens/menu_imagens/menu_cadastro_10_selected.png"));
	
		// set all buttons to not selected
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

                // Coletor and PontoFacial are reset only while btColetor is enabled, so when the
                // plan check disabled both, their grey text is not overwritten with white. The
                // facial button's reset follows btColetor's state, not its own.
                if (btColetor.isEnabled()){
                    btColetor.setIcon(menuCadastro3);
                    btColetor.setForeground(defaultColorText);
                    btPontoFacial.setIcon(menuCadastro10);
                    btPontoFacial.setForeground(defaultColorText);
                }
                // The remaining eight buttons are reset whether they are enabled or not.
                btEmpresas.setIcon(menuCadastro1);
                btEmpresas.setForeground(defaultColorText);

                btCargos.setIcon(menuCadastro2);
                btCargos.setForeground(defaultColorText);

                btParametros.setIcon(menuCadastro4);
                btParametros.setForeground(defaultColorText);

                btExpediente.setIcon(menuCadastro5);
                btExpediente.setForeground(defaultColorText);

                btFuncionarios.setIcon(menuCadastro6);
                btFuncionarios.setForeground(defaultColorText);

		btCorrecaoMarcacoes.setIcon(menuCadastro7);
                btCorrecaoMarcacoes.setForeground(defaultColorText);

                btPagtoBancoHoras.setIcon(menuCadastro8);
                btPagtoBancoHoras.setForeground(defaultColorText);

		btUsuarios.setIcon(menuCadastro9);
                btUsuarios.setForeground(defaultColorText);
		
		// set the icon to active icon based on param
		switch(menu_info){
            // Example: menu_info 4 gives btParametros its menu_cadastro_4_selected.png icon and
            // focus text and sets wasClicked_4. When the pointer later leaves Parametros, its exit
            // handler restores only the background.
            case 1:
                btEmpresas.setIcon(menuCadastroOnSelected1);
                btEmpresas.setForeground(focusColorText);
                wasClicked_1 = true;
                break;
            case 2:
                btCargos.setIcon(menuCadastroOnSelected2);
                btCargos.setForeground(focusColorText);
                wasClicked_2 = true;
                break;
            // Case 3 does not check btColetor.isEnabled(). In this class only
            // btColetorActionPerformed passes 3, and a disabled button fires no click.
            case 3:
                btColetor.setIcon(menuCadastroOnSelected3);
                btColetor.setForeground(focusColorText);
                wasClicked_3 = true;
                break;
            case 4:
                btParametros.setIcon(menuCadastroOnSelected4);
                btParametros.setForeground(focusColorText);
                wasClicked_4 = true;
                break;
            case 5:
                btExpediente.setIcon(menuCadastroOnSelected5);
                btExpediente.setForeground(focusColorText);
                wasClicked_5 = true;
                break;
            case 6:
                btFuncionarios.setIcon(menuCadastroOnSelected6);
                btFuncionarios.setForeground(focusColorText);
                wasClicked_6 = true;
                break;
            case 7:
                btCorrecaoMarcacoes.setIcon(menuCadastroOnSelected7);
                btCorrecaoMarcacoes.setForeground(focusColorText);
                wasClicked_7 = true;
                break;
            case 8:
                btPagtoBancoHoras.setIcon(menuCadastroOnSelected8);
                btPagtoBancoHoras.setForeground(focusColorText);
                wasClicked_8 = true;
                break;
            case 9:
                btUsuarios.setIcon(menuCadastroOnSelected9);
                btUsuarios.setForeground(focusColorText);
                wasClicked_9 = true;
                break;
            case 10:
                btPontoFacial.setIcon(menuCadastroOnSelected10);
                btPontoFacial.setForeground(focusColorText);
                wasClicked_10 = true;
                break;
            // Any other value keeps the all-reset state from above, with every flag false.
            default:
                break;
		}
	}
}
