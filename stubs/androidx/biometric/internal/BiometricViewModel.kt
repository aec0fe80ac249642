// Stand-in for androidx.biometric's BiometricViewModel (not served here): it holds the client's
// callback, null until one is set or made.
package androidx.biometric.internal

import androidx.biometric.`BiometricPrompt$AuthenticationCallback`

class BiometricViewModel {
    @JvmField
    var mClientCallback: `BiometricPrompt$AuthenticationCallback`? = null
}
