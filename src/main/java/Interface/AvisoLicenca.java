package Interface;

import java.awt.Color;

/**
 * Aviso de licença de coletor inválida, colocado por Principal.insereAvisoLicenca no centro do
 * panelPrincipal (520 x 280) quando a verificação das licenças dos coletores falha.
 */
public class AvisoLicenca extends javax.swing.JPanel {

    /**
     * @param principal tela principal (cores)
     * @param serial descrição do coletor sem licença válida
     */
    public AvisoLicenca(Principal principal, String serial) {
        initComponents();
        this.setBackground(principal.getFundoEsquerdo());
        lbTitulo.setForeground(Color.WHITE);
        lbMensagem.setForeground(Color.WHITE);
        lbColetor.setText(serial);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbTitulo = new javax.swing.JLabel();
        lbColetor = new javax.swing.JLabel();
        lbMensagem = new javax.swing.JLabel();

        setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)));

        lbTitulo.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        lbTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTitulo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/info.png"))); // NOI18N
        lbTitulo.setText("Licença de coletor inválida");

        lbColetor.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        lbColetor.setForeground(new java.awt.Color(255, 77, 77));
        lbColetor.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        lbMensagem.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        lbMensagem.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMensagem.setText("<html><center>Este recurso só fica disponível quando todos os coletores cadastrados<br>possuem licença válida para o seu número de série.<br><br>Corrija a licença no cadastro de coletores ou entre em contato com<br>a Exemplo Sistemas para obter uma nova licença.</center></html>");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbTitulo, javax.swing.GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE)
                    .addComponent(lbColetor, javax.swing.GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE)
                    .addComponent(lbMensagem, javax.swing.GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(lbTitulo, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(lbColetor, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(lbMensagem, javax.swing.GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel lbColetor;
    private javax.swing.JLabel lbMensagem;
    private javax.swing.JLabel lbTitulo;
    // End of variables declaration//GEN-END:variables
}
