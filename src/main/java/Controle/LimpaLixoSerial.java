package Controle;

/**
 * Cleans a text read from or meant for a time clock, such as a REP serial number: keeps only the
 * printable ASCII characters (space to '~').
 */
public class LimpaLixoSerial {

    public String limpaLixoMensagemRelogio(String mensagem) {
        return mensagem.replaceAll("[^\\x20-\\x7E]", "");
    }
}
