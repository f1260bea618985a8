/*
 * Stand-in for vcom.VComListener (the maker's USB REP listener library, served by no registry):
 * told when a REP is plugged into or pulled from a USB port. The REP is a device; see
 * PontoAllVCom.
 */
package vcom;

import vcom.device.pontoall.PontoAllDescriptor;

public interface VComListener {

    void onConnected(String serialPortName, PontoAllDescriptor descriptor);

    // Spelled as the library spells it.
    void onDisconneted(String serialPortName, PontoAllDescriptor descriptor);
}
