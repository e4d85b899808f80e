// Stand-in for the MSA OAID SDK (native, not served): only the members this app calls.
package com.bun.miitmdid.interfaces;

/** The ids a device's MSA service reports. */
public interface IdSupplier {
    boolean isSupported();

    String getOaid();
}
