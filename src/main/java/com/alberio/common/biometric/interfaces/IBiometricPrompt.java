package com.alberio.common.biometric.interfaces;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

public interface IBiometricPrompt {

    /**
     * Stops a running prompt through the given signal, which must be non-null.
     */
    void cancel(@NonNull CancellationSignal cancellationSignal);
}
