package Interface.Cadastros;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Coletor;
import Modelo.Log;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.MaskFormatter;
import javax.xml.ws.WebServiceException;

/**
 * Advanced settings of one collector: the automatic date/time adjustment through the atomic
 * clock, the automatic download of punches at a time of day and the siren times. The dialog is
 * shown by its constructor and, being modal, returns when closed. On save the settings are written
 * into the Coletor objects the caller holds (the one edited, or those of lista of the same employer
 * when "todos" is ticked), so a later save of CadastroColetor sends them again unchanged.
 */
public class CadastroColetorConf extends JDialog {

    private Principal principal;
    private ArrayList lista;
    private Coletor coletor;
    private SireneTableModel sireneTableModel = new SireneTableModel();

    public CadastroColetorConf(Principal parent, boolean modal, ArrayList lista, Coletor coletor) {
        super(parent, modal);
        this.principal = parent;
        this.lista = lista;
        this.coletor = coletor;
        initComponents();
        getContentPane().setBackground(principal.getFundoCentro());
        for (JCheckBox cb : new JCheckBox[]{cbAtualizaRelogio, cbBaixaAut, cbTodos}) {
            cb.setBackground(principal.getFundoCentro());
            cb.setForeground(Color.WHITE);
        }
        for (JPanel p : new JPanel[]{jPanel1, jPanel2, jPanel3}) {
            p.setBackground(principal.getFundoCentro());
            ((TitledBorder) p.getBorder()).setTitleColor(Color.WHITE);
        }
        jLabel1.setForeground(Color.WHITE);

        try {
            MaskFormatter mascaraHora = new MaskFormatter("HH:HH");
            mascaraHora.setValidCharacters("0123456789");
            mascaraHora.setPlaceholderCharacter('0');
            mascaraHora.install(txtHrBaixaAut);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        setTitle("SGP - Configurações Avançadas do Coletor " + coletor.getNmColetor());
        cbAtualizaRelogio.setSelected("S".equals(coletor.getStAtualizaRelogio()));
        txtIpRelogioAtomico.setText(coletor.getIpRelogioAtomico());
        cbBaixaAut.setSelected("S".equals(coletor.getFlBaixaAut()));
        if (coletor.getHrBaixaAut() != null) {
            txtHrBaixaAut.setText(new SimpleDateFormat("HH:mm").format(coletor.getHrBaixaAut()));
        }
        // The table edits a copy, so cancelling leaves the collector's list as it was.
        sireneTableModel.setSirenes(coletor.getSirenes() == null ? new ArrayList<Time>() : new ArrayList<Time>(coletor.getSirenes()));
        tbSirenes.setModel(sireneTableModel);
        tbSirenes.getColumnModel().getColumn(0).setCellEditor(new SireneCellEditor());

        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Checks the form, then stores the settings through the server and in the caller's objects,
     * and logs it. Returns false, leaving the dialog open, when a field is refused or the server
     * could not store the settings.
     */
    public boolean salvaConfiguracao() {
        String ip = txtIpRelogioAtomico.getText().trim();
        if (cbAtualizaRelogio.isSelected() && ip.equals("")) {
            JOptionPane.showMessageDialog(this, "Informe o endereço do Relógio Atômico!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        int hora = Integer.parseInt(txtHrBaixaAut.getText().substring(0, 2));
        int minuto = Integer.parseInt(txtHrBaixaAut.getText().substring(3, 5));
        if (hora > 23 || minuto > 59) {
            JOptionPane.showMessageDialog(this, "Atenção: O horário da baixa automática é um horário invalido!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        String stAnterior = coletor.getStAtualizaRelogio();
        String ipAnterior = coletor.getIpRelogioAtomico();
        String flAnterior = coletor.getFlBaixaAut();
        Time hrAnterior = coletor.getHrBaixaAut();
        ArrayList<Time> sirenesAnterior = coletor.getSirenes();
        coletor.setStAtualizaRelogio(cbAtualizaRelogio.isSelected() ? "S" : "N");
        coletor.setIpRelogioAtomico(ip);
        coletor.setFlBaixaAut(cbBaixaAut.isSelected() ? "S" : "N");
        coletor.setHrBaixaAut(Time.valueOf(txtHrBaixaAut.getText() + ":00"));
        coletor.setSirenes(sireneTableModel.getSirenes());
        try {
            principal.getConexao().atualizaConfColetor(coletor, cbTodos.isSelected());
        } catch (WebServiceException | SQLException ex) {
            if (ex instanceof WebServiceException) {
                new avisoConexao().executar(principal);
            } else {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "Não foi possível salvar as configurações do coletor!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            }
            coletor.setStAtualizaRelogio(stAnterior);
            coletor.setIpRelogioAtomico(ipAnterior);
            coletor.setFlBaixaAut(flAnterior);
            coletor.setHrBaixaAut(hrAnterior);
            coletor.setSirenes(sirenesAnterior);
            return false;
        }
        // With "todos" ticked the server gives these settings to every collector of the same
        // employer (tipoUpdate true), and the caller's list gets them too.
        if (cbTodos.isSelected()) {
            for (int i = 0; i < lista.size(); i++) {
                Coletor c = (Coletor) lista.get(i);
                if (c.getCdEmpresa() != coletor.getCdEmpresa()) {
                    continue;
                }
                c.setStAtualizaRelogio(coletor.getStAtualizaRelogio());
                c.setIpRelogioAtomico(coletor.getIpRelogioAtomico());
                c.setFlBaixaAut(coletor.getFlBaixaAut());
                c.setHrBaixaAut(coletor.getHrBaixaAut());
                c.setSirenes(new ArrayList<Time>(coletor.getSirenes()));
            }
        }
        try {
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Alteração das configurações avançadas " + (cbTodos.isSelected() ? "de todos os coletores do empregador" : "do coletor " + coletor.getNmColetor()));
            principal.getConexao().insereLogSistema(log);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return true;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new JPanel();
        cbAtualizaRelogio = new JCheckBox();
        jLabel1 = new JLabel();
        txtIpRelogioAtomico = new JTextField();
        jPanel2 = new JPanel();
        cbBaixaAut = new JCheckBox();
        txtHrBaixaAut = new JFormattedTextField();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tbSirenes = new JTable();
        btRemoverSirene = new JButton();
        cbTodos = new JCheckBox();
        btSalvar = new JButton();
        btCancelar = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        jPanel1.setBorder(BorderFactory.createTitledBorder("Ajuste de data e hora"));
        cbAtualizaRelogio.setText("Ajustar a data e hora do REP automaticamente pelo Relógio Atômico");
        jLabel1.setText("Endereço do Relógio Atômico:");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbAtualizaRelogio)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtIpRelogioAtomico, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(cbAtualizaRelogio)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txtIpRelogioAtomico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        jPanel2.setBorder(BorderFactory.createTitledBorder("Baixa automática das marcações"));
        cbBaixaAut.setText("Baixar as marcações do REP todos os dias às");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(cbBaixaAut)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtHrBaixaAut, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(cbBaixaAut)
            .addComponent(txtHrBaixaAut, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel3.setBorder(BorderFactory.createTitledBorder("Sirene (digite o horário na linha vazia)"));
        jScrollPane1.setViewportView(tbSirenes);
        btRemoverSirene.setText("Remover horário");
        btRemoverSirene.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemoverSireneActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btRemoverSirene)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
            .addComponent(btRemoverSirene)
        );

        cbTodos.setText("Aplicar estas configurações a todos os coletores do empregador");
        btSalvar.setText("Salvar");
        btSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvarActionPerformed(evt);
            }
        });
        btCancelar.setText("Cancelar");
        btCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(cbTodos)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(btSalvar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btCancelar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbTodos)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btSalvar)
                    .addComponent(btCancelar))
                .addContainerGap())
        );
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btRemoverSireneActionPerformed(ActionEvent evt) {
        sireneTableModel.removeSirene(tbSirenes.getSelectedRow());
    }

    private void btSalvarActionPerformed(ActionEvent evt) {
        // A time still being typed in the table is taken before saving.
        if (tbSirenes.isEditing()) {
            tbSirenes.getCellEditor().stopCellEditing();
        }
        if (salvaConfiguracao()) {
            dispose();
        }
    }

    private void btCancelarActionPerformed(ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btCancelar;
    private JButton btRemoverSirene;
    private JButton btSalvar;
    private JCheckBox cbAtualizaRelogio;
    private JCheckBox cbBaixaAut;
    private JCheckBox cbTodos;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JTable tbSirenes;
    private JFormattedTextField txtHrBaixaAut;
    private JTextField txtIpRelogioAtomico;
    // End of variables declaration//GEN-END:variables
}
