/*
 * Background thread that finds a serial port where a biometric time clock answers and carries out
 * its authentication exchange. The constructor starts the thread, whose run method only sleeps in
 * one-second steps until finaliza is called; the port work happens in conectar, on whichever
 * thread calls it. conectar tries each serial port in turn: it sends #CGETRELOGIO;, decodes the
 * 46-byte key that follows a #D reply, answers with #CSETRELOGIO#D plus a computed key, and waits
 * for an #S reply ending in ';'. An OK reply sets conectado and stops the search with that port
 * left open; finaliza later closes it.
 */
package Interface.Cadastros;

import br.com.circuitec.idwordsdk.modulo.ModuloBiometrico;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;

import javax.comm.CommDriver;
import javax.comm.CommPortIdentifier;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.UnsupportedCommOperationException;

/**
 * The Class Conexao: Procura a porta serial disponível para a comunicação com o relogio biometrico
*/

public class ConexaoRelogioBiometrico_old extends Thread {

    private CommPortIdentifier portId;
    private Enumeration portList;
    private SerialPort serialPort;
    private ModuloBiometrico modulo;
    /**
     * Loop flag for run; only finaliza sets it.
     */
    private boolean finaliza = false;
    /**
     * Set only by an OK reply in conectar and cleared by finaliza.
     */
    private boolean conectado=false;
    private OutputStream outputStream;
    private InputStream inputStream;
    private Resposta resposta=null;
    private String resultado="";
    private boolean continua=true;

    /**
     * Starting here means the thread runs as soon as the object is built.
     */
    public ConexaoRelogioBiometrico_old() {
        start();
    }

    /**
     * OK, ERRO and TIME_OUT are the only values that conectar assigns.
     */
    public enum Resposta {SEM_DATA, TIME_OUT, SEM_FUNCIONARIO, SEM_OPTICO, SEM_RFID, LICENCA_EXPIROU, OK, ERRO, SEM_AUTENTICACAO};

    /**
     * When it returns, the value is 0; success is read through isConectado.
     */
    public int conectar(){
        // The driver class is loaded by name; if loading fails, the exception is ignored and port
        // enumeration still runs.
        String driverName="com.sun.comm.Win32Driver";
        char recebido=' ';
        try {
            CommDriver commdriver =
                    (CommDriver)Class.forName(driverName).newInstance();
            commdriver.initialize();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
        }
        portList = CommPortIdentifier.getPortIdentifiers();
        while (portList.hasMoreElements()) {
            portId = (CommPortIdentifier) portList.nextElement();
            // Only serial ports are tried; other port types are skipped.
            if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                System.out.println("Porta="+portId.getName());
                try{
                    // open waits up to 1200 ms for the port; a PortInUseException is ignored.
                    serialPort = (SerialPort) portId.open("ConexaoRelogioBiometrico", 1200);
                }catch(PortInUseException e){ }

                if (serialPort != null) {
                    serialPort.notifyOnDataAvailable(true);
                    try {
                        // 19200 baud, 8 data bits, 1 stop bit, no parity, with RTS/CTS flow
                        // control on input.
                        serialPort.setSerialPortParams(19200,
                                SerialPort.DATABITS_8,
                                SerialPort.STOPBITS_1,
                                SerialPort.PARITY_NONE);
                        serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_RTSCTS_IN);
                        System.out.println("Abriu conexao com a porta "+serialPort.getName());
                        enviaComando("#CGETRELOGIO;");
                        System.out.println("enviou inicio");
                        // The two-second limit below is counted from here, so it covers the whole
                        // exchange of key and reply, not each step.
                        Date inicio = new Date();
                        try {
                            sleep(10);
                        } catch (InterruptedException e) {
                        }
                        /**
                         * O comando #CGETRELOGIO deve enviar como resposta uma
                         * chave para realização da autenticação
                        */
                        boolean finalizou=false;
                        // The loop ends when an S reply has arrived and continua is true, or with
                        // TIME_OUT when no reply has ended it within 2 seconds.
                        while (!finalizou||!continua) {
                            System.out.println("entrou while");
                            // Reading only when bytes are available keeps this loop from blocking,
                            // so the timeout check runs on every pass; the fixed-length reads
                            // inside the cases do block.
                            if (serialPort.getInputStream().available() > 0){
                                System.out.println("dados disponiveis");
                                recebido=leInputStream();
                                System.out.println("chegou "+recebido);
                                // Characters other than '#' are dropped one per pass until a reply
                                // header arrives.
                                if(recebido=='#'){
                                    System.out.println("veio #");
                                    recebido=leInputStream();
                                    switch(recebido){
                                        case 'D':
                                            String final_gerado;
                                            int i=0;
                                            // 44 encrypted bytes plus two check bytes at indices
                                            // 44 and 45, as descriptografa(chave,44) reads them.
                                            int[] chave=new int[46];
                                            while(i<46){
                                                chave[i] = serialPort.getInputStream().read();
                                                i++;
                                                System.out.println("dado "+i);
                                            }
                                            // On a check failure this returns an "ERRO CRIPTO"
                                            // text, and the exchange ends with ERRO.
                                            final_gerado=descriptografa(chave,44);
                                            if (final_gerado.startsWith("ERRO CRIPTO")) {
                                                resposta=Resposta.ERRO;
                                                finalizou=true;
                                                break;
                                            }
                                            /**
                                             * Método que faz o cálculo da chave de autenticação e monta o comando
                                             */
                                             enviaComando("#CSETRELOGIO#D"+calculoChaveAutenticacao(final_gerado)+";");
                                             System.out.println("enviou chave");
                                             try {
                                                    sleep(200);
                                                } catch (InterruptedException e) {
                                                }
                                            break;
                                        case 'S':
                                            // Set to a space before the loop, so the first
                                            // character appended to resultado is a space; trim()
                                            // below removes it.
                                            recebido=' ';
                                            // Accumulates characters up to the ';' terminator.
                                            // resultado is reset for each S reply.
                                            this.resultado="";
                                            while (recebido!=';'){
                                                this.resultado=this.resultado+recebido;
                                                recebido=leInputStream();
                                                System.out.println("recebeu: "+recebido);
                                            }
                                            /**
                                             * Quando finaliza a leitura a variável "recebido" chega aqui
                                             * com valor ";", abaixo verifica o resultado recebido
                                             */
                                            if (resultado.trim().equalsIgnoreCase("OK")){
                                                resposta=Resposta.OK;
                                                conectado=true;
                                                System.out.println("recebeu ok");
                                            } else {
                                                resposta=Resposta.ERRO;
                                                System.out.println("recebeu erro");
                                            }
                                            finalizou=true;
                                            break;
                                        // Any other letter after '#' is ignored and polling
                                        // continues.
                                        default:

                                    }  
                                }

                            }
                            // The finalizou test keeps a reply that arrived right at the limit
                            // from being replaced by TIME_OUT.
                            if (!finalizou && new Date().getTime() - inicio.getTime() > 2000) {
                                resposta=Resposta.TIME_OUT;
                                finalizou=true;
                            }
                            try {
                                sleep(10);
                            } catch (InterruptedException e) {
                            }
                        }
                        // After an OK, the port loop stops with this port open; on any other
                        // outcome the next serial port is tried.
                        if (conectado) {
                            break;
                        }

                    } catch (IOException |UnsupportedCommOperationException e) {
                    }
                }
            }
        }System.out.println("saiu while");
        return 0;
    }

    public boolean isConectado() {
        return conectado;
    }

    public ModuloBiometrico getModulo() {
        return modulo;
    }
    
    /**
     * serialPort must have been opened by conectar first; setting finaliza also ends run within
     * about one second.
     */
    public void finaliza() {
        this.finaliza = true;
        this.conectado=false;
        serialPort.close();
    }

    /**
     * Writes each byte of the command separately through the port's output stream.
     */
    private void enviaComando(String comando) throws IOException {
        byte[] bytes=toArrayByte(comando);
        for (int i = 0; i < bytes.length; i++){
            serialPort.getOutputStream().write(bytes[i]);
        }
    }

    /**
     * Needs at least 38 characters, with the fields at 11–18, 18–23, 28–30 and 31–33 numeric once
     * dots and commas are removed. Example: modelo 1234 and sete_digitos_finais_Rep 5678 give
     * (9999 - 1234 + 5678) / 7 = 14443 / 7 = 2063 by integer division. The result joins characters
     * 23–28, 34–38, that quotient and the sum of the two two-digit fields, then strips dots and
     * commas again.
     */
    private String calculoChaveAutenticacao(String valor) {
        int modelo = Integer.parseInt(valor.substring(18, 23).replace(".", "").replace(",", ""));
        int sete_digitos_finais_Rep = Integer.parseInt(valor.substring(11, 18).replace(".", "").replace(",", ""));
        int valor_calculo = (9999 - modelo + sete_digitos_finais_Rep) / 7;
        return (valor.substring(23, 28) + valor.substring(34, 38) + String.valueOf(valor_calculo)
                + (Integer.parseInt(valor.substring(28, 30)) + Integer.parseInt(valor.substring(31, 33)))).replace(".", "").replace(",", "");
    }

    /**
     * Descriptografa um certo número de bytes (tamanho) do array recebido,
     * usando a chave fixa de n° 255.
     *
     * @param dado Array com os bytes recebidos e os check-sums
     * @param tamanho Quantidade de bytes a ser descriptografada.
     */
    private String descriptografa(int[] dado, int tamanho) {
        char saida[] = new char[tamanho];
        int chk2 = 0xC4;
        int chk3 = 0xC3;
        int key = 0xFF;
        int i;
        int c;
        int chk1;
        int nibbleBaixo;
        int nibbleAlto;


        // dado[tamanho+1] must equal 0xC4 XORed with every encrypted byte; otherwise the result is
        // ERRO CRIPTO 3.
        for (i = 0; i < tamanho; i++) {
            chk2 ^= dado[i];
        }

        if(chk2==dado[tamanho+1]){

            // dado[tamanho] seeds chk1 and is also the value the decoded text's checksum must
            // match.
            chk1=dado[tamanho];

            // Decoding runs from the last byte down because chk1 is XORed with each decoded value,
            // so each byte depends on the bytes after it.
            for (i = tamanho; i>0; i--){
                c = dado[i - 1];
                c =  c + chk1; // Soma o valor original com o check-sum
                c = c + (i - 1); // Soma o valor original com o contador
                c =  c ^ key; // Aplica a XOR com 0xFF
                // The masks keep only the low eight bits, dropping carries from the additions, and
                // the two nibbles are swapped; for example 0x3A becomes 0xA3.
                nibbleBaixo=(c & 0xF);
                nibbleAlto=(c & 0xF0);
                nibbleBaixo=nibbleBaixo<<4;
                nibbleAlto=nibbleAlto>>4;
                c=nibbleBaixo | nibbleAlto;
                saida[i - 1] = (char)c;
                chk1 ^= c;
                // Any decoded value below 32 aborts at once.
                if (c<32) return "ERRO CRIPTO 1 ";
            }

            for(i=0;i<tamanho;i++){
                chk3^=saida[i]; // checksum
            }

            // Fails with ERRO CRIPTO 2 when 0xC3 XORed with every decoded char differs from
            // dado[tamanho].
            if (chk3==dado[tamanho]){
                return String.valueOf(saida);
            }else{
                return "ERRO CRIPTO 2 ";
            }
        } else {
            return "ERRO CRIPTO 3";
        }

    }

    /**
     * Each char is cut to its low eight bits, so only characters up to 255 survive unchanged; the
     * command strings sent here are plain ASCII.
     */
    private byte[] toArrayByte(String valor) {
        byte[] bytes = new byte[valor.length()];
        for (int i = 0; i < valor.toCharArray().length; i++) {
            char c=valor.toCharArray()[i];
            bytes[i]=(byte) c;
        }
        return bytes;
    }

    /**
     * read returns an int that is cast straight to char; each read is followed by a 1 ms pause.
     */
    private char leInputStream() throws IOException {
        char caractere = (char) serialPort.getInputStream().read();
        try {
            sleep(1);
        } catch (InterruptedException e) {
        }
        return caractere;
    }

    @Override
    public void run() {
        // Keeps the thread alive, checking finaliza once a second.
        while (!finaliza) {
            try {
                sleep(1000);
            } catch (InterruptedException e) {
            }
        }
    }

}
