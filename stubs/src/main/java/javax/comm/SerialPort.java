/*
 * Stand-in for javax.comm.SerialPort (Java Communications API, serial ports; no registry serves
 * its jar). A serial-port device stand-in: as in the real API it is abstract, and since
 * CommPortIdentifier finds no port on this machine, no instance is ever made.
 */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class SerialPort {

    public static final int DATABITS_8 = 8;
    public static final int STOPBITS_1 = 1;
    public static final int PARITY_NONE = 0;
    public static final int FLOWCONTROL_RTSCTS_IN = 1;

    public abstract String getName();

    public abstract InputStream getInputStream() throws IOException;

    public abstract OutputStream getOutputStream() throws IOException;

    public abstract void close();

    public abstract void notifyOnDataAvailable(boolean enable);

    public abstract void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity)
            throws UnsupportedCommOperationException;

    public abstract void setFlowControlMode(int flowControl) throws UnsupportedCommOperationException;
}
