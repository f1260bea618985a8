package Interface;

import Controle.ProxyResolver;
import java.io.File;

/**
 * Classe de inicio do SGP.
 */
public class main {

    // Usuario sugerido no Login (opcional, primeiro argumento)
    public static String usuario;

    public static void main(String[] args) {
        if (args.length > 0) {
            usuario = args[0];
        }
        // proxy.txt and Principal both use the working directory, not the jar's folder. The proxy
        // is set up before Principal is created.
        String dirExecutavel = System.getProperty("user.dir");
        new ProxyResolver(dirExecutavel + File.separator + "proxy.txt");
        Principal principal = new Principal(dirExecutavel);
        principal.setVisible(true);
    }
}
