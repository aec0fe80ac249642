// Stand-in for androidx.biometric's BiometricFragment (not served here): it holds its view model.
package androidx.biometric.internal

class BiometricFragment {
    @JvmField
    var mViewModel = BiometricViewModel()
}
