/*
 * Reports whether the device can use fingerprint authentication by asking the platform
 * FingerprintManager for hardware and enrolled prints, and turns any failure into
 * DEVICE_UNSUPPORTED. The class also exposes public prompt and cancellation fields and static
 * builder and instance fields, which checkSupport neither reads nor writes.
 */
package com.alberio.common.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

import com.alberio.common.biometric.interfaces.IBiometricPrompt;

/**
 * 指纹管理类
 */
@RequiresApi
public class FingerManager {

    public IBiometricPrompt biometricPrompt;
    public CancellationSignal cancellationSignal;
    public static FingerManagerBuilder builder;
    public static FingerManager instance;

    /**
     * 指纹支持情况
     */
    public enum SupportResult {
        /**
         * 不支持指纹
         */
        DEVICE_UNSUPPORTED,
        /**
         * 设备支持指纹未设置
         */
        SUPPORT_WITHOUT_DATA,
        /**
         * 支持指纹
         */
        SUPPORT
    }

    /**
     * 检查是否支持
     *
     * @param context 上下文
     * @return SupportResult
     */
    public static SupportResult checkSupport(Context context) {
        try {
            // The class-based getSystemService needs API 23, and a null result means the service
            // is absent.
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
            if (fingerprintManager == null) { // 设备不支持指纹
                return SupportResult.DEVICE_UNSUPPORTED;
            }

            if (fingerprintManager.isHardwareDetected()) {
                //验证指纹是否已经录入
                boolean hasEnrolledFingerprints = fingerprintManager.hasEnrolledFingerprints();
                if (hasEnrolledFingerprints) {
                    return SupportResult.SUPPORT;
                }

                // Hardware is present but no fingerprint is enrolled, a case kept apart from
                // DEVICE_UNSUPPORTED.
                return SupportResult.SUPPORT_WITHOUT_DATA;
            }

            return SupportResult.DEVICE_UNSUPPORTED;

        } catch (Exception e) {
            // Any exception from the system calls is printed and then reported as
            // DEVICE_UNSUPPORTED by the final return.
            e.printStackTrace();
        }

        return SupportResult.DEVICE_UNSUPPORTED;
    }
}
