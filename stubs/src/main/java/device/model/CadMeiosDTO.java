/*
 * Stand-in for device.model.CadMeiosDTO (the maker's REP device data classes, served by no
 * registry): the means to register on a REP, passed to ConexaoWSImpl.cadMeios. No first-commit
 * code builds one or reads a member of it, so the stand-in has no members.
 */
package device.model;

import java.io.Serializable;

public class CadMeiosDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
