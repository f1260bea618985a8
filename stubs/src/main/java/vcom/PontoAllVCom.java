/*
 * Stand-in for vcom.PontoAllVCom (the maker's USB REP listener library, served by no registry).
 * The REP on the USB port is a device: this stand-in finds none. start(host, port) returns at
 * once, and the registered listeners are kept but never called by it; only a test may call them.
 */
package vcom;

import java.util.ArrayList;
import java.util.List;

public class PontoAllVCom {

    private final List<VComListener> listeners = new ArrayList<>();

    public void addListener(VComListener listener) {
        listeners.add(listener);
    }

    /**
     * For tests: the registered listeners, to call them as a plugged REP would.
     */
    public List<VComListener> getListeners() {
        return listeners;
    }

    /**
     * No USB REP is looked for or reported; host and port (the server the REP would be bridged to)
     * are not used.
     */
    public void start(String host, int port) {
    }
}
