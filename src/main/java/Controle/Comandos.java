/*
 * Drives a REP device over a serial port or a socket. Each public command method validates its
 * input, builds a '#C...;' text command, waits for timer_ult_comando, writes the command with
 * enviaComando and then spins until the constructor's thread fills the shared retornar. That
 * thread's run() checks every 200 ms which keyword comandoAtual contains, parses the matching
 * reply, sets a Resposta code and clears comandoAtual to end the exchange. Both threads share
 * comandoAtual, retornar and the record lists, so only one command may be in flight at a time.
 * Paged queries answer each '#D' record with #CGETMAIS;, and the clock query decrypts a block and
 * replies with a computed key.
 */
package Controle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.comm.SerialPort;

/*
 * Classe utilizada para controle dos comandos de controle do REP
 */
public class Comandos extends Thread {

    /**
     * Target of every command; enviaComando writes it one byte at a time and fechaStream closes
     * it.
     */
    private OutputStream outputStream;
    /**
     * Read by the run thread while it parses replies, and drained by controleFinaliza on the
     * caller's thread before each new command.
     */
    private InputStream inputStream;
    /**
     * Set only by the serial constructor. fechaStream closes the port when this is non-null and
     * closes socket otherwise, so exactly one of the two must be set.
     */
    private SerialPort serialPort;
    /**
     * Command currently in flight. enviaComando sets it before writing, and run picks its parser
     * with contains() on it. An empty string means idle, so clearing it is how run,
     * controleFinaliza and the timeouts end an exchange.
     */
    private String comandoAtual = "";
    /**
     * Decrypted records gathered by the CGETMARCACOES branch of run; buscaMarcacoes clears it
     * before a download and passes the same list to the result.
     */
    private ArrayList<String> marcacoes = new ArrayList<String>();
    /**
     * Text entries gathered by the CGETIDS branch, one per '#D' frame, each without its '#D'
     * prefix and ';' terminator.
     */
    private ArrayList<String> listaIds = new ArrayList<String>();
    /**
     * Employee records gathered by the CGETCOLABORADORES branch in arrival order; cleared by
     * buscaColaboradores before each query.
     */
    private ArrayList<String> listaColaboradores = new ArrayList<String>();
    /**
     * Keeps run's outer loop going; the thread keeps polling for as long as this stays true.
     */
    private boolean continua = true;
    /**
     * Holds characters 1 to 17 of the decrypted clock block after a successful clock handshake,
     * and is reset to empty when the device rejects the key.
     */
    private String serialRepOnLine = "";
    /**
     * Result of the latest command. Each public method replaces it before sending, run writes the
     * code and reply text into whatever object it refers to, and the caller's wait ends once
     * getNrResposta is non-null.
     */
    private RespostaComando retornar = new RespostaComando();
    /**
     * Earliest moment the next command may be sent. Every public method waits for it first and
     * then pushes it forward by a per-command delay, from 0 ms up to 10000 ms after
     * inicializarRep.
     */
    private Date timer_ult_comando = new Date();
    /**
     * Only read and written through its accessors in this class.
     */
    private boolean licencaExpirada = false;
    /**
     * Set from the first character of the decrypted clock block during the CGETRELOGIO handshake.
     */
    private boolean dthr_ajustada = false;
    /**
     * Set only by the socket constructor. The timeout paths close streams only when this is
     * non-null, so a serial link stays open after a TIME_OUT.
     */
    private Socket socket;
    /**
     * Turns false once fechaStream has closed the streams; enviaComando tests it after each byte
     * written and reports ERRO_SERIAL.
     */
    private boolean stream = true;
    /**
     * Selects the template length when a '#R0' fingerprint reply is read: "1" for 199 bytes, "2"
     * for 498 bytes. It must be set before such a reply arrives because run calls equals() on it.
     */
    private String bioModel;
    /**
     * Metodo construtor da classe conexão com REP
     * @param outputStream
     * @param inputStream
     * @param serialPort
     */
    public Comandos(OutputStream outputStream, InputStream inputStream, SerialPort serialPort) {
        this.outputStream = outputStream;
        this.inputStream = inputStream;
        this.serialPort = serialPort;
        // The thread begins in run() at once and polls comandoAtual for as long as this object
        // lives, so the fields above must be assigned before this call.
        start();
    }

    /**
     * Socket variant: serialPort stays null, which makes fechaStream close the socket instead of a
     * port.
     */
    public Comandos(OutputStream outputStream, InputStream inputStream, Socket socket) {
        this.outputStream = outputStream;
        this.inputStream = inputStream;
        this.socket = socket;
        // Same ordering rule as the serial constructor: streams first, then the polling thread.
        start();
    }

    /**
     * @return the serialRepOnLine
     */
    public String getSerialRepOnLine() {
        // Empty until iniciaConexao has completed a handshake that the device confirmed.
        return serialRepOnLine;
    }

    /**
     * @param serialRepOnLine the serialRepOnLine to set
     */
    public void setSerialRepOnLine(String serialRepOnLine) {
        this.serialRepOnLine = serialRepOnLine;
    }

    /**
     * @return the licencaExpirada
     */
    public boolean isLicencaExpirada() {
        return licencaExpirada;
    }

    /**
     * @param licencaExpirada the licencaExpirada to set
     */
    public void setLicencaExpirada(boolean licencaExpirada) {
        this.licencaExpirada = licencaExpirada;
    }

    /**
     * @return the dthr_ajustada
     */
    public boolean isDthr_ajustada() {
        return dthr_ajustada;
    }

    /**
     * @param dthr_ajustada the dthr_ajustada to set
     */
    public void setDthr_ajustada(boolean dthr_ajustada) {
        this.dthr_ajustada = dthr_ajustada;
    }

    /**
     *
     * @return ArrayList
     */
    public ArrayList<String> getMarcacoes() {
        // Returns the live list itself, the same object run appends to during a download.
        return marcacoes;
    }

    /**
     * @param marcacoes the marcacoes to set
     */
    public void setMarcacoes(ArrayList<String> marcacoes) {
        // Replaces the list that run appends to; records that arrive later go into the new list.
        this.marcacoes = marcacoes;
    }

    /**
     *
     * @return ArrayList
     */
    public ArrayList<String> getListaIds() {
        // Live list filled by the CGETIDS branch; buscaIdsMeio clears this same object before
        // querying.
        return listaIds;
    }

    /**
     * @param listaIds the listaIds to set
     */
    public void setListaIds(ArrayList<String> listaIds) {
        this.listaIds = listaIds;
    }

    /**
     * @return the listaColaboradores
     */
    public ArrayList<String> getListaColaboradores() {
        // Live list filled by the CGETCOLABORADORES branch and handed to the result by
        // buscaColaboradores.
        return listaColaboradores;
    }

    /**
     * @param listaColaboradores the listaColaboradores to set
     */
    public void setListaColaboradores(ArrayList<String> listaColaboradores) {
        this.listaColaboradores = listaColaboradores;
    }

    /**
     * @return the stream
     */
    public boolean isStream() {
        // False after fechaStream, meaning every later write attempt returns ERRO_SERIAL.
        return stream;
    }

    /**
     * @param stream the stream to set
     */
    public void setStream(boolean stream) {
        this.stream = stream;
    }

    /**
     * Set to "1" or "2" before any fingerprint command whose reply may carry template bytes; any
     * other value makes run answer ERRO.
     */
    public void setBioModel(String bioModel) {
        this.bioModel = bioModel;
    }

    public String getBioModel() {
        return bioModel;
    }


    /**
     * Result codes carried by RespostaComando. run maps reply prefixes as #R0 to OK, #RA to
     * SEM_DATA, #RB to SEM_AUTENTICACAO and #R1 to #R9 to ERRO, except in the card branch; waits
     * set TIME_OUT, and enviaComando returns ERRO_SERIAL or OK.
     */
    public static enum Resposta {
        SEM_DATA, TIME_OUT, SEM_FUNCIONARIO, SEM_OPTICO,SEM_RFID, LICENCA_EXPIROU, OK, ERRO, SEM_AUTENTICACAO, ERRO_SERIAL,R1,R2;
     }

    private char leInputStream() throws IOException {
        char caractere = (char) inputStream.read();
      try {
          // The 1 ms pause after every byte paces the reading, so draining or scanning n bytes
          // takes at least n milliseconds.
          sleep(1);
      } catch (InterruptedException ex) {
          Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
      }
        return caractere;
    }

    /**
     * Metodo executado na thread, controle dos dados de saida e entrada com o REP
     */
    synchronized public void run() {
        // Counts bytes of a fixed-length block (46 for the clock block, 36 per record, 199 or 498
        // template bytes) and is reset before each such read.
        int i = 0;
        // Declared outside the loop so the 'S' reply of the clock handshake can still take the
        // serial from the block decrypted in the earlier 'D' frame.
        String descriptografada = "";
        char recebido = ' ';
          // Time of the latest byte or page received; every limit inside run is measured from it,
          // so each new byte or record restarts the clock.
          Date inicio = new Date();
        // Label targeted by continue in the paged branches, which after an overall timeout jump
        // straight back here and skip their own 10 ms pause.
        linha:
        while (continua) {
            // One try covers every branch, so an IOException from any available() or read() call
            // lands in the handler at the bottom of the loop.
            try {
                try {
                    // Idle pause between checks. Reply bytes queue in the stream meanwhile, so a
                    // parser may start up to 200 ms after its command was written.
                    sleep(200);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
                // Branches are tried in this order with contains(); a new keyword that contains an
                // existing one would be taken by the earlier branch.
                if (comandoAtual.contains("CGETRELOGIO")) {
                    // Clock handshake sent by iniciaConexao: the device sends an encrypted '#D'
                    // block, this side answers #CSETRELOGIO with a key, and the device's 'S' frame
                    // confirms it. Bytes before the first '#' are discarded.
                    while (comandoAtual.contains("CGETRELOGIO")) {
                        if (inputStream.available() > 0) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                // Also accepts CSETRELOGIO because enviaComando below switches
                                // comandoAtual to that command; without it the loop would stop
                                // before the confirming 'S' frame could be read.
                                while ((comandoAtual.contains("CGETRELOGIO")) || (comandoAtual.contains("CSETRELOGIO"))) {
                                    if (inputStream.available() > 0) {
                                        recebido = leInputStream();                               
                                        // Only 'D' and 'S' are handled. Any other byte is dropped
                                        // and the loop keeps scanning until comandoAtual is
                                        // cleared.
                                        switch (recebido) {
                                        case 'D':
                                        inicio = new Date();
                                        i = 0;
                                            // 46 bytes: 44 encrypted characters followed by the
                                            // two check bytes that descriptografa reads at
                                            // positions 44 and 45.
                                            int dadoRecebido[] = new int[46];
                                            while (i < 46) {
                                                // Each byte read restarts the gap timer, so a slow
                                                // but steady sender is accepted while a single pause
                                                // longer than 50 ms ends the read.
                                                if (inputStream.available() > 0) {
                                                    dadoRecebido[i] = inputStream.read();
                                                    i++;
                                                    inicio = new Date();
                                                }                                            
                                                // After the gap limit, TIME_OUT is recorded and
                                                // comandoAtual is cleared. break leaves only this
                                                // byte loop, so the partial block still goes through
                                                // decryption below.
                                                if (new Date().getTime() - inicio.getTime() > 50) {
                                                    retornar.setNrResposta(Resposta.TIME_OUT);
                                                    comandoAtual = "";
                                                    break;
                                                }
                                            }
                                            // A good block decrypts to exactly 44 characters,
                                            // while each failure string ('ERRO CRIPTO' plus a
                                            // digit and a newline) is 14 characters long, so the
                                            // length test tells the two apart.
                                            descriptografada = descriptografa(dadoRecebido, 44);
                                            if (descriptografada.length() != 44) {
                                                // Keeps a TIME_OUT already set by the byte loop
                                                // instead of overwriting it with ERRO.
                                                if (retornar.getNrResposta() == null) {
                                                    retornar.setNrResposta(Resposta.ERRO);
                                                }
                                                comandoAtual = "";
                                                // Leaves the switch; with comandoAtual empty, both
                                                // enclosing while loops end on their next test.
                                                break;
                                            }
                                            // Character 0 of the block is a flag: '1' sets
                                            // dthr_ajustada and anything else clears it.
                                            if (descriptografada.substring(0, 1).equals("1")) {
                                                setDthr_ajustada(true);
                                            } else {
                                            setDthr_ajustada(false);
                                            }
                                            // Sends the key computed from the block. enviaComando
                                            // upper-cases it and sets comandoAtual to this
                                            // CSETRELOGIO command, which keeps the inner loop
                                            // alive for the device's answer.
                                            enviaComando("#CSETRELOGIO#D" + calculoChaveAutenticacao(descriptografada) + ";");
                                            try {
                                                // Gives the device a moment to answer before the
                                                // loop polls the stream again.
                                                sleep(50);
                                            } catch (InterruptedException ex) {
                                                Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                                            }
                                            recebido = ' ';
                                        break;

                                        // Status frame. It collects 'S' and the following bytes up
                                        // to ';', but only while bytes are already buffered, so
                                        // the comparison below sees whatever had arrived when the
                                        // buffer ran dry.
                                        case 'S':
                                            retornar.setDsRetorno(String.valueOf(recebido));
                                            while ((recebido != ';') && (inputStream.available() > 0)) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    // controleFinaliza on another thread empties
                                                    // comandoAtual; this check lets a newly started
                                                    // command abort the read.
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                            }
                                            if (comandoAtual.equals("")) {
                                                // Re-tests the inner while, which now fails because
                                                // comandoAtual is empty, so nothing is recorded for
                                                // this exchange.
                                                continue;
                                            }                                                
                                            // Compared ignoring case: exactly 'SOK;' stores the
                                            // serial and gives OK, and any other text clears the
                                            // serial and gives ERRO.
                                            if (retornar.getDsRetorno().equalsIgnoreCase("SOK;")) {
                                                    // Characters 1 to 17 of the decrypted block
                                                    // (substring 1 to 18) become the serial returned by
                                                    // getSerialRepOnLine.
                                                    setSerialRepOnLine(descriptografada.substring(1, 18));
                                                    retornar.setNrResposta(Resposta.OK);
                                            } else {
                                                setSerialRepOnLine("");
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            comandoAtual = "";
                                        break;
                                        }
                                    }
                                }
                            }
                        }
                        try {
                            // 10 ms pause between polls while the handshake bytes are awaited.
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CDOWNBIO")||comandoAtual.contains("CSETBIO")) {
                    // Fingerprint branch for CSETBIO, sent by insereId, and for CDOWNBIO. Replies
                    // are '#R' frames: '#R0' is followed by template bytes, and any other third
                    // character starts a status ending in ';'.
                    while (comandoAtual.contains("CDOWNBIO")||comandoAtual.contains("CSETBIO")) {
                        // Needs two buffered bytes because '#' and the character after it are read
                        // back to back without another check.
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                     // Frames whose second character is not 'R' are dropped
                                     // together with their first two bytes.
                                     if (recebido == 'R') {
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                         // If the third byte has not arrived yet the frame is
                                         // abandoned, and its remaining bytes are scanned for the
                                         // next '#'.
                                         if (inputStream.available() > 0) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        switch (recebido) {
                                            // Each template byte is appended as three decimal
                                            // digits, e.g. byte 7 becomes '007' and byte 200
                                            // becomes '200', so a 199-byte template adds 597
                                            // digits after '#R0' and a 498-byte one adds 1494.
                                            case '0':                                             
                                                inicio = new Date();
                                                i=0;
                                                // Model "1" reads 199 bytes and model "2" reads 498;
                                                // the value comes from setBioModel.
                                                if (getBioModel().equals("1")) {
                                                while (i < 199) {
                                                    if (inputStream.available() > 0) {
                                                        recebido = leInputStream();
                                                        // Integer.valueOf receives the char widened to int,
                                                        // so the byte's code is formatted, not a digit
                                                        // character.
                                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.format("%03d", Integer.valueOf(recebido)));
                                                        i++;
                                                        inicio = new Date();
                                                    }
                                                    // More than 1000 ms without a new byte gives
                                                    // TIME_OUT and clears comandoAtual, which makes the
                                                    // OK test below skip.
                                                    if (new Date().getTime() - inicio.getTime() > 1000) {
                                                         retornar.setNrResposta(Resposta.TIME_OUT);
                                                         comandoAtual = "";
                                                        break ;
                                                    }
                                                }
                                            } else if (getBioModel().equals("2")) {
                                                while (i < 498) {
                                                    if (inputStream.available() > 0) {
                                                        recebido = leInputStream();
                                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.format("%03d", Integer.valueOf(recebido)));
                                                        i++;
                                                        inicio = new Date();
                                                    }
                                                    if (new Date().getTime() - inicio.getTime() > 1000) {
                                                        retornar.setNrResposta(Resposta.TIME_OUT);
                                                        comandoAtual = "";
                                                        break;
                                                    }
                                                }
                                               } else {
                                                // Any other model value gives ERRO without reading
                                                // the template, leaving its bytes in the stream
                                                // until controleFinaliza drains them before the next
                                                // command.
                                                retornar.setNrResposta(Resposta.ERRO);
                                                comandoAtual = "";
                                                break ;
                                            }
                                            // A still-set comandoAtual means every template byte
                                            // arrived, so the result is OK with the digits in
                                            // dsRetorno.
                                            if (!comandoAtual.equals("")) {
                                                retornar.setNrResposta(Resposta.OK);
                                            }
                                            comandoAtual = "";
                                            break;
                                        // Any third character other than '0' is a status frame;
                                        // the rest up to ';' is collected and its first three
                                        // characters are mapped to a code.
                                        default:
                                            while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                    break;
                                                }
                                            }
                                            if (comandoAtual.equals("")) {
                                                break;
                                            }
                                            // dsRetorno always holds '#R' plus one more character
                                            // here, so substring(0, 3) cannot fail. A third
                                            // character outside '0' to '9', 'A' and 'B' matches no
                                            // test and leaves the result null, so the caller's own
                                            // limit decides.
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                                retornar.setNrResposta(Resposta.OK);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                                retornar.setNrResposta(Resposta.SEM_DATA);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                                retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            comandoAtual = "";
                                            break ;
                                        }
                                         }
                                    }
                                }
                        }
                        try {
                            // Pause between polls; the branch stays here until a result or a
                            // caller's controleFinaliza clears comandoAtual.
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CGETBIOMODEL")) {
                    // Sensor model query sent by getModelBio. Frames starting '#R' or '#S' are
                    // accepted, and the third character selects an error, a bracketed text or a
                    // coded status.
                    while (comandoAtual.contains("CGETBIOMODEL")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                if ((recebido == 'R') || (recebido == 'S')) {
                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                    if (inputStream.available() > 0) {
                                        recebido = leInputStream();
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        switch (recebido) {
                                            // 'E' as third character gives ERRO at once, without
                                            // reading the rest of the frame.
                                            case 'E':
                                                retornar.setNrResposta(Resposta.ERRO);
                                                comandoAtual = "";
                                                break;
                                            // '[' starts a text read up to ';'. The whole frame
                                            // stays in dsRetorno for the caller; nothing here
                                            // stores it in bioModel.
                                            case '[':
                                                inicio = new Date();
                                                // Unlike the status loops this one waits for late
                                                // bytes, ending on ';' or after 1000 ms without a
                                                // byte.
                                                while (true) {
                                                    if (inputStream.available() > 0) {
                                                        recebido = leInputStream();
                                                        retornar.setDsRetorno(retornar.getDsRetorno() + recebido);
                                                        inicio = new Date();
                                                        if (recebido == ';') {
                                                            break;
                                                        }
                                                    }
                                                    if (new Date().getTime() - inicio.getTime() > 1000) {
                                                        retornar.setNrResposta(Resposta.TIME_OUT);
                                                        comandoAtual = "";
                                                        break;
                                                    }
                                                }
                                                // No timeout cleared the command, so the text is
                                                // complete and the result is OK.
                                                if (!comandoAtual.equals("")) {
                                                    retornar.setNrResposta(Resposta.OK);
                                                }
                                                comandoAtual = "";
                                                break;
                                            default:
                                                while ((recebido != ';') && (inputStream.available() > 0)) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                                }
                                                if (comandoAtual.equals("")) {
                                                    break;
                                                }
                                                // Same prefix table as the '#R' status frames
                                                // elsewhere. A '#S' frame with a third character
                                                // other than 'E' or '[' matches none of these tests,
                                                // so its result stays null.
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                                    retornar.setNrResposta(Resposta.OK);
                                                }
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                                    retornar.setNrResposta(Resposta.SEM_DATA);
                                                }
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                                    retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                                }
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                                    retornar.setNrResposta(Resposta.ERRO);
                                                }
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                                    retornar.setNrResposta(Resposta.ERRO);
                                                }
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                                    retornar.setNrResposta(Resposta.ERRO);
                                                }
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                                    retornar.setNrResposta(Resposta.ERRO);
                                                }
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                                    retornar.setNrResposta(Resposta.ERRO);
                                                }
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                                    retornar.setNrResposta(Resposta.ERRO);
                                                }
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                                    retornar.setNrResposta(Resposta.ERRO);
                                                }
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                                    retornar.setNrResposta(Resposta.ERRO);
                                                }
                                                if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                                    retornar.setNrResposta(Resposta.ERRO);
                                                }
                                                comandoAtual = "";
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CGETMARCACOES")) {
                    // Overall clock for the download; it is reset at every record and checked
                    // against 5000 ms below, so a list of any length succeeds while each page
                    // arrives in time.
                    inicio = new Date();
                    // Record download started by buscaMarcacoes. It also loops on CGETMAIS because
                    // each page request replaces comandoAtual with '#CGETMAIS;'; an '#R' or '#S'
                    // frame ends the list.
                    while (comandoAtual.contains("CGETMARCACOES") || comandoAtual.contains("CGETMAIS")) {
                            if (inputStream.available() > 1) {
                                recebido = leInputStream();
                                if (recebido == '#') {
                                    retornar.setDsRetorno(String.valueOf(recebido));
                                    recebido = leInputStream();
                                    switch (recebido) {
                                        case 'D':
                                            inicio = new Date();
                                            i = 0;
                                            // 36 bytes: 34 encrypted characters plus the two check
                                            // bytes.
                                            int dadoRecebido[] = new int[36];
                                            while (i < 36) {
                                        if (inputStream.available() > 0) {
                                            dadoRecebido[i] = inputStream.read();
                                            i++;
                                            inicio = new Date();
                                        }
                                        // A gap over 100 ms drains the input, records TIME_OUT and
                                        // clears the command; the partial block still goes to
                                        // decryption below.
                                        if (new Date().getTime() - inicio.getTime() > 100) {
                                            controleFinaliza();
                                            retornar.setNrResposta(Resposta.TIME_OUT);
                                            comandoAtual = "";
                                            break;
                                        }
                                            }
                                            descriptografada = descriptografa(dadoRecebido, 34);
                                            // A decryption error string never has 34 characters,
                                            // so a bad record discards pending input and ends the
                                            // download with ERRO while records already stored stay
                                            // in the list.
                                            if (descriptografada.length()!=34){
                                                comandoAtual = "";
                                                controleFinaliza();
                                                retornar.setNrResposta(Resposta.ERRO);
                                                break;
                                            }
                                            // The decrypted record is appended to the list that
                                            // buscaMarcacoes later passes to retornar.setLista.
                                            getMarcacoes().add(descriptografada);
                                            // Requests the next record; the loop condition accepts
                                            // the '#CGETMAIS;' that this puts into comandoAtual.
                                            enviaComando("#CGETMAIS;");
                                            inicio = new Date();
                                            recebido = ' ';
                                        break;
                                        // An '#R' frame ends the download with the mapped code;
                                        // records already collected remain in marcacoes.
                                        case 'R':
                                            retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                            while ((recebido != ';') && (inputStream.available() > 0)) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                            }
                                            if (comandoAtual.equals("")) {
                                                break;
                                            }
                                            // The code set here is the download's overall result,
                                            // and the full '#R' frame stays available through
                                            // getDsRetorno.
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                                retornar.setNrResposta(Resposta.OK);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                                retornar.setNrResposta(Resposta.SEM_DATA);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                                retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            comandoAtual = "";
                                            break;

                                        // An '#S' frame also ends the download: text starting
                                        // '#SOK' gives OK and anything else gives ERRO.
                                        case 'S':
                                            retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                            while ((recebido != ';') && (inputStream.available() > 0)) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                            }
                                            if (comandoAtual.equals("")) {
                                                break;
                                            }
                                            if (retornar.getDsRetorno().substring(0, 4).equals("#SOK")) {
                                                retornar.setNrResposta(Resposta.OK);
                                            } else {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            comandoAtual = "";
                                            break;
                                    }
                                }
                            }
                          // 5000 ms with no frame since the start or since the last record gives
                          // TIME_OUT; continue linha leaves the branch at once.
                          if (!comandoAtual.equals("")) {
                                if (new Date().getTime() - inicio.getTime() > 5000) {
                                    retornar.setNrResposta(Resposta.TIME_OUT);
                                    comandoAtual = "";
                                    controleFinaliza();
                                    continue linha;
                                }
                          }
                            try {
                                sleep(10);
                            } catch (InterruptedException ex) {
                                Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                } else if (comandoAtual.contains("CGETIDS")) {
                    inicio = new Date();
                    // ID listing started by buscaIdsMeio. Its '#D' frames are plain text rather
                    // than encrypted blocks, and each one triggers the next #CGETMAIS; request.
                    while (comandoAtual.contains("CGETIDS") || comandoAtual.contains("CGETMAIS")) {
                            if (inputStream.available() > 1) {
                                recebido = leInputStream();
                                if (recebido == '#') {
                                    retornar.setDsRetorno(String.valueOf(recebido));
                                    recebido = leInputStream();
                                    switch (recebido) {
                                        case 'D':
                                            inicio = new Date();
                                            retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                            // The text frame is collected up to ';' from bytes
                                            // already buffered.
                                            while ((recebido != ';') && (inputStream.available() > 0)) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                            }
                                            if (comandoAtual.equals("")) {
                                                break;
                                            }
                                                // The stored entry drops the leading '#D' and the
                                                // final character; e.g. '#DABC;' adds 'ABC'.
                                                getListaIds().add(retornar.getDsRetorno().substring(2, retornar.getDsRetorno().length()-1));
                                                enviaComando("#CGETMAIS;");
                                                inicio = new Date();
                                                recebido = ' ';
                                        break;
                                        case 'R':
                                            retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                            while ((recebido != ';') && (inputStream.available() > 0)) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                            }
                                            if (comandoAtual.equals("")) {
                                                break;
                                            }
                                            // The code set here, or the timeout below, is the only
                                            // way buscaIdsMeio's wait can end.
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                                retornar.setNrResposta(Resposta.OK);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                                retornar.setNrResposta(Resposta.SEM_DATA);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                                retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            comandoAtual = "";
                                            break;
                                           
                                        case 'S':
                                            retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                            while ((recebido != ';') && (inputStream.available() > 0)) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                            }
                                            if (comandoAtual.equals("")) {
                                                break;
                                            }
                                            // Four characters are compared here, so '#SOK'
                                            // followed by anything counts as OK.
                                            if (retornar.getDsRetorno().substring(0, 4).equals("#SOK")) {
                                                retornar.setNrResposta(Resposta.OK);
                                            } else {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            comandoAtual = "";
                                            break;
                                    }
                                }
                            }
                          // This 5000 ms check is the only time limit buscaIdsMeio relies on,
                          // since that method waits for a result without one of its own.
                          if (!comandoAtual.equals("")) {
                                if (new Date().getTime() - inicio.getTime() > 5000) {
                                    retornar.setNrResposta(Resposta.TIME_OUT);
                                    comandoAtual = "";
                                    controleFinaliza();
                                    continue linha;
                                }
                          }
                            try {
                                sleep(10);
                            } catch (InterruptedException ex) {
                                Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                } else if (comandoAtual.contains("CGETCOLABORADORES")) {
                    inicio = new Date();
                    // Employee listing for buscaColaboradores, paged like the ID list but with a
                    // 15000 ms limit between pages.
                    while (comandoAtual.contains("CGETCOLABORADORES") || comandoAtual.contains("CGETMAIS")) {
                            if (inputStream.available() > 1) {
                                recebido = leInputStream();
                                if (recebido == '#') {
                                    retornar.setDsRetorno(String.valueOf(recebido));
                                    recebido = leInputStream();
                                    switch (recebido) {
                                        case 'D':
                                            inicio = new Date();
                                            retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                            // This loop reads up to ';' without checking
                                            // available(), so read() blocks until the rest of the
                                            // record arrives; a cleared comandoAtual ends it only
                                            // after the next byte.
                                            while (recebido != ';') {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                            }
                                            if (comandoAtual.equals("")) {
                                                break;
                                            }
                                                // The record text between '#D' and ';' is appended
                                                // to listaColaboradores in arrival order.
                                                getListaColaboradores().add(retornar.getDsRetorno().substring(2, retornar.getDsRetorno().length()-1));
                                                enviaComando("#CGETMAIS;");
                                                inicio = new Date();
                                                recebido = ' ';
                                        break;
                                        case 'R':
                                            retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                            while ((recebido != ';') && (inputStream.available() > 0)) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                            }
                                            if (comandoAtual.equals("")) {
                                                break;
                                            }
                                            // Ends the listing with the mapped code; entries
                                            // already gathered stay in listaColaboradores and are
                                            // still returned by buscaColaboradores.
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                                retornar.setNrResposta(Resposta.OK);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                                retornar.setNrResposta(Resposta.SEM_DATA);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                                retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            comandoAtual = "";
                                            break;

                                        case 'S':
                                            retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                            while ((recebido != ';') && (inputStream.available() > 0)) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                            }
                                            if (comandoAtual.equals("")) {
                                                break;
                                            }
                                            if (retornar.getDsRetorno().substring(0, 4).equals("#SOK")) {
                                                retornar.setNrResposta(Resposta.OK);
                                            } else {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            comandoAtual = "";
                                            break;
                                    }
                                }
                            }
                          if (!comandoAtual.equals("")) {
                                // 15000 ms without a page ends the listing; the message goes to
                                // standard output as well as the TIME_OUT code.
                                if (new Date().getTime() - inicio.getTime() > 15000) {
                                    System.out.println("time out");
                                    retornar.setNrResposta(Resposta.TIME_OUT);
                                    comandoAtual = "";
                                    controleFinaliza();
                                    continue linha;
                                }
                          }
                            try {
                                sleep(10);
                            } catch (InterruptedException ex) {
                                Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                } else if (comandoAtual.contains("CGETCARTAO")) {
                    // Card read for identificaCartao. Only '#R' frames are handled; frames of any
                    // other type are skipped byte by byte.
                    while (comandoAtual.contains("CGETCARTAO")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        // Waits for late bytes by polling available() until ';'
                                        // arrives or comandoAtual is cleared by the caller's 15000
                                        // ms limit.
                                        while (recebido != ';') {
                                                if (inputStream.available() > 0) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                }
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // In this branch '#R5' and '#R7' count as OK, unlike the
                                        // other status tables where every digit but 0 is ERRO; the
                                        // full frame stays in dsRetorno.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        comandoAtual = "";
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CDELOPTICO")) {
                    // Optical card deletion, sent by excluiOptico and excluiOpticoSincronismo,
                    // which both allow 1500 ms; one '#R' status frame settles it.
                    while (comandoAtual.contains("CDELOPTICO")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            // Bytes before '#' are thrown away one at a time, each costing the 1
                            // ms pause in leInputStream.
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        // The read stops as soon as the buffer is empty, so the
                                        // prefix test only needs '#R' and one more byte to have
                                        // arrived.
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // At most one of these tests matches, since each compares
                                        // the same three-character prefix with a different
                                        // literal.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        // Clearing comandoAtual ends this while loop and returns
                                        // run to its 200 ms idle pause.
                                        comandoAtual = "";
                                        break;

                                    // Frames other than '#R' are ignored and scanning goes on
                                    // until a result or the caller clears comandoAtual.
                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            // 10 ms pause keeps the polling loop from spinning while the device
                            // works.
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CSETOPTICO")) {
                        // Optical card enrolment from cadastraOptico, which allows 15000 ms for
                        // this frame to arrive.
                        while (comandoAtual.contains("CSETOPTICO")) {
                            if (inputStream.available() > 1) {
                                recebido = leInputStream();
                                if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        // If controleFinaliza emptied the command while the frame
                                        // was being read, nothing is recorded and the caller's own
                                        // limit sets the result.
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // '#RA' and '#RB' are the only codes with their own
                                        // Resposta values; every digit but 0 becomes ERRO, so the
                                        // exact digit is visible only in dsRetorno.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        comandoAtual = "";
                                        break;

                                    // A non-'R' frame type leaves the result untouched, so
                                    // cadastraOptico keeps waiting.
                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CDELBIO")) {
                    // Deletion of one fingerprint ID, sent by apagaId, which waits 2000 ms for
                    // this frame.
                    while (comandoAtual.contains("CDELBIO")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        // Each byte is appended to dsRetorno as it is read, so the
                                        // caller receives the whole frame including ';' when it
                                        // arrived in time.
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // The result codes set here are what apagaId returns; on a
                                        // match comandoAtual is cleared below.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        // Ends the exchange; apagaId then sees the code and starts
                                        // its 1500 ms cooldown.
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CGETTOTAIS")) {
                        // Totals query from buscaTotais, which waits 3000 ms; the whole frame is
                        // returned in dsRetorno for the caller to read.
                        while (comandoAtual.contains("CGETTOTAIS")) {
                            if (inputStream.available() > 1) {
                                recebido = leInputStream();
                                if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        // The text after '#R' up to ';' is the data the caller
                                        // reads from getDsRetorno.
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // Only the first three characters decide the code; the
                                        // totals themselves are not parsed here.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        // Cleared so that run goes back to waiting for the next
                                        // command.
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CGETSTATUS")) {
                    // Handles a CGETSTATUS command like the other single-frame status replies.
                    while (comandoAtual.contains("CGETSTATUS")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // Same three-character mapping; the remainder of the frame
                                        // stays in dsRetorno untouched.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        // Clearing the command is what lets the outer loop pick
                                        // the next branch.
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CGETMEMORIA")) {
                    // Memory query from buscaMemoria, which waits 5000 ms for this frame.
                    while (comandoAtual.contains("CGETMEMORIA")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // The mapped code decides buscaMemoria's result, and the
                                        // remaining characters stay in dsRetorno unparsed.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        // Ends the memory query exchange.
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CGETDATAHORA")) {
                    // Clock read from buscaDataHora, which waits 3000 ms for this frame.
                    while (comandoAtual.contains("CGETDATAHORA")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        // Collects the date and time text that follows '#R' up to
                                        // ';'.
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                        recebido = leInputStream();
                                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                        if (comandoAtual.equals("")) {
                                                             break;
                                                        }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // Only the prefix is examined; the caller reads the date
                                        // and time text from dsRetorno.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CDELCOLABORADOR")) {
                    // Employee deletion, sent by deletaFuncionario and
                    // deletaFuncionarioSincronismo, which both wait 2000 ms.
                    while (comandoAtual.contains("CDELCOLABORADOR")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        // Reads the remainder of the status frame from bytes
                                        // already buffered.
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                        recebido = leInputStream();
                                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                        if (comandoAtual.equals("")) {
                                                             break;
                                                        }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // #R0 confirms the deletion; #RA maps to SEM_DATA and #RB
                                        // to SEM_AUTENTICACAO.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CSETCOLABORADOR")) {
                    // Employee registration from cadastraFuncionario, which waits 3000 ms for this
                    // frame.
                    while (comandoAtual.contains("CSETCOLABORADOR")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        // Appends the status text so that cadastraFuncionario can
                                        // show the device's exact answer.
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                        recebido = leInputStream();
                                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                        if (comandoAtual.equals("")) {
                                                             break;
                                                        }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // #R0 confirms the registration; each digit from 1 to 9
                                        // becomes ERRO.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CMODCOLABORADOR")) {
                    // Employee update from editaFuncionario, which waits 2000 ms for this frame.
                    while (comandoAtual.contains("CMODCOLABORADOR")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // The mapping decides editaFuncionario's returned code.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CUPBIO")) {
                        // Template upload from enviaTemplateId, which waits 3000 ms for this
                        // frame.
                        while (comandoAtual.contains("CUPBIO")) {
                            if (inputStream.available() > 1) {
                                recebido = leInputStream();
                                if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        // Only the short status frame is read here; the template
                                        // itself travelled in the command.
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // #R0 confirms the upload.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                } else if (comandoAtual.contains("CSETHV")) {
                        // Daylight-saving setting from ajustaHorarioVerao, which waits 2000 ms for
                        // this frame.
                        while (comandoAtual.contains("CSETHV")) {
                            if (inputStream.available() > 1) {
                                recebido = leInputStream();
                                if (recebido == '#') {
                                    retornar.setDsRetorno(String.valueOf(recebido));
                                    recebido = leInputStream();
                                    switch (recebido) {
                                        case 'R':
                                            retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                            while ((recebido != ';') && (inputStream.available() > 0)) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                            }
                                            if (comandoAtual.equals("")) {
                                                break;
                                            }
                                            // #R0 confirms the new setting.
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                                retornar.setNrResposta(Resposta.OK);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                                retornar.setNrResposta(Resposta.SEM_DATA);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                                retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            comandoAtual = "";
                                            break;

                                        default:
                                            break;
                                    }
                                }
                            }
                            try {
                                sleep(10);
                            } catch (InterruptedException ex) {
                                Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                } else if (comandoAtual.contains("CSETDATAHORA")) {
                        // Clock setting from ajustaDataHora, which waits 2000 ms for this frame.
                        while (comandoAtual.contains("CSETDATAHORA")) {
                            if (inputStream.available() > 1) {
                                recebido = leInputStream();
                                if (recebido == '#') {
                                    retornar.setDsRetorno(String.valueOf(recebido));
                                    recebido = leInputStream();
                                    switch (recebido) {
                                        case 'R':
                                            retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                            while ((recebido != ';') && (inputStream.available() > 0)) {
                                                    recebido = leInputStream();
                                                    retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                    if (comandoAtual.equals("")) {
                                                        break;
                                                    }
                                            }
                                            if (comandoAtual.equals("")) {
                                                break;
                                            }
                                            // #R0 confirms the new date and time.
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                                retornar.setNrResposta(Resposta.OK);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                                retornar.setNrResposta(Resposta.SEM_DATA);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                                retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                                retornar.setNrResposta(Resposta.ERRO);
                                            }
                                            comandoAtual = "";
                                            break;

                                        default:
                                            break;
                                    }
                                }
                            }
                            try {
                                sleep(10);
                            } catch (InterruptedException ex) {
                                Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                } else if (comandoAtual.contains("CMODEMPRESA") || comandoAtual.contains("CINICIALIZAREP")) {
                    // Shared parser for company data from alteraEmpresa and for device
                    // initialisation from inicializarRep, which wait 3000 ms and 10000 ms.
                    while (comandoAtual.contains("CMODEMPRESA") || comandoAtual.contains("CINICIALIZAREP")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // Both commands are settled by the same single status
                                        // frame.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
              } else if (comandoAtual.contains("CDELALLBIO")) {
                    // Deletion of every fingerprint ID from apagaTodosId, which allows up to
                    // 120000 ms for this frame.
                    while (comandoAtual.contains("CDELALLBIO")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // #R0 confirms the mass deletion.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        comandoAtual = "";
                                        break;
                                    // Other frame types are skipped while the long wait goes on.
                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                  } else if (comandoAtual.contains("CSETRFID")) {
                    // RFID card enrolment from cadastraRFID, which waits 15000 ms for this frame.
                    while (comandoAtual.contains("CSETRFID")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // #R0 confirms the enrolment.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                  } else if (comandoAtual.contains("CDELRFID")) {
                    // RFID card deletion from excluiRFID, which waits 1500 ms for this frame.
                    while (comandoAtual.contains("CDELRFID")) {
                        if (inputStream.available() > 1) {
                            recebido = leInputStream();
                            if (recebido == '#') {
                                retornar.setDsRetorno(String.valueOf(recebido));
                                recebido = leInputStream();
                                switch (recebido) {
                                    case 'R':
                                        retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                        while ((recebido != ';') && (inputStream.available() > 0)) {
                                                recebido = leInputStream();
                                                retornar.setDsRetorno(retornar.getDsRetorno() + String.valueOf(recebido));
                                                if (comandoAtual.equals("")) {
                                                     break;
                                                }
                                        }
                                        if (comandoAtual.equals("")) {
                                            break;
                                        }
                                        // #R0 confirms the deletion.
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R0")) {
                                            retornar.setNrResposta(Resposta.OK);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RA")) {
                                            retornar.setNrResposta(Resposta.SEM_DATA);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#RB")) {
                                            retornar.setNrResposta(Resposta.SEM_AUTENTICACAO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R1")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R2")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R3")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R4")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R5")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R6")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R7")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R8")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        if (retornar.getDsRetorno().substring(0, 3).equals("#R9")) {
                                            retornar.setNrResposta(Resposta.ERRO);
                                        }
                                        comandoAtual = "";
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                  }
            } catch (IOException ex) {
                // Any read failure sends the disconnect command from this thread. run is busy
                // inside that call, so no reply can be parsed and desconectarRep ends through its
                // 2000 ms limit, closing the streams.
                Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                System.out.println("Erro no tratamento da resposta de um comando !");
                desconectarRep();
            }
        }
    }

     /**
     * Metodo para apagar um usuario na memoria pelo Id
     * @param id
     * @return RespostaComando
     */
    public RespostaComando apagaId(int id) {
        String comando = "";
        Resposta resp_com = null;
        // Fresh result object: run writes into whatever retornar refers to, and the wait below
        // ends when its code is set.
        retornar = new RespostaComando();
        // Clears any leftover command and drains stale input so old bytes cannot be taken as this
        // command's reply.
        controleFinaliza();
        // The ID is padded to three digits, e.g. id 7 gives '#CDELBIO#D007;'; IDs above 999
        // produce more digits.
        comando = "#CDELBIO#D" + String.format("%03d", id) + ";";
        try {
            // Waits until the cooldown left by the previous command has passed.
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            // ERRO_SERIAL means a write failed or the stream was already closed, so the method
            // returns without waiting for a reply.
            if (resp_com == Resposta.ERRO_SERIAL) {
                    controleFinaliza();
                    retornar.setNrResposta(Resposta.ERRO_SERIAL);
                    return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // Spins until run sets a code, or until 2000 ms pass and TIME_OUT is recorded here after
        // the command is cleared.
        while (retornar.getNrResposta() == null) {
            if ((new Date().getTime() - inicio.getTime() > 2000)) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            // Only a socket connection is closed after a timeout; a serial port stays open.
            if (socket != null) {
            fechaStream();
            }
        }
        // The next command must wait 1500 ms after this one finishes.
        timer_ult_comando.setTime(new Date().getTime() + 1500);
        return retornar;
    }

     /**
     * Metodo para inserir um id com digital capturada pelo sensor biometrico
     * @param id
     * @param pis
     * @param timeOut
     * @return RespostaComando
     */
    public RespostaComando insereId(int id, String pis, int timeOut) {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();
        // The PIS must be exactly 12 characters; here it is not passed through limpaLixo first.
        if (pis.length() != 12) {
            System.out.println("Erro pis:" + pis.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // Two-digit timeout, three-digit ID, then the PIS; e.g. timeOut 10, id 5 and a
        // 12-character PIS give '#CSETBIO#D10005' plus the PIS and ';'. A timeOut of 100 or more
        // takes three characters.
        comando = "#CSETBIO#D" + String.format("%02d", timeOut) + String.format("%03d", id) + pis + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                    controleFinaliza();
                    retornar.setNrResposta(Resposta.ERRO_SERIAL);
                    return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // The limit is timeOut plus 30 seconds, e.g. timeOut 10 allows 40000 ms. The reply goes
        // through run's CSETBIO branch, which reads template bytes after '#R0' based on bioModel.
        while (true) {
            if (retornar.getNrResposta() != null) {
                break;
            }
            if (new Date().getTime() - inicio.getTime() > ((timeOut + 30) * 1000)) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        // 1500 ms cooldown; unlike most methods this one never closes the stream after a timeout.
        timer_ult_comando.setTime(new Date().getTime() + 1500);
        return retornar;
    }

    /**
     * Metodo para capturar informações de memoria do REP
     * @return RespostaComando
     */
    public RespostaComando buscaMemoria() {
        String comando = "";        
        retornar = new RespostaComando();
        controleFinaliza();
        // No arguments, so no validation is needed before sending.
        comando = "#CGETMEMORIA;";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 5000 ms limit for the memory reply.
        while (retornar.getNrResposta() == null) {
            if ((new Date().getTime() - inicio.getTime() > 5000)) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        // No extra cooldown: the next command may follow at once.
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

     /**
     * Metodo para capturar na memoria por Meio (B-Biometrico, O-Optico, R-RFID)
     * @param meio
     * @return RespostaComando
     */
    public RespostaComando buscaIdsMeio(char meio) {
        String comando = "";
        // Cleared before the query so the result holds only this listing's IDs.
        getListaIds().clear();
        retornar = new RespostaComando();
        controleFinaliza();
        // Only 'O', 'R' and 'B' are accepted; e.g. 'B' gives '#CGETIDS#DB;'.
        if (meio != 'O' && meio != 'R'&& meio != 'B') {
            System.out.println("Erro Meio:" + meio);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        comando = "#CGETIDS#D";
        if (meio == 'O') {
            comando += "O;";
        } else if (meio == 'R') {
            comando += "R;";
        } else if (meio == 'B') {
            comando += "B;";
        }
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // Drained again right before sending, since bytes may have arrived while the cooldown
            // was waited out.
            controleFinaliza();
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // No time limit here: the wait ends only when run sets a code, including its own 5000 ms
        // TIME_OUT between pages.
        while (retornar.getNrResposta() == null) {
            try {
                sleep(10);
            } catch (InterruptedException ex) {
                Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        // Hands the live listaIds to the result; a later buscaIdsMeio clears that same list.
        retornar.setLista(getListaIds());
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

      /**
     * Metodo para capturar funcionarios do REP
     * @return RespostaComando
     */
    public RespostaComando buscaColaboradores() {
        String comando = "";
        Resposta resp_com = null;
        // Emptied first so the returned list holds only this query's records.
        getListaColaboradores().clear();
        retornar = new RespostaComando();
        controleFinaliza();
        comando = "#CGETCOLABORADORES;";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // Second drain just before sending, for the same reason as in buscaIdsMeio.
            controleFinaliza();
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                    controleFinaliza();
                    retornar.setNrResposta(Resposta.ERRO_SERIAL);
                    return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // Relies on run's 15000 ms page limit, because this loop has no limit of its own.
        while (retornar.getNrResposta() == null) {
            try {
                sleep(10);
            } catch (InterruptedException ex) {
                Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        // Returns the live list object that run filled.
        retornar.setLista(getListaColaboradores());
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

    /**
     * Metodo para ajustar horario de verão
     * @param ligaHorarioVerao - true/false
     * @param anoIni
     * @param mesIni
     * @param diaIni
     * @param anoFim
     * @param mesFim
     * @param diaFim
     * @return RespostaComando
     */
    public RespostaComando ajustaHorarioVerao(boolean ligaHorarioVerao, int anoIni, int mesIni, int diaIni, int anoFim, int mesFim, int diaFim) {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();
        // Months must be 1 to 12 and days 1 to 31; years are not checked.
        if (mesIni > 12 || mesIni < 1) {
            System.out.println("Erro mesIni:" + mesIni);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (diaIni > 31 || diaIni < 1) {
            System.out.println("Erro diaIni:" + diaIni);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (mesFim > 12 || mesFim < 1) {
            System.out.println("Erro mesFim:" + mesFim);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (diaFim > 31 || diaFim < 1) {
            System.out.println("Erro diaFim:" + diaFim);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        comando = "#CSETHV#D";
        // 'S' turns daylight saving on and 'N' turns it off.
        if (ligaHorarioVerao) {
            comando = comando + "S";
        } else {
            comando = comando + "N";
        }
        // Day, month and year are zero-padded to 2, 2 and 4 digits, e.g. day 5 gives '05', month 3
        // gives '03' and year 7 gives '0007'; the end date follows in the same layout.
        comando = comando + String.format("%02d", diaIni) + String.format("%02d", mesIni) + String.format("%04d", anoIni);
        comando = comando + String.format("%02d", diaFim) + String.format("%02d", mesFim) + String.format("%04d", anoFim) + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                    controleFinaliza();
                    retornar.setNrResposta(Resposta.ERRO_SERIAL);
                    return retornar;
                }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 2000 ms limit for the confirmation.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 2000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        // 1000 ms cooldown before the next command.
        timer_ult_comando.setTime(new Date().getTime() + 1000);
        return retornar;
    }

    /**
     * Metodo para capturar Totais de Funcionarios, IDs e Marcações do REP
     * @return RespostaComando
     */
    public RespostaComando buscaTotais() {
        String comando = "";
        retornar = new RespostaComando();
        controleFinaliza();
        comando = "#CGETTOTAIS;";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 3000 ms limit for the totals reply.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 3000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

     /**
     * Metodo para capturar Data e Hora do REP
     * @return RespostaComando
     */
    public RespostaComando buscaDataHora() {
        String comando = "";
        retornar = new RespostaComando();
        controleFinaliza();
        comando = "#CGETDATAHORA;";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 3000 ms limit for the clock reply.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 3000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

    /**
     * Metodo para capturar marcações do REP a partir da data informada
     * @return RespostaComando
     */
    public RespostaComando buscaMarcacoes(String data) {
        String comando = "";
        Resposta resp_com = null;
        // Emptied first so only records from this download are returned.
        getMarcacoes().clear();
        retornar = new RespostaComando();
        controleFinaliza();

        // data must be exactly 6 characters, e.g. '123456' gives ' #CGETMARCACOES#D123456;'.
        if (data.length() != 6) {
            System.out.println("Erro data:" + data.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // The leading space is written too; run matches the keyword with contains(), so it still
        // selects the download branch.
        comando = " #CGETMARCACOES#D" + data + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            controleFinaliza();
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                    controleFinaliza();
                    retornar.setNrResposta(Resposta.ERRO_SERIAL);
                    return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // No limit here; run's 5000 ms page limit or a final status frame ends the wait.
        while (retornar.getNrResposta() == null) {
            try {
                sleep(10);
            } catch (InterruptedException ex) {
                Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        retornar.setLista(getMarcacoes());
        // A 5000 ms cooldown follows a download.
        timer_ult_comando.setTime(new Date().getTime() + 5000);
        return retornar;
    }

    /**
     * Metodo para verificar se existe conexão oline com REP
     * @return RespostaComando
     */
    public RespostaComando iniciaConexao() {
        String comando = "";
        retornar = new RespostaComando();
        controleFinaliza();
        // Starts the clock handshake; on OK, getSerialRepOnLine returns the device serial.
        comando = "#CGETRELOGIO;";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 3000 ms covers the whole exchange, from the encrypted block through the key and its
        // confirmation.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 3000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        timer_ult_comando.setTime(new Date().getTime());

        return retornar;
    }

    /**
     * Metodo para conectar REP
     * @param parSituacao - LICENCA AUTORIZADA ou EXPIROU
     * @return RespostaComando
     */
    public RespostaComando conectarRep(Resposta parSituacao) {
        String comando = "";
        retornar = new RespostaComando();
        controleFinaliza();
        // LICENCA_EXPIROU sends '#CCONECTADO3;'; any other value sends '#CCONECTADO1;'.
        if (parSituacao == Resposta.LICENCA_EXPIROU) {
            comando = "#CCONECTADO3;";
        } else {
            comando = "#CCONECTADO1;";
        }
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // run has no CCONECTADO branch, so this wait ends at its 1000 ms limit with TIME_OUT; the
        // stream stays open.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 1000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

    /**
     * Metodo para cadastrar um funcionario REP
     * @param nome
     * @param pis
     * @return RespostaComando
     */
    public RespostaComando cadastraFuncionario(String nome, String pis) {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();

        // limpaLixo swaps disallowed characters for '\0' without removing them, so lengths stay
        // the same; the name is upper-cased first because lower-case letters are not in the
        // allowed set.
        nome = limpaLixo(nome.toUpperCase());
        pis = limpaLixo(pis);
        // Checked after cleaning; a 12-character PIS that had a disallowed character still passes,
        // now carrying a '\0'.
        if (pis.length() != 12) {
            System.out.println("Erro pis:" + pis.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // At most 52 characters for the name.
        if (nome.length() > 52) {
            System.out.println("Erro nome:" + nome.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // No separator between PIS and name; the fixed 12-character PIS is followed directly by
        // the name.
        comando = "#CSETCOLABORADOR#D" + pis + nome + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                    controleFinaliza();
                    retornar.setNrResposta(Resposta.ERRO_SERIAL);
                    return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 3000 ms limit for the confirmation.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 3000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        timer_ult_comando.setTime(new Date().getTime() + 1000);
        return retornar;
    }

    /**
     * Metodo para alterar um funcionario no REP
     * @param nome
     * @param pis
     * @return RespostaComando
     */
    public RespostaComando editaFuncionario(String nome, String pis) {
        String comando = "";
        retornar = new RespostaComando();
        controleFinaliza();
        // Same cleaning and limits as cadastraFuncionario.
        nome = limpaLixo(nome.toUpperCase());
        pis = limpaLixo(pis);
        if (pis.length() != 12) {
            System.out.println("Erro pis:" + pis.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (nome.length() > 52) {
            System.out.println("Erro nome:" + nome.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // Same layout as registration, with the update keyword.
        comando = "#CMODCOLABORADOR#D" + pis + nome + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 2000 ms limit.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 2000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        timer_ult_comando.setTime(new Date().getTime() + 1000);
        return retornar;
    }

    /**
     * Metodo para excluir funcionario pelo PIS
     * @param pis
     * @return RespostaComando
     */
    public RespostaComando deletaFuncionario(String pis) {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();
        // The PIS is cleaned and must still be 12 characters.
        pis = limpaLixo(pis);
        if (pis.length() != 12) {
            System.out.println("Erro pis:" + pis.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // e.g. a PIS of 12 digits gives '#CDELCOLABORADOR#D' followed by those digits and ';'.
        comando = "#CDELCOLABORADOR#D" + pis + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                    controleFinaliza();
                    retornar.setNrResposta(Resposta.ERRO_SERIAL);
                    return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 2000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        timer_ult_comando.setTime(new Date().getTime() + 1000);
        return retornar;
    }

    /**
     * Metodo para excluir funcionario pelo PIS no sincronismo
     * @param pis
     * @return RespostaComando
     */
     public RespostaComando deletaFuncionarioSincronismo(String pis) {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();
        pis = limpaLixo(pis);
        if (pis.length() != 12) {
            System.out.println("Erro pis:" + pis.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // Sends the same command as deletaFuncionario.
        comando = "#CDELCOLABORADOR#D" + pis + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                    controleFinaliza();
                    retornar.setNrResposta(Resposta.ERRO_SERIAL);
                    return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // Same 2000 ms limit as deletaFuncionario.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 2000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        timer_ult_comando.setTime(new Date().getTime() + 1000);
        return retornar;
    }

    /**
     * Metodo para enviar um id com template e pis
     * @param id
     * @param pis
     * @param template
     * @return RespostaComando
     */
    public RespostaComando enviaTemplateId(int id, String pis, String template) {
        String comando = "";
        int umByte;
        retornar = new RespostaComando();
        controleFinaliza();
        pis = limpaLixo(pis);
        if (pis.length() != 12) {
            System.out.println("Erro pis:" + pis.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }

        // ID in three digits, then the PIS, then the raw template bytes.
        comando = "#CUPBIO#D" + String.format("%03d", id) + pis;
        // The template is a string of three-digit decimal groups, the format run produces for
        // '#R0' replies; its length must be a multiple of 3 or substring throws.
        for (int i = 0; i < template.length(); i = i + 3) {
            umByte = Integer.parseInt(template.substring(i, i+3));
            // Each group becomes one char, e.g. '065066' adds 'A' and 'B'; values up to 255
            // survive toArrayByte as single bytes.
            comando = comando + String.format("%c", umByte);
        }
        // The terminator follows the template; enviaComando skips upper-casing for UPBIO commands,
        // so template bytes go out unchanged.
        comando = comando + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 3000 ms limit for the upload confirmation.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 3000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
           }
        timer_ult_comando.setTime(new Date().getTime() + 1500);
        return retornar;
    }

    /**
     * Metodo para apagar todos ids na memoria
     * @return RespostaComando
     */
    public RespostaComando apagaTodosId() {
        retornar = new RespostaComando();
        controleFinaliza();
        // No arguments; the device clears every fingerprint ID.
        String comando = "#CDELALLBIO;";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // Up to 120000 ms, the longest wait in this class.
        while (retornar.getNrResposta() == null) {
            if ((new Date().getTime() - inicio.getTime() > 120000)) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
        if (socket != null) {
        fechaStream();
        }
        }
        // 5000 ms cooldown after a mass deletion.
        timer_ult_comando.setTime(new Date().getTime() + 5000);
        return retornar;
    }

    /**
     * Metodo para inserir na memoria um novo Cartao RFID
     * @param pis
     * @return RespostaComando
     */
    public RespostaComando cadastraRFID(String pis) {
        // This initial value is overwritten once the PIS has been checked.
        String comando = "#CSETRFID";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();
        pis = limpaLixo(pis);
        if (pis.length() != 12) {
            System.out.println("Erro pis:" + pis.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // e.g. a 12-digit PIS gives '#CSETRFID#D' plus the PIS and ';'.
        comando = "#CSETRFID#D" + pis + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.ERRO_SERIAL);
                return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 15000 ms limit for the enrolment reply.
        while (retornar.getNrResposta() == null) {
            if ((new Date().getTime() - inicio.getTime() > 15000)) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

    /**
     * Metodo para excluir um Cartão RFID da memoria
     * @param cartao
     * @return RespostaComando
     */
    public RespostaComando excluiRFID(String cartao) {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();
        // The card text is sent as given; no length or character check is made, but enviaComando
        // upper-cases it.
        comando = "#CDELRFID#D" + cartao + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.ERRO_SERIAL);
                return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 1500 ms limit.
        while (retornar.getNrResposta() == null) {
            if ((new Date().getTime() - inicio.getTime() > 1500)) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

    /**
     * Metodo para inserir na memoria um novo Cartao Digital
     * @param pis
     * @return RespostaComando
     */
     public RespostaComando cadastraOptico(String pis) {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();
        pis = limpaLixo(pis);
        if (pis.length() != 12) {
            System.out.println("Erro pis:" + pis.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // Built like cadastraRFID, with the optical keyword.
        comando = "#CSETOPTICO#D" + pis + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.ERRO_SERIAL);
                return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 15000 ms limit for the enrolment reply.
        while (retornar.getNrResposta() == null) {
            if ((new Date().getTime() - inicio.getTime() > 15000)) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
           }
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

    /**
     * Metodo para excluir um Cartão Digital da memoria
     * @param cartao
     * @return RespostaComando
     */
    public RespostaComando excluiOptico(String cartao) {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();
        // The card text is sent unchecked, apart from upper-casing in enviaComando.
        comando = "#CDELOPTICO#D" + cartao + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                        controleFinaliza();
                        retornar.setNrResposta(Resposta.ERRO_SERIAL);
                        return retornar;
                }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 1500 ms limit.
        while (retornar.getNrResposta() == null) {
            if ((new Date().getTime() - inicio.getTime() > 1500)) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
                fechaStream();
            }
        }
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

    /**
     * Metodo para excluir um Cartão Digital da memoria no sincronismo
     * @param cartao
     * @return RespostaComando
     */
    public RespostaComando excluiOpticoSincronismo(String cartao) {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();
        // Sends the same command as excluiOptico.
        comando = "#CDELOPTICO#D" + cartao + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                        controleFinaliza();
                        retornar.setNrResposta(Resposta.ERRO_SERIAL);
                        return retornar;
                }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // Same 1500 ms limit as excluiOptico.
        while (retornar.getNrResposta() == null) {
              if ((new Date().getTime() - inicio.getTime() > 1500)) {
                    controleFinaliza();
                    retornar.setNrResposta(Resposta.TIME_OUT);
              }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
                fechaStream();
            }
           }
         timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

    /**
     * Metodo para identificar um cartão no REP
     * @return RespostaComando
     */
    public RespostaComando identificaCartao() {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();
        // No arguments; run's card branch reads the device's reply.
        comando = "#CGETCARTAO;";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.ERRO_SERIAL);
                return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 15000 ms limit; note the card branch's own mapping, where '#R5' and '#R7' also mean OK.
        while (retornar.getNrResposta() == null) {
            if ((new Date().getTime() - inicio.getTime() > 15000)) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
           }
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

    /**
     * Metodo para capturar o modelo do sensor biometrico
     * @return RespostaComando
     */
    public RespostaComando getModelBio() {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();
        // The model text comes back in dsRetorno; this method does not call setBioModel.
        comando = "#CGETBIOMODEL;";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.ERRO_SERIAL);
                return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 15000 ms limit.
        while (retornar.getNrResposta() == null) {
            if ((new Date().getTime() - inicio.getTime() > 15000)) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
           }
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

    /**
     * Metodo para ajuste de Data e Hora
     * @param diaSemana
     * @param ano
     * @param mes
     * @param dia
     * @param hora
     * @param minuto
     * @param segundo
     * @return RespostaComando
     */
    public RespostaComando ajustaDataHora(int diaSemana, int ano, int mes, int dia, int hora, int minuto, int segundo) {
        String comando = "";
        Resposta resp_com = null;
        retornar = new RespostaComando();
        controleFinaliza();

        // Day of week 1 to 7, month 1 to 12, day 1 to 31, hour 0 to 23, minute and second 0 to 59;
        // the year is not checked.
        if (diaSemana > 7 || diaSemana < 1) {
            System.out.println("Erro dia da semana:" + diaSemana);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (mes > 12 || mes < 1) {
            System.out.println("Erro mes:" + mes);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (dia > 31 || dia < 1) {
            System.out.println("Erro dia:" + dia);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (hora > 23 || hora < 0) {
            System.out.println("Erro horas:" + hora);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (minuto > 59 || minuto < 0) {
            System.out.println("Erro minutos:" + minuto);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (segundo > 59 || segundo < 0) {
            System.out.println("Erro segundos:" + segundo);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // Day of week as one digit, then day, month, year, hour, minute and second zero-padded;
        // e.g. hour 9, minute 5, second 0 end the data with '090500'.
        comando = "#CSETDATAHORA#D" + String.valueOf(diaSemana) + String.format("%02d", dia) + String.format("%02d", mes) + String.format("%04d", ano) + String.format("%02d", hora) + String.format("%02d", minuto) + String.format("%02d", segundo) + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            resp_com = enviaComando(comando);
            if (resp_com == Resposta.ERRO_SERIAL) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.ERRO_SERIAL);
                return retornar;
            }
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 2000 ms limit.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 2000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        // 1000 ms cooldown.
        timer_ult_comando.setTime(new Date().getTime() + 1000);
        return retornar;
    }

    /**
     * Metodo para alterar dados da empresa no REP
     * @param tipoCnpjCpf - 1 ou 2
     * @param valorCnpjCpf
     * @param cei
     * @param nomeEmpresa
     * @param endereco
     * @return RespostaComando
     */
    public RespostaComando alteraEmpresa(int tipoCnpjCpf, String valorCnpjCpf, String cei, String nomeEmpresa, String endereco) {
        String comando = "";
        retornar = new RespostaComando();
        controleFinaliza();

        // Name and address are upper-cased and cleaned; the identifier and CEI are only
        // upper-cased later by enviaComando.
        nomeEmpresa = limpaLixo(nomeEmpresa.toUpperCase());
        endereco = limpaLixo(endereco.toUpperCase());
        // The identifier type must be 1 or 2.
        if (tipoCnpjCpf != 1 && tipoCnpjCpf != 2) {
            System.out.println("Erro de tipo de identificador:" + tipoCnpjCpf);
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;

        }
        // The identifier may have at most 18 characters.
        if (valorCnpjCpf.length() > 18) {
            System.out.println("Erro tamanho de identificador:" + valorCnpjCpf.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // An empty CEI is sent as an empty field.
        if (cei.equals("")) {
        } else {
            // Twelve zeros are also sent as an empty field.
            if (cei.equals("000000000000")) {
                cei = "";
            } else {
                // Any other CEI must be exactly 12 characters.
                if (cei.length() != 12){
            System.out.println("Erro tamanho do CEI:" + cei.length());
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
                }
            }
        }
        // Unlike the employee name, an over-long company name is cut to 150 characters rather than
        // rejected; the address is cut to 100.
        if (nomeEmpresa.length() > 150) {
            nomeEmpresa = nomeEmpresa.substring(0, 150);
        }
        if (endereco.length() > 100) {
            endereco = endereco.substring(0, 100);
        }
        // Fields are separated by '$', e.g. type 1 gives '#CMODEMPRESA#D$1$' then identifier, CEI,
        // name and address, each followed by '$' except the last, which ends with ';'.
        comando = "#CMODEMPRESA#D$"+ String.valueOf(tipoCnpjCpf)+"$"+valorCnpjCpf+"$"+cei+"$"+nomeEmpresa+"$"+endereco+";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 3000 ms limit.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 3000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
            }
        }
        if (retornar.getNrResposta().equals(Resposta.TIME_OUT)) {
            if (socket != null) {
            fechaStream();
            }
        }
        // 2000 ms cooldown.
        timer_ult_comando.setTime(new Date().getTime() + 2000);
        return retornar;
    }

    /**
     * Metodo para desconectar REP
     * @return RespostaComando
     */
    public RespostaComando desconectarRep() {
        String comando = "";
        retornar = new RespostaComando();
        controleFinaliza();
        // Disconnect command; the streams are closed on every path out of this method.
        comando = "#CCONECTADO2;";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            // A failed send still closes the streams before reporting ERRO.
            fechaStream();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // run has no CCONECTADO branch, so this wait ends at 2000 ms, closing the streams and
        // returning TIME_OUT.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 2000) {
                controleFinaliza();
                fechaStream();
                retornar.setNrResposta(Resposta.TIME_OUT);
                return retornar;
            }
        }
        // Reached only if a code was set elsewhere during the wait.
        fechaStream();
        timer_ult_comando.setTime(new Date().getTime());
        return retornar;
    }

    /**
     * Calcula a chave de autenticacao a partir dos dados recebidos do relogio
     */
    private String calculoChaveAutenticacao(String valor) {
        // Digits 18 to 22 of the block with '.' and ',' removed, e.g. '1.234' gives 1234. Worked
        // example: that value with 12345 from the next field gives (9999 - 1234 + 12345) / 7 =
        // 21110 / 7 = 3015 after integer division.
        int modelo = Integer.parseInt(valor.substring(18,23).replace(".", "").replace(",", ""));
        // The eight characters at positions 10 to 17, parsed as one integer.
        int sete_digitos_finais_Rep = Integer.parseInt(valor.substring(10, 18));
        int valor_calculo = (9999 - modelo + sete_digitos_finais_Rep)/7;
        // Sum of two two-digit fields, e.g. 15 and 3 give 18, formatted as '18'; 5 alone would
        // become '05'.
        int soma_dia_me = Integer.parseInt(valor.substring(28, 30)) + Integer.parseInt(valor.substring(31, 33));

        // Key = characters 23 to 27 + characters 34 to 37 + the division result + the two-digit
        // sum, with '.' and ',' stripped; the block must have at least 38 characters.
        return (valor.substring(23,28) + valor.substring(34, 38) + String.valueOf(valor_calculo) + String.format("%02d", soma_dia_me)).replace(".", "").replace(",", "");
    }

    /**
     * Calcula a chave de desbloqueio a partir do numero do REP e das ocorrencias
     */
    private String calculoChaveDesbloqueio(String valor) {
        // valor needs at least 20 characters: a 17-digit number followed by a three-digit count.
        int ocorrencias = Integer.parseInt(valor.substring(17, 20));
        String numero_rep = valor.substring(0, 17);
        // e.g. a count of 123 gives (999 - 123) * 2 = 1752; counts above 499 yield fewer than four
        // digits, and substring(2, 4) below then throws.
        int valor_calculo = (999 - ocorrencias) * 2;
        String valor_calc = String.valueOf(valor_calculo);
        // With 1752, parte_1 is '17' and parte_2 is '52'.
        String parte_1 = String.valueOf(valor_calc.substring(0, 2));
        String parte_2 = String.valueOf(valor_calc.substring(2, 4));
        // Each of the 17 digits is doubled and written without padding, e.g. digit 3 gives '6' and
        // digit 7 gives '14', so the output length varies.
        int valor_digito_1 = Integer.parseInt(numero_rep.substring(0, 1))*2;
        int valor_digito_2 = Integer.parseInt(numero_rep.substring(1, 2)) * 2;
        int valor_digito_3 = Integer.parseInt(numero_rep.substring(2, 3)) * 2;
        int valor_digito_4 = Integer.parseInt(numero_rep.substring(3, 4)) * 2;
        int valor_digito_5 = Integer.parseInt(numero_rep.substring(4, 5)) * 2;
        int valor_digito_6 = Integer.parseInt(numero_rep.substring(5, 6)) * 2;
        int valor_digito_7 = Integer.parseInt(numero_rep.substring(6, 7)) * 2;
        int valor_digito_8 = Integer.parseInt(numero_rep.substring(7, 8)) * 2;
        int valor_digito_9 = Integer.parseInt(numero_rep.substring(8, 9)) * 2;
        int valor_digito_10 = Integer.parseInt(numero_rep.substring(9, 10)) * 2;
        int valor_digito_11 = Integer.parseInt(numero_rep.substring(10, 11)) * 2;
        int valor_digito_12 = Integer.parseInt(numero_rep.substring(11, 12)) * 2;
        int valor_digito_13 = Integer.parseInt(numero_rep.substring(12, 13)) * 2;
        int valor_digito_14 = Integer.parseInt(numero_rep.substring(13, 14)) * 2;
        int valor_digito_15 = Integer.parseInt(numero_rep.substring(14, 15)) * 2;
        int valor_digito_16 = Integer.parseInt(numero_rep.substring(15, 16)) * 2;
        int valor_digito_17 = Integer.parseInt(numero_rep.substring(16, 17)) * 2;
        String digito_str_1 = String.valueOf(valor_digito_1);
        String digito_str_2 = String.valueOf(valor_digito_2);
        String digito_str_3 = String.valueOf(valor_digito_3);
        String digito_str_4 = String.valueOf(valor_digito_4);
        String digito_str_5 = String.valueOf(valor_digito_5);
        String digito_str_6 = String.valueOf(valor_digito_6);
        String digito_str_7 = String.valueOf(valor_digito_7);
        String digito_str_8 = String.valueOf(valor_digito_8);
        String digito_str_9 = String.valueOf(valor_digito_9);
        String digito_str_10 = String.valueOf(valor_digito_10);
        String digito_str_11 = String.valueOf(valor_digito_11);
        String digito_str_12 = String.valueOf(valor_digito_12);
        String digito_str_13 = String.valueOf(valor_digito_13);
        String digito_str_14 = String.valueOf(valor_digito_14);
        String digito_str_15 = String.valueOf(valor_digito_15);
        String digito_str_16 = String.valueOf(valor_digito_16);
        String digito_str_17 = String.valueOf(valor_digito_17);
        // Result = parte_2 + doubled digits + parte_1; for the 1752 example it starts with '52'
        // and ends with '17'.
        return parte_2+digito_str_1+digito_str_2+digito_str_3+digito_str_4+digito_str_5+digito_str_6+digito_str_7+digito_str_8+digito_str_9+digito_str_10+digito_str_11+digito_str_12+digito_str_13+digito_str_14+digito_str_15+digito_str_16+digito_str_17+parte_1;
    }

    /**
     * Metodo para transformação dos dados
     * @param dado
     * @param tamanho
     * @return String
     */
    private String descriptografa(int dado[], int tamanho) {

        // dado must hold tamanho data bytes followed by two check bytes, at positions tamanho and
        // tamanho + 1.
        char saidaCrip[] = new char[tamanho];
        int chk2 = 196;
        int chk3 = 195;
        int i, key = 255, c;
        // First check: 196 XOR every data byte must equal the last check byte, otherwise the
        // result is 'ERRO CRIPTO 3'.
        for (i = 0; i < tamanho; i++) {
            chk2 ^= dado[i];
        }

        if (chk2 == dado[tamanho + 1]) {
            // The running value chk1 starts from the first check byte and is chained through the
            // walk below.
            int chk1 = dado[tamanho];
            // Walks backward from the last data byte, so each output depends on every byte after
            // it.
            for (i = tamanho; i > 0; i--) {
                c = dado[i - 1];
                // The sum can exceed 255, e.g. byte 250 + chk1 200 + index 43 = 493.
                c += chk1;
                c += i - 1;
                // XOR with 255 flips only the low eight bits; 493 (0x1ED) becomes 0x112.
                c ^= key;
                // The masks keep only the low byte, so bits above 8 are dropped; 0x112 keeps 0x12.
                int baixa = c & 0x0f;
                int alta = c & 0xf0;
                baixa = baixa << 4;
                alta = alta >> 4;
                // Nibbles swapped: 0x12 becomes 0x21 (33); likewise 0x5C would become 0xC5.
                c = baixa | alta;
                saidaCrip[i - 1] = (char) c;
                // Each decoded value feeds the next step through chk1.
                chk1 ^= c;
                // Any decoded character below 32 aborts with 'ERRO CRIPTO 1'.
                if (c < 32) {
                    return "ERRO CRIPTO 1" + "\n";
                }
            }
            // Second check: 195 XOR every decoded character must equal the first check byte,
            // otherwise the result is 'ERRO CRIPTO 2'.
            for (i = 0; i < tamanho; i++) {
                chk3 ^= saidaCrip[i];
            }
            if (chk3 == dado[tamanho]) {
                return String.valueOf(saidaCrip);
            } else {
                return "ERRO CRIPTO 2" + "\n";
            }
        } else {
            return "ERRO CRIPTO 3" + "\n";
        }
    }

    private String limpaLixo(String par) {
        // Allowed characters: upper-case letters, some accented capitals, digits, space and a few
        // symbols; lower-case letters are not included.
        char[] characterValid = {'A', 'B', 'C', 'D', 'E', 'F',
        'G', 'H', 'I', 'J', 'K', 'L',
        'M', 'N', 'O', 'P', 'Q', 'R',
        'S', 'T', 'U', 'V', 'W', 'X','Y', 'Z',
        'Á','É','Í','Ó','Ú','Ã','À','Ê','Õ','Ô',
        '0', '1', '2',
        '3', '4', '5', '6', '7',
        '8', '9', ' ', 'Ç', '?', '!', '&', '-', '+', '=', '_', '.',',','~','@','*'};

        // Works on a copy, so the caller's string is unchanged and a new one is returned.
        char[] parArray = par.toCharArray();
        boolean achou = false;
        for (int i=0;i<parArray.length;i++){
            char c = parArray[i];
            achou = false;
            for (int j=0;j<characterValid.length;j++){
                if (characterValid[j] == c){
                    achou=true;
                    break;
                }
            }
            // Disallowed characters become '\0' rather than being removed, e.g. 'AB#1' becomes
            // 'A', 'B', '\0', '1', keeping the length at 4.
            if (!achou){
                parArray[i]=0;
            }
        }
        par = String.valueOf(parArray);
        return par;
    }

    /**
     * Metodo para limpar a comunicação
     */
    private void controleFinaliza() {
        char recebidoToLixo = ' ';
        // Emptying comandoAtual makes any parsing loop in run stop at its next check and drop the
        // old exchange.
        comandoAtual = "";
        try {
            // Drains every buffered byte; with the 1 ms pause per byte, 500 stale bytes take at
            // least half a second. Read errors here are ignored.
            while (inputStream.available() > 0) {
                recebidoToLixo = leInputStream();
             }
        } catch (IOException ex) {
        }
    }

    private void fechaStream() {
        try {
            // Closes output, input, then the port or socket; stream turns false only if all closes
            // succeed.
            outputStream.close();
            inputStream.close();
            // A null serialPort means the socket constructor was used.
            if (serialPort!=null){
            serialPort.close();
            }  else {
            socket.close();
            }
            setStream(false);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    public byte[] toArrayByte(String valor) {
        // One byte per char, keeping the low eight bits, e.g. 'Ç' (U+00C7) becomes 0xC7 and char
        // 200 becomes 0xC8.
        byte[] bytes = new byte[valor.length()];
        for (int i = 0; i < valor.toCharArray().length; i++) {
            char caractere = valor.toCharArray()[i];
            bytes[i] = (byte) caractere;
        }
        return bytes;
    }

    /**
     * Metodo para inicializacao do REP
     * @param dsSerial 17
     * @param dsModelo 5
     * @param dsVersao 5
     * @param dsFabricacao 16
     * @param dsDescricao 30
     * @return RespostaComando
     */
    public RespostaComando inicializarRep(String dsSerial, String dsModelo, String dsVersao, String dsFabricacao, String dsDescricao) {
        String comando = "";
        retornar = new RespostaComando();
        controleFinaliza();

        // Exact lengths: serial 17, model 5, version 5, manufacture 16; the description must be 1
        // to 30 characters.
        if (dsSerial.length() != 17) {
            System.out.println("Erro tamanho do SERIAL:" + dsSerial.length() + " - (Igual 17)");
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (dsModelo.length() != 5) {
            System.out.println("Erro tamanho do MODELO:" + dsModelo.length() + " - (Igual 5)");
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (dsVersao.length() != 5) {
            System.out.println("Erro tamanho da VERSAO:" + dsVersao.length() + " - (Igual 5)");
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if (dsFabricacao.length() != 16) {
            System.out.println("Erro tamanho da FABRICACAO:" + dsFabricacao.length() + " - (Igual 16)");
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        if ((dsDescricao.length() > 30) || (dsDescricao.length() < 1)) {
            System.out.println("Erro tamanho da DESCRICAO:" + dsDescricao.length() + " - (Minimo 1 e Maximo 30)");
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        // The fields are concatenated without separators, which is why their lengths are fixed.
        comando = "#CINICIALIZAREP#D" + dsSerial + dsModelo + dsVersao + dsFabricacao + dsDescricao + ";";
        try {
            while (new Date().getTime() < timer_ult_comando.getTime()) {
                try {
                    sleep(10);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            enviaComando(comando);
        } catch (IOException ex) {
            Logger.getLogger(Comandos.class.getName()).log(Level.SEVERE, null, ex);
            controleFinaliza();
            retornar.setNrResposta(Resposta.ERRO);
            return retornar;
        }
        Date inicio = new Date();
        // 10000 ms limit; on timeout it returns at once without closing the stream or setting a
        // cooldown.
        while (retornar.getNrResposta() == null) {
            if (new Date().getTime() - inicio.getTime() > 10000) {
                controleFinaliza();
                retornar.setNrResposta(Resposta.TIME_OUT);
                return retornar;
            }
        }
        // 10000 ms cooldown after a successful initialisation.
        timer_ult_comando.setTime(new Date().getTime() + 10000);
        return retornar;
    }

    /**
     * @param comando
     * @throws IOException
     */
    private Resposta enviaComando(String comando) throws IOException {
        // Every command except the template upload is upper-cased, so lower-case arguments always
        // reach the device in capitals.
        if (!comando.contains("UPBIO")) {
            comando = comando.toUpperCase();
        }
        // Set before writing so run's branch matches as soon as reply bytes can arrive; it also
        // switches the paged branches to CGETMAIS.
        comandoAtual = comando;
        byte[] bytes = toArrayByte(comando);
        for (int i = 0; i < bytes.length; i++) {
            try {
                // write(int) sends the low eight bits of each byte, one call per character.
                outputStream.write(bytes[i]);
                // A stream closed by fechaStream stops the send after the current byte with
                // ERRO_SERIAL.
                if (!isStream()) {
                    return Resposta.ERRO_SERIAL;
                }
            } catch (Exception io) {
                // Any write failure closes the streams, so every later command also gets
                // ERRO_SERIAL.
                io.printStackTrace();
                fechaStream();
                return Resposta.ERRO_SERIAL;
            }
        }
        // OK means only that every byte was written; the reply is still parsed by run.
        return Resposta.OK;
    }


}
