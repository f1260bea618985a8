/*
 * Stand-in for the public NTP servers that Controle.RelogioAtomico asks for the time (it is
 * pointed here with -Dsgp.ntp.servidores=127.0.0.1 -Dsgp.ntp.porta=PORTA). A small NTP v3
 * responder on 127.0.0.1 that answers every request with this machine's current time and a small
 * root dispersion, built with commons-net's packet classes.
 */
package servidor;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;

public class ServidorNTP {

    private final DatagramSocket socket;
    private final Thread thread;

    private ServidorNTP(int porta) throws SocketException {
        socket = new DatagramSocket(porta, InetAddress.getLoopbackAddress());
        thread = new Thread(this::atender, "ServidorNTP-" + porta);
        thread.setDaemon(true);
    }

    /** Starts answering on 127.0.0.1:porta (UDP). */
    public static ServidorNTP iniciar(int porta) throws IOException {
        ServidorNTP servidor = new ServidorNTP(porta);
        servidor.thread.start();
        return servidor;
    }

    public int getPorta() {
        return socket.getLocalPort();
    }

    public void parar() {
        socket.close();
    }

    private void atender() {
        while (!socket.isClosed()) {
            try {
                NtpV3Packet pedido = new NtpV3Impl();
                DatagramPacket datagrama = pedido.getDatagramPacket();
                // Any datagram gets an answer, whatever its mode. A real NTP server replies as
                // server only to client-mode requests.
                socket.receive(datagrama);
                TimeStamp recebido = TimeStamp.getCurrentTime();

                NtpV3Packet resposta = new NtpV3Impl();
                resposta.setMode(NtpV3Packet.MODE_SERVER);
                resposta.setVersion(NtpV3Packet.VERSION_3);
                resposta.setLeapIndicator(NtpV3Packet.LI_NO_WARNING);
                resposta.setStratum(1);
                resposta.setPoll(pedido.getPoll());
                resposta.setPrecision(-20);
                resposta.setRootDelay(0);
                // 16.16 fixed-point seconds: 0x00000010 is about 0.24 ms.
                resposta.setRootDispersion(0x10);
                resposta.setReferenceId(0x4C4F434C); // "LOCL"
                // Real servers put the time of their last clock update here.
                resposta.setReferenceTime(recebido);
                resposta.setOriginateTimeStamp(pedido.getTransmitTimeStamp());
                resposta.setReceiveTimeStamp(recebido);
                resposta.setTransmitTime(TimeStamp.getCurrentTime());

                DatagramPacket saida = resposta.getDatagramPacket();
                saida.setAddress(datagrama.getAddress());
                saida.setPort(datagrama.getPort());
                socket.send(saida);
            } catch (IOException ex) {
                if (!socket.isClosed()) {
                    System.out.println("ServidorNTP: " + ex.getMessage());
                }
            }
        }
    }
}
