package Interface;

import java.awt.Color;

import javax.xml.ws.WebServiceException;

/**
 * Aviso "Gerando relatório" colocado por Principal.insereAvisoCarregando no centro do
 * panelPrincipal (400 x 140). O botão Cancelar pede ao servidor que cancele o relatório atual do
 * usuário e para a thread que o aguarda.
 */
public class AvisoCarregandoRelatorio extends javax.swing.JPanel {

    private Thread thread;
    private Principal principal;

    public AvisoCarregandoRelatorio(Thread thread, Principal principal) {
        this.thread = thread;
        this.principal = principal;
        initComponents();
        this.setBackground(principal.getFundoEsquerdo());
        lbMensagem.setForeground(Color.WHITE);
        btCancelar.setContentAreaFilled(false);
        btCancelar.setOpaque(true);
        btCancelar.setBackground(principal.getFundoCentro());
        btCancelar.setForeground(Color.WHITE);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbMensagem = new javax.swing.JLabel();
        btCancelar = new javax.swing.JButton();

        setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)));

        lbMensagem.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbMensagem.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMensagem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/loading.png"))); // NOI18N
        lbMensagem.setText("Gerando relatório, aguarde...");

        btCancelar.setFont(new java.awt.Font("Serif", 1, 13)); // NOI18N
        btCancelar.setText("Cancelar");
        btCancelar.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btCancelar.setFocusable(false);
        btCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbMensagem, javax.swing.GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(150, 150, 150))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbMensagem, javax.swing.GroupLayout.DEFAULT_SIZE, 72, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Cancela a execução do relatório no servidor, para a thread que o aguarda e limpa o
     * panelPrincipal.
     */
    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCancelarActionPerformed
        try {
            principal.getConexao().cancelarExecucaoRelatorios(principal.getCdUsuarioAtual(), principal.getCdRelatorioAtual());
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        }
        if (thread != null) {
            thread.interrupt();
            thread.stop();
        }
        Principal.panelPrincipal.removeAll();
        Principal.panelPrincipal.repaint();
        Principal.panelPrincipal.revalidate();
    }//GEN-LAST:event_btCancelarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btCancelar;
    private javax.swing.JLabel lbMensagem;
    // End of variables declaration//GEN-END:variables
}
