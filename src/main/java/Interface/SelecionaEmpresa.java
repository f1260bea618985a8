/*
 * Modal dialog that loads the companies through Principal's connection, lists them in a combo with
 * the current company preselected, and on Selecionar writes the chosen company's code, prefixed
 * name, bare name and CNPJ/CPF into Principal. It then refreshes the time zone and the app
 * employer data. The constructor does all the setup and ends with setVisible(true), so a modal
 * caller blocks until the dialog is disposed. Closing the window is ignored until Principal has a
 * current company name. Connection errors show the avisoConexao warning and leave the list empty.
 */
package Interface;

import Modelo.Empresa;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.xml.ws.WebServiceException;

/**
 * Diálogo modal de escolha da empresa, aberto por Principal.selecionarEmpresa (após o login do
 * master e pelo botão Empresa). Define na tela principal a empresa atual: código, nome (com o
 * prefixo de 12 caracteres que Principal retira no cabeçalho), identificador (CNPJ/CPF) e fuso, e
 * habilita o botão Empresa quando há mais de uma empresa. O diálogo se exibe no construtor.
 */
public class SelecionaEmpresa extends javax.swing.JDialog {

    /**
     * Prefixo do nome da empresa atual no rodapé da tela principal: 12 caracteres, como o
     * "  Usuário:  " do rótulo do usuário.
     */
    private static final String PREFIXO = "  Empresa:  ";

    /**
     * Read for colours, the connection and the current company code, and written to when a company
     * is selected.
     */
    private Principal principal;
    /**
     * Starts empty, so a failed query leaves an empty combo instead of a null list.
     */
    private ArrayList listaEmpresas = new ArrayList();

    public SelecionaEmpresa(java.awt.Frame parent, boolean modal, Principal principal, String usuario) {
        super(parent, modal);
        this.principal = principal;
        initComponents();
        // The colours are applied after initComponents, because the content pane styling and
        // comboEmpresa only exist once it has run.
        getContentPane().setBackground(principal.getFundoCentro());
        comboEmpresa.setBackground(principal.getFundoEsquerdo());
        lbUsuario.setText("Usuário: " + usuario);

        try {
            // The loop below casts each item to Empresa, so this query must return Empresa
            // objects.
            listaEmpresas = principal.getConexao().exibeEmpresa();
        } catch (WebServiceException ex) {
            // A WebServiceException means the server could not be reached; the user is warned and
            // listaEmpresas keeps its empty initial value.
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        DefaultComboBoxModel modelo = new DefaultComboBoxModel();
        // Every company is added, and the one whose code equals the current code is selected.
        // Example: with the current code 3 and codes 1, 3, 5, the second item is preselected. If
        // nothing matches, DefaultComboBoxModel keeps the first added item selected.
        for (int i = 0; i < listaEmpresas.size(); i++) {
            Empresa empresa = (Empresa) listaEmpresas.get(i);
            modelo.addElement(empresa);
            if (empresa.getCd_empresa() == principal.getCd_empresa_atual()) {
                modelo.setSelectedItem(empresa);
            }
        }
        // The model is set on the combo only once it is fully filled.
        comboEmpresa.setModel(modelo);

        // Enter triggers Selecionar.
        getRootPane().setDefaultButton(btSelecionar);
        // A null reference centres the dialog on the screen.
        setLocationRelativeTo(null);
        // This must stay last. With modal true, the call blocks here until dispose, so any setup
        // placed after it would run only once the dialog has closed.
        setVisible(true);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbTitulo = new javax.swing.JLabel();
        lbUsuario = new javax.swing.JLabel();
        comboEmpresa = new javax.swing.JComboBox();
        btSelecionar = new javax.swing.JButton();

        // The default action does nothing, so whether the window closes is decided entirely by
        // formWindowClosing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("SGP - Selecionar Empresa");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        lbTitulo.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbTitulo.setForeground(new java.awt.Color(255, 255, 255));
        lbTitulo.setText("Selecione a empresa:");

        lbUsuario.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbUsuario.setForeground(new java.awt.Color(255, 255, 255));

        comboEmpresa.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        comboEmpresa.setForeground(new java.awt.Color(255, 255, 255));

        btSelecionar.setBackground(new java.awt.Color(12, 45, 50));
        btSelecionar.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        btSelecionar.setForeground(new java.awt.Color(255, 255, 255));
        btSelecionar.setText("Selecionar");
        btSelecionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSelecionarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbTitulo)
                    .addComponent(lbUsuario)
                    .addComponent(comboEmpresa, javax.swing.GroupLayout.PREFERRED_SIZE, 420, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btSelecionar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(lbTitulo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbUsuario)
                .addGap(18, 18, 18)
                .addComponent(comboEmpresa, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(btSelecionar, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Torna a empresa escolhida a empresa atual da tela principal.
     */
    private void btSelecionarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSelecionarActionPerformed
        // The cast holds because the constructor fills the model only with Empresa objects.
        Empresa empresa = (Empresa) comboEmpresa.getSelectedItem();

        // The code is stored first, and the time zone and app employer are refreshed below only
        // after all four company fields have been set.
        principal.setCd_empresa_atual(empresa.getCd_empresa());
        // Principal gets two forms of the name: one with the 12-character prefix for the footer,
        // and the bare name for other uses.
        principal.setNomeEmpresaAtual(PREFIXO + empresa.getNm_empresa());
        principal.setCleanedEnterpriseName(empresa.getNm_empresa());
        principal.setIdentificadorEmpresaAtual(empresa.getDs_cnpj_cpf());
        // A failure here is only reported; the company fields set above stay changed.
        try {
            principal.setFuso();
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        try {
            // Any exception is printed only, and the dialog still closes with the new company in
            // effect.
            principal.updateEmpregadorAppService();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The button to switch companies is enabled only when there are at least two companies;
        // with one or none, there is nothing to switch to.
        principal.getBtEmpresa().setEnabled(listaEmpresas.size() > 1);
        dispose();
    }//GEN-LAST:event_btSelecionarActionPerformed

    /**
     * Fechar mantém a empresa atual; sem empresa escolhida ainda (início do programa) é preciso
     * selecionar uma.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // A null name means no company has been chosen yet, so the close is ignored and the modal
        // dialog stays up until Selecionar is used.
        if (principal.getNomeEmpresaAtual() != null) {
            dispose();
        }
    }//GEN-LAST:event_formWindowClosing

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btSelecionar;
    private javax.swing.JComboBox comboEmpresa;
    private javax.swing.JLabel lbTitulo;
    private javax.swing.JLabel lbUsuario;
    // End of variables declaration//GEN-END:variables
}
