// Stand-in for androidx.biometric's default client callback (not served here): it ignores results.
package androidx.biometric.internal;

import androidx.biometric.BiometricPrompt$AuthenticationCallback;
import androidx.biometric.BiometricPrompt$AuthenticationResult;

public final class BiometricViewModel$1 extends BiometricPrompt$AuthenticationCallback {
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt$AuthenticationResult result) {
    }
}
