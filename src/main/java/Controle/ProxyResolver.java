/*
 * Reads proxy settings from a text file when constructed and, if enabled, applies them to the
 * whole JVM. The file holds space-separated values: a flag where 1 turns the proxy on, then host,
 * port and an optional remainder from which two credential strings are extracted. Applying sets
 * the standard http and https proxy system properties. A non-empty user also installs a default
 * authenticator, so every later connection in the process is affected. The setters only change
 * fields and reapply nothing.
 */
package Controle;

import java.io.File;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Properties;

public class ProxyResolver {

    private static String URI_TEST = "http://www.empresa.example/";
    private String filePath;
    private boolean usarProxy;
    private String host;
    private String port;
    private String user;
    private String pass;

    public ProxyResolver(String filePath) {
        this.filePath = filePath;
        // Loading happens here, so the settings are in effect once the constructor returns; the
        // success flag from loading is discarded.
        execute();
    }

    private void execute() {
        loadProxyFromFile();
    }

    /**
     * Returns false when the file is missing or empty. Any exception, such as a file with fewer
     * than three values, is printed and also gives false, and then the proxy is not applied.
     */
    private boolean loadProxyFromFile() {

        try {

            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            }

            String content = Util.Util.readLocalTextFile(filePath);
            if (content == null || content.isEmpty()) {
                return false;
            }

            // A limit of 4 keeps everything after the third space together, so the credential part
            // may contain spaces. Example: "1 proxy.local 8080 rest" gives flag, host, port and
            // "rest".
            String[] contents = content.split(" ", 4);
            usarProxy = contents[0].equals("1");
            host = contents[1];
            port = contents[2];

            // Reset so user and pass stay null unless exactly two credentials are found below.
            user = null;
            pass = null;

            if (contents.length == 4) {
                String[] credentials = Util.Util.substringEntreAspas(contents[3]);
                if (credentials.length == 2) {
                    user = credentials[0];
                    pass = credentials[1];
                }
            }

            defineProxy();

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private void defineProxy() {
        if (usarProxy) {
            System.out.println("Proxy: " + host + " " + port);
            Properties systemProperties = System.getProperties();
            systemProperties.setProperty("http.proxyHost", host);
            systemProperties.setProperty("http.proxyPort", port);

            systemProperties.setProperty("https.proxyHost", host);
            systemProperties.setProperty("https.proxyPort", port);
            if (user != null) {
                if (!user.isEmpty()) {
                    System.out.println("\tuser: " + user);
                    System.out.println("\tpass: ****");
                    Authenticator.setDefault(new Authenticator() {
                        @Override
                        protected PasswordAuthentication getPasswordAuthentication() {
                            // Answers only proxy challenges; servers asking for credentials
                            // receive null.
                            if (getRequestorType() != Authenticator.RequestorType.PROXY) {
                                return null;
                            }
                            return new PasswordAuthentication(user, pass.toCharArray());
                        }
                    });
                }
            }
        }
    }    

    public String getHost() {
        return host;
    }

    public boolean isUsarProxy() {
        return usarProxy;
    }

    public void setUsarProxy(boolean usarProxy) {
        this.usarProxy = usarProxy;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPort() {
        return port;
    }

    public String getUser() {
        return user;
    }

    public String getPass() {
        return pass;
    }

    @Override
    public String toString() {
        return "ProxyResolver [usarProxy=" + usarProxy + ", host=" + host + ", port=" + port + ", user=" + user
                + ", pass=" + pass + "]";
    }

}
