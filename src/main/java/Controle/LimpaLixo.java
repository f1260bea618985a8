package Controle;

/**
 * Cleans text typed in the register screens before it is saved: control characters and the
 * characters that separate fields in the messages exchanged with the server and the REPs
 * (' " ` \ # ; |) are removed.
 */
public class LimpaLixo {

    public String limpaLixo(String texto) {
        return texto.replaceAll("[\\p{Cntrl}'\"`\\\\#;|]", "");
    }
}
