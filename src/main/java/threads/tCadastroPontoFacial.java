/*
 * Builds the facial time-clock registration screen on a self-started thread and stores it in the
 * side panel. Unless interrupted, it shows the screen in the main panel. Any exception thrown
 * while building or showing the screen is caught, reported in a dialog, and leaves the main panel
 * empty.
 */
package threads;

import Interface.Cadastros.CadastroRepM70;
import Interface.PanelEsquerda.PanelBotoesCadastro;
import Interface.Principal;

import javax.swing.JOptionPane;

public class tCadastroPontoFacial extends Thread {

    private final Principal principalJFrame;
    private final PanelBotoesCadastro sidePanel;

    public tCadastroPontoFacial(Principal principalParam, PanelBotoesCadastro panelParam) {

        this.sidePanel = panelParam;
        this.principalJFrame = principalParam;
        this.start();

    }

    @Override
    public void run() {

        try {

            // The CadastroRepM70 constructor can throw. When it does, nothing is stored in the
            // side panel and control goes to the catch block.
            sidePanel.setCadastroRepM70(new CadastroRepM70(principalJFrame));

            // Interrupted when another screen was chosen meanwhile: leave the panel to it.
            if (isInterrupted()) { return; }
            this.principalJFrame.verificaAlteracao();
            Principal.panelPrincipal.removeAll();
            Principal.panelPrincipal.add(this.sidePanel.getCadastroRepM70());
            sidePanel.getCadastroRepM70().setBounds(15, 15, 650, 543);
            Principal.panelPrincipal.repaint();
            Principal.panelPrincipal.revalidate();

        } catch (Exception e) {
            
            e.printStackTrace();
            
            // The dialog has a null parent component, and the exception message is appended to the
            // text; a null message is appended as the word null.
            JOptionPane.showMessageDialog(null, "Este módulo não está habilitado para esta empresa, contate o suporte: " + e.getMessage());
            
            // Clears the main panel whether the failure came from building the screen or from the
            // swap, and only repaints it, with no revalidate.
            Principal.panelPrincipal.removeAll();
            
            Principal.panelPrincipal.repaint();

        }

    }

}
