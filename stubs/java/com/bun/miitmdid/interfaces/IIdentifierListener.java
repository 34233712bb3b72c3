// Stand-in for the MSA OAID SDK (com.bun.miitmdid, handed out as a local aar, not served by any
// registry): the callback that receives the id supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
