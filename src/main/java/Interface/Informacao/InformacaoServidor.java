package Interface.Informacao;

import Interface.Principal;

import Modelo.Informacoes52;

/**
 * Quadro de informações do servidor mostrado pela Ajuda no panelPrincipal (500 x 230): endereço,
 * versão do programa servidor e as portas dos seus serviços, como o servidor as informa.
 */
public class InformacaoServidor extends javax.swing.JPanel {

    /**
     * Reads everything from the server once, in the constructor; the labels never refresh, so new
     * values need a new panel (PanelBotoesAjuda builds one on each click).
     */
    public InformacaoServidor(Principal principal) {
        initComponents();
        // One call fills all six labels, so they come from the same reply. Nothing here catches
        // its exceptions, so a failed call leaves the constructor and the caller gets no panel.
        Informacoes52 informacoes = principal.getConexao().buscaInformacoes();
        lbIp.setText(informacoes.getIpServidor());
        lbVersao.setText(informacoes.getVersaoProgServidor());
        // Ports are shown exactly as the server reports them, converted with String.valueOf and
        // with no formatting or range check.
        lbPortaRmi.setText(String.valueOf(informacoes.getPortaRmi()));
        lbPortaEquipamento.setText(String.valueOf(informacoes.getPortaEquipamento()));
        lbPortaBanco.setText(String.valueOf(informacoes.getPortaBanco()));
        lbPortaRelogio.setText(String.valueOf(informacoes.getPortaRelogio()));
    }

    /**
     * Generated from the form; edits inside the GEN markers are overwritten when the form is
     * regenerated.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbTitulo = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        lbIp = new javax.swing.JLabel();
        lbVersao = new javax.swing.JLabel();
        lbPortaRmi = new javax.swing.JLabel();
        lbPortaEquipamento = new javax.swing.JLabel();
        lbPortaBanco = new javax.swing.JLabel();
        lbPortaRelogio = new javax.swing.JLabel();

        // Every label is white and this panel sets no background of its own, so the text is
        // readable only after the caller sets a dark background, as PanelBotoesAjuda does with
        // getFundoCentro.
        lbTitulo.setFont(new java.awt.Font("Serif", 1, 16)); // NOI18N
        lbTitulo.setForeground(new java.awt.Color(255, 255, 255));
        lbTitulo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/info.png"))); // NOI18N
        lbTitulo.setText("Informações do Servidor");

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setText("Endereço do servidor:");

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("Versão do servidor:");

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setText("Porta RMI:");

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setText("Porta dos equipamentos:");

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(255, 255, 255));
        jLabel5.setText("Porta do banco de dados:");

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
        jLabel6.setText("Porta do relógio:");

        lbIp.setForeground(new java.awt.Color(255, 255, 255));
        lbVersao.setForeground(new java.awt.Color(255, 255, 255));
        lbPortaRmi.setForeground(new java.awt.Color(255, 255, 255));
        lbPortaEquipamento.setForeground(new java.awt.Color(255, 255, 255));
        lbPortaBanco.setForeground(new java.awt.Color(255, 255, 255));
        lbPortaRelogio.setForeground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The field names are right-aligned (TRAILING) so their colons line up. Values start 12 px
        // after the longest name, and each value column prefers 280 px but can grow to fill the
        // width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbTitulo)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5)
                            .addComponent(jLabel6))
                        .addGap(12, 12, 12)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lbIp, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                            .addComponent(lbVersao, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                            .addComponent(lbPortaRmi, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                            .addComponent(lbPortaEquipamento, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                            .addComponent(lbPortaBanco, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                            .addComponent(lbPortaRelogio, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // Each BASELINE group keeps a name on the same text line as its value, with 8 px between
        // rows. The final open container gap takes up any extra height, so the rows stay at the
        // top.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbTitulo)
                .addGap(15, 15, 15)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(lbIp))
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(lbVersao))
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(lbPortaRmi))
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(lbPortaEquipamento))
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(lbPortaBanco))
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(lbPortaRelogio))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel lbIp;
    private javax.swing.JLabel lbPortaBanco;
    private javax.swing.JLabel lbPortaEquipamento;
    private javax.swing.JLabel lbPortaRelogio;
    private javax.swing.JLabel lbPortaRmi;
    private javax.swing.JLabel lbTitulo;
    private javax.swing.JLabel lbVersao;
    // End of variables declaration//GEN-END:variables
}
