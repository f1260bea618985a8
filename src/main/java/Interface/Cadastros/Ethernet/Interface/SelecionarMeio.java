/*
 * Dialog that lets the user pick, for one employee, which other collector to take each password,
 * optical and RFID identification from. The constructor builds the rows with initComponents, then
 * fills each combo box from the employee's collector-means list, sorted by means type and leaving
 * out entries that belong to the given collector. After the dialog closes, the caller reads isOK
 * and then getSenha, getOptico and getRfid for the chosen UIDs.
 */
package Interface.Cadastros.Ethernet.Interface;

import Modelo.Coletor;
import Modelo.Funcionario;

import device.model.ColetorMeioDTO;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class SelecionarMeio extends JDialog {

        private JPanel contentPane;
        private JComboBox cb_senha;
        private JComboBox cb_optico;
        private JComboBox cb_rfid;
        /**
         * Row flags, all initialised to true; field initialisers run before the constructor body,
         * so initComponents sees them already set.
         */
        private boolean digital = true;
        private boolean senha = true;
        private boolean optico = true;
        private boolean rfid = true;
        /**
         * Set only by the OK button; closing the window any other way leaves it false.
         */
        private boolean ok;
    /**
     * Create the dialog.
     */
    public SelecionarMeio(Frame parent, boolean modal, Funcionario f, Coletor coletor) {
        super(parent, modal);
        initComponents();
        
        // Example: an entry with tpMeio "K" from another collector goes into cb_rfid. An entry
        // from this collector is skipped, as is any type other than S, O, R or K.
        for (ColetorMeioDTO cm : f.getListaColetorMeio()) {
            if(cm.getTpMeio().equals("S")) {
                if(cm.getCdColetor() != coletor.getCdColetor()) cb_senha.addItem(cm);
            }
            if(cm.getTpMeio().equals("O")) {
                if(cm.getCdColetor() != coletor.getCdColetor()) cb_optico.addItem(cm);
            }
            if(cm.getTpMeio().equals("R") || cm.getTpMeio().equals("K")) {
                if(cm.getCdColetor() != coletor.getCdColetor()) cb_rfid.addItem(cm);
            }
            
        }
        
        setLocationRelativeTo(null);
        // When modal is true, this call returns only after OK or close, so the caller can read the
        // results right after construction.
        setVisible(true);
    }
    
    public void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        // With a null layout, every component is placed by explicit setBounds pixel values.
        contentPane.setLayout(null);
        
        JLabel lblSelecione = new JLabel("<html>Selecione um equipamento para copiar o meio correspondente:</html>");
        lblSelecione.setHorizontalAlignment(SwingConstants.CENTER);
        lblSelecione.setBounds(10, 11, 240, 34);
        contentPane.add(lblSelecione);
        
        // Running top offset: each row that is shown adds 31 px, so later rows and the OK button
        // move up when a row is skipped.
        int posicaoY = 60;

        if(digital) {
            JLabel lblDigital = new JLabel("Digital:");
            lblDigital.setBounds(10, posicaoY, 46, 14);
            contentPane.add(lblDigital);
        
            JLabel lblTodasAsDigitais = new JLabel("Todas as digitais serão incluidas");
            lblTodasAsDigitais.setBounds(66, posicaoY, 246, 14);
            contentPane.add(lblTodasAsDigitais);
            
            posicaoY += 31;
        }
        
        // Shared first entry of every combo box, so each one starts on "[Sem cadastro]" unless the
        // user picks a device.
        ColetorMeioDTO semCadastro = new ColetorMeioDTO(0, "[Sem cadastro]");

        if(senha) {
            JLabel lblSenha = new JLabel("Senha:");
            lblSenha.setBounds(10, posicaoY, 46, 14);
            contentPane.add(lblSenha);

            cb_senha = new JComboBox();
            cb_senha.addItem(semCadastro);
            // The -3 offset aligns the 20 px combo box with the 14 px label beside it.
            cb_senha.setBounds(66, posicaoY - 3, 175, 20);
            contentPane.add(cb_senha);
            
            posicaoY += 31;
        }
        
        if(optico) {
            JLabel lblCarto = new JLabel("Óptico:");
            lblCarto.setBounds(10, posicaoY, 46, 14);
            contentPane.add(lblCarto);

            cb_optico = new JComboBox();
            cb_optico.addItem(semCadastro);
            cb_optico.setBounds(66, posicaoY - 3, 176, 20);
            contentPane.add(cb_optico);
            
            posicaoY += 31;
        }
        
        if(rfid) {
            JLabel lblRfid = new JLabel("RFID:");
            lblRfid.setBounds(10, posicaoY, 46, 14);
            contentPane.add(lblRfid);

            cb_rfid = new JComboBox();
            cb_rfid.addItem(semCadastro);
            cb_rfid.setBounds(66, posicaoY - 3, 175, 20);
            contentPane.add(cb_rfid);
            
            posicaoY += 31;
        }
        
        JButton btnNewButton = new JButton("OK");
        btnNewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ok = true;
                setVisible(false);
                dispose();
            }
        });
        btnNewButton.setBounds(86, posicaoY + 5, 89, 23);
        contentPane.add(btnNewButton);
        
        // Example: with all four rows enabled, posicaoY = 60 + 4*31 = 184, giving a window height
        // of 304.
        setBounds(100, 100, 276, 120 + posicaoY);
    }
    
    public boolean isOK() {
        return ok;
    }
    
    /**
     * Returns the selected entry's UID, or null if reading it throws, for instance when the senha
     * row was not built.
     */
    public String getSenha() {
        try {
            ColetorMeioDTO cm = (ColetorMeioDTO)cb_senha.getSelectedItem();
            return cm.getUid();
        } catch(Exception e) {
        }
        return null;
    }
    
    /**
     * Same pattern as getSenha, applied to the optical combo box.
     */
    public String getOptico() {
        try {
            ColetorMeioDTO cm = (ColetorMeioDTO)cb_optico.getSelectedItem();
            return cm.getUid();
        } catch(Exception e) {
        }
        return null;
    }

    /**
     * Same pattern as getSenha, applied to the RFID combo box, which holds both R and K entries.
     */
    public String getRfid() {
        try {
            ColetorMeioDTO cm = (ColetorMeioDTO)cb_rfid.getSelectedItem();
            return cm.getUid();
        } catch(Exception e) {
        }
        return null;
    }
}
