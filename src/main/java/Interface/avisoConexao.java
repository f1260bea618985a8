package Interface;

import javax.swing.JOptionPane;

/**
 * Aviso de falha na conexão com o servidor. As telas chamam
 * {@code new avisoConexao().executar(principal)} ao receber uma WebServiceException.
 */
public class avisoConexao {

    public avisoConexao() {
    }

    /**
     * Informa ao usuário que não foi possível se comunicar com o servidor.
     *
     * @param principal tela principal, usada como pai da mensagem (pode ser null, como em
     * ConfColetorInterno)
     */
    public void executar(Principal principal) {
        // This blocks until the message is dismissed. With a null principal, the message is
        // centred on the screen.
        JOptionPane.showMessageDialog(principal, "Não foi possível se comunicar com o servidor."
                + "\nVerifique a sua conexão de rede e se o servidor do SGP está em execução.",
                "SGP - Erro de Conexão", JOptionPane.ERROR_MESSAGE);
    }
}
