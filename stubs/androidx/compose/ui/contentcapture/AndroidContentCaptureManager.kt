// Stand-in for Compose's AndroidContentCaptureManager (not served here): it keeps the
// translation responses it is given.
package androidx.compose.ui.contentcapture

import android.util.LongSparseArray

class AndroidContentCaptureManager {
    var translationResponses: LongSparseArray<*>? = null
}
