/*
 * Receives the events of one authentication attempt, with error and help messages delivered as
 * plain strings.
 */
package com.alberio.common.biometric.interfaces;

public interface IFingerCallback {
    void onStart();

    void onError(String error);

    void onFailure();

    void onCancel();

    void onHelp(String helpStr);

    void onSuccess();
}
