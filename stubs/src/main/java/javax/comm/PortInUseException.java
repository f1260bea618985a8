/*
 * Stand-in for javax.comm.PortInUseException (Java Communications API, serial ports; no registry
 * serves its jar).
 */
package javax.comm;

@SuppressWarnings("serial")
public class PortInUseException extends Exception {
}
