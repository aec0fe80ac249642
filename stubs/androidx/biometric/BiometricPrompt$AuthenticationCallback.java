// Stand-in for androidx.biometric's AuthenticationCallback (not served here): the client's
// callback for a successful authentication.
package androidx.biometric;

public abstract class BiometricPrompt$AuthenticationCallback {
    public abstract void onAuthenticationSucceeded(BiometricPrompt$AuthenticationResult result);
}
