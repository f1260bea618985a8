/*
 * Stand-in for the SGP server (the maker's server behind webService.ConexaoWSImpl, which can't be
 * had). It publishes a JAX-WS endpoint implementing webService.ConexaoWS, keeps every record in
 * memory (lost when it stops) and simulates the REP time clocks it commands. The same start also
 * runs the NTP responder that Controle.RelogioAtomico asks for the time. Everything listens on
 * this machine only (localhost), and so do the other stand-ins it starts: the configuration
 * console of a collector (coletor.ConsoleColetor) and the SGPRF REST API (sgprf.ServidorSgprf).
 *
 * Start: java -cp <classes and libraries> servidor.ServidorSGP [porta]   (porta default 1099)
 * Seeded login: master / master (every permission, no company).
 */
package servidor;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.ws.Endpoint;

public class ServidorSGP {

    /** Port of the SOAP endpoint when main gets no argument. */
    public static final int PORTA_PADRAO = 1099;
    /**
     * Port of the NTP responder started by main (the standard NTP port 123 needs root). The
     * client reaches it with -Dsgp.ntp.servidores=127.0.0.1 -Dsgp.ntp.porta=1123.
     */
    public static final int PORTA_NTP_PADRAO = 1123;

    private final int porta;
    private final Dados dados;
    private HttpServer servidorHttp;
    private ExecutorService executor;
    private Endpoint endpoint;

    private ServidorSGP(int porta) {
        this.porta = porta;
        this.dados = new Dados(porta);
    }

    /**
     * Starts the SGP server stand-in (SOAP only) at http://localhost:PORTA/ . Any path under it
     * answers too (a client setting like "localhost:1099/empresa"). Returns once it listens.
     */
    public static ServidorSGP iniciar(int porta) throws IOException {
        ServidorSGP servidor = new ServidorSGP(porta);
        servidor.publicar();
        return servidor;
    }

    private void publicar() throws IOException {
        servidorHttp = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        executor = Executors.newCachedThreadPool();
        servidorHttp.setExecutor(executor);
        endpoint = Endpoint.create(new ConexaoWSServidor(dados));
        endpoint.publish(servidorHttp.createContext("/"));
        servidorHttp.start();
    }

    /** Stops the SOAP endpoint. The data is lost with the instance. */
    public void parar() {
        if (endpoint != null) {
            endpoint.stop();
        }
        if (servidorHttp != null) {
            servidorHttp.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /** The in-memory store, for a test's own calls (billing answers, REP punch memory...). */
    public Dados getDados() {
        return dados;
    }

    public int getPorta() {
        return porta;
    }

    /**
     * Starts the NTP responder (UDP, on 127.0.0.1) at that port; stop it with its parar().
     */
    public static ServidorNTP iniciarNTP(int porta) throws IOException {
        return ServidorNTP.iniciar(porta);
    }

    /** Port of the SGPRF REST API stand-in started by main (the client's local SGPRF address). */
    public static final int PORTA_SGPRF_PADRAO = 17001;

    /**
     * Starts everything on this machine: the SOAP endpoint at args[0] (default 1099), the NTP
     * responder at 1123, the collector console at 8000 and the SGPRF REST API at 17001, and keeps
     * running until the process is ended.
     */
    public static void main(String[] args) throws Exception {
        // Same default time zone the client sets (Principal), so "a day" means the same on both.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:00"));
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : PORTA_PADRAO;
        iniciar(porta);
        System.out.println("Servidor SGP (stand-in) em http://localhost:" + porta + "/  (login master / master)");
        try {
            iniciarNTP(PORTA_NTP_PADRAO);
            System.out.println("Servidor NTP (stand-in) em 127.0.0.1:" + PORTA_NTP_PADRAO + " (UDP)");
        } catch (IOException ex) {
            System.out.println("Servidor NTP não iniciado na porta " + PORTA_NTP_PADRAO + ": " + ex.getMessage());
        }
        try {
            coletor.ConsoleColetor.iniciar(coletor.ConsoleColetor.PORTA_PADRAO);
            System.out.println("Console do coletor (stand-in) em 127.0.0.1:" + coletor.ConsoleColetor.PORTA_PADRAO);
        } catch (IOException ex) {
            System.out.println("Console do coletor não iniciado na porta " + coletor.ConsoleColetor.PORTA_PADRAO + ": " + ex.getMessage());
        }
        try {
            sgprf.ServidorSgprf.iniciar(PORTA_SGPRF_PADRAO);
            System.out.println("API SGPRF (stand-in) em http://localhost:" + PORTA_SGPRF_PADRAO + "/");
        } catch (IOException ex) {
            System.out.println("API SGPRF não iniciada na porta " + PORTA_SGPRF_PADRAO + ": " + ex.getMessage());
        }
    }
}
