/*
 * Stand-in for vcom.PontoAllVCom (the maker's USB REP listener library, served by no registry).
 * The REP on the USB port is a device: this stand-in finds none. start(host, port) returns at
 * once, and a registered listener is never called.
 */
package vcom;

public class PontoAllVCom {

    public void addListener(VComListener listener) {
    }

    /**
     * No USB REP is looked for or reported; host and port (the server the REP would be bridged to)
     * are not used.
     */
    public void start(String host, int port) {
    }
}
