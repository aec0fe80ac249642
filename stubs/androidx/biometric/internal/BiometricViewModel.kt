// Stand-in for androidx.biometric's BiometricViewModel (not served here): it holds the client's
// callback, null until one is set or made.
package androidx.biometric.internal

import androidx.compose.runtime.collection.ScopeMap

class BiometricViewModel {
    @JvmField
    var mClientCallback: ScopeMap? = null
}
