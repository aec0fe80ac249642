// Stand-in for the biometric authentication callback, under the name the code gives it (not
// served here).
package androidx.compose.runtime.collection

import androidx.biometric.`BiometricPrompt$AuthenticationResult`

abstract class ScopeMap {
    abstract fun onAuthenticationSucceeded(result: `BiometricPrompt$AuthenticationResult`)
}
