/*
 * Fills a read-only table with the system's users when the panel is built: login name, full name,
 * a status text and two dates. The constructor asks principal's connection for the users, skips
 * the support account and adds one row for each remaining user, turning each date into text
 * through formata. A server failure shows the connection warning and a database failure is only
 * printed; rows already added remain.
 */
package Interface.Informacao;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Usuario;

import java.awt.Color;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.xml.ws.WebServiceException;

/**
 * Usuários Cadastrados (Informações): cada usuário com a sua situação (ativo ou bloqueado), o
 * último login e a data de cadastro. Colocada no panelPrincipal por tSituacaoUsuario (700 x 500).
 */
public class SituacaoUsuario extends javax.swing.JPanel {

    /**
     * Shared by both date columns through formata; the pattern is day/month/four-digit year, then
     * the hour on a 24-hour clock and the minutes.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    public SituacaoUsuario(Principal principal) {
        // Has to precede the colouring lines, which use the components it creates.
        initComponents();
        this.setBackground(principal.getFundoCentro());
        jPanel1.setBackground(principal.getFundoEsquerdo());
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.WHITE), "Usuários Cadastrados",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Serif", 1, 15), Color.WHITE));
        jScrollPane1.getViewport().setBackground(principal.getFundoCentro());

        DefaultTableModel modelo = (DefaultTableModel) tbUsuarios.getModel();
        try {
            ArrayList usuarios = principal.getConexao().carregaUsuario(true, 0);
            for (int i = 0; i < usuarios.size(); i++) {
                Usuario u = (Usuario) usuarios.get(i);
                // The comparison ignores case, so any capitalisation of that name is hidden too.
                if (u.getNm_usuario().equalsIgnoreCase("suporte")) {
                    continue; // oculto, como em CadastroUsuario
                }
                // Situação 1 é bloqueado, como em CadastroUsuario
                modelo.addRow(new Object[]{u.getNm_usuario(), u.getNome_completo(), u.getSituacao() == 1 ? "Bloqueado" : "Ativo",
                    formata(u.getDtUltimoLogin()), formata(u.getDtCadastrado())});
            }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns an empty cell for a missing date, so null never reaches format.
     */
    private String formata(Date data) {
        return data == null ? "" : formato.format(data);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbUsuarios = new javax.swing.JTable();

        // No layout manager: jPanel1 appears only through its setBounds at the end, 700 by 500.
        setLayout(null);

        // Column count and order must match the five-element arrays the constructor adds.
        tbUsuarios.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Usuário", "Nome Completo", "Situação", "Último Login", "Cadastrado em"
            }
        ) {
            // Every cell refuses editing, so the table only displays.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        tbUsuarios.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tbUsuarios);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The scroll pane defaults to 660 pixels wide between the two container gaps and may grow
        // to fill jPanel1.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                .addContainerGap())
        );

        add(jPanel1);
        jPanel1.setBounds(0, 0, 700, 500);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tbUsuarios;
    // End of variables declaration//GEN-END:variables
}
