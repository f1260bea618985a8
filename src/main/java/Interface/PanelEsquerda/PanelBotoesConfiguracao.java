/*
 * Builds the left-hand column of five configuration menu buttons and switches the main content
 * area, Principal.panelPrincipal, to the matching screen when one is clicked. Each click handler
 * marks its button as selected through changeIconButtonState and calls principal.verificaAlteracao
 * while the old screen is still shown. It then replaces the panel's contents with an
 * AvisoCarregando notice, interrupts any loader thread stored on principal, and stores a new
 * loader built from principal and this panel. Hover handlers swap text and background colours, and
 * the wasClicked flags keep the selected button's text colour when the pointer leaves. The screen
 * fields are filled only through the setters, and verificaAlteracao matches their declared types
 * against the panel's children by reflection.
 */
package Interface.PanelEsquerda;

import Interface.AvisoCarregando;
import Interface.ConfBanco.AcessoSuporte;
import Interface.ConfBanco.ConfBancoDadosInterno;
import Interface.ConfBanco.ConfColetor;
import Interface.ConfBanco.ConfExportacaoFolha;
import Interface.ConfBanco.ConfRelatorioFrequencia;
import Interface.Principal;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Field;

import javax.swing.ImageIcon;

import threads.tAcessoSuporte;
import threads.tConfColetor;
import threads.tConfExportacaoFolha;
import threads.tConfRelatorioFreq;
import threads.tConfServidor;

public class PanelBotoesConfiguracao extends javax.swing.JPanel {

    /**
     * Screen references that only the setters fill. verificaAlteracao matches a child of
     * panelPrincipal to one of these by the field's declared type and stops at the first match, so
     * each screen type should appear on only one field.
     */
    private ConfColetor confColetor;
    private ConfBancoDadosInterno confBancoDadosInterno;
    private AcessoSuporte acessoSuporte;
    private ConfRelatorioFrequencia confRelatorioFrequencia;
    private ConfExportacaoFolha confExportacaoFolha;
    private Principal principal;
    /**
     * One flag per button, in the menu order 1 to 5 used by changeIconButtonState. At most one is
     * true after that method runs, and the mouse-exit handlers read it to keep the selected
     * button's focus text colour.
     */
    private boolean wasClicked_1 = false;
    private boolean wasClicked_2 = false;
    private boolean wasClicked_3 = false;
    private boolean wasClicked_4 = false;
    private boolean wasClicked_5 = false;
    /**
     * The constructor replaces this value with principal.getFundoEsquerdo(), so the literal is
     * never what the hover handlers restore.
     */
    private Color defaultColorBackground = new Color(12, 45, 50);
    private Color defaultColorText = new Color(255, 255, 255);
    /**
     * Text colour for a hovered or selected button. focusColorBackground applies only while the
     * pointer is over a button, because every exit handler resets the background.
     */
    private Color focusColorText = new Color(120, 171, 178);
    private Color focusColorBackground = new Color(255, 255, 255);

    /**
     * initComponents must run first because it creates the buttons that the following lines
     * restyle. The background colours it sets are then overridden with the left-side colour taken
     * from principal.
     */
    public PanelBotoesConfiguracao(Principal principal) {
        this.principal = principal;
        initComponents();
        defaultColorBackground = principal.getFundoEsquerdo();
        setBackground(principal.getFundoEsquerdo());
        // Turning off the content-area fill while keeping the button opaque makes Swing paint a
        // flat rectangle in the button's background colour. This is what lets the hover handlers
        // change the look just by calling setBackground; the same three calls follow for each
        // button.
        btAcessoProgServidor.setContentAreaFilled(false);
        btAcessoProgServidor.setOpaque(true);
        btAcessoProgServidor.setBackground(defaultColorBackground);
        btRelatorioFrequencia.setContentAreaFilled(false);
        btRelatorioFrequencia.setOpaque(true);
        btRelatorioFrequencia.setBackground(defaultColorBackground);
        btConfColetor.setContentAreaFilled(false);
        btConfColetor.setOpaque(true);
        btConfColetor.setBackground(defaultColorBackground);
        btConfExportacaoFolha.setContentAreaFilled(false);
        btConfExportacaoFolha.setOpaque(true);
        btConfExportacaoFolha.setBackground(defaultColorBackground);
        btAcessoSuporte.setContentAreaFilled(false);
        btAcessoSuporte.setOpaque(true);
        btAcessoSuporte.setBackground(defaultColorBackground);
    }

    /**
     * Plain accessors. Nothing in this class creates these screens, so they stay null until some
     * caller sets them.
     */
    public AcessoSuporte getAcessoSuporte() {
        return acessoSuporte;
    }

    public void setAcessoSuporte(AcessoSuporte acessoSuporte) {
        this.acessoSuporte = acessoSuporte;
    }

    public ConfBancoDadosInterno getConfBancoDadosInterno() {
        return confBancoDadosInterno;
    }

    public ConfColetor getConfColetor() {
        return confColetor;
    }

    public void setConfBancoDadosInterno(ConfBancoDadosInterno confBancoDadosInterno) {
        this.confBancoDadosInterno = confBancoDadosInterno;
    }

    public void setConfColetor(ConfColetor confColetor) {
        this.confColetor = confColetor;
    }

    public void setConfRelatorioFrequencia(ConfRelatorioFrequencia confRelatorioFrequencia) {
        this.confRelatorioFrequencia = confRelatorioFrequencia;
    }

    public ConfRelatorioFrequencia getConfRelatorioFrequencia() {
        return confRelatorioFrequencia;
    }

    public ConfExportacaoFolha getConfExportacaoFolha() {
        return confExportacaoFolha;
    }

    public void setConfExportacaoFolha(ConfExportacaoFolha confExportacaoFolha) {
        this.confExportacaoFolha = confExportacaoFolha;
    }

    /**
     * For each child of panelPrincipal, scans this class's declared fields and stops at the first
     * field whose declared type equals the child's runtime class. Only a match on the field named
     * confColetor leads to executaAlteracao. For example, a ConfColetor child matches the
     * confColetor field and executaAlteracao(confColetor) runs, while an AvisoCarregando child
     * matches no field and is skipped. An empty panel does nothing.
     */
    public void verificaAlteracao() {

        int i;
        for (i = 0; i < Principal.panelPrincipal.getComponentCount(); i++) {
            // The field list does not depend on i, so the same array is fetched again on each pass
            // of the outer loop.
            Field lista[] = this.getClass().getDeclaredFields();
            for (int x = 0; x < lista.length; x++) {
                Field campo = lista[x];
                if (Principal.panelPrincipal.getComponent(i).getClass().equals(campo.getGenericType())) {
                    if (campo.getName().equalsIgnoreCase("confColetor")) {
                        executaAlteracao(confColetor);

                    }
                    // Leaving the inner loop on the first type match means later fields are not
                    // checked for this child, even if one has the same type.
                    break;
                }
            }
        }
    }

    /**
     * Looks up a public, no-argument verificaAlteracao method on the class of panelPrincipal's
     * first child and invokes it on tela rather than on that child. For the call to succeed, tela
     * must therefore be an instance of that class. Passing null as the varargs array means no
     * parameter types and no arguments.
     */
    public void executaAlteracao(Object tela) {

        try {
            // Index 0 is read whichever child verificaAlteracao matched. With an empty panel this
            // throws, and the catch below prints the exception.
            Component componente = Principal.panelPrincipal.getComponent(0);

            if (componente.getClass() != null || tela != null) {
                componente.getClass().getMethod("verificaAlteracao", null).invoke(tela, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The five buttons are created here in menu order, and changeIconButtonState numbers them
        // 1 to 5 in the same order.
        btAcessoProgServidor = new javax.swing.JButton();
        btRelatorioFrequencia = new javax.swing.JButton();
        btConfColetor = new javax.swing.JButton();
        btConfExportacaoFolha = new javax.swing.JButton();
        btAcessoSuporte = new javax.swing.JButton();

        setAutoscrolls(true);

        // The constructor overwrites this background. The icon set below is the unselected one
        // that changeIconButtonState later restores.
        btAcessoProgServidor.setBackground(new java.awt.Color(49, 59, 63));
        btAcessoProgServidor.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btAcessoProgServidor.setForeground(new java.awt.Color(255, 255, 255));
        btAcessoProgServidor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_1.png"))); // NOI18N
        btAcessoProgServidor.setText("Acesso ao Servidor");
        btAcessoProgServidor.setBorder(null);
        // Not focusable, so clicking a menu button does not take keyboard focus.
        btAcessoProgServidor.setFocusable(false);
        btAcessoProgServidor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btAcessoProgServidor.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btAcessoProgServidor.setMaximumSize(new java.awt.Dimension(220, 33));
        btAcessoProgServidor.setMinimumSize(new java.awt.Dimension(220, 33));
        btAcessoProgServidor.setPreferredSize(new java.awt.Dimension(220, 33));
        // changeIconButtonState never changes the rollover icon, so hovering shows this image even
        // on the selected button.
        btAcessoProgServidor.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_1_rollover.png"))); // NOI18N
        btAcessoProgServidor.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btAcessoProgServidorMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btAcessoProgServidorMouseExited(evt);
            }
        });
        btAcessoProgServidor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAcessoProgServidorActionPerformed(evt);
            }
        });

        btRelatorioFrequencia.setBackground(new java.awt.Color(49, 59, 63));
        btRelatorioFrequencia.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btRelatorioFrequencia.setForeground(new java.awt.Color(255, 255, 255));
        btRelatorioFrequencia.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_2.png"))); // NOI18N
        btRelatorioFrequencia.setText("Configuração de Relatórios");
        btRelatorioFrequencia.setBorder(null);
        btRelatorioFrequencia.setFocusable(false);
        btRelatorioFrequencia.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btRelatorioFrequencia.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btRelatorioFrequencia.setMaximumSize(new java.awt.Dimension(220, 33));
        btRelatorioFrequencia.setMinimumSize(new java.awt.Dimension(220, 33));
        btRelatorioFrequencia.setPreferredSize(new java.awt.Dimension(220, 33));
        btRelatorioFrequencia.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_2_rollover.png"))); // NOI18N
        btRelatorioFrequencia.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btRelatorioFrequenciaMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btRelatorioFrequenciaMouseExited(evt);
            }
        });
        btRelatorioFrequencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btRelatorioFrequenciaActionPerformed(evt);
            }
        });

        btConfColetor.setBackground(new java.awt.Color(49, 59, 63));
        btConfColetor.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btConfColetor.setForeground(new java.awt.Color(255, 255, 255));
        btConfColetor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_3.png"))); // NOI18N
        btConfColetor.setText("Configuração de Coletores");
        btConfColetor.setBorder(null);
        btConfColetor.setFocusable(false);
        btConfColetor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btConfColetor.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btConfColetor.setMaximumSize(new java.awt.Dimension(220, 33));
        btConfColetor.setMinimumSize(new java.awt.Dimension(220, 33));
        btConfColetor.setPreferredSize(new java.awt.Dimension(220, 33));
        btConfColetor.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_3_rollover.png"))); // NOI18N
        btConfColetor.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btConfColetorMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btConfColetorMouseExited(evt);
            }
        });
        btConfColetor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConfColetorActionPerformed(evt);
            }
        });

        btConfExportacaoFolha.setBackground(new java.awt.Color(49, 59, 63));
        btConfExportacaoFolha.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btConfExportacaoFolha.setForeground(new java.awt.Color(255, 255, 255));
        btConfExportacaoFolha.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_4.png"))); // NOI18N
        btConfExportacaoFolha.setText("Exportação de Folha");
        btConfExportacaoFolha.setBorder(null);
        btConfExportacaoFolha.setFocusable(false);
        btConfExportacaoFolha.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btConfExportacaoFolha.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btConfExportacaoFolha.setMaximumSize(new java.awt.Dimension(220, 33));
        btConfExportacaoFolha.setMinimumSize(new java.awt.Dimension(220, 33));
        btConfExportacaoFolha.setPreferredSize(new java.awt.Dimension(220, 33));
        btConfExportacaoFolha.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_4_rollover.png"))); // NOI18N
        btConfExportacaoFolha.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btConfExportacaoFolhaMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btConfExportacaoFolhaMouseExited(evt);
            }
        });
        btConfExportacaoFolha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConfExportacaoFolhaActionPerformed(evt);
            }
        });

        btAcessoSuporte.setBackground(new java.awt.Color(49, 59, 63));
        btAcessoSuporte.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btAcessoSuporte.setForeground(new java.awt.Color(255, 255, 255));
        btAcessoSuporte.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_5.png"))); // NOI18N
        btAcessoSuporte.setText("Acesso Suporte");
        btAcessoSuporte.setBorder(null);
        btAcessoSuporte.setFocusable(false);
        btAcessoSuporte.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btAcessoSuporte.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btAcessoSuporte.setMaximumSize(new java.awt.Dimension(220, 33));
        btAcessoSuporte.setMinimumSize(new java.awt.Dimension(220, 33));
        btAcessoSuporte.setPreferredSize(new java.awt.Dimension(220, 33));
        btAcessoSuporte.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_5_rollover.png"))); // NOI18N
        btAcessoSuporte.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btAcessoSuporteMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btAcessoSuporteMouseExited(evt);
            }
        });
        btAcessoSuporte.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAcessoSuporteActionPerformed(evt);
            }
        });

        // All five buttons share one column that stretches to the panel width. The first button's
        // preferred width of 244 sets the column's preferred width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(btAcessoProgServidor, javax.swing.GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
            .addComponent(btRelatorioFrequencia, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btConfColetor, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btConfExportacaoFolha, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btAcessoSuporte, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Buttons are stacked at a fixed 51 pixels high with the look-and-feel's related gap
        // between them. The trailing gap of at least 163 absorbs any extra height, so the buttons
        // stay at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(btAcessoProgServidor, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btRelatorioFrequencia, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btConfColetor, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btConfExportacaoFolha, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btAcessoSuporte, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(163, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Order matters here. The selection is marked and principal.verificaAlteracao runs while the
     * previous screen is still in panelPrincipal; only then is the panel cleared and the loading
     * notice shown.
     */
    private void btRelatorioFrequenciaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btRelatorioFrequenciaActionPerformed
        final AvisoCarregando aviso = new AvisoCarregando(principal);
        changeIconButtonState(2);
        principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(aviso);
        // Centres the 380 by 105 notice. With an 800 by 600 panel it lands at x = 400 - 190 = 210
        // and y = 300 - 52 = 248, where 52 is 105 / 2 rounded down. If the panel has not been laid
        // out yet, width and height are 0 and the notice starts at (-190, -52).
        aviso.setBounds(Principal.panelPrincipal.getWidth() / 2 - 190, Principal.panelPrincipal.getHeight() / 2 - 52, 380, 105);
        // The repaint and revalidate calls are needed because removeAll and add change a container
        // that is already on screen.
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

        // At most one loader thread is kept on principal, and any previous one is interrupted
        // before replacing it and then leaves the panel alone, so a slow earlier load cannot
        // overwrite the screen just chosen.
        if (principal.getT() != null) {
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        // Stored on principal so that the next click on any of these buttons can find this loader
        // and interrupt it.
        principal.setT(new tConfRelatorioFreq(principal, this));
    }//GEN-LAST:event_btRelatorioFrequenciaActionPerformed

    /**
     * Same sequence as the report handler, with menu number 1 and a new tConfServidor as the
     * loader.
     */
    private void btAcessoProgServidorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAcessoProgServidorActionPerformed
        final AvisoCarregando aviso = new AvisoCarregando(principal);
        changeIconButtonState(1);
        principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(aviso);
        // Unlike the other handlers, this one places the notice at a fixed (15, 15) offset instead
        // of centring it.
        aviso.setBounds(15, 15, 380, 105);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

        // The previous loader is interrupted and cleared before the new one is stored, as in the
        // report handler.
        if (principal.getT() != null) {
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        principal.setT(new tConfServidor(principal, this));
    }//GEN-LAST:event_btAcessoProgServidorActionPerformed

    /**
     * On entry, text and background switch to the focus colours whether or not this button is
     * selected.
     */
    private void btAcessoProgServidorMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btAcessoProgServidorMouseEntered
        btAcessoProgServidor.setForeground(focusColorText);
        btAcessoProgServidor.setBackground(focusColorBackground);
    }//GEN-LAST:event_btAcessoProgServidorMouseEntered

    private void btAcessoProgServidorMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btAcessoProgServidorMouseExited
        // The text colour is reset only when this button is not the selected one, so the selected
        // button keeps focusColorText after the pointer leaves. The background is always restored.
        if (!wasClicked_1) {
            btAcessoProgServidor.setForeground(defaultColorText);
        }
        btAcessoProgServidor.setBackground(defaultColorBackground);
    }//GEN-LAST:event_btAcessoProgServidorMouseExited

    /**
     * Hover entry for button 2 follows the same pattern as button 1.
     */
    private void btRelatorioFrequenciaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btRelatorioFrequenciaMouseEntered
        btRelatorioFrequencia.setForeground(focusColorText);
        btRelatorioFrequencia.setBackground(focusColorBackground);
    }//GEN-LAST:event_btRelatorioFrequenciaMouseEntered

    private void btRelatorioFrequenciaMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btRelatorioFrequenciaMouseExited
        // Same rule as button 1, using wasClicked_2.
        if (!wasClicked_2) {
            btRelatorioFrequencia.setForeground(defaultColorText);
        }
        btRelatorioFrequencia.setBackground(defaultColorBackground);
    }//GEN-LAST:event_btRelatorioFrequenciaMouseExited

    /**
     * Menu number 3. A new tConfColetor replaces any running loader, after the usual selection,
     * check and loading-notice steps.
     */
    private void btConfColetorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btConfColetorActionPerformed
        final AvisoCarregando aviso = new AvisoCarregando(principal);
        changeIconButtonState(3);
        principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(aviso);
        aviso.setBounds(Principal.panelPrincipal.getWidth() / 2 - 190, Principal.panelPrincipal.getHeight() / 2 - 52, 380, 105);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

        if (principal.getT() != null) {
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        principal.setT(new tConfColetor(principal, this));
    }//GEN-LAST:event_btConfColetorActionPerformed

    private void btConfColetorMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btConfColetorMouseEntered
        btConfColetor.setForeground(focusColorText);
        btConfColetor.setBackground(focusColorBackground);
    }//GEN-LAST:event_btConfColetorMouseEntered

    private void btConfColetorMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btConfColetorMouseExited
        // Same rule as button 1, using wasClicked_3.
        if (!wasClicked_3) {
            btConfColetor.setForeground(defaultColorText);
        }
        btConfColetor.setBackground(defaultColorBackground);
    }//GEN-LAST:event_btConfColetorMouseExited

    /**
     * Menu number 4, with a tConfExportacaoFolha loader and the centred loading notice.
     */
    private void btConfExportacaoFolhaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btConfExportacaoFolhaActionPerformed
        final AvisoCarregando aviso = new AvisoCarregando(principal);
        changeIconButtonState(4);
        principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(aviso);
        aviso.setBounds(Principal.panelPrincipal.getWidth() / 2 - 190, Principal.panelPrincipal.getHeight() / 2 - 52, 380, 105);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

        if (principal.getT() != null) {
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        principal.setT(new tConfExportacaoFolha(principal, this));
    }//GEN-LAST:event_btConfExportacaoFolhaActionPerformed

    private void btConfExportacaoFolhaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btConfExportacaoFolhaMouseEntered
        btConfExportacaoFolha.setForeground(focusColorText);
        btConfExportacaoFolha.setBackground(focusColorBackground);
    }//GEN-LAST:event_btConfExportacaoFolhaMouseEntered

    private void btConfExportacaoFolhaMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btConfExportacaoFolhaMouseExited
        // Same rule as button 1, using wasClicked_4.
        if (!wasClicked_4) {
            btConfExportacaoFolha.setForeground(defaultColorText);
        }
        btConfExportacaoFolha.setBackground(defaultColorBackground);
    }//GEN-LAST:event_btConfExportacaoFolhaMouseExited

    /**
     * Menu number 5, the last button, matching case 5 in changeIconButtonState, with a
     * tAcessoSuporte loader.
     */
    private void btAcessoSuporteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAcessoSuporteActionPerformed
        final AvisoCarregando aviso = new AvisoCarregando(principal);
        changeIconButtonState(5);
        principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(aviso);
        aviso.setBounds(Principal.panelPrincipal.getWidth() / 2 - 190, Principal.panelPrincipal.getHeight() / 2 - 52, 380, 105);
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();

        if (principal.getT() != null) {
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        principal.setT(new tAcessoSuporte(principal, this));
    }//GEN-LAST:event_btAcessoSuporteActionPerformed

    private void btAcessoSuporteMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btAcessoSuporteMouseEntered
        btAcessoSuporte.setForeground(focusColorText);
        btAcessoSuporte.setBackground(focusColorBackground);
    }//GEN-LAST:event_btAcessoSuporteMouseEntered

    private void btAcessoSuporteMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btAcessoSuporteMouseExited
        // Same rule as button 1, using wasClicked_5.
        if (!wasClicked_5) {
            btAcessoSuporte.setForeground(defaultColorText);
        }
        btAcessoSuporte.setBackground(defaultColorBackground);
    }//GEN-LAST:event_btAcessoSuporteMouseExited
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btAcessoProgServidor;
    /**
     * Generated button fields. Every method that touches them depends on initComponents having
     * run, and the constructor calls it first.
     */
    private javax.swing.JButton btAcessoSuporte;
    private javax.swing.JButton btConfColetor;
    private javax.swing.JButton btConfExportacaoFolha;
    private javax.swing.JButton btRelatorioFrequencia;
    // End of variables declaration//GEN-END:variables

    public void changeIconButtonState(int menu_info) {

        // Icons are reloaded from the classpath on every call. If a resource is missing,
        // getResource returns null and building the ImageIcon fails.
        ImageIcon menuConf1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_1.png"));
        ImageIcon menuConf2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_2.png"));
        ImageIcon menuConfOnSelected1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_1_selected.png"));
        ImageIcon menuConfOnSelected2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_2_selected.png"));

        // Resetting every flag, icon and text colour first guarantees that at most one button
        // looks selected afterwards.
        wasClicked_1 = false;
        wasClicked_2 = false;
        wasClicked_3 = false;
        wasClicked_4 = false;
        wasClicked_5 = false;

        btAcessoProgServidor.setIcon(menuConf1);
        btAcessoProgServidor.setForeground(defaultColorText);
        btRelatorioFrequencia.setIcon(menuConf2);
        btRelatorioFrequencia.setForeground(defaultColorText);
        btConfColetor.setIcon(new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_3.png")));
        btConfColetor.setForeground(defaultColorText);
        btConfExportacaoFolha.setIcon(new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_4.png")));
        btConfExportacaoFolha.setForeground(defaultColorText);
        btAcessoSuporte.setIcon(new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_5.png")));
        btAcessoSuporte.setForeground(defaultColorText);

        // Values 1 to 5 pick the button in menu order. Any other value, for example 0, matches no
        // case and leaves all five buttons in their unselected state.
        switch (menu_info) {
            case 1:
                // The selected icon replaces the normal icon, but the rollover icon set in
                // initComponents stays as it was.
                btAcessoProgServidor.setIcon(menuConfOnSelected1);
                btAcessoProgServidor.setForeground(focusColorText);
                wasClicked_1 = true;
                break;

            case 2:
                btRelatorioFrequencia.setIcon(menuConfOnSelected2);
                btRelatorioFrequencia.setForeground(focusColorText);
                wasClicked_2 = true;
                break;
            case 3:
                btConfColetor.setIcon(new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_3_selected.png")));
                btConfColetor.setForeground(focusColorText);
                wasClicked_3 = true;
                break;
            case 4:
                btConfExportacaoFolha.setIcon(new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_4_selected.png")));
                btConfExportacaoFolha.setForeground(focusColorText);
                wasClicked_4 = true;
                break;
            case 5:
                btAcessoSuporte.setIcon(new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_conf_5_selected.png")));
                btAcessoSuporte.setForeground(focusColorText);
                wasClicked_5 = true;
                break;
        }
    }
}
