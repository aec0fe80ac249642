// Stand-in for androidx.activity's synthetic observer (not served here): once the activity is
// created, it hands the activity's OnBackInvokedDispatcher to the OnBackPressedDispatcher.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ComponentActivity$$ExternalSyntheticLambda13 implements LifecycleEventObserver {
    public OnBackPressedDispatcher f$0;
    public ComponentActivity f$1;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            f$0.setOnBackInvokedDispatcher(f$1.getOnBackInvokedDispatcher());
        }
    }
}
