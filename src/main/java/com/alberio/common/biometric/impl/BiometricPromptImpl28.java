package com.alberio.common.biometric.impl;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.alberio.common.biometric.CipherHelper;
import com.alberio.common.biometric.FingerManagerBuilder;
import com.alberio.common.biometric.callback.SimpleFingerCallback;
import com.alberio.common.biometric.interfaces.IBiometricPrompt;
import com.alberio.common.biometric.interfaces.IFingerCallback;

import javax.crypto.Cipher;

/**
 * Android 9+: the system BiometricPrompt with the builder's title and subtitle; the builder's
 * description is the negative button, which cancels.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public class BiometricPromptImpl28 implements IBiometricPrompt {

    private final AppCompatActivity activity;
    private final FingerManagerBuilder builder;

    public BiometricPromptImpl28(AppCompatActivity activity, FingerManagerBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void authenticate(@NonNull CancellationSignal cancellationSignal) {
        final IFingerCallback callback = builder.callback;
        Cipher cipher = CipherHelper.getInstance().createCipher();
        if (CipherHelper.getInstance().initCipher(cipher)) {
            if (callback instanceof SimpleFingerCallback) {
                ((SimpleFingerCallback) callback).onFingerChange();
            }
            return;
        }
        String negative = builder.description == null ? "取消" : builder.description;
        BiometricPrompt prompt = new BiometricPrompt.Builder(activity)
                .setTitle(builder.title == null ? "" : builder.title)
                .setSubtitle(builder.subtitle)
                .setNegativeButton(negative, activity.getMainExecutor(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancellationSignal.cancel();
                        if (callback != null) callback.onCancel();
                    }
                })
                .build();
        if (callback != null) callback.onStart();
        prompt.authenticate(new BiometricPrompt.CryptoObject(cipher), cancellationSignal, activity.getMainExecutor(),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        if (callback == null) return;
                        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED
                                || errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) {
                            callback.onCancel();
                        } else {
                            callback.onError(errString == null ? "" : errString.toString());
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        if (callback != null) callback.onHelp(helpString == null ? "" : helpString.toString());
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        if (callback != null) callback.onFailure();
                    }
                });
    }
}
