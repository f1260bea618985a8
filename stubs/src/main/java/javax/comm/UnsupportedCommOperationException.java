/*
 * Stand-in for javax.comm.UnsupportedCommOperationException (Java Communications API, serial
 * ports; no registry serves its jar).
 */
package javax.comm;

/**
 * Only the no-argument constructor exists here, unlike javax.comm, which also takes a message.
 */
@SuppressWarnings("serial")
public class UnsupportedCommOperationException extends Exception {
}
