/*
 * Queries NTP servers one after another and returns the first acceptable time, or null when no
 * server answers acceptably.
 */
package Controle;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

/**
 * Cliente do protocolo NTP
 *
 */
public class RelogioAtomico {

    private static ArrayList<String> NtpBr = new ArrayList<String>(Arrays.asList("200.20.186.75", "200.20.186.94", "a.ntp.br", "b.ntp.br", "c.ntp.br", "gps.ntp.br"));
    private static int port = 123;

    public static Date getHora() {
        int tentativas = 0;
        // Servers come from the comma-separated property sgp.ntp.servidores, falling back to the
        // built-in list; the port comes from sgp.ntp.porta or 123. A server that cannot be
        // resolved or does not reply within 1200 ms is skipped.
        for (String address : System.getProperty("sgp.ntp.servidores", String.join(",", NtpBr)).split(",")) {
            try {
                //resolve o ip do host da string de input.
                InetAddress host = InetAddress.getByName(address);
                NTPUDPClient ntp = new NTPUDPClient();
                ntp.setDefaultTimeout(1200);
                TimeInfo timeInfo = ntp.getTime(host, Integer.getInteger("sgp.ntp.porta", port));
                timeInfo.computeDetails();

                // Replies with a root dispersion of 55 ms or more are discarded and the next
                // server is tried. The accepted value is the server's receive timestamp, not
                // corrected by the computed offset.
                if (timeInfo.getMessage().getRootDispersionInMillisDouble() < 55) {
                    return timeInfo.getMessage().getReceiveTimeStamp().getDate();
                } else {
                    System.out.println("Descartado : delay muito alto !!");
                }
            } catch (Exception e) {
                tentativas++;
                continue;
            }
        }
        return null;
    }
}
