// Stand-in for androidx.credentials' GetPasswordOption (not served here); the code also builds
// custom options with it.
package androidx.credentials

import android.content.ComponentName
import android.os.Bundle

class GetPasswordOption(
    val type: String,
    val requestData: Bundle,
    val candidateQueryData: Bundle,
    val isAutoSelectAllowed: Boolean,
    val allowedProviders: Set<ComponentName>,
    val typePriorityHint: Int
)
