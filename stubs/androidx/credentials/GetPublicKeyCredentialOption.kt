// Stand-in for androidx.credentials' GetPublicKeyCredentialOption (not served here).
package androidx.credentials

import android.content.ComponentName
import android.os.Bundle

/**
 * Here requestJson starts null and is set later, unlike the real class, which requires it at
 * construction.
 */
class GetPublicKeyCredentialOption(
    val type: String,
    val requestData: Bundle,
    val candidateQueryData: Bundle,
    val isAutoSelectAllowed: Boolean,
    val allowedProviders: Set<ComponentName>,
    val typePriorityHint: Int
) {
    var requestJson: String? = null
    var clientDataHash: ByteArray? = null
}
