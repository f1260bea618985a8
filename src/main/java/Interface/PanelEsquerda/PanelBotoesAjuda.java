/*
 * Side menu for the help section, with one button that rebuilds the server information panel
 * inside Principal.panelPrincipal. Colours come partly from principal: its left-panel colour is
 * the button's resting background, white is the hover background, and a fixed colour is the text
 * in both states. The mouse listeners swap only the background, so the text colour set in the
 * constructor holds while hovering and after.
 */
package Interface.PanelEsquerda;

import Interface.Informacao.InformacaoServidor;
import Interface.Principal;

import java.awt.Color;

/**
 * Menu lateral da Ajuda. O seu único botão, já marcado quando a Ajuda abre, mostra o quadro de
 * informações do servidor no panelPrincipal (o mesmo que Principal coloca ao abrir a Ajuda).
 */
public class PanelBotoesAjuda extends javax.swing.JPanel {

    private Principal principal;
    /**
     * Read from principal before initComponents and reused by the exit handler to restore the
     * button.
     */
    private Color defaultColorBackground;
    private Color focusColorText = new Color(120, 171, 178);
    /**
     * White fill shown while the pointer is over the button.
     */
    private Color focusColorBackground = new Color(255, 255, 255);

    public PanelBotoesAjuda(Principal principal) {
        this.principal = principal;
        this.defaultColorBackground = principal.getFundoEsquerdo();
        initComponents();
        this.setBackground(defaultColorBackground);

        // With content-area filling off and opacity on, the button paints just its background
        // colour, so the hover colours replace the look-and-feel's own fill.
        btInformacaoServidor.setContentAreaFilled(false);
        btInformacaoServidor.setOpaque(true);
        btInformacaoServidor.setBackground(defaultColorBackground);
        btInformacaoServidor.setForeground(focusColorText);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        btInformacaoServidor = new javax.swing.JButton();

        btInformacaoServidor.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        btInformacaoServidor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_info_4_selected.png"))); // NOI18N
        btInformacaoServidor.setText("Informações do Servidor");
        btInformacaoServidor.setBorder(null);
        // Not focusable, so a click leaves keyboard focus where it was and draws no focus ring.
        btInformacaoServidor.setFocusable(false);
        btInformacaoServidor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btInformacaoServidor.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btInformacaoServidor.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btInformacaoServidorMouseEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                btInformacaoServidorMouseExited(evt);
            }
        });
        btInformacaoServidor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btInformacaoServidorActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The button prefers 244 pixels and stretches with the panel's width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(btInformacaoServidor, javax.swing.GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
        );
        // Fixed 51-pixel height at the top; the container gap below takes all the leftover space.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(btInformacaoServidor, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Mostra de novo as informações do servidor, lidas outra vez do servidor.
     */
    private void btInformacaoServidorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btInformacaoServidorActionPerformed
        // Clears whatever the main area held, so only the new panel remains.
        Principal.panelPrincipal.removeAll();
        InformacaoServidor is = new InformacaoServidor(principal);
        Principal.panelPrincipal.add(is);
        // Position 15,15 and size 500 by 230 set where the new panel sits inside the main area.
        is.setBounds(15, 15, 500, 230);
        is.setBorder(null);
        // Border removed and background set after construction, so the panel blends with the
        // central area.
        is.setBackground(principal.getFundoCentro());
        // Repainting erases the removed components, and revalidate lays out the new child.
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();
    }//GEN-LAST:event_btInformacaoServidorActionPerformed

    private void btInformacaoServidorMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btInformacaoServidorMouseEntered
        // Only the background changes; the exit handler restores the colour stored in
        // defaultColorBackground.
        btInformacaoServidor.setBackground(focusColorBackground);
    }//GEN-LAST:event_btInformacaoServidorMouseEntered

    private void btInformacaoServidorMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btInformacaoServidorMouseExited
        btInformacaoServidor.setBackground(defaultColorBackground);
    }//GEN-LAST:event_btInformacaoServidorMouseExited

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btInformacaoServidor;
    // End of variables declaration//GEN-END:variables
}
