package Interface;

import java.awt.Color;

/**
 * Aviso "Carregando" colocado no centro do panelPrincipal enquanto a thread de uma tela
 * monta o seu conteúdo (380 x 105, posicionado pelo chamador).
 */
public class AvisoCarregando extends javax.swing.JPanel {

    public AvisoCarregando(Principal principal) {
        initComponents();
        this.setBackground(principal.getFundoEsquerdo());
        lbMensagem.setForeground(Color.WHITE);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbMensagem = new javax.swing.JLabel();

        setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)));

        lbMensagem.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbMensagem.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMensagem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/loading.png"))); // NOI18N
        lbMensagem.setText("Carregando, aguarde...");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbMensagem, javax.swing.GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbMensagem, javax.swing.GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel lbMensagem;
    // End of variables declaration//GEN-END:variables
}
