package Controle;

/**
 * A licence or password key could not be decoded.
 */
public class ExceptionCriptografia extends Exception {

    public ExceptionCriptografia(String message) {
        super(message);
    }
}
