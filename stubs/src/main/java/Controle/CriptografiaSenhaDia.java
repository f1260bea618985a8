/*
 * Stand-in for the maker's decoding of the "senha do dia" (daily support password). The key
 * format is the maker's and can't be had, so this decodes nothing: it refuses every key by
 * throwing ExceptionCriptografia, and the daily-password login never succeeds.
 */
package Controle;

public class CriptografiaSenhaDia {

    public String decriptografa(String texto) throws ExceptionCriptografia {
        throw new ExceptionCriptografia("Chave recusada: formato da senha do dia não disponível");
    }
}
