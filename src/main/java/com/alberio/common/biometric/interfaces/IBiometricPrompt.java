package com.alberio.common.biometric.interfaces;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

public interface IBiometricPrompt {

    /**
     * Starts a fingerprint prompt; cancelling the given signal, which must be non-null, stops it.
     */
    void authenticate(@NonNull CancellationSignal cancellationSignal);
}
