/*
 * Left-side menu panel with three buttons for the mobile app area: Controle, Hora do App and
 * Permissão de Acesso. The constructor builds the buttons hidden. A background thread then loads
 * the current company and, if it allows the app, shows the buttons and starts a second thread that
 * queries the app service. liberarMenu enables the two main buttons only when that query returns
 * an object. A click marks the selection through changeIconButtonState, swaps the main panel for a
 * loading notice and interrupts the previous screen thread in prepararParaAbrir, then hands a new
 * screen object to principal.setT.
 */
package Interface.PanelEsquerda;

import Interface.AvisoCarregando;
import Interface.Principal;

import Modelo.Empresa;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import mobileservice.dto.EmpregadorMobileDto;

import threads.tAplicativoConfigurar;
import threads.tAplicativoHoraApp;
import threads.tAplicativoPermissaoAcesso;

public class PanelBotoesAplicativo extends JPanel {

    private Principal principal;
    /**
     * True while Hora do App is the selected button; written only by changeIconButtonState and
     * read on mouse exit so the selected button keeps its focus text color.
     */
    private boolean wasClicked_1 = false;
    private boolean wasClicked_2 = false;
    /**
     * This starting value is replaced in the constructor by principal.getFundoEsquerdo(), so the
     * panel matches the main window's left background.
     */
    private Color defaultColorBackground = new Color(12, 45, 50);
    private Color defaultColorText = new Color(255, 255, 255);
    /**
     * Text color used on hover and for the selected button.
     */
    private Color focusColorText = new Color(120, 171, 178);
    private Color focusColorBackground = new Color(255, 255, 255);

    public PanelBotoesAplicativo(Principal principal) {
        this.principal = principal;
        // Must run first because it creates the buttons the following lines configure; calling
        // them earlier would throw a NullPointerException.
        initComponents();
        defaultColorBackground = principal.getFundoEsquerdo();
        setBackground(defaultColorBackground);
        // With the look-and-feel content area switched off and the button opaque, the plain
        // background color is what gets painted, and the hover handlers can change it.
        btHoraDoApp.setContentAreaFilled(false);
        btHoraDoApp.setOpaque(true);
        btHoraDoApp.setBackground(defaultColorBackground);
        btPermissaoDeAcesso.setContentAreaFilled(false);
        btPermissaoDeAcesso.setOpaque(true);
        btPermissaoDeAcesso.setBackground(defaultColorBackground);
        // All three start hidden and stay hidden if the company is not found, does not permit the
        // app, or the query fails.
        btControle.setVisible(false);
        btHoraDoApp.setVisible(false);
        btPermissaoDeAcesso.setVisible(false);
        // Runs on its own thread so the constructor returns without waiting for the database.
        verificaSePermiteApp();
    }

    private void verificaSePermiteApp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the first company of the returned list is used.
                    List<Empresa> lista = PanelBotoesAplicativo.this.principal.getConexao().carregaEmpresa(PanelBotoesAplicativo.this.principal.getCd_empresa_atual());
                    if (lista != null && lista.size() > 0) {
                        Empresa emp = lista.get(0);
                        if (emp.isPermiteApp()) {
                            // Case-insensitive, so "SUPORTE" also matches; even when shown,
                            // Controle stays disabled until liberarMenu runs.
                            if (PanelBotoesAplicativo.this.principal.getNmUsuarioAtual().equalsIgnoreCase("suporte")) {
                                btControle.setVisible(true);
                            }
                            btHoraDoApp.setVisible(true);
                            btPermissaoDeAcesso.setVisible(true);
                            // The service check starts only after the company is confirmed to
                            // permit the app.
                            PanelBotoesAplicativo.this.verificaServicoAtivo();
                        }
                    }
                } catch (SQLException ex) {
                    // A database error is only logged, leaving every button hidden.
                    Logger.getLogger(PanelBotoesAplicativo.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        }).start();
    }

    private void verificaServicoAtivo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A company code of 0 skips the service call, so Hora do App and Permissão de
                // Acesso stay visible but disabled.
                if (PanelBotoesAplicativo.this.principal.getCd_empresa_atual() != 0) {
                    try {
                        // A non-null result counts as the service being active.
                        EmpregadorMobileDto empregadorMobileDto = PanelBotoesAplicativo.this.principal.updateEmpregadorAppService();

                        if (empregadorMobileDto != null) {
                            liberarMenu(true);
                        } else {
                            liberarMenu(false);
                        }

                    } catch (Exception ex) {
                        // On any failure the error is logged and the user is told the service
                        // could not be reached; the two buttons stay disabled.
                        Logger.getLogger(PanelBotoesAplicativo.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(PanelBotoesAplicativo.this.principal, "Não foi possível conectar ao serviço do Aplicativo!");
                    }
                }
            }
        }).start();
    }

    /**
     * Controle is enabled whatever the argument; only the two main buttons follow it.
     */
    public void liberarMenu(boolean liberar) {
        btControle.setEnabled(true);
        if (liberar) {
            btHoraDoApp.setEnabled(true);
            btPermissaoDeAcesso.setEnabled(true);
        } else {
            btHoraDoApp.setEnabled(false);
            btPermissaoDeAcesso.setEnabled(false);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        btControle = new javax.swing.JButton();
        btHoraDoApp = new javax.swing.JButton();
        btPermissaoDeAcesso = new javax.swing.JButton();

        btControle.setBackground(new java.awt.Color(49, 59, 63));
        btControle.setText("Controle");
        btControle.setBorder(null);
        btControle.setEnabled(false);
        btControle.setFocusable(false);
        btControle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btControleActionPerformed(evt);
            }
        });

        btHoraDoApp.setBackground(new java.awt.Color(49, 59, 63));
        btHoraDoApp.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btHoraDoApp.setForeground(new java.awt.Color(255, 255, 255));
        btHoraDoApp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_app_1.png"))); // NOI18N
        btHoraDoApp.setText("Hora do App");
        btHoraDoApp.setBorder(null);
        // Disabled until liberarMenu(true) enables it.
        btHoraDoApp.setEnabled(false);
        btHoraDoApp.setFocusable(false);
        btHoraDoApp.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btHoraDoApp.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btHoraDoApp.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_app_1_rollover.png"))); // NOI18N
        btHoraDoApp.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btHoraDoAppMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btHoraDoAppMouseExited(evt);
            }
        });
        btHoraDoApp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btHoraDoAppActionPerformed(evt);
            }
        });

        btPermissaoDeAcesso.setBackground(new java.awt.Color(49, 59, 63));
        btPermissaoDeAcesso.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btPermissaoDeAcesso.setForeground(new java.awt.Color(255, 255, 255));
        btPermissaoDeAcesso.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_app_2.png"))); // NOI18N
        btPermissaoDeAcesso.setText("Permissão de Acesso");
        btPermissaoDeAcesso.setBorder(null);
        btPermissaoDeAcesso.setEnabled(false);
        btPermissaoDeAcesso.setFocusable(false);
        btPermissaoDeAcesso.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btPermissaoDeAcesso.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btPermissaoDeAcesso.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_app_rollover.png"))); // NOI18N
        btPermissaoDeAcesso.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btPermissaoDeAcessoMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btPermissaoDeAcessoMouseExited(evt);
            }
        });
        btPermissaoDeAcesso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btPermissaoDeAcessoActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Every button stretches to the panel width; Permissão de Acesso sets the preferred width
        // of 242.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(btControle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btHoraDoApp, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btPermissaoDeAcesso, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
        );
        // The buttons are stacked at a fixed 51 px height with related gaps, followed by a 90 px
        // bottom gap that can grow.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(btControle, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btHoraDoApp, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btPermissaoDeAcesso, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(90, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The order matters: prepararParaAbrir interrupts whatever getT holds and then sets it to
     * null, so calling setT before it would stop and discard the new screen thread.
     */
    private void btHoraDoAppActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btHoraDoAppActionPerformed
        changeIconButtonState(1);
        prepararParaAbrir();
        principal.setT(new tAplicativoHoraApp(principal, this));
    }//GEN-LAST:event_btHoraDoAppActionPerformed

    private void btPermissaoDeAcessoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btPermissaoDeAcessoActionPerformed
        changeIconButtonState(2);
        prepararParaAbrir();
        principal.setT(new tAplicativoPermissaoAcesso(principal, this));
    }//GEN-LAST:event_btPermissaoDeAcessoActionPerformed

    /**
     * No changeIconButtonState call here, so a highlight left by the other buttons stays as it is.
     */
    private void btControleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btControleActionPerformed

        prepararParaAbrir();
        principal.setT(new tAplicativoConfigurar(principal, this));
    }//GEN-LAST:event_btControleActionPerformed

    /**
     * Hover shows the focus colors whether or not the button is selected.
     */
    private void btHoraDoAppMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btHoraDoAppMouseEntered
        btHoraDoApp.setForeground(focusColorText);
        btHoraDoApp.setBackground(focusColorBackground);
    }//GEN-LAST:event_btHoraDoAppMouseEntered

    private void btHoraDoAppMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btHoraDoAppMouseExited

        // The selected button keeps its focus text color when the mouse leaves, while the
        // background always returns to the default.
        if (!wasClicked_1) {
            btHoraDoApp.setForeground(defaultColorText);
        }
        btHoraDoApp.setBackground(defaultColorBackground);

    }//GEN-LAST:event_btHoraDoAppMouseExited

    /**
     * Same hover behavior as Hora do App, for the second button.
     */
    private void btPermissaoDeAcessoMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btPermissaoDeAcessoMouseEntered
        btPermissaoDeAcesso.setForeground(focusColorText);
        btPermissaoDeAcesso.setBackground(focusColorBackground);
    }//GEN-LAST:event_btPermissaoDeAcessoMouseEntered

    private void btPermissaoDeAcessoMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btPermissaoDeAcessoMouseExited
        // Checks wasClicked_2, which is true only after changeIconButtonState(2).
        if (!wasClicked_2) {
            btPermissaoDeAcesso.setForeground(defaultColorText);
        }
        btPermissaoDeAcesso.setBackground(defaultColorBackground);
    }//GEN-LAST:event_btPermissaoDeAcessoMouseExited
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btControle;
    private javax.swing.JButton btHoraDoApp;
    private javax.swing.JButton btPermissaoDeAcesso;
    // End of variables declaration//GEN-END:variables

    // Shows the loading notice in the main panel and interrupts the thread of the previous screen,
    // which then leaves the panel alone
    private void prepararParaAbrir() {
        AvisoCarregando avisoCarregando = new AvisoCarregando(principal);
        // Called while the current screen's content is still in the main panel, before removeAll
        // clears it.
        principal.verificaAlteracao();
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.add(avisoCarregando);
        // Centers the 380×105 notice; for a 1000×600 panel, x = 500 − 190 = 310 and y = 300 − 52 =
        // 248.
        avisoCarregando.setBounds(Principal.panelPrincipal.getWidth() / 2 - 190, Principal.panelPrincipal.getHeight() / 2 - 52, 380, 105);
        // Both calls are needed so the removal and the new child show up without waiting for
        // another layout pass.
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();
        // With no earlier screen thread there is nothing to interrupt.
        if (this.principal.getT() != null) {
            Thread t = principal.getT();
            t.interrupt();
            // Cleared so a later call will not interrupt the same thread again; the callers then
            // register the new screen.
            this.principal.setT(null);
        }
    }

    // menu_info: 1 = Hora do App, 2 = Permissão de Acesso, any other value clears the selection
    public void changeIconButtonState(int menu_info) {
        // The icons are loaded from the classpath on every call.
        ImageIcon menuApp1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_app_1.png"));
        ImageIcon menuApp2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_app_2.png"));
        ImageIcon menuAppOnSelected1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_app_1_selected.png"));
        ImageIcon menuAppOnSelected2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_app_2_selected.png"));

        // Both flags, icons and text colors are reset before the switch, so at most one button is
        // marked selected.
        wasClicked_1 = false;
        wasClicked_2 = false;

        btHoraDoApp.setIcon(menuApp1);
        btHoraDoApp.setForeground(defaultColorText);
        btPermissaoDeAcesso.setIcon(menuApp2);
        btPermissaoDeAcesso.setForeground(defaultColorText);
        // A value such as 0 matches no case and leaves both buttons in their default state.
        switch (menu_info) {
            case 1:
                btHoraDoApp.setIcon(menuAppOnSelected1);
                btHoraDoApp.setForeground(focusColorText);
                wasClicked_1 = true;
                break;
            case 2:
                btPermissaoDeAcesso.setIcon(menuAppOnSelected2);
                btPermissaoDeAcesso.setForeground(focusColorText);
                wasClicked_2 = true;
                break;
        }
    }

}
