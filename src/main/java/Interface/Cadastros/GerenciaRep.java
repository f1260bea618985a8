/*
 * Shows the REPs of the employer currently selected in Principal and swaps the whole panel for a
 * PontoALLGerenciamento once the user connects to one. A background thread fetches the list from
 * the server away from the event thread, then hands the table rebuild to the event thread.
 * listaReps is kept row-aligned with the table, so a selected row index names its Coletor.
 * carregaReps and conectar are both synchronized on the panel, so a connect waits for any fetch
 * already in progress. A successful connect stops the refresh thread and writes a system log
 * entry; a failed one leaves the list in place and still refreshing.
 */
package Interface.Cadastros;

import Comunicacao.SGPExeption;

import Controle.VerificaLicenca;

import Interface.Cadastros.Ethernet.Interface.PontoALLGerenciamento;
import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Coletor;
import Modelo.Log;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.xml.ws.WebServiceException;

/**
 * Gerenciamento de REP - C: lista os REPs da empresa atual (mantida atualizada pela thread
 * tlisEquip) e, ao conectar, abre a sessao com o REP pelo servidor e mostra no lugar da lista o
 * PontoALLGerenciamento daquele REP.
 */
public class GerenciaRep extends javax.swing.JPanel {

    private Principal principal;
    private PontoALLGerenciamento pontoAllGer;
    /**
     * Refresh thread: the constructor starts it, conectar stops it once a session is open, and
     * getTlisEquip also returns it.
     */
    private tlisEquip tlisEquip;
    /**
     * Coletors shown in tbReps, in row order, so table row i is listaReps.get(i). It is replaced,
     * never edited, and only on the event thread inside carregaReps.
     */
    private ArrayList listaReps = new ArrayList();

    public GerenciaRep(Principal principal) {
        this.principal = principal;
        initComponents();
        setBackground(principal.getFundoCentro());
        btConectar.setBackground(principal.getFundoEsquerdo());
        // The first reload runs right after this. initComponents must come first because
        // carregaReps reads tbReps.
        tlisEquip = new tlisEquip();
        tlisEquip.start();
    }

    /**
     * Recarrega a lista de REPs da empresa a cada 5 segundos ate setLoop().
     */
    public class tlisEquip extends Thread {

        /**
         * Checked before each reload and cleared by setLoop.
         */
        private boolean loop = true;

        @Override
        public void run() {
            while (loop) {
                carregaReps();
                try {
                    // An interruption only cuts the pause short; the loop keeps going until the
                    // flag is cleared.
                    sleep(5000);
                } catch (InterruptedException ex) {
                }
            }
        }

        /**
         * The thread is not interrupted. At most the reload already under way finishes, and the
         * thread ends after its pause, up to 5 seconds later.
         */
        public void setLoop() {
            loop = false;
        }
    }

    /**
     * Preenche a tabela com os REPs - C da empresa atual, mantendo selecionado o REP que estava. A
     * lista vem do servidor na thread que chama; a tabela e trocada na thread de eventos.
     */
    public synchronized void carregaReps() {
        ArrayList lista;
        try {
            // The server call runs on the calling thread, normally the refresh thread, so the
            // event thread is not held while it waits.
            lista = principal.getConexao().carregalistaEquipRede(principal.getCd_empresa_atual());
        } catch (WebServiceException ex) {
            Logger.getLogger(GerenciaRep.class.getName()).log(Level.SEVERE, null, ex);
            // A failed fetch leaves the table as it was. The next attempt comes after the thread's
            // pause.
            return;
        }
        // Swing is touched only from here, on the event thread. The selection is read at that
        // moment, after any change the user made meanwhile.
        SwingUtilities.invokeLater(() -> {
            // The selection is remembered by serial rather than by row, because the rows are
            // rebuilt and may shift.
            String serialSelecionado = tbReps.getSelectedRow() > -1 ? ((Coletor) listaReps.get(tbReps.getSelectedRow())).getDsSerialRep() : "";
            DefaultTableModel dtm = (DefaultTableModel) tbReps.getModel();
            // The table and listaReps are emptied together and refilled in the same order, which
            // keeps the alignment conectar relies on.
            dtm.setRowCount(0);
            listaReps = new ArrayList();
            for (int i = 0; i < lista.size(); i++) {
                Coletor c = (Coletor) lista.get(i);
                // Only Coletors with isCircuitec set are listed, so rows follow the filtered list.
                // For a server list [A unset, B, C], the table holds B at row 0 and C at row 1.
                if (c.isCircuitec()) {
                    listaReps.add(c);
                    dtm.addRow(new Object[]{c.getNmColetor(), c.getDsSerialRep(), c.getDsEndServico()});
                    if (c.getDsSerialRep().equals(serialSelecionado)) {
                        // The remembered REP is the one just added, so its row is the last index.
                        // If that REP is gone, no row ends up selected.
                        tbReps.setRowSelectionInterval(listaReps.size() - 1, listaReps.size() - 1);
                    }
                }
            }
        });
    }

    /**
     * Abre a sessao com o REP selecionado e mostra a tela de gerenciamento dele.
     */
    public synchronized void conectar() {
        if (tbReps.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(principal, "Selecione um REP!", "SGP - Mensagem", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The selected row maps straight into listaReps because both were built together.
        Coletor coletor = (Coletor) listaReps.get(tbReps.getSelectedRow());
        try {
            // Opens the session. An SGPExeption is shown with its message, and the list stays as
            // it was.
            String sessionId = principal.getConexao().conectarRepRede(coletor.getDsSerialRep());
            pontoAllGer = new PontoALLGerenciamento(principal, coletor.getDsSerialRep(), sessionId, new VerificaLicenca(principal.getConexao()));
            // The refresh is stopped only after the session and the management panel exist, so a
            // failed connect keeps the list refreshing.
            tlisEquip.setLoop();
            // The null layout set in initComponents means the new panel's bounds must be set by
            // hand. revalidate and repaint make the swap visible.
            removeAll();
            add(pontoAllGer);
            pontoAllGer.setBounds(0, 0, getWidth(), getHeight());
            revalidate();
            repaint();

            // The log is written after the screen switch, so an SQLException here is only logged
            // and the user stays connected.
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            log.setDsLog("Conexão com o REP " + coletor.getNmColetor() + " (" + coletor.getDsSerialRep() + ")");
            principal.getConexao().insereLogSistema(log);
        } catch (SGPExeption ex) {
            JOptionPane.showMessageDialog(principal, "Não foi possível conectar ao REP!\n" + ex.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
        } catch (WebServiceException ex) {
            // A lost server connection is reported through avisoConexao instead of an error
            // dialog.
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            Logger.getLogger(GerenciaRep.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public PontoALLGerenciamento getPontoAllGer() {
        return pontoAllGer;
    }

    public void setPontoAllGer(PontoALLGerenciamento pontoAllGer) {
        this.pontoAllGer = pontoAllGer;
    }

    public tlisEquip getTlisEquip() {
        return tlisEquip;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tbReps = new JTable();
        btConectar = new JButton();

        // Null layout: every component is placed by setBounds at fixed pixel positions.
        setLayout(null);

        jLabel1.setFont(new Font("Serif", Font.BOLD, 15));
        jLabel1.setForeground(Color.WHITE);
        jLabel1.setText("Selecione o REP a gerenciar:");
        add(jLabel1);
        jLabel1.setBounds(10, 10, 400, 20);

        tbReps.setFont(new Font("Trebuchet MS", 0, 12));
        // The cells are read-only. The column order matches the addRow order in carregaReps.
        tbReps.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Nome", "Nº Serial", "Local de Serviço"}) {
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        tbReps.setRowHeight(22);
        // Single selection makes getSelectedRow the one REP that conectar opens.
        tbReps.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tbReps.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tbReps);
        add(jScrollPane1);
        jScrollPane1.setBounds(10, 40, 700, 420);

        btConectar.setFont(new Font("Serif", Font.BOLD, 13));
        btConectar.setForeground(Color.WHITE);
        btConectar.setText("Conectar");
        btConectar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btConectarActionPerformed(evt);
            }
        });
        add(btConectar);
        btConectar.setBounds(590, 470, 120, 30);
    }// </editor-fold>

    /**
     * Runs conectar on the event thread, so both the row check and the server call happen there.
     */
    private void btConectarActionPerformed(ActionEvent evt) {
        conectar();
    }

    // Variables declaration - do not modify
    private JButton btConectar;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTable tbReps;
    // End of variables declaration
}
