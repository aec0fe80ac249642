// Stand-in for androidx.biometric's default client callback (not served here): it ignores results.
package androidx.biometric.internal;

import androidx.biometric.BiometricPrompt$AuthenticationResult;
import androidx.compose.runtime.collection.ScopeMap;

public final class BiometricViewModel$1 extends ScopeMap {
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt$AuthenticationResult result) {
    }
}
