// Stand-in for androidx.biometric's AuthenticationResult (not served here): the result of a
// successful authentication.
package androidx.biometric;

public class BiometricPrompt$AuthenticationResult {
}
