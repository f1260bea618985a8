package Modelo;

/**
 * Work schedule that applies to given days in place of the employee's regular Jornada. It holds
 * the same data, so it is used wherever a Jornada is expected.
 */
public class JornadaEspecial extends Jornada {

    /**
     * Adds nothing; only its type tells it apart from a Jornada.
     */
    public JornadaEspecial() {
    }
}
