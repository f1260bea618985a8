/*
 * Stand-in for the maker's licence key decoding. The key format is the maker's and can't be had,
 * so this decodes nothing: it refuses every key by throwing ExceptionCriptografia. The collector
 * and program licence checks therefore always fail, as with an invalid key.
 */
package Controle;

public class Criptografia {

    public String decriptografa(String texto) throws ExceptionCriptografia {
        throw new ExceptionCriptografia("Chave recusada: formato de licença não disponível");
    }
}
