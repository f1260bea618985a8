package Comunicacao;

/**
 * Error of a command sent to a REP: the device answered with an error or did not answer.
 */
public class CommandExeption extends Exception {

    public CommandExeption() {
    }

    public CommandExeption(String message) {
        super(message);
    }
}
