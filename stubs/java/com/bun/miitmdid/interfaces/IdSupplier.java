// Stand-in for the MSA OAID SDK (com.bun.miitmdid, handed out as a local aar, not served by any
// registry): what the SDK hands back with the device's anonymous advertising id.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
