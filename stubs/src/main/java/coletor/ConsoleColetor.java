/*
 * Stand-in for the configuration console of a network collector (REP) (a device): the TCP text
 * console that Interface.ConfBanco.ConexaoRelogio talks to. It listens on this machine only
 * (127.0.0.1) and answers one command per line:
 *   LISTA                      -> one line with the settings, each "<rótulo>: <valor> ", the labels
 *                                 ConfColetorInterno searches for
 *   AJUSTA DNS|GATEWAY|MASCARA <v>, IP RELOGIO|SERVIDOR <v>, PORTA RELOGIO|SERVIDOR <v> -> "OK"
 *   REINICIAR, SAIR            -> "OK", then the connection is closed
 *   anything else              -> "ERRO"
 * Settings live in memory, one set per console; a change is kept at once.
 * Run: java coletor.ConsoleColetor [porta] (default 8000, the collectors' default port).
 */
package coletor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConsoleColetor {

    public static final int PORTA_PADRAO = 8000;

    private final ServerSocket servidor;
    private final Map<String, String> cfg = new LinkedHashMap<>();

    private ConsoleColetor(int porta) throws IOException {
        servidor = new ServerSocket(porta, 50, InetAddress.getLoopbackAddress());
        cfg.put("IP do coletor", "127.0.0.1");
        cfg.put("Mascara de sub-rede", "255.255.255.0");
        cfg.put("Gateway", "127.0.0.1");
        cfg.put("IP do Servidor de nomes", "127.0.0.1");
        cfg.put("IP ou nome do servidor", "127.0.0.1");
        cfg.put("Porta do servidor", "1099");
        cfg.put("Porta do coletor", String.valueOf(servidor.getLocalPort()));
    }

    /** Starts the console on porta (0: any free port, see getPorta) and returns at once. */
    public static ConsoleColetor iniciar(int porta) throws IOException {
        final ConsoleColetor console = new ConsoleColetor(porta);
        Thread t = new Thread(new Runnable() {
            public void run() {
                while (!console.servidor.isClosed()) {
                    try {
                        final Socket s = console.servidor.accept();
                        Thread c = new Thread(new Runnable() {
                            public void run() {
                                console.atende(s);
                            }
                        });
                        c.setDaemon(true);
                        c.start();
                    } catch (IOException ex) {
                        // servidor fechado por parar()
                    }
                }
            }
        }, "ConsoleColetor");
        t.setDaemon(true);
        t.start();
        return console;
    }

    public int getPorta() {
        return servidor.getLocalPort();
    }

    /** The settings as they are now (label -> value). */
    public synchronized Map<String, String> getCfg() {
        return new LinkedHashMap<>(cfg);
    }

    public void parar() {
        try {
            servidor.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void atende(Socket s) {
        try (Socket socket = s) {
            BufferedReader entrada = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
            PrintWriter saida = new PrintWriter(socket.getOutputStream(), true);
            String linha;
            while ((linha = entrada.readLine()) != null) {
                linha = linha.trim();
                saida.print(responde(linha) + "\r\n");
                saida.flush();
                if (linha.equals("SAIR") || linha.equals("REINICIAR")) {
                    return;
                }
            }
        } catch (IOException ex) {
            // conexão encerrada pelo cliente
        }
    }

    private synchronized String responde(String linha) {
        if (linha.equals("LISTA")) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : cfg.entrySet()) {
                sb.append(e.getKey()).append(": ").append(e.getValue()).append(' ');
            }
            return sb.toString();
        }
        if (linha.equals("SAIR") || linha.equals("REINICIAR")) {
            return "OK";
        }
        String[][] comandos = {
            {"AJUSTA DNS ", "IP do Servidor de nomes"}, {"AJUSTA GATEWAY ", "Gateway"},
            {"AJUSTA MASCARA ", "Mascara de sub-rede"}, {"IP RELOGIO ", "IP do coletor"},
            {"IP SERVIDOR ", "IP ou nome do servidor"}, {"PORTA SERVIDOR ", "Porta do servidor"},
            {"PORTA RELOGIO ", "Porta do coletor"}};
        for (String[] c : comandos) {
            if (linha.startsWith(c[0]) && linha.length() > c[0].length()) {
                cfg.put(c[1], linha.substring(c[0].length()).trim());
                return "OK";
            }
        }
        return "ERRO";
    }

    public static void main(String[] args) throws Exception {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : PORTA_PADRAO;
        iniciar(porta);
        System.out.println("Console do coletor (substituto) em 127.0.0.1:" + porta);
        Thread.currentThread().join();
    }
}
