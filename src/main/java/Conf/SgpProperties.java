package Conf;

/**
 * Fixed settings of the client.
 */
public class SgpProperties {

    /**
     * Hours to add to the server clock (Brasília time, UTC-3) to get UTC.
     */
    public static final int TIMEZONE_POSITIVO = 3;
}
