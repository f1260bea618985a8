/*
 * Builds the information menu for the left side of the main window: a column of four flat buttons,
 * each of which replaces the content of the window's central panel. Three of the buttons put a
 * loading notice in the middle of that panel, then replace the worker thread held by the main
 * window with a new worker of their own kind. The fourth places an about panel directly. Every
 * click first goes through changeIconButtonState, which sets exactly one wasClicked flag and gives
 * that button its selected icon and highlight text color. The hover handlers read those flags so
 * that leaving a button does not clear the highlight of the selected one.
 */
package Interface.PanelEsquerda;

import Interface.AvisoCarregando;
import Interface.Informacao.Sobre;
import Interface.Principal;

import java.awt.Color;

import javax.swing.ImageIcon;

import threads.tCaixaSaida;
import threads.tSituacaoColetor;
import threads.tSituacaoUsuario;

/**
 * Needs a non-null Principal, because the constructor reads its left-side background color and
 * every click handler reaches into its central panel and its worker slot.
 */
public class PanelBotoesInformacao extends javax.swing.JPanel {

    /**
     * Shared main window: supplies the background color, the central panel that the clicks fill,
     * and the slot for the current worker thread.
     */
    private Principal principal;
    /**
     * Selection flags. 1 is the collector status button, 2 the users button, 3 the outbox button
     * and 4 the about button. After any valid call to changeIconButtonState, exactly one of them
     * is true; before the first click, all are false.
     */
    private boolean wasClicked_1 = false;
    private boolean wasClicked_2 = false;
    private boolean wasClicked_3 = false;
    private boolean wasClicked_4 = false;
    /**
     * This initial value is overwritten in the constructor by the main window's color before any
     * button is styled. Only the field initializer runs with it.
     */
    private Color defaultColorBackground = new Color(49, 59, 63);
    /**
     * Text color for buttons that are neither hovered nor selected.
     */
    private Color defaultColorText = new Color(255, 255, 255);
    /**
     * Text color used both while hovering and for the selected button. The exit handlers keep it
     * on the selected button.
     */
    private Color focusColorText = new Color(120, 171, 178);
    /**
     * Background shown only while the pointer is over a button; exiting always restores
     * defaultColorBackground.
     */
    private Color focusColorBackground = new Color(255, 255, 255);

    /**
     * Creates new form PanelBotoesInformacao
     *
     * @param principal
     */
    public PanelBotoesInformacao(Principal principal) {
        this.principal = principal;
        // Must come before the button styling below, so the panel and all four buttons share the
        // main window's color instead of the hardcoded one from initComponents.
        this.defaultColorBackground = principal.getFundoEsquerdo();
        // Creates the buttons. Every button call below depends on this having run first, or the
        // fields would still be null.
        initComponents();
        this.setBackground(defaultColorBackground);

        // With the look-and-feel fill turned off and opacity turned on, the button paints only its
        // plain background color. That is what lets the hover handlers switch between the default
        // and white backgrounds. The same three calls repeat for each button.
        btSituacaoColetor.setContentAreaFilled(false);
        btSituacaoColetor.setOpaque(true);
        btSituacaoColetor.setBackground(defaultColorBackground);

        btSituacaoUsuario.setContentAreaFilled(false);
        btSituacaoUsuario.setOpaque(true);
        btSituacaoUsuario.setBackground(defaultColorBackground);

        btCaixaSaida.setContentAreaFilled(false);
        btCaixaSaida.setOpaque(true);
        btCaixaSaida.setBackground(defaultColorBackground);

        btVersao.setContentAreaFilled(false);
        btVersao.setOpaque(true);
        btVersao.setBackground(defaultColorBackground);
    }

    /**
     * Este método é chamado de dentro do construtor para inicializar o
     * formulário. ATENÇÃO: Não modifique este código. O conteúdo deste método é
     * sempre regenerado pelo Editor de Formulário.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the four buttons, gives each one its icons and mouse and action listeners, and
        // stacks them with a GroupLayout. Every icon path is resolved from the classpath, so the
        // images must be present under that resource folder when the panel is built.
        btSituacaoColetor = new javax.swing.JButton();
        btSituacaoUsuario = new javax.swing.JButton();
        btVersao = new javax.swing.JButton();
        btCaixaSaida = new javax.swing.JButton();

        // These hardcoded colors match the field defaults but are replaced by the constructor
        // right after this method returns.
        btSituacaoColetor.setBackground(new java.awt.Color(49, 59, 63));
        btSituacaoColetor.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btSituacaoColetor.setForeground(new java.awt.Color(255, 255, 255));
        btSituacaoColetor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_1.png"))); // NOI18N
        btSituacaoColetor.setText("Status Coletores e Backup");
        btSituacaoColetor.setBorder(null);
        btSituacaoColetor.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btSituacaoColetor.setFocusable(false);
        btSituacaoColetor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btSituacaoColetor.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btSituacaoColetor.setMaximumSize(new java.awt.Dimension(220, 33));
        btSituacaoColetor.setMinimumSize(new java.awt.Dimension(220, 33));
        btSituacaoColetor.setPreferredSize(new java.awt.Dimension(220, 33));
        // Swing swaps this rollover image in on its own while the pointer is over the button. The
        // text and background colors are changed separately by the mouse listeners below.
        btSituacaoColetor.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_1_holver.png"))); // NOI18N
        btSituacaoColetor.setRolloverSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_1_onSelected.png"))); // NOI18N
        btSituacaoColetor.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_1_onSelected.png"))); // NOI18N
        // The enter and exit listeners apply the hover colors. The action listener below performs
        // the navigation.
        btSituacaoColetor.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btSituacaoColetorMouseEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                btSituacaoColetorMouseExited(evt);
            }
        });
        // A click runs the collector status handler, which marks selection 1.
        btSituacaoColetor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSituacaoColetorActionPerformed(evt);
            }
        });

        // Same styling as the collector button, but with no size limits and no selected icons. Its
        // look when chosen comes entirely from changeIconButtonState.
        btSituacaoUsuario.setBackground(new java.awt.Color(49, 59, 63));
        btSituacaoUsuario.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btSituacaoUsuario.setForeground(new java.awt.Color(255, 255, 255));
        btSituacaoUsuario.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_2.png"))); // NOI18N
        btSituacaoUsuario.setText("Usuários Cadastrados");
        btSituacaoUsuario.setBorder(null);
        btSituacaoUsuario.setFocusable(false);
        btSituacaoUsuario.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btSituacaoUsuario.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btSituacaoUsuario.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_2_rollover.png"))); // NOI18N
        btSituacaoUsuario.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btSituacaoUsuarioMouseEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                btSituacaoUsuarioMouseExited(evt);
            }
        });
        btSituacaoUsuario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSituacaoUsuarioActionPerformed(evt);
            }
        });

        // About button. It is placed last in the vertical layout even though it is created third.
        btVersao.setBackground(new java.awt.Color(49, 59, 63));
        btVersao.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btVersao.setForeground(new java.awt.Color(255, 255, 255));
        btVersao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_4.png"))); // NOI18N
        btVersao.setText(" Sobre o Programa");
        btVersao.setBorder(null);
        btVersao.setFocusable(false);
        btVersao.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btVersao.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btVersao.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_4_rollover.png"))); // NOI18N
        btVersao.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btVersaoMouseEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                btVersaoMouseExited(evt);
            }
        });
        btVersao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btVersaoActionPerformed(evt);
            }
        });

        // Outbox button. It maps to selection 3 in changeIconButtonState.
        btCaixaSaida.setBackground(new java.awt.Color(49, 59, 63));
        btCaixaSaida.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btCaixaSaida.setForeground(new java.awt.Color(255, 255, 255));
        btCaixaSaida.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_3.png"))); // NOI18N
        btCaixaSaida.setText("Caixa de Saída");
        btCaixaSaida.setBorder(null);
        btCaixaSaida.setFocusable(false);
        btCaixaSaida.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btCaixaSaida.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btCaixaSaida.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_3_rollover.png"))); // NOI18N
        btCaixaSaida.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btCaixaSaidaMouseEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                btCaixaSaidaMouseExited(evt);
            }
        });
        btCaixaSaida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCaixaSaidaActionPerformed(evt);
            }
        });

        // Horizontally, the buttons share a column that is not resizable. Three of them prefer a
        // width of 244, and a trailing gap that can grow pushes the column to the left edge.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(btVersao, javax.swing.GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
                    .addComponent(btSituacaoUsuario, javax.swing.GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
                    .addComponent(btCaixaSaida, javax.swing.GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
                    .addComponent(btSituacaoColetor, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, Short.MAX_VALUE))
        );
        // Vertically, each button is fixed at 51 pixels, which overrides the 33-pixel sizes set on
        // the collector button. The buttons are separated by related gaps, and at least 47 pixels
        // of space are left below the last one.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(btSituacaoColetor, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btSituacaoUsuario, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btCaixaSaida, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btVersao, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(47, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Shows the about panel right away, with no loading notice and no worker thread. Any worker
     * already stored in the main window is left as it is.
     */
    private void btVersaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btVersaoActionPerformed
        Sobre sobre = new Sobre(principal);
        // Updates the icons and flags before the central panel changes, so the menu reflects the
        // new choice even while the panel is rebuilt.
        this.changeIconButtonState(4);
        // Called before the central panel is cleared, so whatever it checks still sees the content
        // that was shown before.
        principal.verificaAlteracao();
        // Empties the central panel and refreshes it before the new content is added.
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
        principal.panelPrincipal.add(sobre);
        // Fixed position and size: 30 pixels in from the top-left corner, 700 pixels wide and 550
        // tall, regardless of the panel's current size.
        sobre.setBounds(30, 30, 700, 550);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }//GEN-LAST:event_btVersaoActionPerformed

    /**
     * Shows a loading notice, then stores a new outbox worker in the main window in place of any
     * previous one.
     */
    private void btCaixaSaidaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCaixaSaidaActionPerformed
        // Created first so that it can be added as soon as the panel is cleared.
        AvisoCarregando aviso = new AvisoCarregando(principal);
        this.changeIconButtonState(3);
        principal.verificaAlteracao();
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.add(aviso);
        // Centers the 380×105 notice: x = width/2 − 190 and y = height/2 − 52. For example, an
        // 800×600 panel gives x = 210 and y = 248. A panel that has not been laid out yet (0×0)
        // puts the notice at −190, −52.
        aviso.setBounds(principal.panelPrincipal.getWidth() / 2 - 190, principal.panelPrincipal.getHeight() / 2 - 52, 380, 105);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
        // Only one worker is kept in the main window at a time. The previous one is interrupted and
        // cleared before a new one is stored, and then leaves the panel alone, so clicking quickly
        // never lets an older screen replace a newer one.
        if (principal.getT() != null) {
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        // Stored under the same accessor that the other two worker buttons use, so each new worker
        // replaces the one before it, whatever its kind.
        principal.setT(new tCaixaSaida(principal));
    }//GEN-LAST:event_btCaixaSaidaActionPerformed

    /**
     * Same flow as the outbox handler, but marks selection 2 and stores a user status worker.
     */
    private void btSituacaoUsuarioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSituacaoUsuarioActionPerformed
        AvisoCarregando aviso = new AvisoCarregando(principal);
        this.changeIconButtonState(2);
        principal.verificaAlteracao();
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.add(aviso);
        // Same centering arithmetic for the 380×105 notice as in the outbox handler.
        aviso.setBounds(principal.panelPrincipal.getWidth() / 2 - 190, principal.panelPrincipal.getHeight() / 2 - 52, 380, 105);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
        // Interrupts any stored worker and clears the slot before the new worker is stored.
        if (principal.getT() != null) {
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        principal.setT(new tSituacaoUsuario(principal));
    }//GEN-LAST:event_btSituacaoUsuarioActionPerformed

    /**
     * Same flow again, for selection 1 and a collector status worker.
     */
    private void btSituacaoColetorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSituacaoColetorActionPerformed
        AvisoCarregando aviso = new AvisoCarregando(principal);
        this.changeIconButtonState(1);
        principal.verificaAlteracao();
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.add(aviso);
        aviso.setBounds(principal.panelPrincipal.getWidth() / 2 - 190, principal.panelPrincipal.getHeight() / 2 - 52, 380, 105);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
        // Interrupts any stored worker and clears the slot before the new one is stored.
        if (principal.getT() != null) {
            Thread t = principal.getT();
            t.interrupt();
            principal.setT(null);
        }
        principal.setT(new tSituacaoColetor(principal));
    }//GEN-LAST:event_btSituacaoColetorActionPerformed

    /**
     * Hover colors are applied to any button, including the selected one, whose text color is
     * already the focus color.
     */
    private void btSituacaoColetorMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btSituacaoColetorMouseEntered
        btSituacaoColetor.setForeground(focusColorText);
        btSituacaoColetor.setBackground(focusColorBackground);

    }//GEN-LAST:event_btSituacaoColetorMouseEntered

    /**
     * Restores the background in every case, but resets the text color only when this button is
     * not the selected one. This keeps the selected button highlighted after the pointer leaves.
     */
    private void btSituacaoColetorMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btSituacaoColetorMouseExited
        // The empty branch is deliberate: a selected button keeps its focus text color.
        if (wasClicked_1 == true) {

        } else {
            btSituacaoColetor.setForeground(defaultColorText);
        }
        btSituacaoColetor.setBackground(defaultColorBackground);
    }//GEN-LAST:event_btSituacaoColetorMouseExited

    /**
     * Highlights the users button while the pointer is over it.
     */
    private void btSituacaoUsuarioMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btSituacaoUsuarioMouseEntered
        btSituacaoUsuario.setForeground(focusColorText);
        btSituacaoUsuario.setBackground(focusColorBackground);
    }//GEN-LAST:event_btSituacaoUsuarioMouseEntered

    /**
     * Same rule as the collector exit handler, using wasClicked_2.
     */
    private void btSituacaoUsuarioMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btSituacaoUsuarioMouseExited
        if (wasClicked_2 == true) {

        } else {
            btSituacaoUsuario.setForeground(defaultColorText);
        }
        btSituacaoUsuario.setBackground(defaultColorBackground);
    }//GEN-LAST:event_btSituacaoUsuarioMouseExited

    /**
     * Highlights the outbox button while the pointer is over it.
     */
    private void btCaixaSaidaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btCaixaSaidaMouseEntered
        btCaixaSaida.setForeground(focusColorText);
        btCaixaSaida.setBackground(focusColorBackground);
    }//GEN-LAST:event_btCaixaSaidaMouseEntered

    /**
     * Same rule, using wasClicked_3.
     */
    private void btCaixaSaidaMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btCaixaSaidaMouseExited
        if (wasClicked_3 == true) {

        } else {
            btCaixaSaida.setForeground(defaultColorText);
        }
        btCaixaSaida.setBackground(defaultColorBackground);
    }//GEN-LAST:event_btCaixaSaidaMouseExited

    /**
     * Highlights the about button while the pointer is over it.
     */
    private void btVersaoMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btVersaoMouseEntered
        btVersao.setForeground(focusColorText);
        btVersao.setBackground(focusColorBackground);
    }//GEN-LAST:event_btVersaoMouseEntered

    /**
     * Same rule, using wasClicked_4.
     */
    private void btVersaoMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btVersaoMouseExited
        if (wasClicked_4 == true) {

        } else {
            btVersao.setForeground(defaultColorText);
        }
        btVersao.setBackground(defaultColorBackground);
    }//GEN-LAST:event_btVersaoMouseExited

    /* Marca como selecionado o botão de número menu_info (1 a 4) e restaura os demais
     */
    public void changeIconButtonState(int menu_info) {

        // All eight icons are loaded again from the classpath on every call, whichever case runs.
        ImageIcon menuInfo1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_1.png"));
        ImageIcon menuInfo2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_2.png"));
        ImageIcon menuInfo3 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_3.png"));
        ImageIcon menuInfo4 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_4.png"));

        // The selected variants are set as the normal icon of the chosen button. The button's own
        // selected state is never turned on.
        ImageIcon menuInfoOnSelected1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_1_selected_1.png"));
        ImageIcon menuInfoOnSelected2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_2_selected.png"));
        ImageIcon menuInfoOnSelected3 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_3_selected.png"));
        ImageIcon menuInfoOnSelected4 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_4_selected.png"));

        // Each case resets all four buttons, giving the chosen one its selected icon and focus
        // text and the other three their normal icon and default text. It then sets only the
        // matching flag. For example, 3 highlights the outbox button and sets wasClicked_3 alone.
        // Backgrounds are not touched, so a clicked button stays white until the pointer leaves
        // it.
        switch (menu_info) {
            case 1:
                btVersao.setIcon(menuInfo4);
                btVersao.setForeground(defaultColorText);
                btCaixaSaida.setIcon(menuInfo3);
                btCaixaSaida.setForeground(defaultColorText);
                btSituacaoUsuario.setIcon(menuInfo2);
                btSituacaoUsuario.setForeground(defaultColorText);
                btSituacaoColetor.setIcon(menuInfoOnSelected1);
                btSituacaoColetor.setForeground(focusColorText);
                wasClicked_1 = true;
                wasClicked_2 = false;
                wasClicked_3 = false;
                wasClicked_4 = false;
                break;
            case 2:
                btVersao.setIcon(menuInfo4);
                btVersao.setForeground(defaultColorText);
                btCaixaSaida.setIcon(menuInfo3);
                btCaixaSaida.setForeground(defaultColorText);
                btSituacaoUsuario.setIcon(menuInfoOnSelected2);
                btSituacaoUsuario.setForeground(focusColorText);
                btSituacaoColetor.setIcon(menuInfo1);
                btSituacaoColetor.setForeground(defaultColorText);
                wasClicked_1 = false;
                wasClicked_2 = true;
                wasClicked_3 = false;
                wasClicked_4 = false;
                break;
            case 3:
                btVersao.setIcon(menuInfo4);
                btVersao.setForeground(defaultColorText);
                btCaixaSaida.setIcon(menuInfoOnSelected3);
                btCaixaSaida.setForeground(focusColorText);
                btSituacaoUsuario.setIcon(menuInfo2);
                btSituacaoUsuario.setForeground(defaultColorText);
                btSituacaoColetor.setIcon(menuInfo1);
                btSituacaoColetor.setForeground(defaultColorText);
                wasClicked_1 = false;
                wasClicked_2 = false;
                wasClicked_3 = true;
                wasClicked_4 = false;
                break;
            // Selection 4 is the about button, even though it sits last in the layout and was
            // created third.
            case 4:
                btVersao.setIcon(menuInfoOnSelected4);
                btVersao.setForeground(focusColorText);
                btCaixaSaida.setIcon(menuInfo3);
                btCaixaSaida.setForeground(defaultColorText);
                btSituacaoUsuario.setIcon(menuInfo2);
                btSituacaoUsuario.setForeground(defaultColorText);
                btSituacaoColetor.setIcon(menuInfo1);
                btSituacaoColetor.setForeground(defaultColorText);
                wasClicked_1 = false;
                wasClicked_2 = false;
                wasClicked_3 = false;
                wasClicked_4 = true;
                break;
            // Any value outside 1 to 4 changes nothing: icons, colors and flags all keep their
            // previous state.
            default:
                break;
        }


    }
    // <editor-fold defaultstate="collapsed" desc="Variables Declaration">//GEN-BEGIN:variables
    private javax.swing.JButton btCaixaSaida;
    /**
     * The buttons are assigned only in initComponents, so they are null until the constructor has
     * called it.
     */
    private javax.swing.JButton btSituacaoColetor;
    private javax.swing.JButton btSituacaoUsuario;
    private javax.swing.JButton btVersao;
    // End of variables declaration//GEN-END:variables
}
