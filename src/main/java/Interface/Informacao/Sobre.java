/*
 * Shows three values in labels, filled once when the panel is built. The first is this program's
 * version from the static field Principal.VERSAO. The second is the server program's version, read
 * through principal's connection. The third is the "servidor" entry of principal's properties.
 * Nothing in this file refreshes the labels afterwards. Unlike the other information panels, the
 * connection call is not wrapped in a try, so any exception it throws propagates to whoever builds
 * the panel.
 */
package Interface.Informacao;

import Interface.Principal;

import Modelo.Informacoes52;

import java.awt.Color;

/**
 * Tela "Sobre o Programa" (Informações): versão deste programa, versão do programa servidor e o
 * servidor em uso. Colocada no panelPrincipal por PanelBotoesInformacao (700 x 550).
 */
public class Sobre extends javax.swing.JPanel {

    public Sobre(Principal principal) {
        // Creates the labels that the rest of the constructor fills, so it must come first.
        initComponents();
        this.setBackground(principal.getFundoCentro());
        // Font style 1 in the border is bold, size 15.
        jPanel1.setBackground(principal.getFundoEsquerdo());
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.WHITE), "Sobre o Programa",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Serif", 1, 15), Color.WHITE));

        // A single request returns the object whose server-version field fills the second label.
        Informacoes52 informacoes = principal.getConexao().buscaInformacoes();
        lbVersao.setText(Principal.VERSAO);
        lbVersaoServidor.setText(informacoes.getVersaoProgServidor());
        // Properties.getProperty returns null for a missing key, and the label then shows no text.
        lbServidor.setText(principal.getProps().getProperty("servidor"));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lbTitulo = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        lbVersao = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbVersaoServidor = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbServidor = new javax.swing.JLabel();

        // Absolute positioning: jPanel1 is visible only through its setBounds below, 700 wide and
        // 300 tall.
        setLayout(null);

        // Style 1 is bold; the captions use bold 13, and the value labels use style 0, plain.
        lbTitulo.setFont(new java.awt.Font("Tahoma", 1, 22)); // NOI18N
        lbTitulo.setForeground(new java.awt.Color(255, 255, 255));
        // The icon is loaded from the classpath, so the image has to be packaged under /Imagens.
        lbTitulo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/sgp.png"))); // NOI18N
        lbTitulo.setText("SGP");

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setText("Versão do programa:");

        // Value labels get no text here; the constructor sets it after reading the versions and
        // the server.
        lbVersao.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        lbVersao.setForeground(new java.awt.Color(255, 255, 255));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("Versão do servidor:");

        lbVersaoServidor.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        lbVersaoServidor.setForeground(new java.awt.Color(255, 255, 255));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setText("Servidor:");

        lbServidor.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        lbServidor.setForeground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Two columns under the logo: the captions sit in a trailing-aligned group so their ends
        // line up, then comes an 18-pixel gap, then the values, which default to 400 pixels and
        // can widen.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbTitulo)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lbVersao, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                            .addComponent(lbVersaoServidor, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                            .addComponent(lbServidor, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // Baseline groups keep each caption on the same text line as its value, and the final gap
        // absorbs the leftover height so the rows stay at the top.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addComponent(lbTitulo)
                .addGap(30, 30, 30)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(lbVersao))
                .addGap(12, 12, 12)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(lbVersaoServidor))
                .addGap(12, 12, 12)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(lbServidor))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        add(jPanel1);
        jPanel1.setBounds(0, 0, 700, 300);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    /**
     * This label and the two version labels are the only ones whose text changes after
     * initComponents.
     */
    private javax.swing.JLabel lbServidor;
    private javax.swing.JLabel lbTitulo;
    private javax.swing.JLabel lbVersao;
    private javax.swing.JLabel lbVersaoServidor;
    // End of variables declaration//GEN-END:variables
}
