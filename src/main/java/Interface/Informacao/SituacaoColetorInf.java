/*
 * Fills a read-only table with the collectors of the company currently chosen in principal, one
 * row per collector, when the panel is built. The constructor takes two lists from principal's
 * connection: every collector, and those connected now. It keeps only the current company's
 * collectors and marks each one connected when its code appears in the second list. The last
 * connection date is formatted, or replaced by a fixed text when absent. A server failure shows
 * the connection warning and a database failure is only printed; in both cases the rows added
 * before the failure stay in the table.
 */
package Interface.Informacao;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Coletor;

import java.awt.Color;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.xml.ws.WebServiceException;

/**
 * Status Coletores e Backup (Informações): cada coletor da empresa atual, se está conectado ao
 * servidor agora e quando se conectou pela última vez (última cópia dos seus dados no servidor).
 * Colocada no panelPrincipal por tSituacaoColetor (700 x 535).
 */
public class SituacaoColetorInf extends javax.swing.JPanel {

    public SituacaoColetorInf(Principal principal) {
        // Must run first, because it creates jPanel1, jScrollPane1 and tbColetores, which the
        // following lines use.
        initComponents();
        this.setBackground(principal.getFundoCentro());
        jPanel1.setBackground(principal.getFundoEsquerdo());
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.WHITE), "Status Coletores e Backup",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Serif", 1, 15), Color.WHITE));
        // The viewport is coloured separately because it is what shows in the empty area below the
        // last row.
        jScrollPane1.getViewport().setBackground(principal.getFundoCentro());

        // Pattern gives day/month/four-digit year, then the hour on a 24-hour clock and the
        // minutes.
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        DefaultTableModel modelo = (DefaultTableModel) tbColetores.getModel();
        try {
            ArrayList coletores = principal.getConexao().carregaColetor();
            ArrayList conectados = principal.getConexao().buscaColetoresConectados();
            for (int i = 0; i < coletores.size(); i++) {
                Coletor c = (Coletor) coletores.get(i);
                if (c.getCdEmpresa() != principal.getCd_empresa_atual()) {
                    continue;
                }
                boolean conectado = false;
                // Scans the whole list without stopping at a match, so a collector listed twice
                // still gives a single row; the cost is one comparison per connected collector for
                // each kept collector.
                for (int j = 0; j < conectados.size(); j++) {
                    if (((Coletor) conectados.get(j)).getCdColetor() == c.getCdColetor()) {
                        conectado = true;
                    }
                }
                // Cell order must follow the four column titles set in initComponents.
                modelo.addRow(new Object[]{c.getNmColetor(), c.getDsSerialRep(), conectado ? "Conectado" : "Desconectado",
                    c.getDtUltConexao() == null ? "Nunca conectado" : formato.format(c.getDtUltConexao())});
            }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbColetores = new javax.swing.JTable();

        // With no layout manager, jPanel1 is visible only through the explicit setBounds at the
        // end.
        setLayout(null);

        tbColetores.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Coletor", "Nº Serial", "Situação", "Última Conexão / Backup"
            }
        ) {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        // Column reordering stays off, so the columns on screen keep the order of the arrays
        // passed to addRow.
        tbColetores.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tbColetores);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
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
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 485, Short.MAX_VALUE)
                .addContainerGap())
        );

        add(jPanel1);
        jPanel1.setBounds(0, 0, 700, 535);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tbColetores;
    // End of variables declaration//GEN-END:variables
}
