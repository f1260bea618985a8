package Interface.Cadastros;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Funcionario;
import Modelo.Jornada;
import Modelo.Log;
import Modelo.Marcacao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.xml.ws.WebServiceException;

import net.sf.nachocalendar.components.DateField;

import webService.ConexaoWSImpl;

/**
 * Correção das marcações de um funcionário, um mês por vez: uma linha por dia do mês com até oito
 * marcações, entradas e saídas alternadas na ordem do horário. Cada célula é corrigida no lugar
 * pelo CorrigeMarcacoesCellEditor (E ou S seguido do horário; vazia exclui a marcação) e gravada
 * na hora no servidor. Nos dias com jornada, a marcação fora da tolerância do seu período fica em
 * vermelho e a que está dentro em verde; o dia com número ímpar de marcações fica em vermelho.
 */
public class CorrecaoMarcacoesMes extends JPanel {

    /**
     * Eight punches make four entry/exit periods. The table has nine columns, counting the day
     * column.
     */
    private static final int MARCACOES_DIA = 8;
    private static final Color COR_OK = new Color(204, 255, 204);
    private static final Color COR_ERRO = new Color(255, 190, 190);

    private Principal principal;
    private CorrigeMarcacoesTableModel model;
    /**
     * This formatter is shared by the model and the renderer, and both use it only on the Swing
     * event thread.
     */
    private SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm");

    public CorrecaoMarcacoesMes(Principal principal) {
        this.principal = principal;
        // The model exists before initComponents, since filling the employee combo below fires its
        // item listener, which loads the table.
        model = new CorrigeMarcacoesTableModel();
        initComponents();

        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setBackground(principal.getFundoCentro());
        jTabbedPane1.setFocusable(false);
        jPanel1.setBackground(principal.getFundoCentro());
        jPanel1.setBorder(null);
        jLabel1.setForeground(Color.WHITE);
        jLabel2.setForeground(Color.WHITE);
        jLabel3.setForeground(Color.WHITE);
        btJustificativas.setContentAreaFilled(false);
        btJustificativas.setOpaque(true);
        btJustificativas.setBackground(principal.getFundoEsquerdo());
        btJustificativas.setFont(new Font("Serif", Font.BOLD, 13));
        btJustificativas.setForeground(Color.WHITE);
        btJustificativas.setFocusable(false);
        btJustificativas.setBorder(BorderFactory.createBevelBorder(0));
        setBackground(principal.getFundoCentro());

        tbMarcacoes.setModel(model);
        tbMarcacoes.setDefaultEditor(Object.class, new CorrigeMarcacoesCellEditor());
        tbMarcacoes.setDefaultRenderer(Object.class, new MarcacaoCellRenderer());
        // The column headers are painted by the bold, light grey header renderer of the calendar.
        final DefaultHeaderRendererAlterado cabecalho = new DefaultHeaderRendererAlterado();
        tbMarcacoes.getTableHeader().setDefaultRenderer(new TableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                return cabecalho.getHeaderRenderer(null, value, true, true);
            }
        });
        // Reordering is disabled because the renderer, getColumnName and the parity of E/S all use
        // column positions as model indices.
        tbMarcacoes.getTableHeader().setReorderingAllowed(false);

        try {
            ArrayList lista = principal.getConexao().buscaFuncionarios(principal.getCd_empresa_atual());
            for (int i = 0; i < lista.size(); i++) {
                comboFuncionario.addItem(lista.get(i));
            }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Recarrega a tabela com as marcações do funcionário escolhido no mês da data escolhida.
     */
    public void carregaMarcacoes() {
        model.carregaMarcacoes((Funcionario) comboFuncionario.getSelectedItem(), (Date) dtMes.getValue());
    }

    /**
     * Os dias do mês com as marcações de cada um. Cada marcação é um Retorno: a Marcacao, o texto
     * da célula (programa), a tolerância do período da jornada (antes/depois do horário), se está
     * dentro dela (flag) e a cor da célula.
     */
    public class CorrigeMarcacoesTableModel extends AbstractTableModel {

        private Funcionario funcionario;
        private Date[] dias = new Date[0];
        private Retorno[][] marcacoes = new Retorno[0][];
        private SimpleDateFormat formatoDia = new SimpleDateFormat("dd/MM EEE");

        /**
         * Uma linha por dia do mês de mes, com as marcações de carregaCorrecaoMarcacoesMensal.
         */
        public void carregaMarcacoes(Funcionario f, Date mes) {
            // Nothing reloads when no employee is selected (e.g. an empty combo) or no month is
            // chosen. The table keeps its previous contents.
            if (f == null || mes == null) {
                return;
            }
            funcionario = f;
            Calendar c = Calendar.getInstance();
            c.setTime(mes);
            // The month starts at midnight on day 1, so every entry in dias is a day start and
            // dias[0] is the date sent to the server.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            // This gives one row per calendar day, e.g. 29 rows for February of a leap year.
            dias = new Date[c.getActualMaximum(Calendar.DAY_OF_MONTH)];
            marcacoes = new Retorno[dias.length][MARCACOES_DIA];
            for (int i = 0; i < dias.length; i++) {
                dias[i] = c.getTime();
                c.add(Calendar.DATE, 1);
            }
            try {
                // One call loads the whole month from its first day, and montaDia then splits that
                // list by day.
                ArrayList lista = principal.getConexao().carregaCorrecaoMarcacoesMensal(f.getCdFuncionario(), dias[0]);
                for (int i = 0; i < dias.length; i++) {
                    montaDia(i, lista);
                }
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
            } catch (SQLException ex) {
                ex.printStackTrace();
                // On a database error the table is emptied. After a connection error, dias stays
                // filled and only the days loaded so far keep their punches.
                dias = new Date[0];
                marcacoes = new Retorno[0][];
                JOptionPane.showMessageDialog(principal, "Não foi possível carregar as marcações do funcionário no mês.", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            }
            fireTableDataChanged();
        }

        /**
         * Monta a linha do dia com as marcações de lista que caem nesse dia, em ordem de horário:
         * as de índice par são entradas, as de índice ímpar saídas do período índice/2.
         */
        private void montaDia(int linha, ArrayList lista) throws SQLException {
            SimpleDateFormat formatoData = new SimpleDateFormat("yyyyMMdd");
            ArrayList<Marcacao> doDia = new ArrayList<Marcacao>();
            for (int i = 0; i < lista.size(); i++) {
                Marcacao m = (Marcacao) lista.get(i);
                // The two dates are compared as yyyyMMdd text, so the time of day is ignored.
                // Every day scans the whole month list.
                if (formatoData.format(m.getDtMarcacao()).equals(formatoData.format(dias[linha]))) {
                    doDia.add(m);
                }
            }
            Collections.sort(doDia, new Comparator<Marcacao>() {
                public int compare(Marcacao m1, Marcacao m2) {
                    return m1.getDtMarcacao().compareTo(m2.getDtMarcacao());
                }
            });
            ArrayList periodos = null;
            // Periods are fetched only for days that have punches and both jornadas, which avoids
            // a server call for every empty day.
            if (!doDia.isEmpty() && temJornada(dias[linha])) {
                periodos = new VerificaPeriodo(principal.getConexao()).verificaPeriodo(funcionario.getCdFuncionario(), dias[linha]);
            }
            marcacoes[linha] = new Retorno[MARCACOES_DIA];
            // At most eight punches per day are shown, and any later ones are dropped from the
            // row. The odd-count check in the renderer counts only these eight.
            for (int i = 0; i < doDia.size() && i < MARCACOES_DIA; i++) {
                Retorno r = new Retorno();
                r.setM(doDia.get(i));
                r.setPrograma((i % 2 == 0 ? "E" : "S") + formatoHora.format(r.getM().getDtMarcacao()));
                // Punch i belongs to period i/2, so punches 0 and 1 use period 0 and punches 2 and
                // 3 use period 1. Punches past the last period get no colour, and the renderer
                // paints them white with no tooltip.
                if (periodos != null && i / 2 < periodos.size()) {
                    PeriodoComTolerancia p = (PeriodoComTolerancia) periodos.get(i / 2);
                    r.setAntesHorario(i % 2 == 0 ? p.getEntradaAntes() : p.getSaidaAntes());
                    r.setDepoisHorario(i % 2 == 0 ? p.getEntradaDepois() : p.getSaidaDepois());
                    String hora = r.getPrograma().substring(1);
                    // The check compares "HH:mm" strings, which works because both sides are
                    // zero-padded 24-hour times: "07:55" lies between "07:50" and "08:10". Only
                    // the time of day is compared, so a tolerance that crosses midnight never
                    // matches.
                    r.setFlag(hora.compareTo(formatoHora.format(r.getAntesHorario())) >= 0 && hora.compareTo(formatoHora.format(r.getDepoisHorario())) <= 0);
                    r.setCor(r.isFlag() ? COR_OK : COR_ERRO);
                }
                marcacoes[linha][i] = r;
            }
        }

        /**
         * VerificaPeriodo and VerificaMarcacao read the day's jornada and the previous day's one
         * without a check, so they are only called when both exist.
         */
        private boolean temJornada(Date dia) throws SQLException {
            Jornada[] jornadas = principal.getConexao().verificaJornada(funcionario.getCdFuncionario(), dia);
            return jornadas[0] != null && jornadas[1] != null;
        }

        /**
         * Grava a correção da marcação indice do dia da linha: texto vazio exclui, E/S seguido de
         * HHMM altera ou, numa célula vazia, insere. Um horário fora da jornada pede confirmação.
         */
        public void gravaMarcacao(int linha, int indice, String texto) {
            Retorno r = marcacoes[linha][indice];
            // "E08:00" becomes "0800", the same shape the editor text has after setValueAt strips
            // its colon.
            String atual = r == null ? "" : r.getPrograma().substring(1).replace(":", "");
            // Nothing to do when the cell keeps its time (or stays empty).
            if ((texto.isEmpty() ? "" : texto.substring(1)).equals(atual)) {
                return;
            }
            ConexaoWSImpl conexao = principal.getConexao();
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            try {
                // An empty text never reaches here with an empty cell, because the early return
                // catches that case, so r is non-null on this branch.
                if (texto.isEmpty()) {
                    conexao.excluiMarcacao(r.getM());
                    log.setDsLog("Excluída a marcação de " + formato.format(r.getM().getDtMarcacao()) + " do funcionário: " + funcionario.getNmFuncionario());
                } else {
                    Calendar c = Calendar.getInstance();
                    // The day starts at midnight with zero seconds and milliseconds (set in
                    // carregaMarcacoes), so the saved punch has only the hour and minute typed.
                    c.setTime(dias[linha]);
                    // The text must be a letter followed by four digits: for "E0800", characters 1
                    // to 3 give hour "08" and characters 3 to 5 give minute "00".
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(texto.substring(1, 3)));
                    c.set(Calendar.MINUTE, Integer.parseInt(texto.substring(3, 5)));
                    if (temJornada(dias[linha]) && !new VerificaMarcacao(conexao).verificaJornadas(funcionario.getCdFuncionario(), c.getTime())) {
                        String[] opcoes = {"Sim", "Não"};
                        // Only option 0 ("Sim") goes on. "Não" and closing the dialog (-1) both
                        // cancel without saving or logging.
                        if (JOptionPane.showOptionDialog(principal, "A marcação " + formato.format(c.getTime()) + " está fora da jornada do funcionário.\nDeseja gravar assim mesmo?", "SGP - Mensagem", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]) != 0) {
                            return;
                        }
                    }
                    if (r == null) {
                        Marcacao m = new Marcacao();
                        m.setCdFuncionario(funcionario.getCdFuncionario());
                        m.setDtMarcacao(c.getTime());
                        // 0: no collector, the punch is typed in the SGP.
                        conexao.insereMarcacao(m, 0);
                        log.setDsLog("Inserida a marcação de " + formato.format(c.getTime()) + " para o funcionário: " + funcionario.getNmFuncionario());
                    } else {
                        // The log text is built before setDtMarcacao so that it still holds the
                        // old time.
                        log.setDsLog("Alterada a marcação de " + formato.format(r.getM().getDtMarcacao()) + " para " + formato.format(c.getTime()) + " do funcionário: " + funcionario.getNmFuncionario());
                        r.getM().setDtMarcacao(c.getTime());
                        conexao.alteraMarcacao(r.getM());
                    }
                }
                conexao.insereLogSistema(log);
                // Reloading and re-sorting the day can move the edited punch to another column and
                // change its E/S label. An insert typed in any empty cell lands wherever its time
                // falls.
                montaDia(linha, conexao.carregaCorrecaoMarcacoes(funcionario.getCdFuncionario(), dias[linha]));
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            fireTableRowsUpdated(linha, linha);
        }

        public int getRowCount() {
            return dias.length;
        }

        public int getColumnCount() {
            return MARCACOES_DIA + 1;
        }

        @Override
        public String getColumnName(int column) {
            if (column == 0) {
                return "Dia";
            }
            // Columns alternate starting at 1: 1 gives "Entrada 1", 2 gives "Saída 1", 3 gives
            // "Entrada 2", and 8 gives "Saída 4".
            return (column % 2 == 1 ? "Entrada " : "Saída ") + ((column + 1) / 2);
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return columnIndex > 0;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                return formatoDia.format(dias[rowIndex]);
            }
            // Column 0 is the day, so punch columns are shifted by one.
            Retorno r = marcacoes[rowIndex][columnIndex - 1];
            return r == null ? "" : r.getPrograma();
        }

        /**
         * Called with the text the CorrigeMarcacoesCellEditor accepted, which saves it at once.
         */
        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            // Trimming and removing the colon makes "E08:00" and "E0800" the same input.
            gravaMarcacao(rowIndex, columnIndex - 1, ((String) aValue).trim().replace(":", ""));
        }
    }

    /**
     * Paints each punch in its Retorno colour with the jornada tolerance as tooltip, and the day
     * in red when it has an odd number of punches.
     */
    private class MarcacaoCellRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setHorizontalAlignment(SwingConstants.CENTER);
            // The colour is reset on every call because the renderer component is reused across
            // cells.
            Color cor = Color.WHITE;
            String dica = null;
            if (column == 0) {
                int quantidade = 0;
                for (Retorno r : model.marcacoes[row]) {
                    if (r != null) {
                        quantidade++;
                    }
                }
                // An odd count means a punch without its pair.
                if (quantidade % 2 == 1) {
                    cor = COR_ERRO;
                }
            } else {
                Retorno r = model.marcacoes[row][column - 1];
                if (r != null && r.getCor() != null) {
                    cor = r.getCor();
                    dica = "Tolerância da jornada: " + formatoHora.format(r.getAntesHorario()) + " às " + formatoHora.format(r.getDepoisHorario());
                }
            }
            // Selected cells keep the selection background so the selection stays visible.
            if (!isSelected) {
                setBackground(cor);
            }
            // Setting the tooltip to null on cells without colour clears the tooltip left by the
            // previous cell, since the same renderer component paints every cell.
            setToolTipText(dica);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        comboFuncionario = new JComboBox();
        jLabel2 = new JLabel();
        dtMes = new DateField();
        btJustificativas = new JButton();
        jScrollPane1 = new JScrollPane();
        tbMarcacoes = new JTable();
        jLabel3 = new JLabel();

        jPanel1.setLayout(null);

        jLabel1.setText("Funcionário:");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(10, 8, 300, 16);
        comboFuncionario.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboFuncionarioItemStateChanged(evt);
            }
        });
        jPanel1.add(comboFuncionario);
        comboFuncionario.setBounds(10, 26, 330, 24);

        jLabel2.setText("Mês:");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(355, 8, 130, 16);
        dtMes.setFirstDayOfWeek(Calendar.SUNDAY);
        dtMes.setTodayCaption("Hoje");
        dtMes.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                dtMesStateChanged(evt);
            }
        });
        jPanel1.add(dtMes);
        dtMes.setBounds(355, 26, 130, 24);

        btJustificativas.setText("Justificativas");
        btJustificativas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btJustificativasActionPerformed(evt);
            }
        });
        jPanel1.add(btJustificativas);
        btJustificativas.setBounds(545, 22, 120, 30);

        jScrollPane1.setViewportView(tbMarcacoes);
        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(10, 60, 655, 410);

        jLabel3.setText("<html>Duplo clique na marcação para corrigir: E (entrada) ou S (saída) seguido do horário, ex.: E0800. Apague o texto para excluir a marcação.</html>");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(10, 475, 655, 32);

        jTabbedPane1.addTab("Correção de Marcações", jPanel1);

        setLayout(new BorderLayout());
        add(jTabbedPane1, BorderLayout.CENTER);
    }// </editor-fold>

    private void comboFuncionarioItemStateChanged(ItemEvent evt) {
        // A change of employee fires DESELECTED for the old item and SELECTED for the new one, and
        // only the latter reloads the table.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            carregaMarcacoes();
        }
    }

    private void dtMesStateChanged(ChangeEvent evt) {
        carregaMarcacoes();
    }

    private void btJustificativasActionPerformed(ActionEvent evt) {
        new CadastroJustificativa(principal, true).setVisible(true);
    }

    // Variables declaration - do not modify
    private JButton btJustificativas;
    private JComboBox comboFuncionario;
    private DateField dtMes;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTabbedPane jTabbedPane1;
    private JTable tbMarcacoes;
    // End of variables declaration
}
