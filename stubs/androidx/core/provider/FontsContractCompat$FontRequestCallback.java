// Stand-in for androidx.core's FontRequestCallback (not served here): the callback that a
// retrieved font is handed to.
package androidx.core.provider;

import android.graphics.Typeface;

public abstract class FontsContractCompat$FontRequestCallback {
    public abstract void onTypefaceRetrieved(Typeface typeface);
}
