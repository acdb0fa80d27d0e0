// Stand-in for the MSA OAID SDK's listener (com.bun.miitmdid, not served here): receives the device
// ids when they are ready.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
