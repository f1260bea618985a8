package Interface.ConfBanco;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.swing.JOptionPane;

/**
 * Conexão com o console de configuração do coletor (texto, um comando por linha). A thread abre a
 * conexão, lê a lista de configurações (comando "LISTA") e troca a tela de ConfColetor para
 * ConfColetorInterno; depois fica viva enquanto a conexão estiver aberta.
 * @see ConfColetor
 * @see ConfColetorInterno
 */
public class ConexaoRelogio extends Thread {

    private String ip;//ip do coletor
    private int porta;//porta do coletor
    private ConfColetor confColetor;//tela que abriu a conexão
    private Socket socket;
    private BufferedReader entrada;
    private PrintWriter saida;
    private String listaCfg;//configurações lidas do coletor

    public ConexaoRelogio(String ip, int porta, ConfColetor confColetor) {
        this.ip = ip;
        this.porta = porta;
        this.confColetor = confColetor;
        this.start();
    }

    @Override
    public void run() {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(ip, porta), 5000);
            socket.setSoTimeout(10000);
            entrada = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
            saida = new PrintWriter(socket.getOutputStream());
            saida.print("LISTA\r\n");
            saida.flush();
            listaCfg = entrada.readLine();
            if (listaCfg == null) {
                throw new IOException("O coletor encerrou a conexão");
            }
            confColetor.trocaPanel();
            //mantém a thread viva enquanto a conexão com o coletor estiver aberta
            while (!socket.isClosed()) {
                sleep(500);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Atenção: Não foi possível conectar com o coletor " + ip + ":" + porta, "SGP - Atenção!", JOptionPane.ERROR_MESSAGE);
            confColetor.getBtConectar().setEnabled(true);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Envia um comando ao coletor e espera a resposta.
     * Retorno: true se o coletor respondeu "OK"
     */
    public synchronized boolean executaComandos(String comando) {
        if (socket == null || socket.isClosed()) {
            return false;
        }
        try {
            saida.print(comando + "\r\n");
            saida.flush();
            String resposta = entrada.readLine();
            //após SAIR ou REINICIAR o coletor fecha a conexão
            if (comando.equals("SAIR") || comando.equals("REINICIAR")) {
                socket.close();
            }
            return "OK".equals(resposta);
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public ConfColetor getConfColetor() {
        return confColetor;
    }

    public String getIp() {
        return ip;
    }

    public String getListaCfg() {
        return listaCfg;
    }
}
