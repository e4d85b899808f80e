package com.alberio.common.biometric.callback;

import com.alberio.common.biometric.interfaces.IFingerCallback;

/**
 * An IFingerCallback where a screen only answers success, an unrecognised finger, the final
 * error and a change of the enrolled fingerprints.
 */
public abstract class SimpleFingerCallback implements IFingerCallback {

    /** The fingerprint was recognised. */
    public abstract void onSucceed();

    /** A finger was read but not recognised; the user may try again. */
    public abstract void onFailed();

    /** Authentication ended with an error (e.g. too many attempts). */
    @Override
    public abstract void onError(String errorMsg);

    /** The enrolled fingerprints changed since the key was created. */
    public void onFingerChange() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure() {
        onFailed();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onHelp(String helpStr) {
    }

    @Override
    public void onSuccess() {
        onSucceed();
    }
}
