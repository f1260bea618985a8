/*
 * Checks that a proxy file makes ProxyResolver turn the proxy on, expose the quoted user and
 * password without their quotes, and set the JVM's proxy properties, and that a missing file
 * leaves the proxy off.
 */
package Controle;

import java.io.File;
import java.nio.file.Files;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class ProxyResolverTest {

    @Test
    public void arquivoDeProxyDefineOProxyDoSistema() throws Exception {
        File arquivo = File.createTempFile("proxy", ".txt");
        // The file's single line holds a flag, a host, a port and then the quoted user and
        // password.
        Files.write(arquivo.toPath(), "1 proxy.local 3128 \"joao\" \"segredo\"".getBytes());
        ProxyResolver proxy = new ProxyResolver(arquivo.getPath());
        assertTrue(proxy.isUsarProxy());
        assertEquals("joao", proxy.getUser());
        assertEquals("segredo", proxy.getPass());
        assertEquals("proxy.local", System.getProperty("http.proxyHost"));
        assertEquals("3128", System.getProperty("https.proxyPort"));
        // System properties live for the whole JVM, so all four are cleared to keep later tests
        // from seeing this proxy.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    @Test
    public void semArquivoNaoHaProxy() {
        ProxyResolver proxy = new ProxyResolver(new File("nao-existe-proxy.txt").getPath());
        assertFalse(proxy.isUsarProxy());
    }
}
