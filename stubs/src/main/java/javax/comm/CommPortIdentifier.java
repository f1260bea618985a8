/*
 * Stand-in for javax.comm.CommPortIdentifier (Java Communications API, serial ports; no registry
 * serves its jar). A serial-port device stand-in: this machine has no port, so
 * getPortIdentifiers() finds none and no identifier is ever handed out.
 */
package javax.comm;

import java.util.Collections;
import java.util.Enumeration;

public class CommPortIdentifier {

    public static final int PORT_SERIAL = 1;

    private final String name;
    private final int portType;

    private CommPortIdentifier(String name, int portType) {
        this.name = name;
        this.portType = portType;
    }

    /**
     * No serial port is found on this machine: always an empty Enumeration.
     */
    public static Enumeration getPortIdentifiers() {
        return Collections.emptyEnumeration();
    }

    public String getName() {
        return name;
    }

    public int getPortType() {
        return portType;
    }

    /**
     * There is no device behind any port, so it can never be opened.
     */
    public SerialPort open(String appName, int timeout) throws PortInUseException {
        // The javax.comm method returns CommPort; this stub declares SerialPort instead.
        throw new PortInUseException();
    }
}
