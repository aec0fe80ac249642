// Stand-in for Compose's WrappedComposition (not served here): it observes the lifecycle it was
// added to and is disposed when that lifecycle is destroyed.
package androidx.compose.ui.platform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class WrappedComposition : LifecycleEventObserver {
    @JvmField
    var disposed = false

    @JvmField
    var addedToLifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true
        }
    }
}
