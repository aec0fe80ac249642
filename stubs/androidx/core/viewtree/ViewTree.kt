// Stand-in for the translation hand-over (not served here): responses go to the content-capture
// manager.
package androidx.core.viewtree

import android.util.LongSparseArray
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager

object ViewTree {
    @JvmStatic
    fun doTranslation(manager: AndroidContentCaptureManager, responses: LongSparseArray<*>) {
        manager.translationResponses = responses
    }
}
