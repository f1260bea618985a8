/*
 * Swing panel that manages one employee's hour-bank records. A search field with a pop-up list
 * picks an active employee, and two tabs show that employee's adjustments and inventories in
 * tables, each with insert and delete buttons. The constructor styles the components with colours
 * from Principal, builds the two table models, loads the active employees through the web service
 * connection and shows the first one. Choosing an employee by Enter or by a click in the pop-up
 * calls carregaInformacoes, which sets funcionarioAtual and reloads both tables; every button
 * handler then works on funcionarioAtual. A deletion first asks the service whether the record's
 * date may still be changed, then asks the user to confirm, deletes the record, writes a log entry
 * and reloads.
 */
package Interface.Cadastros;

import Controle.ConversorMinutoHora3;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.BancoHoras;
import Modelo.Funcionario;
import Modelo.Log;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

/**
 * Extends JPanel so the host window can embed it. Every data call goes through
 * principal.getConexao().
 */
public class CadastroBancoHoras extends javax.swing.JPanel {

    /**
     * Model behind the pop-up list. It holds only the employees that match the current search
     * text, while listaFuncionariosAtivos keeps the full set the matches are filtered from.
     */
    private DefaultListModel dlm = new DefaultListModel();
    private JList jListaFuncionarios = new JList();
    /**
     * Pop-up of matching employees, added straight to this panel at fixed bounds. It stays hidden
     * until the user clicks or types in txtBusca, and it always shows a vertical scroll bar and
     * never a horizontal one.
     */
    private JScrollPane scrollBusca = new JScrollPane(jListaFuncionarios, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    /**
     * Holds every employee with status A, appended by carregaFuncionariosCombo. Each search
     * keystroke filters this list into dlm.
     */
    private ArrayList listaFuncionariosAtivos = new ArrayList();
    /**
     * Host window. It supplies the colours, the web service connection, the current company code
     * and the user code recorded in log entries.
     */
    private Principal principal;
    /**
     * Table model of the adjustments tab. The delete handler looks up rows in its getLista() by
     * tbPagamento's selected row index, so the two must stay in the same order.
     */
    private PagamentoTableModel model;
    /**
     * Employee whose records are on screen. Only carregaInformacoes sets it, and all four button
     * handlers read it, so it stays null until an employee has been loaded.
     */
    private Funcionario funcionarioAtual;
    private double valorAtual;
    /**
     * Table model of the inventory tab, indexed the same way as the rows of tbInventario.
     */
    private InventarioTableModel inventario;

    /**
     * Creates new form CadastroBancoHoras
     */
    public CadastroBancoHoras(Principal principal) {
        // Set before anything else, because the styling, both table models and the employee load
        // below all read principal.
        this.principal = principal;
        // Creates every generated component. The styling that follows assumes those components
        // exist, so this call must come first.
        initComponents();

        // Tab text takes the left-panel colour and the tab background takes the centre colour;
        // setOpaque(true) makes the background actually paint.
        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setBackground(principal.getFundoCentro());
        // Non-focusable tab panes and buttons leave keyboard focus with the search field and the
        // pop-up list.
        jTabbedPane1.setFocusable(false);

        jTabbedPane2.setForeground(principal.getFundoEsquerdo());
        jTabbedPane2.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane2.setOpaque(true);
        jTabbedPane2.setBackground(principal.getFundoCentro());
        jTabbedPane2.setFocusable(false);

        jPanel2.setBackground(principal.getFundoCentro());
        jPanel2.setForeground(Color.WHITE);
        jPanel2.setBorder(null);

        jPanel1.setBackground(principal.getFundoCentro());
        jPanel1.setForeground(Color.WHITE);
        jPanel1.setBorder(null);

        jPanel3.setBackground(principal.getFundoCentro());
        jPanel3.setForeground(Color.WHITE);
        jPanel3.setBorder(null);

        jLabel2.setForeground(Color.WHITE);

        jLabel3.setForeground(Color.WHITE);

        lbFuncionario.setForeground(Color.WHITE);
        lbFuncionario1.setForeground(Color.WHITE);

        // setContentAreaFilled(false) together with setOpaque(true) paints the button as a flat
        // block of its background colour instead of the look-and-feel's own fill. All four buttons
        // get the same fixed 100 by 32 size.
        btInserirPagto.setContentAreaFilled(false);
        btInserirPagto.setOpaque(true);
        btInserirPagto.setBackground(principal.getFundoEsquerdo());
        btInserirPagto.setFont(new Font("Serif", Font.BOLD, 13));
        btInserirPagto.setForeground(Color.WHITE);
        btInserirPagto.setFocusable(false);
        btInserirPagto.setMinimumSize(new Dimension(100, 32));
        btInserirPagto.setPreferredSize(new Dimension(100, 32));
        btInserirPagto.setMaximumSize(new Dimension(100, 32));
        btInserirPagto.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        btExcluirPagto.setContentAreaFilled(false);
        btExcluirPagto.setOpaque(true);
        btExcluirPagto.setBackground(principal.getFundoEsquerdo());
        btExcluirPagto.setFont(new Font("Serif", Font.BOLD, 13));
        btExcluirPagto.setForeground(Color.WHITE);
        btExcluirPagto.setFocusable(false);
        btExcluirPagto.setMinimumSize(new Dimension(100, 32));
        btExcluirPagto.setPreferredSize(new Dimension(100, 32));
        btExcluirPagto.setMaximumSize(new Dimension(100, 32));
        btExcluirPagto.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        btInserirInventario.setContentAreaFilled(false);
        btInserirInventario.setOpaque(true);
        btInserirInventario.setBackground(principal.getFundoEsquerdo());
        btInserirInventario.setFont(new Font("Serif", Font.BOLD, 13));
        btInserirInventario.setForeground(Color.WHITE);
        btInserirInventario.setFocusable(false);
        btInserirInventario.setMinimumSize(new Dimension(100, 32));
        btInserirInventario.setPreferredSize(new Dimension(100, 32));
        btInserirInventario.setMaximumSize(new Dimension(100, 32));
        btInserirInventario.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        btExcluirInventario.setContentAreaFilled(false);
        btExcluirInventario.setOpaque(true);
        btExcluirInventario.setBackground(principal.getFundoEsquerdo());
        btExcluirInventario.setFont(new Font("Serif", Font.BOLD, 13));
        btExcluirInventario.setForeground(Color.WHITE);
        btExcluirInventario.setFocusable(false);
        btExcluirInventario.setMinimumSize(new Dimension(100, 32));
        btExcluirInventario.setPreferredSize(new Dimension(100, 32));
        btExcluirInventario.setMaximumSize(new Dimension(100, 32));
        btExcluirInventario.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        setBackground(principal.getFundoCentro());

        // These models replace the column-less models set in initComponents. They must be
        // installed before the column loop below, which reads its column count from tbPagamento's
        // model.
        model = new PagamentoTableModel(principal);
        inventario = new InventarioTableModel(principal);

        tbPagamento.setModel(model);
        tbInventario.setModel(inventario);

        // Shared renderer for the first two columns of both tables; it gives rows alternating
        // background colours.
        DefaultTableCellRenderer d = new expedienteCellRenderer();
        // Each table's parent is its scroll pane viewport, so this colours the empty area below
        // the last row to match the panel.
        tbPagamento.getParent().setBackground(principal.getFundoCentro());
        tbInventario.getParent().setBackground(principal.getFundoCentro());
        // Header renderer shared by every column of both tables: white, bold serif text on the
        // centre colour.
        DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer();
        headerRenderer.setBackground(principal.getFundoCentro());
        headerRenderer.setForeground(Color.WHITE);
        headerRenderer.setFont(new Font("Serif", Font.BOLD, 15));

        // The loop bound comes from the payment model alone but is used for both tables. The
        // inventory model must therefore have at least as many columns, or getColumn throws.
        for (int i = 0; i < (tbPagamento.getModel().getColumnCount()); i++) {

            tbPagamento.getColumnModel().getColumn(i).setHeaderRenderer(headerRenderer);
            tbInventario.getColumnModel().getColumn(i).setHeaderRenderer(headerRenderer);
        }

        tbInventario.setForeground(Color.WHITE);
        tbPagamento.setForeground(Color.WHITE);

        // Centring is set once on the shared renderer, so it applies to the first two columns of
        // both tables.
        d.setHorizontalAlignment(SwingConstants.CENTER);
        tbPagamento.getColumnModel().getColumn(0).setCellRenderer(d);
        tbPagamento.getColumnModel().getColumn(1).setCellRenderer(d);
        tbInventario.getColumnModel().getColumn(0).setCellRenderer(d);
        tbInventario.getColumnModel().getColumn(1).setCellRenderer(d);

        // Single selection matters because the delete handlers act only on getSelectedRow().
        tbPagamento.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tbInventario.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        //impede que o usuario reordene as colunas
        tbPagamento.getTableHeader().setReorderingAllowed(false);
        //impede que o usuario redimensione as colunas
        tbPagamento.getTableHeader().setResizingAllowed(false);

        //impede que o usuario reordene as colunas
        tbInventario.getTableHeader().setReorderingAllowed(false);
        //impede que o usuario redimensione as colunas
        tbInventario.getTableHeader().setResizingAllowed(false);

        // The pop-up is a direct child of this panel with absolute bounds. It therefore overlaps
        // the tab panes instead of pushing them down, and the z-order calls in the search handlers
        // keep it painted on top.
        this.add(scrollBusca);
        scrollBusca.setBounds(15, 60, 420, 100);
        this.scrollBusca.setVisible(false);

        // A 2-pixel black border sets the white pop-up apart from the coloured panel behind it.
        Border blackline = BorderFactory.createLineBorder(Color.black, 2);
        scrollBusca.setBorder(blackline);
        jListaFuncionarios.setBackground(Color.WHITE);
        jListaFuncionarios.setForeground(Color.BLACK);

        // Keyboard handling inside the pop-up: Up on the first entry or Esc sends focus back to
        // the search field, and Enter picks the selected employee.
        jListaFuncionarios.addKeyListener(new KeyListener() {

            public void keyReleased(KeyEvent evt) {
            }

            public void keyPressed(KeyEvent evt) {

                // Only on the first row does Up leave the list; on other rows the list moves the
                // selection as usual.
                if (jListaFuncionarios.isSelectedIndex(0) && evt.getKeyCode() == 38/* frechca para cima*/) {
                    txtBusca.requestFocus();
                    scrollBusca.setVisible(false);
                }

                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // The search field shows the chosen employee's toString text, and the pop-up
                    // is hidden before the employee is loaded.
                    txtBusca.setText(String.valueOf(jListaFuncionarios.getSelectedValue()));
                    txtBusca.requestFocus();
                    scrollBusca.setVisible(false);
                    // Loading is skipped when nothing is selected, but the field text has already
                    // been replaced by then.
                    Funcionario f = (Funcionario) jListaFuncionarios.getSelectedValue();
                    if (f != null) {
                        carregaInformacoes(f);
                    }

                }

                // Esc hides the list without loading anything.
                if (evt.getKeyCode() == 27/* ESC */) {
                    txtBusca.requestFocus();
                    scrollBusca.setVisible(false);
                }
            }

            public void keyTyped(KeyEvent evt) {
            }
        });
        // A click loads the selected employee. The pop-up is hidden whether or not a selection
        // exists.
        jListaFuncionarios.addMouseListener(new MouseListener() {

            public void mouseClicked(MouseEvent e) {
                Funcionario f = (Funcionario) jListaFuncionarios.getSelectedValue();
                if (f != null) {
                    carregaInformacoes(f);
                    txtBusca.setText(String.valueOf(jListaFuncionarios.getSelectedValue()));
                    txtBusca.requestFocus();
                }

                scrollBusca.setVisible(false);
            }

            public void mousePressed(MouseEvent e) {
            }

            public void mouseReleased(MouseEvent e) {
            }

            public void mouseEntered(MouseEvent e) {
            }

            public void mouseExited(MouseEvent e) {
            }
        });
        // Fills listaFuncionariosAtivos before the check just below reads it. With no active
        // employee, nothing is loaded and funcionarioAtual stays null.
        carregaFuncionariosCombo();
        if (!listaFuncionariosAtivos.isEmpty()) {
            // The panel opens on the first active employee, in the order the service returned
            // them.
            Funcionario f = (Funcionario) listaFuncionariosAtivos.get(0);
            carregaInformacoes(f);
        }
    }

    /**
     * Este metodo carrega os funcionarios ativos na lista de busca.
     */
    public void carregaFuncionariosCombo() {
        // Empties the pop-up before it is refilled from the service.
        dlm.removeAllElements();
        txtBusca.requestFocus();
        ConexaoWSImpl conexao = principal.getConexao();
        try {
            // Results come back as an untyped list and are cast to Funcionario one at a time.
            ArrayList listaFunc = conexao.buscaNmTodosFuncionario(principal.getCd_empresa_atual(), 0, "", "");
            if (!listaFunc.isEmpty()) {
                for (int i = 0; i < listaFunc.size(); i++) {
                    Funcionario funcionario = (Funcionario) listaFunc.get(i);
                    // Only status A, in any letter case, enters the search source and the pop-up.
                    // The buttons are enabled once an active employee is found. If the service
                    // returns employees but none of them is active, neither branch touches the
                    // buttons, and they keep their previous state.
                    if (funcionario.getStFuncionario().equalsIgnoreCase("A")) {
                        listaFuncionariosAtivos.add(funcionario);
                        dlm.addElement(funcionario);
                        jListaFuncionarios.setModel(dlm);
                        habilitaInterface();
                    }
                }
            } else {
                // An empty result disables all four buttons, since each of them needs an employee.
                desabilitaInterface();
            }

        } catch (WebServiceException ex) {
            // A web service failure shows the connection warning dialog, and the lists keep
            // whatever was added before the failure.
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            // Database errors are only printed; the panel stays usable with whatever was loaded.
            ex.printStackTrace();
        }

    }

    /**
     * Makes f the current employee. Both tab labels get f's name, and both table models reload for
     * f's code, each followed by fireTableDataChanged so its JTable repaints with the new rows.
     * After that, the method asks the service for the last closing date and the current date.
     * Failures in those two queries are printed and change nothing, because the tables have
     * already been reloaded.
     */
    public void carregaInformacoes(Funcionario f) {
        funcionarioAtual = f;
        lbFuncionario.setText(f.getNmFuncionario());
        lbFuncionario1.setText(f.getNmFuncionario());
        // carregaDados only refills the model. The fire call tells the JTable that the row count
        // and contents changed.
        model.carregaDados(f.getCdFuncionario());
        model.fireTableDataChanged();

        inventario.carregaInformacoes(f.getCdFuncionario());
        inventario.fireTableDataChanged();


        ConversorMinutoHora3 c = new ConversorMinutoHora3();
        double valor = 0;
        Date dtInicial = null, dtFinal = null;
        try {
            dtInicial = principal.getConexao().buscaDataUltFechamento(f.getCdFuncionario());
            dtFinal = principal.getConexao().buscaDataAtual();
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Enables the four insert and delete buttons together. carregaFuncionariosCombo calls it once
     * for each active employee it adds.
     */
    public void habilitaInterface() {
        btExcluirInventario.setEnabled(true);
        btExcluirPagto.setEnabled(true);
        btInserirInventario.setEnabled(true);
        btInserirPagto.setEnabled(true);
    }

    /**
     * Disables the same four buttons; used when the service returns no employees.
     */
    public void desabilitaInterface() {
        btExcluirInventario.setEnabled(false);
        btExcluirPagto.setEnabled(false);
        btInserirInventario.setEnabled(false);
        btInserirPagto.setEnabled(false);
    }

    /**
     * Row-striping renderer. It keeps the default label's text and font and changes only the
     * background, which it sets from the row number whether or not the row is selected.
     */
    private class expedienteCellRenderer extends javax.swing.table.DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            java.awt.Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Rows 0, 2 and 4 get the left-panel colour, and rows 1, 3 and 5 get the centre
            // colour. For example, row 3 gives 3 % 2 = 1, so it takes the centre colour.
            if ((row % 2) == 0) {

                c.setBackground(principal.getFundoEsquerdo());
            } else {

                c.setBackground(principal.getFundoCentro());
            }

            return c;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated by the form editor. Listeners added here only forward to the handler methods
        // further down, and several colours and borders set here are overridden in the
        // constructor.
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        txtBusca = new javax.swing.JTextField();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        lbFuncionario = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbPagamento = new javax.swing.JTable();
        btInserirPagto = new javax.swing.JButton();
        btExcluirPagto = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        lbFuncionario1 = new javax.swing.JLabel();
        btInserirInventario = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        tbInventario = new javax.swing.JTable();
        btExcluirInventario = new javax.swing.JButton();

        setPreferredSize(new java.awt.Dimension(450, 500));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        // A mouse click opens the pop-up and each key release filters it; see txtBuscaMouseClicked
        // and txtBuscaKeyReleased.
        txtBusca.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtBusca.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtBuscaMouseClicked(evt);
            }
        });
        txtBusca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscaKeyReleased(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(txtBusca, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 455, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(txtBusca, javax.swing.GroupLayout.PREFERRED_SIZE, 18, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The top tab pane holds only the search field and acts as its titled frame.
        jTabbedPane1.addTab("Selecione um funcionário:", jPanel1);

        // Clicking the records tab strip hides the pop-up.
        jTabbedPane2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTabbedPane2MouseClicked(evt);
            }
        });

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jLabel2.setText("Funcionário:");

        lbFuncionario.setFont(new java.awt.Font("Tahoma", 1, 11));

        jScrollPane1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jScrollPane1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jScrollPane1MouseClicked(evt);
            }
        });

        // Column-less model from the form editor; the constructor replaces it with
        // PagamentoTableModel.
        tbPagamento.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        tbPagamento.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbPagamentoMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tbPagamento);

        // The adjustments tab buttons open the insert dialog or run the guarded delete.
        btInserirPagto.setText("Inserir ajuste");
        btInserirPagto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btInserirPagtoActionPerformed(evt);
            }
        });

        btExcluirPagto.setText("Excluir ajuste");
        btExcluirPagto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btExcluirPagtoActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbFuncionario, javax.swing.GroupLayout.DEFAULT_SIZE, 368, Short.MAX_VALUE))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(btInserirPagto, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btExcluirPagto, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(lbFuncionario, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 337, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btExcluirPagto, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btInserirPagto, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // First records tab: the employee label, the adjustments table and its two buttons.
        jTabbedPane2.addTab("Ajuste Banco de Horas", jPanel2);

        jPanel3.setBackground(new java.awt.Color(255, 255, 255));
        jPanel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jLabel3.setText("Funcionário:");

        lbFuncionario1.setFont(new java.awt.Font("Tahoma", 1, 11));

        btInserirInventario.setText("Inserir inventário");
        btInserirInventario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btInserirInventarioActionPerformed(evt);
            }
        });

        jScrollPane2.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));

        // Column-less model as well; the constructor replaces it with InventarioTableModel.
        tbInventario.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        jScrollPane2.setViewportView(tbInventario);

        btExcluirInventario.setText("Excluir inventário");
        btExcluirInventario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btExcluirInventarioActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(btInserirInventario, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btExcluirInventario, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbFuncionario1, javax.swing.GroupLayout.DEFAULT_SIZE, 368, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbFuncionario1, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 336, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btExcluirInventario, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btInserirInventario, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Second records tab, laid out like the adjustments tab but for inventories.
        jTabbedPane2.addTab("Inventário Banco de Horas", jPanel3);

        // The outer layout stacks the search tab pane, fixed at 52 pixels high, above the records
        // tab pane, which takes the remaining height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jTabbedPane2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
                    .addComponent(jTabbedPane1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 52, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Deletes the selected inventory row. It reads the record from the model at the table's row
     * index and asks the service whether that record's date is still open. It then confirms with
     * the user, deletes the record, logs the deletion under the current user and reloads. The
     * service reply is a list: its first element is a Boolean permission, and its second is the
     * last closing date shown when deletion is refused.
     */
    private void btExcluirInventarioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btExcluirInventarioActionPerformed

        // getSelectedRow returns -1 when no row is selected; that case falls through to the
        // message at the end.
        if (tbInventario.getSelectedRow() > -1) {
            BancoHoras b = (BancoHoras) inventario.getLista().get(tbInventario.getSelectedRow());
            Date dtconsulta = b.getDtCompra();
            ArrayList podeExcluir = new ArrayList();
            try {
                // The service compares the record's getDtCompra date with this employee's last
                // closing.
                podeExcluir = principal.getConexao().verificaDataUltFechamento(funcionarioAtual.getCdFuncionario(), dtconsulta);
            } catch (WebServiceException ex) {
                ex.printStackTrace();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }



            // Element 0 decides whether the record may be deleted.
            if ((Boolean) podeExcluir.get(0)) {
                String[] opcoes = {"Sim", "Não"};
                // Option type 0 is YES_NO_OPTION. The returned index points into opcoes, so 0
                // means Sim and 1 means Não; closing the dialog returns -1 and deletes nothing.
                int opcao = JOptionPane.showOptionDialog(principal, "Deseja excluir este inventário?", "SGP - Mensagem", 0, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]);
                if (opcao == 0) {
                    try {
                        // The delete runs before the log insert, so a log entry is written only
                        // after the service has accepted the delete. An exception in either call
                        // skips the reload.
                        principal.getConexao().excluiInventario(b.getCdBancoHoras());
                        Log log = new Log();
                        log.setCdUsuario(principal.getCdUsuarioAtual());
                        log.setDsLog("Excluido um inventário de banco de horas para o funcionário: " + funcionarioAtual.getNmFuncionario());
                        principal.getConexao().insereLogSistema(log);

                        model.carregaDados(funcionarioAtual.getCdFuncionario());
                        model.fireTableDataChanged();
                        // carregaInformacoes reloads both models again, which also refreshes the
                        // inventory table.
                        carregaInformacoes(funcionarioAtual);
                    } catch (WebServiceException ex) {
                        ex.printStackTrace();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                // Refusal path: element 1 must be a Date for the cast and the dd/MM/yyyy
                // formatting in the message to work.
                JOptionPane.showMessageDialog(principal,
                        "Atenção não é possível excluir um inventário de horas, anterior a data do ultimo fechamento (" + new SimpleDateFormat("dd/MM/yyyy").format((Date) podeExcluir.get(1)) + ").\n\nPara fazer alteraração, anterior a data de fechamento, acessar a tela de Cadastro Funcionario, em\nDados Cadastrais e habilitar o botão Alterar Banco de Horas.",
                        "SGP - Atenção!", JOptionPane.ERROR_MESSAGE);
            }

        } else {
            JOptionPane.showMessageDialog(principal, "Atenção é necessário ter uma linha da tabela selecionada", "SGP - Mensagem", JOptionPane.INFORMATION_MESSAGE);
        }
}//GEN-LAST:event_btExcluirInventarioActionPerformed

    /**
     * Opens the inventory insert dialog for the current employee, centred on screen by
     * setLocationRelativeTo(null). The tables are reloaded after setVisible returns, so any new
     * record shows up.
     */
    private void btInserirInventarioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btInserirInventarioActionPerformed
        InserirInventario i = new InserirInventario(principal, true);
        i.setF(funcionarioAtual);
        i.setLocationRelativeTo(null);
        i.setVisible(true);
        model.carregaDados(funcionarioAtual.getCdFuncionario());
        model.fireTableDataChanged();
        carregaInformacoes(funcionarioAtual);
    }//GEN-LAST:event_btInserirInventarioActionPerformed

    /**
     * Same guarded flow as the inventory delete, but for the adjustments table: it uses model's
     * list, calls excluiPagamento and writes its own log text.
     */
    private void btExcluirPagtoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btExcluirPagtoActionPerformed
        if (tbPagamento.getSelectedRow() > -1) {
            // The row index comes from tbPagamento and is looked up in model's list. The two
            // orders match because no sorter is installed on the table.
            BancoHoras b = (BancoHoras) model.getLista().get(tbPagamento.getSelectedRow());
            Date dtconsulta = b.getDtCompra();
            ArrayList podeExcluir = new ArrayList();
            try {
                podeExcluir = principal.getConexao().verificaDataUltFechamento(funcionarioAtual.getCdFuncionario(), dtconsulta);
            } catch (WebServiceException ex) {
                ex.printStackTrace();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }



            if ((Boolean) podeExcluir.get(0)) {
                String[] opcoes = {"Sim", "Não"};
                int opcao = JOptionPane.showOptionDialog(principal, "Deseja excluir este ajuste de banco de horas?", "SGP - Mensagem", 0, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]);

                if (opcao == 0) {
                    try {
                        principal.getConexao().excluiPagamento(b.getCdBancoHoras());
                        Log log = new Log();
                        log.setCdUsuario(principal.getCdUsuarioAtual());
                        log.setDsLog("Excluido um ajuste de banco de horas para o funcionário: " + funcionarioAtual.getNmFuncionario());
                        principal.getConexao().insereLogSistema(log);

                        model.carregaDados(funcionarioAtual.getCdFuncionario());
                        model.fireTableDataChanged();
                        carregaInformacoes(funcionarioAtual);
                    } catch (WebServiceException ex) {
                        ex.printStackTrace();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                JOptionPane.showMessageDialog(principal,
                        "Atenção não é possível excluir um ajuste de banco de horas, anterior a data do ultimo fechamento (" + new SimpleDateFormat("dd/MM/yyyy").format((Date) podeExcluir.get(1)) + ").\n\nPara fazer alteraração, anterior a data de fechamento, acessar a tela de Cadastro Funcionario, em\nDados Cadastrais e habilitar o botão Alterar Banco de Horas.",
                        "SGP - Atenção!", JOptionPane.ERROR_MESSAGE);
            }

        } else {
            JOptionPane.showMessageDialog(principal, "Atenção é necessário ter uma linha da tabela selecionada", "SGP - Mensagem", JOptionPane.INFORMATION_MESSAGE);
        }
}//GEN-LAST:event_btExcluirPagtoActionPerformed

    /**
     * A click on the adjustments scroll area closes the pop-up so it no longer covers the table.
     */
    private void jScrollPane1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jScrollPane1MouseClicked
        scrollBusca.setVisible(false);
    }//GEN-LAST:event_jScrollPane1MouseClicked

    /**
     * A click on the table closes the pop-up too, and JTable handles the row selection.
     */
    private void tbPagamentoMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tbPagamentoMouseClicked
        scrollBusca.setVisible(false);
    }//GEN-LAST:event_tbPagamentoMouseClicked

    /**
     * Clicking the tab strip closes the pop-up as well.
     */
    private void jTabbedPane2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTabbedPane2MouseClicked
        scrollBusca.setVisible(false);
    }//GEN-LAST:event_jTabbedPane2MouseClicked

    /**
     * Opens the adjustment insert dialog for the current employee, then reloads both tables after
     * setVisible returns.
     */
    private void btInserirPagtoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btInserirPagtoActionPerformed
            InserirPagamento i = new InserirPagamento(principal, true);
            i.setF(funcionarioAtual);
            i.setLocationRelativeTo(null);
            i.setVisible(true);
            model.carregaDados(funcionarioAtual.getCdFuncionario());
            model.fireTableDataChanged();
            carregaInformacoes(funcionarioAtual);
    }//GEN-LAST:event_btInserirPagtoActionPerformed

    /**
     * Drives the search pop-up from key releases in txtBusca. Down opens the list and moves focus
     * to its first entry, and Esc hides it. Enter leaves everything unchanged, and any other key
     * rebuilds the matches from listaFuncionariosAtivos.
     */
    private void txtBuscaKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txtBuscaKeyReleased

        if (evt.getKeyCode() == 40/* Seta para  baixo*/) {
            scrollBusca.setVisible(true);
            // Selecting index 0 lets the list's own Up handler send focus back from the first
            // entry. The z-order calls put the pop-up at index 0, painted above the search tab
            // pane at index 1, and revalidate applies the change.
            jListaFuncionarios.setSelectedIndex(0);
            jListaFuncionarios.requestFocus();
            this.setComponentZOrder(scrollBusca, 0);
            this.setComponentZOrder(jTabbedPane1, 1);
            scrollBusca.revalidate();
            this.revalidate();
        } else if (evt.getKeyCode() == 27/* Esc */) {
            txtBusca.requestFocus();
            scrollBusca.setVisible(false);
            this.revalidate();
        } else if (evt.getKeyCode() != KeyEvent.VK_ENTER) {
            dlm.removeAllElements();
            for (int i = 0; i < listaFuncionariosAtivos.size(); i++) {
                Funcionario funcionario = (Funcionario) listaFuncionariosAtivos.get(i);
                // Matching is a case-insensitive prefix test. The length check comes first because
                // substring would throw for a name shorter than the typed text. For example, the
                // text "al" against the names "Alpha", "Alpine" and "Beta" keeps "Alpha" and
                // "Alpine".
                if (funcionario.getNmFuncionario().length() >= txtBusca.getText().length()) {
                    if (txtBusca.getText().equalsIgnoreCase(funcionario.getNmFuncionario().substring(0, txtBusca.getText().length()))) {
                        dlm.addElement(funcionario);
                        // The pop-up is shown only when at least one name matches. With no match,
                        // it keeps its previous visibility with an empty list.
                        scrollBusca.setVisible(true);
                        this.setComponentZOrder(scrollBusca, 0);
                        this.setComponentZOrder(jTabbedPane1, 1);
                        scrollBusca.revalidate();
                        this.revalidate();
                    }
                }
            }
        }
    }//GEN-LAST:event_txtBuscaKeyReleased

    /**
     * Shows the pop-up with whatever dlm already holds, without filtering again. Right after
     * loading, that is every active employee.
     */
    private void txtBuscaMouseClicked(MouseEvent evt) {//GEN-FIRST:event_txtBuscaMouseClicked
        scrollBusca.setVisible(true);
        this.setComponentZOrder(scrollBusca, 0);
        this.setComponentZOrder(jTabbedPane1, 1);
        scrollBusca.revalidate();
        this.revalidate();
    }//GEN-LAST:event_txtBuscaMouseClicked
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btExcluirInventario;
    private javax.swing.JButton btExcluirPagto;
    private javax.swing.JButton btInserirInventario;
    private javax.swing.JButton btInserirPagto;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    /**
     * lbFuncionario and lbFuncionario1 both show the current employee's name, one on each records
     * tab.
     */
    private javax.swing.JLabel lbFuncionario;
    private javax.swing.JLabel lbFuncionario1;
    private javax.swing.JTable tbInventario;
    private javax.swing.JTable tbPagamento;
    private javax.swing.JTextField txtBusca;
    // End of variables declaration//GEN-END:variables
}
