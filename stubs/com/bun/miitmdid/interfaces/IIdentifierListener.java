// Stand-in for the MSA OAID SDK (native, not served): only the members this app calls.
package com.bun.miitmdid.interfaces;

/** Receives the outcome of {@code MdidSdkHelper.InitSdk}. */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
