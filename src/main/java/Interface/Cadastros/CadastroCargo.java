package Interface.Cadastros;

import Controle.ControleListener;
import Controle.LimpaLixo;
import Controle.VerificaAlteracao;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Cargo;
import Modelo.Log;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

/**
 * Form for creating, editing and deleting cargos. The combo selects the record and txtCargo holds
 * its name. A non-empty listeners list means there are unsaved edits.
 */
public class CadastroCargo extends javax.swing.JPanel implements VerificaAlteracao{

    private ArrayList listaCargos; //lista de cargos
    private Cargo cargo; //instancia de cargo
    /**
     * True while a new cargo is being typed after "Cadastrar novo". In that state Salvar inserts
     * instead of updating.
     */
    private boolean insere; //controle para cadastro
    private Principal principal; //tela principal do sistema

    /**
     * Makes sure only the first keystroke after a reload is recorded in listeners. Without it,
     * every key typed would add another event.
     */
    private boolean flag = false;
    private LimpaLixo limpaLixo = new LimpaLixo();
    private ControleListener c;
    /**
     * Holds the KeyEvents and ActionEvents that mark the form as changed. verificaAlteracao treats
     * any entry here as unsaved work.
     */
    private ArrayList listeners;

    public CadastroCargo(Principal principal) {
        this.principal = principal;
        initComponents();
        this.setBackground(principal.getFundoCentro());

        //Formata os tabbedpane
        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setBackground(principal.getFundoCentro());
        jTabbedPane1.setFocusable(false);
        
        jTabbedPane2.setForeground(principal.getFundoEsquerdo());
        jTabbedPane2.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane2.setOpaque(true);
        jTabbedPane2.setBackground(principal.getFundoCentro());
        jTabbedPane2.setFocusable(false);
        
        //formata o jpanel
        jPanel1.setBackground(principal.getFundoCentro());
        jPanel1.setForeground(Color.WHITE);
        jPanel1.setBorder(null);

        comboCargo.setBackground(principal.getFundoEsquerdo());

        //Formata jlabel
        jLabel2.setForeground(Color.WHITE);

        //Formata a caixa de texto txtCargo
        txtCargo.setBackground(principal.getFundoEsquerdo());
        txtCargo.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtCargo.setForeground(new java.awt.Color(255, 255, 255));
        txtCargo.setToolTipText("");
        txtCargo.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));
        txtCargo.setCaretColor(Color.WHITE);

        //Formata os botoes
        btCadastrar.setContentAreaFilled(false);
        btCadastrar.setOpaque(true);
        btCadastrar.setBackground(principal.getFundoEsquerdo());
        btCadastrar.setFont(new Font("Serif", Font.BOLD, 13));
        btCadastrar.setForeground(Color.WHITE);
        btCadastrar.setFocusable(false);
        btCadastrar.setMinimumSize(new Dimension(100, 32));
        btCadastrar.setPreferredSize(new Dimension(100, 32));
        btCadastrar.setMaximumSize(new Dimension(100, 32));
        btCadastrar.setBorder(BorderFactory.createBevelBorder(0));
        btCancelar.setContentAreaFilled(false);
        btCancelar.setOpaque(true);
        btCancelar.setBackground(principal.getFundoEsquerdo());
        btCancelar.setFont(new Font("Serif", Font.BOLD, 13));
        btCancelar.setForeground(Color.WHITE);
        btCancelar.setFocusable(false);
        btCancelar.setMinimumSize(new Dimension(100, 32));
        btCancelar.setPreferredSize(new Dimension(100, 32));
        btCancelar.setMaximumSize(new Dimension(100, 32));
        btCancelar.setBorder(BorderFactory.createBevelBorder(0));
        btExclui.setContentAreaFilled(false);
        btExclui.setOpaque(true);
        btExclui.setBackground(principal.getFundoEsquerdo());
        btExclui.setFont(new Font("Serif", Font.BOLD, 13));
        btExclui.setForeground(Color.WHITE);
        btExclui.setFocusable(false);
        btExclui.setMinimumSize(new Dimension(100, 32));
        btExclui.setPreferredSize(new Dimension(100, 32));
        btExclui.setMaximumSize(new Dimension(100, 32));
        btExclui.setBorder(BorderFactory.createBevelBorder(0));
        btSalvar.setContentAreaFilled(false);
        btSalvar.setOpaque(true);
        btSalvar.setBackground(principal.getFundoEsquerdo());
        btSalvar.setFont(new Font("Serif", Font.BOLD, 13));
        btSalvar.setForeground(Color.WHITE);
        btSalvar.setFocusable(false);
        btSalvar.setMinimumSize(new Dimension(100, 32));
        btSalvar.setPreferredSize(new Dimension(100, 32));
        btSalvar.setMaximumSize(new Dimension(100, 32));
        btSalvar.setBorder(BorderFactory.createBevelBorder(0));

        //inicializando variaveis
        listeners = new ArrayList();
        // ControleListener receives the same list object, so clearing or adding here is seen by it
        // as well.
        c = new ControleListener(listeners, btSalvar, btCancelar);
        
        //seta nomes para os componentes
        txtCargo.setName("txtCargo");

        //cria o key listener para todos os campos de 'textfields'
        KeyListener listener = new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
                // Only the first typed key is stored. The list just needs to be non-empty to show
                // an edit happened.
                if(!flag) {
                    listeners.add(e);
                    flag = true;
                }

            }
            @Override
            public void keyPressed(KeyEvent e) {}
            @Override
            public void keyReleased(KeyEvent e) {}
        };
        txtCargo.addKeyListener(listener);
        
        //inicia a busca pelos cargos
        carregaCargo(0);
    }
    /**
     * Carrega os cargos para o preenchimento do combo box
     */
    public void carregaCargo(int i) {
        //instancia a classe de conexao com a base de dados
        ConexaoWSImpl conexao = principal.getConexao();
        try {
            listaCargos = conexao.carregaCargo();
        } catch (WebServiceException ex) {
           new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        if (listaCargos == null) {
            listaCargos = new ArrayList();
        }

        //remove os registros que possam ter ali
        comboCargo.removeAllItems();

        //cria uma combo box model
        DefaultComboBoxModel dcbCargo = new DefaultComboBoxModel();

        // The model is filled in service order, so combo indexes match listaCargos indexes.
        // alteraCargo relies on that.
        for (int j = 0; j < listaCargos.size(); j++) {
            cargo = (Cargo) listaCargos.get(j);
            //insere dentro do modelo do combo
            dcbCargo.insertElementAt(cargo, j);
        }
        //jogar na combo o model da combo ja prenchido
        if (!listaCargos.isEmpty()) {
            //busca o cargo da posicao informada e seta o nome da caixa de texto como ele
            cargo = (Cargo) listaCargos.get(i);
            // Selecting before setModel means the combo gets an already-selected model. The old
            // model was emptied above, so adding items does not trigger a reload here.
            dcbCargo.setSelectedItem(cargo);
            comboCargo.setModel(dcbCargo);
            txtCargo.setText(cargo.getNm_cargo());
            txtCargo.setEnabled(true);
        } else {
            // With no cargos there is nothing to edit, so editing controls are turned off.
            btCancelar.setEnabled(false);
            btSalvar.setEnabled(false);
            txtCargo.setEnabled(false);
        }
        //reseta o controle de alteracao
        flag = false;
        listeners.clear();
    }

    /**
     * Saves the edited name to the cargo at index i of listaCargos. That is the same object shown
     * in the combo, so it is changed in place before validation.
     */
    public void alteraCargo(int i) {
        Cargo cargoAntigo = new Cargo();
        //instancia a classe de conexao com a base de dados
        ConexaoWSImpl conexao = principal.getConexao();
        //le os dados do cargo no combobox e seta os dados do objeto cargo
        cargo = (Cargo) listaCargos.get(i);

        // The old name is saved before it is overwritten, so the log can show both values.
        cargoAntigo.setNm_cargo(cargo.getNm_cargo());
        cargo.setNm_cargo(txtCargo.getText().trim());
        //verifica compos preenchidos
        if (!verificaCargo(cargo)) {
            // The log entry below is written only if this update succeeded.
            try {
                conexao.alteraCargo(cargo);
            } catch (WebServiceException ex) {
               new avisoConexao().executar(principal);
               return;
            } catch (SQLException ex){
                ex.printStackTrace();
                return;
            }
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            // The description is only set when a txtCargo keystroke was recorded. Otherwise the
            // log is sent without a description.
            for(int k = 0; k  < listeners.size(); k++){
                KeyEvent e = (KeyEvent) listeners.get(k);
                if(e.getComponent().getName().equalsIgnoreCase("txtCargo")){
                    log.setDsLog("Alteração de cargo, campo Nome: " + cargoAntigo.getNm_cargo() + " para " + cargo.getNm_cargo());
                }
            }
            conexao = principal.getConexao();
            try {
                  conexao.insereLogSistema(log);
              } catch (SQLException ex) {
                  ex.printStackTrace();
              } catch (WebServiceException e) {
                  new avisoConexao().executar(principal);
              }
            btSalvar.setEnabled(false);
            // Reloads with the same index, so the edited cargo stays selected after the refresh.
            carregaCargo(comboCargo.getSelectedIndex());
            listeners.clear();
        }

    }
    /**
     * Realiza o cadastro do novo cargo utilizando o valor digitado
     * no campo do cargo. Reativa os botoes de cadastro e selecao
     *
     */
    public void insereCargo() {
        //instancia a classe de conexao com a base de dados
        ConexaoWSImpl conexao = principal.getConexao();
        //instancia um objeto de cargo
        Cargo cargo = new Cargo();
        // The name is trimmed, so a name of only spaces becomes "" and fails verificaCargo.
        cargo.setNm_cargo(txtCargo.getText().trim());
        //verifica campos preenchidos
        if (!verificaCargo(cargo)) {
            //grava novo cargo
            try {
                conexao.insereCargo(cargo);
            } catch (WebServiceException ex) {
                new avisoConexao().executar(principal);
                return;
            } catch (SQLException ex){
                ex.printStackTrace();
                return;
            }
            conexao = principal.getConexao();
            Log log = new Log();
            log.setCdUsuario(principal.getCdUsuarioAtual());
            // This is only logged when the insert above succeeded.
            log.setDsLog("Cadastrado um novo cargo de nome: " + cargo.getNm_cargo());
            try {
                  conexao.insereLogSistema(log);
              } catch (SQLException ex) {
                  ex.printStackTrace();
              } catch (WebServiceException e) {
                  new avisoConexao().executar(principal);
              }
            //ao inserir o frame eh posicionado no registo inserido
            //efetua a limpeza da lista de listeners
            listeners.clear();
            //atualiza a variael insere para ser utilizada na gravacao de dados
            insere = false;
            //ativa/desativa botoes
            btCadastrar.setEnabled(true);
            comboCargo.setEnabled(true);
            //carrega o novo cargo recem cadastrado
            carregaCargo(listaCargos.size());
        }
    }
    /**
     * Realiza a exclusao do cargo
     * @param cargo Cargo a ser excluino
     */
    public void excluiCargo(Cargo cargo) {
        //instancia a classe de conexao com a base de dados
        ConexaoWSImpl conexao = principal.getConexao();
        try {
            //chama a funcao que verifica se pode excluir o cargo
            if (conexao.excluiCargo(cargo)) {
                Log log = new Log();
                log.setCdUsuario(principal.getCdUsuarioAtual());
                log.setDsLog("Excluido um cargo de nome: " + cargo.getNm_cargo());
                try {
                  conexao.insereLogSistema(log);
                } catch (SQLException ex) {
                    ex.printStackTrace();
                } catch (WebServiceException e) {
                    new avisoConexao().executar(principal);
                }
            } else {
                //msg avisando que o cargo nao pode ser excluido
                JOptionPane.showMessageDialog(principal, "Não é possível excluir este cargo pois ele está em uso", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            }
        } catch (WebServiceException ex) {
           ex.printStackTrace();
        } catch (SQLException ex) {
          ex.printStackTrace();
        }
        // Always goes back to the first cargo, whether or not the delete succeeded.
        carregaCargo(0);
    }

    /**
     * Verifica se o cargo ja existe no sistema ou se nenhum campo foi preenchido
     * @param parCargo
     * @return boolean true caso o cargo ja exista ou em branco ou false caso okay
     */
    public boolean verificaCargo(Cargo parCargo) {
        //variavel de retorno para saber se controu problema 
        boolean retorno = false;
        //variavel que ira receber cada cargo da lista
        Cargo cargo;

        //laco que percorre a lista de cargos
        for (int i = 0; i < listaCargos.size(); i++) {
            //seta o cargo de acordo com o elemento da lista
            cargo = (Cargo) listaCargos.get(i);
            //verifica se existe algum cargo com o mesmo nome
            if (cargo.getNm_cargo().equalsIgnoreCase(parCargo.getNm_cargo()) && cargo.getCd_cargo() != parCargo.getCd_cargo()) {
                //msg de controle ao utilizador
                JOptionPane.showMessageDialog(this, "Atenção: Já existe um cargo cadastro com este nome!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                //seta a variavel de controle
                retorno = true;
                // One duplicate is enough. Stopping here avoids showing a second dialog.
                break;
            }
        }
        parCargo.setNm_cargo(parCargo.getNm_cargo());
        //verifica se o nome do cargo esta em branco
        if (parCargo.getNm_cargo().equalsIgnoreCase("")) {
            //msg de controle ao utilizador
            JOptionPane.showMessageDialog(this, "Atenção: O nome do cargo não pode ficar em branco!", "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            //seta a variavel de controle
            retorno = true;
        }
        //retorno da funcao
        return retorno;
    }

     @Override
     public boolean verificaAlteracao(){
        boolean retorno = false;
        if(!listeners.isEmpty()){
            String[] vetor = {"Salvar", "Cancelar"};
            int valor = JOptionPane.showOptionDialog(this, "Você fez alterações no cadastro e não salvou! Deseja salvar?", "SGP - Mensagem", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, vetor, vetor[0]);
            // Only "Salvar" saves. Closing the dialog or choosing "Cancelar" drops the edits, and
            // the method still returns true.
            if(valor == JOptionPane.YES_OPTION){
                //salva como cadastro novo ou como alteracao, igual ao botao salvar
                if (insere) {
                    insereCargo();
                } else {
                    alteraCargo(comboCargo.getSelectedIndex());
                }
            }
            retorno = true;
        }
        return retorno;
      }
     private void initComponents() {//GEN-BEGIN:initComponents
         jTabbedPane1 = new JTabbedPane();
         jPanel1 = new JPanel();
         jLabel2 = new JLabel();
         txtCargo = new JTextField();
         btCadastrar = new JButton();
         btCancelar = new JButton();
         btSalvar = new JButton();
         btExclui = new JButton();
         jTabbedPane2 = new JTabbedPane();
         jPanel2 = new JPanel();
         comboCargo = new JComboBox();

         jPanel1.setBackground(new Color(255, 255, 255));
         jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

         jLabel2.setText("Nome do Cargo:");

         btCadastrar.setText("Cadastrar novo");
         btCadastrar.addActionListener(new ActionListener() {

             public void actionPerformed(ActionEvent evt) {
                 btCadastrarActionPerformed(evt);
             }
         });
         btCancelar.setText("Cancelar ");
         btCancelar.addActionListener(new ActionListener() {

             public void actionPerformed(ActionEvent evt) {
                 btCancelarActionPerformed(evt);
             }
         });
         btSalvar.setText("Salvar alterações");
         btSalvar.addActionListener(new ActionListener() {

             public void actionPerformed(ActionEvent evt) {
                 btSalvarActionPerformed(evt);
             }
         });
         btExclui.setText("Excluir cargo");
         btExclui.addActionListener(new ActionListener() {

             public void actionPerformed(ActionEvent evt) {
                 btExcluiActionPerformed(evt);
             }
         });

         GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
         jPanel1.setLayout(jPanel1Layout);
         jPanel1Layout.setHorizontalGroup(
             jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addGroup(jPanel1Layout.createSequentialGroup()
                 .addContainerGap()
                 .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addGroup(jPanel1Layout.createSequentialGroup()
                         .addComponent(btCadastrar)
                         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                         .addComponent(btCancelar)
                         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                         .addComponent(btExclui)
                         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                         .addComponent(btSalvar))
                     .addGroup(jPanel1Layout.createSequentialGroup()
                         .addComponent(jLabel2)
                         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                         .addComponent(txtCargo, GroupLayout.PREFERRED_SIZE, 186, GroupLayout.PREFERRED_SIZE)))
                 .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
         );
         jPanel1Layout.setVerticalGroup(
             jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                 .addGap(43, 43, 43)
                 .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel2)
                     .addComponent(txtCargo))
                 .addGap(58, 58, 58)
                 .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(btCadastrar)
                     .addComponent(btCancelar)
                     .addComponent(btExclui)
                     .addComponent(btSalvar))
                 .addContainerGap())
         );
         jTabbedPane1.addTab("Dados do Cargo", jPanel1);

         jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
         comboCargo.addItemListener(new ItemListener() {

             public void itemStateChanged(ItemEvent evt) {
                 comboCargoItemStateChanged(evt);
             }
         });

         GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
         jPanel2.setLayout(jPanel2Layout);
         jPanel2Layout.setHorizontalGroup(
             jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addComponent(comboCargo, GroupLayout.Alignment.TRAILING, 0, 484, Short.MAX_VALUE)
         );
         jPanel2Layout.setVerticalGroup(
             jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addGroup(jPanel2Layout.createSequentialGroup()
                 .addComponent(comboCargo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                 .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
         );
         jTabbedPane2.addTab("Selecione um cargo", jPanel2);

         GroupLayout layout = new GroupLayout(this);
         this.setLayout(layout);
         layout.setHorizontalGroup(
             layout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addGroup(layout.createSequentialGroup()
                 .addContainerGap()
                 .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                     .addComponent(jTabbedPane2, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addComponent(jTabbedPane1, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 491, GroupLayout.PREFERRED_SIZE))
                 .addContainerGap())
         );
         layout.setVerticalGroup(
             layout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addGroup(layout.createSequentialGroup()
                 .addContainerGap()
                 .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                 .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE)
                 .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
         );
     }//GEN-END:initComponents

    private void btExcluiActionPerformed(ActionEvent evt) {
        //vetor de controle
        String[] opcoes = {"Sim", "Não"};
        //mensagem de aviso pra o usuario
        if (JOptionPane.showOptionDialog(this, "Você realmente deseja excluir este cargo?", "SGP - Mensagem", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]) == 0) {
            //chama metodo de exclusao
            excluiCargo((Cargo) comboCargo.getSelectedItem());
        }
    }

    private void comboCargoItemStateChanged(ItemEvent evt) {
        // Each selection change fires both DESELECTED and SELECTED. Reacting only to SELECTED
        // reloads once per change.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            carregaCargo(comboCargo.getSelectedIndex());
        }
    }

    private void btCadastrarActionPerformed(ActionEvent evt) {
        //controle das alteracoes
        insere = true;
        //limpa os campos para o dado
        txtCargo.setText("");
        //ativa/desativa botoes
        btCadastrar.setEnabled(false);
        // While inserting, the combo is locked so a selection change cannot reload over the typed
        // name.
        comboCargo.setEnabled(false);
        btCancelar.setEnabled(true);
        txtCargo.setEnabled(true);
        btSalvar.setEnabled(true);
        //foco no proximo campos
        txtCargo.requestFocus();
        // The click itself is recorded as a change, so leaving the form right after "Cadastrar
        // novo" asks whether to save.
        listeners.add(evt);
    }

    private void btSalvarActionPerformed(ActionEvent evt) {
        //verifica insercao
        if (insere){
            //insere cargo
            insereCargo();
        }else{
            //altera cargo
            alteraCargo(comboCargo.getSelectedIndex());
        }
    }

    private void btCancelarActionPerformed(ActionEvent evt) {
        // Cancelling reloads the selected cargo, which discards typed text and clears the tracked
        // changes.
        carregaCargo(comboCargo.getSelectedIndex());
        //ativa botoes
        btCadastrar.setEnabled(true);
        comboCargo.setEnabled(true);
        //seta variavale de controle
        insere = false;

    }
     //GEN-BEGIN:variables
    private JButton btCadastrar;
     private JButton btCancelar;
     private JButton btExclui;
     private JButton btSalvar;
     private JComboBox comboCargo;
     private JLabel jLabel2;
     private JPanel jPanel1;
     private JPanel jPanel2;
     private JTabbedPane jTabbedPane1;
     private JTabbedPane jTabbedPane2;
     private JTextField txtCargo;
     // End of variables declaration//GEN-END:variables
}
