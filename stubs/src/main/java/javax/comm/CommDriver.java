/*
 * Stand-in for javax.comm.CommDriver (Java Communications API, serial ports; no registry serves
 * its jar): the interface a platform serial driver implements. No driver exists on this machine.
 */
package javax.comm;

public interface CommDriver {

    void initialize();
}
