/*
 * Runs one fingerprint check tied to a dialog: isBiometricPromptEnable says whether the check can
 * run, and authenticate shows BiometricPromptDialog and starts the scan. One CancellationSignal
 * per call links the two, so closing the dialog stops the scan. The dialog's state follows each
 * sensor result, and the caller's callback hears the same result. authenticate uses the
 * fingerprint service without testing it for null, so callers check isBiometricPromptEnable first.
 */
package com.welsara.basemodule.utils.biometricprompt;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * 指纹验证: checks the device's fingerprint sensor and runs one authentication behind
 * BiometricPromptDialog, reporting the outcome to an OnBiometricIdentifyCallback.
 */
@SuppressWarnings("deprecation")
public class BiometricPromptManager {

    private final Activity mActivity;
    private final FingerprintManager mFingerprintManager;

    public interface OnBiometricIdentifyCallback {
        void onUsePassword();

        void onSucceeded();

        void onFailed();

        void onError(int code, String reason);

        void onCancel();
    }

    public static BiometricPromptManager from(Activity activity) {
        return new BiometricPromptManager(activity);
    }

    public BiometricPromptManager(Activity activity) {
        mActivity = activity;
        // May be null on devices without the fingerprint service; isBiometricPromptEnable checks
        // this before using it.
        mFingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * True when the device has a fingerprint sensor, a fingerprint enrolled and a secure lock
     * screen.
     */
    public boolean isBiometricPromptEnable() {
        KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        // The null checks come first in the && chain, so no method is called on a missing service.
        return mFingerprintManager != null && mFingerprintManager.isHardwareDetected()
                && mFingerprintManager.hasEnrolledFingerprints()
                && keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    public void authenticate(final OnBiometricIdentifyCallback callback) {
        final BiometricPromptDialog dialog = BiometricPromptDialog.newInstance();
        // Created fresh on each call, because a cancelled signal cannot be reused; the dismiss
        // handler and onAuthenticationError both read it.
        final CancellationSignal signal = new CancellationSignal();
        dialog.setOnBiometricPromptDialogActionCallback(new BiometricPromptDialog.OnBiometricPromptDialogActionCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onUsePassword() {
                callback.onUsePassword();
            }

            @Override
            public void onDialogDismiss() {
                // Closing the dialog in any way ends the scan.
                if (!signal.isCanceled()) {
                    signal.cancel();
                }
            }
        });
        dialog.show(mActivity.getFragmentManager(), "BiometricPromptDialog");
        // show only queues the fragment transaction; running it now adds the dialog before
        // setState is called on it.
        mActivity.getFragmentManager().executePendingTransactions();
        dialog.setState(BiometricPromptDialog.STATE_NORMAL);
        // No crypto object is passed, so a match proves only that an enrolled finger was seen, and
        // no key is unlocked.
        mFingerprintManager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dialog.setState(BiometricPromptDialog.STATE_SUCCEED);
                callback.onSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                // A finger that did not match; the scan keeps going, so this can fire several
                // times before success or error.
                dialog.setState(BiometricPromptDialog.STATE_FAILED);
                callback.onFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // A cancel the user or the dialog asked for is not an error.
                if (signal.isCanceled()) return;
                dialog.setState(BiometricPromptDialog.STATE_ERROR);
                callback.onError(errorCode, errString == null ? "" : errString.toString());
            }
        }, null);
    }
}
