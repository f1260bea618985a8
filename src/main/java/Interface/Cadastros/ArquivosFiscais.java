/*
 * Builds a Swing panel where the user picks a date period and a set of employees of the current
 * company, then launches generation of a fiscal file on a report thread. The constructor lays out
 * the widgets, loads the employees and the company's report type through Principal's connection,
 * and binds two FuncionariosTableModel instances to two tables. Employees move between the full
 * list and the chosen list through arrow buttons or double clicks. Each move re-sorts the
 * receiving list and refreshes the counts shown in the titled borders. Pressing Gerar checks the
 * dates, clears the main panel, replaces Principal's stored thread and hands the chosen list to
 * tRelatorioFrequencia.
 */
package Interface.Cadastros;

import Interface.Principal;
import Interface.Relatorios.FuncionariosTableModel;

import Modelo.Empresa;
import Modelo.Funcionario;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.xml.ws.WebServiceException;

import net.sf.nachocalendar.components.DateField;

import threads.tRelatorioFrequencia;

/**
 * Depends on a Principal for theme colours, the database connection, the current company code and
 * the single stored worker thread; the selection itself lives in the two table models and the
 * radio buttons.
 */
public class ArquivosFiscais extends JPanel
{
    /**
     * Option code handed to tRelatorioFrequencia when rbAEJ is selected; the hidden AFDT and ACJEF
     * buttons map to 1 and 2 in btVisualizar1ActionPerformed.
     */
    public static final int RELATORIO_AEJ = 10;

    private Principal principal;
    /**
     * Employees of the current company exactly as last returned by buscaFuncionarios, before the
     * active-only filter; replaced on every carregaFuncionarios call.
     */
    private ArrayList listaFuncionarios;

    /**
     * Stays 0 unless the constructor finds the current company with a report type of 1, 2 or 3;
     * passed unchanged to the report thread.
     */
    private int cdRelatorio; // tipo de tratamento de dados para relatorios.
    
    /**
     * Each employee is meant to sit in one of these two models at a time: the move methods take a
     * row from one and add it to the other, and carregaFuncionarios resets the chosen model to an
     * empty list.
     */
    private FuncionariosTableModel lFuncMar = new FuncionariosTableModel(); // Lista de Funcionarios para marcacoes
    private FuncionariosTableModel lFuncRelMar = new FuncionariosTableModel(); // Lista de Funcionarios selecionados para relatorio de marcacoes

    /**
     * Both renderers look up the employee by row index in the models above, so the tables must be
     * bound to lFuncMar and lFuncRelMar, as the constructor does, before rows are painted.
     */
    private ListaFuncCellRenderer celFunc = new ListaFuncCellRenderer();
    private ListaFuncEscolhidosCellRenderer celFuncEsc = new ListaFuncEscolhidosCellRenderer();

    public ArquivosFiscais(Principal principal)
    {
        this.principal = principal;
        // Must run first, because every widget touched below, including the scroll panes that
        // carregaFuncionarios retitles, is created there.
        initComponents();
        // The white backgrounds and black borders set in initComponents are overridden from here
        // on with Principal's theme colours.
        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new java.awt.Font("Serif", Font.BOLD, 15));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setBackground(principal.getFundoCentro());
        jTabbedPane1.setFocusable(false);

        jPanel2.setBackground(principal.getFundoCentro());
        jPanel2.setForeground(java.awt.Color.WHITE);
        jPanel2.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
        jPanel4.setBackground(principal.getFundoCentro());
        jPanel4.setForeground(java.awt.Color.WHITE);
        jPanel6.setBackground(principal.getFundoCentro());
        jPanel6.setForeground(java.awt.Color.WHITE);
        jLabel8.setForeground(java.awt.Color.WHITE);
        jLabel9.setForeground(java.awt.Color.WHITE);
        labelDismiss.setForeground(java.awt.Color.WHITE);
        jlabel10.setForeground(java.awt.Color.WHITE);
        rbAEJ.setForeground(java.awt.Color.WHITE);
        rbAEJ.setBackground(principal.getFundoCentro());
        rbFuncionarios1.setForeground(java.awt.Color.WHITE);
        rbFuncionarios1.setBackground(principal.getFundoCentro());
        // With AFDT and ACJEF hidden and rbAEJ preselected in buttonGroup2, the option sent to the
        // thread is RELATORIO_AEJ unless the selection is changed elsewhere.
        rbAFDT.setVisible(false);
        rbACJEF.setVisible(false);
        this.setBackground(principal.getFundoCentro());

        // Runs before the tables receive their models, which works because it only fills the
        // models; rbFuncionarios1 is already selected, so the first load holds only status A
        // employees and an empty chosen list.
        carregaFuncionarios();
        // Starts empty so that a failed lookup below leaves nothing to scan and cdRelatorio stays
        // 0.
        ArrayList listaEmpresas = new ArrayList();
        try
        {
            listaEmpresas = this.principal.getConexao().exibeEmpresa();
        }
        catch(WebServiceException ex)
        {
            ex.printStackTrace();
        }
        catch (SQLException ex3)
        {
            ex3.printStackTrace();
        }

        // Looks for the company whose code matches Principal's current company and copies its
        // report type into cdRelatorio and into Principal. A non-numeric type makes parseInt throw
        // NumberFormatException out of the constructor; a number outside 1 to 3 hides the panel
        // and shows an error dialog, leaving cdRelatorio at 0. Example: type "2" sets cdRelatorio
        // to 2 and calls setCdRelatorioAtual(2).
        for (int i = 0; i < listaEmpresas.size(); i++) // verifica o tipo de tratamento do relatorio.
        {
            Empresa e = (Empresa) listaEmpresas.get(i);

            if (e.getCd_empresa() == this.principal.getCd_empresa_atual())
            {
                if (Integer.parseInt(e.getTpRelatorio()) == 1)
                {
                    cdRelatorio = 1;
                    this.principal.setCdRelatorioAtual(1);
                }
                else if (Integer.parseInt(e.getTpRelatorio()) == 2)
                {
                    cdRelatorio = 2;
                    this.principal.setCdRelatorioAtual(2);
                }
                else if (Integer.parseInt(e.getTpRelatorio()) == 3)
                {
                    cdRelatorio = 3;
                    this.principal.setCdRelatorioAtual(3);
                }
                else
                {
                    this.setVisible(false);
                    JOptionPane.showMessageDialog(this.principal, "Atenção, padrão de relatório selecionado para esta empresa é invalido.\nAltere o padrão para um padrão válido", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                }
            }
        }

        // Single selection keeps moves to one row at a time; lFuncMar replaces the empty
        // placeholder model that initComponents installed.
        jt_ListaCompletaArq.getParent().setBackground(principal.getFundoCentro());
        jt_ListaCompletaArq.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jt_ListaCompletaArq.setModel(lFuncMar);

        jt_ListaEscolhidosArq.getParent().setBackground(principal.getFundoCentro());
        jt_ListaEscolhidosArq.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jt_ListaEscolhidosArq.setModel(lFuncRelMar);

        jScrollPane5.setBackground(principal.getFundoCentro());
        jScrollPane6.setBackground(principal.getFundoCentro());
        // One shared header renderer paints the column headers of both tables in the centre theme
        // colour with centred white text.
        DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer();
        headerRenderer.setBackground(principal.getFundoCentro());
        headerRenderer.setHorizontalAlignment(JLabel.CENTER);
        headerRenderer.setForeground(java.awt.Color.WHITE);

        // The column count is taken from the full list's model and applied to both tables, which
        // relies on both models, being FuncionariosTableModel instances, having the same columns.
        for (int i = 0; i < jt_ListaCompletaArq.getModel().getColumnCount(); i++)
        {
            jt_ListaCompletaArq.getColumnModel().getColumn(i).setHeaderRenderer(headerRenderer);
            jt_ListaEscolhidosArq.getColumnModel().getColumn(i).setHeaderRenderer(headerRenderer);
        }
        // Registered as the default for Object.class, these renderers colour each row by the
        // status of the employee in it.
        jt_ListaCompletaArq.setDefaultRenderer(Object.class, celFunc);
        jt_ListaEscolhidosArq.setDefaultRenderer(Object.class, celFuncEsc);

        // The dismissed-employee legend starts hidden because only active employees are listed at
        // first; rbFuncionarios1ActionPerformed toggles it.
        jPanel6.setVisible(false);
    }

    /**
     * Colours rows of the full list: red for employees with status D, compared case-insensitively,
     * otherwise even rows get the left theme colour and odd rows the centre one; the text is
     * always white.
     */
    class ListaFuncCellRenderer extends DefaultTableCellRenderer
    {

        public ListaFuncCellRenderer()
        {
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            // The row index addresses lFuncMar's list directly, so table rows must stay in model
            // order.
            Funcionario fun = lFuncMar.getListaFunc().get(row);

            JLabel label = (JLabel) super.getTableCellRendererComponent(
                    table, value, isSelected, hasFocus, row, column);

            label.setForeground(java.awt.Color.WHITE);

            if (row > -1)
            {
                if (fun.getStFuncionario().equalsIgnoreCase("D")) label.setBackground(new Color(255, 0, 0));
                else if(row % 2 == 0) label.setBackground(principal.getFundoEsquerdo());
                else label.setBackground(principal.getFundoCentro());
            }
            // super returns this same renderer label, so returning this hands back the label
            // configured above.
            return this;
        }
    }

    /**
     * Same colouring rules as ListaFuncCellRenderer, but reads employees from lFuncRelMar, the
     * chosen list.
     */
    class ListaFuncEscolhidosCellRenderer extends DefaultTableCellRenderer
    {

        public ListaFuncEscolhidosCellRenderer()
        {
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            // Row index addresses lFuncRelMar's list directly, in model order.
            Funcionario fun = lFuncRelMar.getListaFunc().get(row);

            JLabel label = (JLabel) super.getTableCellRendererComponent(
                    table, value, isSelected, hasFocus, row, column);

            label.setForeground(java.awt.Color.WHITE);

            if (row > -1)
            {
                if (fun.getStFuncionario().equalsIgnoreCase("D")) label.setBackground(new Color(255, 0, 0));
                else if(row % 2 == 0) label.setBackground(principal.getFundoEsquerdo());
                else label.setBackground(principal.getFundoCentro());
            }
            return this;
        }
    }

    /**
     * Reloads the current company's employees, keeps only status A ones while the active-only
     * button is selected, puts them in the full list and empties the chosen list. Any earlier
     * choice is lost on each call, including every toggle of the filter. When the lookup throws a
     * web service or SQL exception, the stack trace is printed and both models keep their previous
     * contents.
     */
    public void carregaFuncionarios()
    {
        try
        {
            this.listaFuncionarios = this.principal.getConexao().buscaFuncionarios(this.principal.getCd_empresa_atual());
            ArrayList listaFuncionario = new ArrayList();

            // Filter compares case-insensitively; employees with any other status, such as D, are
            // left out.
            if (this.rbFuncionarios1.isSelected())
            {
                Iterator it = this.listaFuncionarios.iterator();
                while (it.hasNext())
                {
                    Funcionario func = (Funcionario) it.next();
                    if (func.getStFuncionario().equalsIgnoreCase("A")) listaFuncionario.add(func);
                }
            }
            else listaFuncionario = this.listaFuncionarios;

            this.lFuncMar.setListaFunc(listaFuncionario);
            this.lFuncRelMar.setListaFunc(new ArrayList());
            // Updates the border counts and fires data-changed events so both tables show the new
            // contents.
            recarregaInfRelMarcacoes();
        }
        catch(WebServiceException ex)
        {
            ex.printStackTrace();
        }
        catch (SQLException ex3)
        {
            ex3.printStackTrace();
        }
    }

    /**
     * Gathers every employee on one side: true merges both lists into the chosen list, false
     * merges both into the full list, and the other side gets a new empty list. The merge is
     * sorted by Funcionario's natural ordering, so Funcionario must be Comparable. Example: with 3
     * employees listed and 2 chosen, true leaves 0 and 5, false leaves 5 and 0.
     */
    private void selecionatodos(boolean selicionaTodos)
    {
        if (selicionaTodos)
        {
            ArrayList tmp = this.lFuncMar.getListaFunc();
            tmp.addAll(this.lFuncRelMar.getListaFunc());
            Collections.sort(tmp);

            this.lFuncRelMar.setListaFunc(tmp);
            this.lFuncMar.setListaFunc(new ArrayList());
        }
        else
        {
            ArrayList tmp = this.lFuncMar.getListaFunc();
            tmp.addAll(this.lFuncRelMar.getListaFunc());
            Collections.sort(tmp);

            this.lFuncRelMar.setListaFunc(new ArrayList());
            this.lFuncMar.setListaFunc(tmp);
        }
        // Needed after either branch so the border counts and the table rows match the models.
        recarregaInfRelMarcacoes();
    }

    /**
     * Rebuilds both titled borders with the current list sizes, for example 2 chosen employees
     * give the title Funcionários arquivo: ( 2 ), then revalidates the scroll panes and fires
     * data-changed events so the tables redraw their rows.
     */
    private void recarregaInfRelMarcacoes()
    {
        jScrollPane6.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Funcionários arquivo: ( " + lFuncRelMar.getListaFunc().size() + " )", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Trebuchet MS", 1, 12), new java.awt.Color(255, 255, 255)));
        jScrollPane5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Lista de funcionários: ( " + lFuncMar.getListaFunc().size() + " )", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Trebuchet MS", 1, 12),java.awt.Color.white));
        jScrollPane5.revalidate();
        jScrollPane6.revalidate();
        lFuncRelMar.fireTableDataChanged();
        lFuncMar.fireTableDataChanged();
    }

    /** This method is called from within the constructor to
    * initialize the form.
    */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // Every widget is created before any is configured; the matching fields are declared right
        // after this method.
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        jInternalFrame1 = new JInternalFrame();
        jTabbedPane1 = new JTabbedPane();
        jPanel2 = new JPanel();
        rbFuncionarios1 = new JRadioButton();
        btVisualizar1 = new JButton();
        jPanel4 = new JPanel();
        jLabel8 = new JLabel();
        dtInicial1 = new DateField();
        dtFinal1 = new DateField();
        jLabel9 = new JLabel();
        rbAFDT = new JRadioButton();
        rbAEJ = new JRadioButton();
        rbACJEF = new JRadioButton();
        jb_selecionaTodos2 = new JButton();
        jb_deseleciona2 = new JButton();
        jScrollPane5 = new JScrollPane();
        jt_ListaCompletaArq = new JTable();
        jb_seleciona2 = new JButton();
        jb_deselecionaTodos2 = new JButton();
        jScrollPane6 = new JScrollPane();
        jt_ListaEscolhidosArq = new JTable();
        jPanel6 = new JPanel();
        labelDismiss = new JLabel();
        jPanel9 = new JPanel();
        jlabel10 = new JLabel();

        jInternalFrame1.setVisible(true);
        GroupLayout jInternalFrame1Layout = new GroupLayout(jInternalFrame1.getContentPane());
        jInternalFrame1.getContentPane().setLayout(jInternalFrame1Layout);
        jInternalFrame1Layout.setHorizontalGroup(
                jInternalFrame1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
                );
        jInternalFrame1Layout.setVerticalGroup(
                jInternalFrame1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
                );

        // Preferred size is 700 by 550 with a 720 by 600 cap; the layout at the end of this method
        // gives the tabbed pane a fixed 686 pixel width.
        setMaximumSize(new Dimension(720, 600));
        setPreferredSize(new Dimension(700, 550));
        jTabbedPane1.setPreferredSize(new Dimension(700, 550));
        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Selected by default, so the first employee load filters to active employees and the
        // legend starts hidden.
        rbFuncionarios1.setSelected(true);
        rbFuncionarios1.setText("Mostrar somente funcionários ativos");
        rbFuncionarios1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbFuncionarios1.setMargin(new Insets(0, 0, 0, 0));
        // Each toggle reloads employees, which also clears the chosen list.
        rbFuncionarios1.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                rbFuncionarios1ActionPerformed(evt);
            }
        });

        btVisualizar1.setFont(new Font("Trebuchet MS", 1, 12));
        btVisualizar1.setText("Gerar");
        btVisualizar1.setIconTextGap(2);
        // Gerar runs btVisualizar1ActionPerformed, which checks the period and starts the file's
        // generation work.
        btVisualizar1.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                btVisualizar1ActionPerformed(evt);
            }
        });

        jPanel4.setBackground(new Color(255, 255, 255));
        jPanel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255), 2), "<html>Selecione o período desejado para gerar o <b>Arquivo Fiscal</b></html>", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Trebuchet MS", 0, 12), new java.awt.Color(255, 255, 255)));
        jPanel4.setForeground(new java.awt.Color(255, 255, 255));
        // A zero preferred size lets the enclosing layout decide this panel's size: 97 pixels high
        // and 655 or more wide.
        jPanel4.setPreferredSize(new java.awt.Dimension(0, 0));
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Data Inicial:");
        // Both pickers get the same first-day-of-week setting and today caption so they read
        // alike.
        dtInicial1.setFirstDayOfWeek(1);
        dtInicial1.setTodayCaption("Hoje");
        // Changing the start date overwrites the end date with the day before the same day of the
        // next month; the end picker has no listener, so editing it never moves the start date.
        dtInicial1.addChangeListener(new ChangeListener()
        {

            public void stateChanged(ChangeEvent evt)
            {
                dtInicial1StateChanged(evt);
            }
        });

        dtFinal1.setFirstDayOfWeek(1);
        dtFinal1.setTodayCaption("Hoje");
        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("Data Final:");
        // buttonGroup2 makes the three file options mutually exclusive; rbAEJ starts selected and
        // the constructor hides the other two.
        buttonGroup2.add(rbAFDT);
        rbAFDT.setText("Gerar Arquivo AFDT (Arquivo de Fonte de Dados Tratados)");
        buttonGroup2.add(rbAEJ);
        rbAEJ.setSelected(true);
        rbAEJ.setText("<html> Gerar Arquivo AEJ - Portaria 671</html>");
        rbAEJ.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                rbAEJActionPerformed(evt);
            }
        });

        buttonGroup2.add(rbACJEF);
        rbACJEF.setLabel("<html> Gerar Arquivo ACJEF (Arquivo de Controle de Jornada para Efeitos Fiscais)</html>");

        // Left column aligns the two date labels with their pickers; right column stacks the three
        // file options, of which only rbAEJ stays visible.
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jLabel9, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel8, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dtInicial1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(dtFinal1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)))
                .addGap(25, 25, 25)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(rbAFDT, GroupLayout.DEFAULT_SIZE, 419, Short.MAX_VALUE)
                .addGap(21, 21, 21))
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(rbACJEF, GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
                .addContainerGap())
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(rbAEJ, GroupLayout.PREFERRED_SIZE, 416, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))))
                );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(dtInicial1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(dtFinal1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(rbAFDT, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(3, 3, 3)
                .addComponent(rbAEJ)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbACJEF, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4))
                );

        // Icons load from the classpath; a missing image makes getResource return null and the
        // ImageIcon constructor throw, so the panel can't be created.
        jb_selecionaTodos2.setIcon(new ImageIcon(getClass().getResource("/Imagens/Seta_dupla_direita.png")));
        jb_selecionaTodos2.setDoubleBuffered(true);
        jb_selecionaTodos2.setIconTextGap(2);
        jb_selecionaTodos2.setMargin(new Insets(2, 16, 2, 14));
        // Double right arrow moves every employee into the chosen list.
        jb_selecionaTodos2.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jb_selecionaTodos2ActionPerformed(evt);
            }
        });

        jb_deseleciona2.setIcon(new ImageIcon(getClass().getResource("/Imagens/Seta_simples_esquerda.png")));
        jb_deseleciona2.setDoubleBuffered(true);
        jb_deseleciona2.setIconTextGap(2);
        // Single left arrow returns the selected chosen employee to the full list.
        jb_deseleciona2.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jb_deseleciona2ActionPerformed(evt);
            }
        });

        jScrollPane5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Lista de funcionários:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Trebuchet MS", 0, 12)));
        // Placeholder with no rows or columns; the constructor swaps in lFuncMar.
        jt_ListaCompletaArq.setModel(new DefaultTableModel(
                new Object [][]
                {

                },
                new String []
                {

                }
                ));
        jt_ListaCompletaArq.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jt_ListaCompletaArq.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jt_ListaCompletaArq.setRowSelectionAllowed(false);
        jt_ListaCompletaArq.setSelectionBackground(new Color(204, 204, 204));
        jt_ListaCompletaArq.setSelectionForeground(new Color(0, 255, 0));
        jt_ListaCompletaArq.getTableHeader().setReorderingAllowed(false);
        // A double click on the full list moves the currently selected employee into the chosen
        // list.
        jt_ListaCompletaArq.addMouseListener(new MouseAdapter()
        {

            public void mouseClicked(MouseEvent evt)
            {
                jt_ListaCompletaArqMouseClicked(evt);
            }
        });

        jScrollPane5.setViewportView(jt_ListaCompletaArq);
        jb_seleciona2.setIcon(new ImageIcon(getClass().getResource("/Imagens/Seta_simples_direita.png")));
        jb_seleciona2.setDoubleBuffered(true);
        jb_seleciona2.setIconTextGap(2);
        jb_seleciona2.setMargin(new Insets(2, 14, 2, 12));
        // Single right arrow moves the selected employee of the full list into the chosen list.
        jb_seleciona2.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jb_seleciona2ActionPerformed(evt);
            }
        });

        jb_deselecionaTodos2.setIcon(new ImageIcon(getClass().getResource("/Imagens/Seta_dupla_esquerda.png")));
        jb_deselecionaTodos2.setDoubleBuffered(true);
        jb_deselecionaTodos2.setIconTextGap(2);
        jb_deselecionaTodos2.setMargin(new Insets(2, 14, 2, 16));
        // Double left arrow returns every chosen employee to the full list.
        jb_deselecionaTodos2.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jb_deselecionaTodos2ActionPerformed(evt);
            }
        });

        jScrollPane6.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Funcionários arquivo:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Trebuchet MS", 0, 12)));
        // Placeholder with no rows or columns; the constructor swaps in lFuncRelMar.
        jt_ListaEscolhidosArq.setModel(new DefaultTableModel(
                new Object [][]
                {

                },
                new String []
                {

                }
                ));
        jt_ListaEscolhidosArq.setRowSelectionAllowed(false);
        jt_ListaEscolhidosArq.setSelectionBackground(new Color(204, 204, 204));
        jt_ListaEscolhidosArq.getTableHeader().setResizingAllowed(false);
        jt_ListaEscolhidosArq.getTableHeader().setReorderingAllowed(false);
        // A double click on the chosen list sends the selected employee back to the full list.
        jt_ListaEscolhidosArq.addMouseListener(new MouseAdapter()
        {

            public void mouseClicked(MouseEvent evt)
            {
                jt_ListaEscolhidosArqMouseClicked(evt);
            }
        });

        jScrollPane6.setViewportView(jt_ListaEscolhidosArq);
        labelDismiss.setFont(new Font("Trebuchet MS", 0, 12));
        labelDismiss.setHorizontalAlignment(SwingConstants.RIGHT);
        labelDismiss.setText("Funcionários Demitidos");
        // Red swatch uses the same colour the renderers give status D rows, so it serves as the
        // legend key.
        jPanel9.setBackground(new Color(255, 0, 0));
        jPanel9.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jPanel9.setPreferredSize(new Dimension(20, 16));
        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
                jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 18, Short.MAX_VALUE)
                );
        jPanel9Layout.setVerticalGroup(
                jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 16, Short.MAX_VALUE)
                );

        jlabel10.setFont(new Font("Trebuchet MS", 1, 12));
        jlabel10.setText("Legenda:");

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
                jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup()
                .addComponent(jlabel10, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel9, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelDismiss, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE))
                );
        jPanel6Layout.setVerticalGroup(
                jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jlabel10, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addComponent(labelDismiss, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addComponent(jPanel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        // Tab layout: period panel on top, the active-only toggle, then the two lists with the
        // four arrow buttons between them, and the legend and Gerar button at the bottom.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, 655, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(rbFuncionarios1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addComponent(jScrollPane5, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 288, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jb_deseleciona2, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addComponent(jb_deselecionaTodos2, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addComponent(jb_seleciona2, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addComponent(jb_selecionaTodos2, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addComponent(jScrollPane6, GroupLayout.PREFERRED_SIZE, 294, GroupLayout.PREFERRED_SIZE))))
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(44, 44, 44)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 293, Short.MAX_VALUE)
                .addComponent(btVisualizar1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
                );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(rbFuncionarios1)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane6, GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)
                .addComponent(jScrollPane5, GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)))
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(54, 54, 54)
                .addComponent(jb_seleciona2, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jb_selecionaTodos2, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addGap(29, 29, 29)
                .addComponent(jb_deseleciona2, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jb_deselecionaTodos2, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                .addGap(16, 16, 16)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(btVisualizar1, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
                );
        // Only one tab is added, and its title is padded with spaces.
        jTabbedPane1.addTab("      Arquivos Fiscais      ", jPanel2);

        // The panel itself holds only the tabbed pane, which fills the height minus a container
        // gap.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 686, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 539, Short.MAX_VALUE)
                .addContainerGap())
                );
    }//GEN-END:initComponents
    private JButton btVisualizar1;
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    /**
     * Both pickers' values are read as java.util.Date in the handlers below.
     */
    private DateField dtFinal1;
    private DateField dtInicial1;
    private JInternalFrame jInternalFrame1;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel2;
    private JPanel jPanel4;
    private JPanel jPanel6;
    private JPanel jPanel9;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JTabbedPane jTabbedPane1;
    private JButton jb_deseleciona2;
    private JButton jb_deselecionaTodos2;
    private JButton jb_seleciona2;
    private JButton jb_selecionaTodos2;
    private JLabel jlabel10;
    private JTable jt_ListaCompletaArq;
    private JTable jt_ListaEscolhidosArq;
    private JLabel labelDismiss;
    private JRadioButton rbACJEF;
    private JRadioButton rbAEJ;
    private JRadioButton rbAFDT;
    private JRadioButton rbFuncionarios1;
    /**
     * Checks that the period is in order, then swaps Principal's stored report thread for a new
     * tRelatorioFrequencia over the chosen employees.
     */
    private void btVisualizar1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_btVisualizar1ActionPerformed
    {//GEN-HEADEREND:event_btVisualizar1ActionPerformed
        Date dataInicial = (Date) this.dtInicial1.getValue();
        Date dataFinal = (Date) this.dtFinal1.getValue();

        // Formatting to yyyy/MM/dd and parsing back through Date(String) drops the time of day, so
        // only calendar days are compared and equal start and end days pass. The thread still
        // receives the original picker values, times included.
        Format formatador = new SimpleDateFormat("yyyy/MM/dd");
        Date dataInicialComparacao = new Date(formatador.format(dataInicial));
        Date dataFinalComparacao = new Date(formatador.format(dataFinal));

        if (dataInicialComparacao.after(dataFinalComparacao)) JOptionPane.showMessageDialog(this.principal, "Atenção: A data inicial não pode ser maior que a final", "SGP - Arquivos", JOptionPane.ERROR_MESSAGE);
        else
        {
            // An empty chosen list isn't rejected here; it goes to the thread as it is.
            ArrayList lista = this.lFuncRelMar.getListaFunc();

            this.principal.verificaAlteracao(); //verifica as alteracoes
            // Clears Principal's static main panel before the new report work is set up.
            Principal.panelPrincipal.removeAll();

            // Principal keeps one report thread: any previous one is interrupted and stopped and
            // the slot cleared before a new one is stored.
            if (this.principal.getT() != null)
            {
                Thread t = this.principal.getT();
                t.interrupt();
                t.stop();
                this.principal.setT(null);
            }

            // Maps the selected button to the option code: AFDT gives 1, ACJEF gives 2, AEJ gives
            // RELATORIO_AEJ; with none selected it stays 0.
            int opcao = 0;
            if (rbAFDT.isSelected()) opcao = 1;
            else if (rbACJEF.isSelected()) opcao = 2;
            else if (rbAEJ.isSelected()) opcao = RELATORIO_AEJ;

            // The thread is only constructed and stored in Principal here; this method makes no
            // start call.
            Thread t = new tRelatorioFrequencia(this.principal, lista, dataInicial, dataFinal, cdRelatorio, false, false, opcao, false, false);
            this.principal.setT(t);
        }
    }//GEN-LAST:event_btVisualizar1ActionPerformed
    private void jb_deselecionaTodos2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jb_deselecionaTodos2ActionPerformed
    {//GEN-HEADEREND:event_jb_deselecionaTodos2ActionPerformed
        this.selecionatodos(false);
    }//GEN-LAST:event_jb_deselecionaTodos2ActionPerformed
    private void jb_selecionaTodos2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jb_selecionaTodos2ActionPerformed
    {//GEN-HEADEREND:event_jb_selecionaTodos2ActionPerformed
        this.selecionatodos(true);
    }//GEN-LAST:event_jb_selecionaTodos2ActionPerformed
    private void jb_deseleciona2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jb_deseleciona2ActionPerformed
    {//GEN-HEADEREND:event_jb_deseleciona2ActionPerformed
        this.remListaEscolhidosArqFiscal();
    }//GEN-LAST:event_jb_deseleciona2ActionPerformed
    /**
     * Moves the chosen list's selected rows back into the full list, then re-sorts the full list;
     * with the single selection mode set in the constructor, at most one row moves. With nothing
     * selected only the refresh runs.
     */
    public void remListaEscolhidosArqFiscal()
    {
        if (jt_ListaEscolhidosArq.getSelectedRow() > -1)
        {
            ArrayList<Funcionario> tmp1 = this.lFuncRelMar.getListaFunc();

            for (int i = 0; i < jt_ListaEscolhidosArq.getSelectedRows().length; i++)
            {
                int indice = jt_ListaEscolhidosArq.getSelectedRows()[i];
                Funcionario func = tmp1.get(indice);
                this.lFuncMar.addFunc(func);
                tmp1.remove(indice);
            }
            this.lFuncRelMar.setListaFunc(tmp1);

            // Re-sorting keeps the full list in natural order after the returned employee has been
            // appended.
            ArrayList tmp2 = this.lFuncMar.getListaFunc();
            Collections.sort(tmp2);
            this.lFuncMar.setListaFunc(tmp2);
        }
        recarregaInfRelMarcacoes();
    }
    private void jb_seleciona2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jb_seleciona2ActionPerformed
    {//GEN-HEADEREND:event_jb_seleciona2ActionPerformed
        this.addListaEscolhidosArqFiscal();
    }//GEN-LAST:event_jb_seleciona2ActionPerformed
    /**
     * Moves the selected employee of the full list into the chosen list and re-sorts the chosen
     * list; with no selection it only refreshes. Example: choosing row 2 of 5 leaves 4 listed and
     * raises the chosen count by one.
     */
    public void addListaEscolhidosArqFiscal()
    {
        if (jt_ListaCompletaArq.getSelectedRow() > -1)
        {
            ArrayList<Funcionario> tmp1 = this.lFuncMar.getListaFunc();

            int indice = jt_ListaCompletaArq.getSelectedRow();
            Funcionario func = this.lFuncMar.getListaFunc().get(indice);

            this.lFuncRelMar.addFunc(func);

            tmp1.remove(indice);

            this.lFuncMar.setListaFunc(tmp1);

            ArrayList tmp2 = this.lFuncRelMar.getListaFunc();
            Collections.sort(tmp2);
            this.lFuncRelMar.setListaFunc(tmp2);
        }
        recarregaInfRelMarcacoes();
    }
    private void jt_ListaCompletaArqMouseClicked(MouseEvent evt)//GEN-FIRST:event_jt_ListaCompletaArqMouseClicked
    {//GEN-HEADEREND:event_jt_ListaCompletaArqMouseClicked
        // Only double clicks move; a single click just selects, and the move uses the current
        // selection rather than the clicked point.
        if (evt.getClickCount() == 2)
        {
            this.addListaEscolhidosArqFiscal();
        }
    }//GEN-LAST:event_jt_ListaCompletaArqMouseClicked
    private void jt_ListaEscolhidosArqMouseClicked(MouseEvent evt)//GEN-FIRST:event_jt_ListaEscolhidosArqMouseClicked
    {//GEN-HEADEREND:event_jt_ListaEscolhidosArqMouseClicked
        // Only double clicks move the selected chosen employee back.
        if (evt.getClickCount() == 2)
        {
            this.remListaEscolhidosArqFiscal();
        }
    }//GEN-LAST:event_jt_ListaEscolhidosArqMouseClicked
    /**
     * Shows the dismissed-employee legend only while inactive employees can be listed, then
     * reloads, which also empties the chosen list.
     */
    private void rbFuncionarios1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_rbFuncionarios1ActionPerformed
    {//GEN-HEADEREND:event_rbFuncionarios1ActionPerformed
        if (rbFuncionarios1.isSelected())jPanel6.setVisible(false);
        else jPanel6.setVisible(true);

        this.carregaFuncionarios();
    }//GEN-LAST:event_rbFuncionarios1ActionPerformed
    /**
     * Sets the end date to the day before the same day of the next month. getMonth is zero-based
     * like Calendar.MONTH, so adding 1 picks the following month, and the lenient Calendar rolls
     * any overflow over. Example: day 15 of month 3 gives day 14 of month 4; day 1 gives the last
     * day of the start month; a start in the last month rolls into the next year.
     */
    private void dtInicial1StateChanged(ChangeEvent evt)//GEN-FIRST:event_dtInicial1StateChanged
    {//GEN-HEADEREND:event_dtInicial1StateChanged
        // Formatting and reparsing drops the start value's time of day before the month
        // arithmetic.
        Format formatador = new SimpleDateFormat("yyyy/MM/dd");
        Date novaData = new Date(formatador.format(dtInicial1.getValue()));

        Calendar novo = Calendar.getInstance();
        novo.setTime(novaData);
        novo.set(Calendar.MONTH, novaData.getMonth() + 1);
        novo.set(Calendar.DATE, novaData.getDate() - 1);

        // Reformatting strips the time of day again before the value reaches the end picker.
        novaData = new Date(formatador.format(novo.getTime()));

        // Setting the end picker triggers no further update, because only dtInicial1 has a change
        // listener.
        this.dtFinal1.setValue(novaData);
    }//GEN-LAST:event_dtInicial1StateChanged

    private void rbAEJActionPerformed(ActionEvent evt)//GEN-FIRST:event_rbAEJActionPerformed
    {//GEN-HEADEREND:event_rbAEJActionPerformed
        
    }//GEN-LAST:event_rbAEJActionPerformed
}
