package Interface.ConfBanco;

import Controle.VerificaAlteracao;
import Controle.VerificaIp;

import Interface.Principal;

import Modelo.Coletor;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.xml.ws.WebServiceException;

/**
 *Classe responsavel por fazer a conexão com o Relógio de ponto, em seguida
 * é trocado o panel para ele mudar para ConfColetorInterno
 * @see ConfColetorInterno
 */

public class ConfColetor extends javax.swing.JPanel implements VerificaAlteracao{

    private Principal principal;//variavel da classe pricipal
    private ConexaoRelogio conexaoRelogio;//conexão com o relógio
    private ConfColetorInterno confColetorInterno;//classes para fazer a troca de panel
    private JDialog aviso;//dialogo de aviso
    private VerificaIp verificaIp = new VerificaIp();//classe que verifica ip 
    private Coletor coletorAtual;//varaivel para armazenar qual é o coletor atual

    /** Construtor 
     * Parametros: principal para poder armazenar ele na variavel classe da principal
     */
    public ConfColetor(Principal principal) {
        this.principal = principal;
        initComponents();
        this.setBackground(this.principal.getFundoCentro());
        // Runs after initComponents so comboColetores and btConectar exist; if no collector is
        // loaded, the connect button is left disabled.
        carregaColetores();//metodo que carrega todos os Coletors no JCombobox
    }
    
    /** Metodo get para retornar o valor de principal
     * Retorno: principal
     */
    public Principal getPrincipal(){//metodo get para retornar o principal
        return principal;
    }
    /**
     * Metodo que faz a troca do panelInicio para ConfColetorInterno
     */
    public void trocaPanel(){
        panelInicio.setVisible(false);
        // A new ConfColetorInterno is built on every switch, using the connection and collector
        // captured when Conectar was pressed, so both must be set before this runs.
        confColetorInterno = new ConfColetorInterno(conexaoRelogio,coletorAtual,principal.getConexao());
        jPanel1.add(confColetorInterno);
        // jPanel1 uses GroupLayout, which does not manage this added child, so its position and
        // size are fixed here by hand.
        confColetorInterno.setBounds(5, 5, 455, 350);
        confColetorInterno.setVisible(true);
        this.repaint();
    }

    /**
     * Retorna um JDialog
     */
    public JDialog getAviso() {
        return aviso;
    }
    /**
     * Metodo que faz o contrario do trocaPainel, ele volta para o panelInicio
     */
    public void trocaPanel2(){
        // Stops the connection thread before showing panelInicio again; a later Conectar creates a
        // fresh ConexaoRelogio rather than reusing this one.
        conexaoRelogio.stop();
        panelInicio.setVisible(true);
        // The old ConfColetorInterno is only hidden, not removed, so each round trip leaves one
        // more hidden child in jPanel1.
        confColetorInterno.setVisible(false);
        panelInicio.repaint();
        btConectar.setEnabled(true);
        this.repaint();
    }
    
    /**
     * Metodo que carrega todos os coletores na JComboBox
     * Ele tbm faz uma verificação baseado na marca, só adiciona os coletores
     * cuja marca for igual a 0 ou 4
     */
    public void carregaColetores(){
        ArrayList listaColetores = null;//armazena lista da tabela coletor
        try {
            // Any WebServiceException or SQLException is only printed; the list stays null and the
            // else branch below disables the connect button.
            listaColetores = principal.getConexao().carregaColetor();
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        if(listaColetores!=null && !listaColetores.isEmpty()){//se a lista não estiver vazia
            Coletor c;//armazena um coletor
        for(int i =0;i<listaColetores.size();i++){//loop para passar em todos os coletors
                c = (Coletor)listaColetores.get(i);//passa o valor para a variavel c
                // Only collectors whose brand code parses to 0 or 4 are listed; a brand that is
                // not a number throws NumberFormatException and stops the load.
                if(Integer.parseInt(c.getDsMarca())==0||Integer.parseInt(c.getDsMarca())==4){//verifica se a marca do coletor é igual a 0 ou 4
                    comboColetores.addItem(c);//se for adiciona ele no comboBox
                }
            }
            if(comboColetores.getModel().getSize()>0){//verifica se foi adicionado um ou mais coletor no combo
                // The first item added becomes the selection automatically, so its port is shown
                // before any item event arrives.
                c = (Coletor) comboColetores.getSelectedItem();//se foi adicionado, iremos definir o item selecionado como ele,
                txtPorta.setText(c.getPortaColetor());//logo vemos a porta na caixa de texto.
            }else{
                // Collectors were loaded but none had brand 0 or 4, so there is nothing to connect
                // to.
                btConectar.setEnabled(false);//se não foi comprovado então não conectamos
            }
        }else{
            // Also reached when the load failed, since the list is then still null.
            btConectar.setEnabled(false);//se não foi comprovado então não conectamos
        }

    }
    /**
     * Metodo para retornar o botão de conectar
     */
    public JButton getBtConectar() {
        return btConectar;
    }
    
    
    /** Este metodo é chamado de dentro do construtor para inicializar o formulário */

    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        panelInicio = new JPanel();
        jLabel1 = new JLabel();
        btConectar = new JButton();
        jLabel2 = new JLabel();
        txtPorta = new JTextField();
        jLabel3 = new JLabel();
        comboColetores = new JComboBox<>();

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        panelInicio.setBackground(new Color(255, 255, 255));
        panelInicio.setBorder(BorderFactory.createTitledBorder("Iniciar conexão com o coletor"));

        jLabel1.setText("Coletor:");

        btConectar.setFont(new Font("Tahoma", 0, 18)); 
        btConectar.setText("CONECTAR");
        btConectar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btConectarActionPerformed(evt);
            }
        });

        jLabel2.setText("Porta:");

        jLabel3.setFont(new Font("Tahoma", 0, 10)); 
        jLabel3.setText("*Padrão 8000");

        // The listener is attached before carregaColetores fills the combo, so each selection
        // change while loading also updates txtPorta.
        comboColetores.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboColetoresItemStateChanged(evt);
            }
        });

        GroupLayout panelInicioLayout = new GroupLayout(panelInicio);
        panelInicio.setLayout(panelInicioLayout);
        panelInicioLayout.setHorizontalGroup(
            panelInicioLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(panelInicioLayout.createSequentialGroup()
                .addGap(50, 50, 50)
                .addGroup(panelInicioLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLabel2)
                    .addComponent(jLabel1))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(panelInicioLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(comboColetores, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE)
                    .addGroup(panelInicioLayout.createSequentialGroup()
                        .addComponent(txtPorta, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE))
                    .addComponent(btConectar, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        panelInicioLayout.setVerticalGroup(
            panelInicioLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(panelInicioLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelInicioLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(comboColetores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(17, 17, 17)
                .addGroup(panelInicioLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(txtPorta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addGap(32, 32, 32)
                .addComponent(btConectar, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(22, Short.MAX_VALUE))
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(79, 79, 79)
                .addComponent(panelInicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(157, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(79, 79, 79)
                .addComponent(panelInicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(124, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Configurador de Coletor", jPanel1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 570, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 417, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Keeps txtPorta in step with the selected collector; it fires for both deselect and select,
     * and both set the same value.
     */
    private void comboColetoresItemStateChanged(ItemEvent evt) {                                                
        Coletor c = (Coletor) comboColetores.getSelectedItem();//armazena o coletor em uma variavel
        txtPorta.setText(c.getPortaColetor());//atualiza o valor da textBox com o valor da porta do relogio
    }                                               

    private void btConectarActionPerformed(ActionEvent evt) {                                           
        Coletor c = (Coletor) comboColetores.getSelectedItem();//armazena o coletor em uma variavel
        coletorAtual = c;//define o coletor atual
        // The port comes from the text field, not from the collector, so a value the user edited
        // is used; text that is not a number throws NumberFormatException before the button is
        // disabled.
        conexaoRelogio = new ConexaoRelogio(c.getIpColetor(), Integer.parseInt(txtPorta.getText()),this);//Criaçao da variavel global para ter a conexão
        // Disabled to prevent a second connection; trocaPanel2 re-enables it.
        btConectar.setEnabled(false);//desativamos o botão
    }    
    
    /**
     * Metodo que verifica se o valor foi alterado.
     * O metodo verificar se exite conexão com o coletor, e ele exibe um dialogo
     * proguntando se o usuário deseja reiniciar o coletor, se ele clicar em sim
     * irá chamar um metodo da classe ConexaoRelogio.
     */
    @Override
    public boolean verificaAlteracao() {
        // With no live connection there is nothing to restart or close, and the method still
        // returns true.
        if(conexaoRelogio!=null && conexaoRelogio.isAlive()){
            String[] vetor = {"Sim", "Não"};//vetor para armazenar as opções do JOptionPane
            int valor = JOptionPane.showOptionDialog(principal, "Você deseja reiniciar o coletor para que as alterações feitas sejam computadas?", "SGP - Mensagem", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, vetor, vetor[0]);//dialogo perguntando o que o usuario deseja fazer
            // 0 is the index of "Sim" in vetor; closing the dialog returns -1 and skips the
            // restart.
            if(valor==0){//se o valor for igual a 0 então ele irá reiniciar o coletor
                if(!conexaoRelogio.executaComandos("REINICIAR")){//se de algum erro iremos lançar um dialog
                    JOptionPane.showMessageDialog(null, "Atenção: Não foi possível reiniciar o coletor", "SGP - Atenção!", JOptionPane.ERROR_MESSAGE);
                }
            }
            // SAIR is sent whether or not the restart was chosen or worked, so the collector
            // session is always closed before the thread is stopped.
            conexaoRelogio.executaComandos("SAIR");//após reiniciar ou não iremos fecha a conexão do coleor
            conexaoRelogio.stop();
            conexaoRelogio.suspend();
        }
        // Always true, so leaving this screen is never blocked.
        return true;
    }

    private javax.swing.JButton btConectar;
    private javax.swing.JComboBox comboColetores;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JPanel panelInicio;
    private javax.swing.JTextField txtPorta;
}
