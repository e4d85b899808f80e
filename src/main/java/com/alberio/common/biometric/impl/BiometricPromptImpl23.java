package com.alberio.common.biometric.impl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alberio.common.biometric.CipherHelper;
import com.alberio.common.biometric.FingerManagerBuilder;
import com.alberio.common.biometric.callback.SimpleFingerCallback;
import com.alberio.common.biometric.interfaces.IBiometricPrompt;
import com.alberio.common.biometric.interfaces.IFingerCallback;

import javax.crypto.Cipher;

/**
 * Android 6-8: FingerprintManager, with a dialog shown while the finger is awaited. The dialog
 * given is used as is; with null, a dialog with the builder's title and subtitle and the
 * builder's description as the cancel button is built.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
@SuppressWarnings("deprecation")
public class BiometricPromptImpl23 implements IBiometricPrompt {

    private final AppCompatActivity activity;
    private final FingerManagerBuilder builder;
    private Dialog dialog;
    private boolean canceledByButton;

    public BiometricPromptImpl23(AppCompatActivity activity, @Nullable Dialog dialog, FingerManagerBuilder builder) {
        this.activity = activity;
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void authenticate(@NonNull final CancellationSignal cancellationSignal) {
        final IFingerCallback callback = builder.callback;
        FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
        if (manager == null) {
            if (callback != null) callback.onError("您的设备不支持指纹识别");
            return;
        }
        Cipher cipher = CipherHelper.getInstance().createCipher();
        if (CipherHelper.getInstance().initCipher(cipher)) {
            if (callback instanceof SimpleFingerCallback) {
                ((SimpleFingerCallback) callback).onFingerChange();
            }
            return;
        }
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(builder.title)
                    .setMessage(builder.subtitle)
                    .setCancelable(false)
                    .setNegativeButton(builder.description == null ? "取消" : builder.description,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface d, int which) {
                                    canceledByButton = true;
                                    cancellationSignal.cancel();
                                    if (callback != null) callback.onCancel();
                                }
                            })
                    .create();
        }
        canceledByButton = false;
        dialog.show();
        if (callback != null) callback.onStart();
        manager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        dialog.dismiss();
                        if (callback == null) return;
                        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                            if (!canceledByButton) callback.onCancel();
                        } else {
                            callback.onError(errString == null ? "" : errString.toString());
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        if (callback != null) callback.onHelp(helpString == null ? "" : helpString.toString());
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        dialog.dismiss();
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        if (callback != null) callback.onFailure();
                    }
                }, null);
    }
}
