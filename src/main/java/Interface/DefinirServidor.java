package Interface;

import javax.swing.JOptionPane;

/**
 * Diálogo modal aberto por Principal.abreConexaoWS quando o servidor não responde: o usuário
 * informa o endereço do servidor, que é gravado no configuracao.properties, e a abertura da
 * conexão é tentada de novo. Fechar o diálogo encerra o programa. O diálogo se exibe no
 * construtor.
 */
public class DefinirServidor extends javax.swing.JDialog {

    private Principal principal;

    public DefinirServidor(Principal parent, boolean modal, Principal principal) {
        super(parent, modal);
        this.principal = principal;
        initComponents();
        getContentPane().setBackground(principal.getFundoCentro());
        txtServidor.setText(principal.getProps().getProperty("servidor"));
        txtServidor.setCaretColor(java.awt.Color.WHITE);
        getRootPane().setDefaultButton(btConectar);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbMensagem = new javax.swing.JLabel();
        lbServidor = new javax.swing.JLabel();
        txtServidor = new javax.swing.JTextField();
        btConectar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("SGP - Definir Servidor");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        lbMensagem.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        lbMensagem.setForeground(new java.awt.Color(255, 255, 255));
        lbMensagem.setText("<html><b>Não foi possível conectar ao servidor.</b><br>Informe o endereço do servidor do SGP (ex.: 192.168.0.10:1099/).</html>");

        lbServidor.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        lbServidor.setForeground(new java.awt.Color(255, 255, 255));
        lbServidor.setText("Servidor:");

        txtServidor.setBackground(new java.awt.Color(12, 45, 50));
        txtServidor.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtServidor.setForeground(new java.awt.Color(255, 255, 255));
        txtServidor.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));

        btConectar.setBackground(new java.awt.Color(12, 45, 50));
        btConectar.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        btConectar.setForeground(new java.awt.Color(255, 255, 255));
        btConectar.setText("Conectar");
        btConectar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConectarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbMensagem, javax.swing.GroupLayout.PREFERRED_SIZE, 420, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lbServidor)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtServidor, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btConectar, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(20, 20, 20))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(lbMensagem)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbServidor)
                    .addComponent(txtServidor, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btConectar, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Grava o novo servidor no configuracao.properties e fecha o diálogo para que a conexão seja
     * tentada de novo.
     */
    private void btConectarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btConectarActionPerformed
        String servidor = txtServidor.getText().trim();
        if (servidor.equals("")) {
            JOptionPane.showMessageDialog(this, "Informe o endereço do servidor!", "SGP - Mensagem", JOptionPane.WARNING_MESSAGE);
            return;
        }
        principal.getProps().setProperty("servidor", servidor);
        principal.setIsLocal(servidor.startsWith("local"));
        principal.salvaProperties();
        dispose();
    }//GEN-LAST:event_btConectarActionPerformed

    /**
     * Sem servidor o programa não pode continuar: fechar o diálogo encerra o programa.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        System.exit(0);
    }//GEN-LAST:event_formWindowClosing

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btConectar;
    private javax.swing.JLabel lbMensagem;
    private javax.swing.JLabel lbServidor;
    private javax.swing.JTextField txtServidor;
    // End of variables declaration//GEN-END:variables
}
