// Stand-in for androidx.activity's OnBackPressedDispatcher (not served here): it holds the
// framework dispatcher that back events come from.
package androidx.activity

import android.window.OnBackInvokedDispatcher

class OnBackPressedDispatcher {
    var onBackInvokedDispatcher: OnBackInvokedDispatcher? = null
}
