/*
 * A Runnable whose run method picks one of several unrelated actions by a selector byte, casting
 * the two object slots to the types that action needs. Selector 0 is the wrapper built by
 * TransactionExecutor.execute: it runs the queued task and then asks the executor to schedule the
 * next one. Callers set the selector in the constructor and must fill f$0 and f$1 before the
 * object is run or handed to another thread.
 */
package androidx.room;

import android.graphics.Typeface;
import android.util.LongSparseArray;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivity$$ExternalSyntheticLambda13;
import androidx.activity.OnBackPressedDispatcher;
import androidx.biometric.BiometricPrompt$AuthenticationCallback;
import androidx.biometric.BiometricPrompt$AuthenticationResult;
import androidx.biometric.internal.BiometricFragment;
import androidx.biometric.internal.BiometricViewModel;
import androidx.biometric.internal.BiometricViewModel$1;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.WrappedComposition;
import androidx.core.provider.FontsContractCompat$FontRequestCallback;
import androidx.core.viewtree.ViewTree;
import androidx.lifecycle.LifecycleRegistry;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

public final class TransactionExecutor$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * Chooses the branch in run: values 0 through 5 each have a case, and any other value falls to
     * the default.
     */
    public final byte $r8$classId;
    /**
     * Argument slots whose types depend on the selector; a slot of the wrong type fails with
     * ClassCastException only when run is called.
     */
    public Object f$0;
    public Object f$1;

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                Runnable runnable = (Runnable) this.f$0;
                TransactionExecutor transactionExecutor = (TransactionExecutor) this.f$1;
                // The finally block calls scheduleNext even when the task throws, so one failing
                // task does not stall the queue; the exception still propagates to the caller of
                // run.
                try {
                    runnable.run();
                    return;
                } finally {
                    transactionExecutor.scheduleNext();
                }
            case 1:
                ComponentActivity componentActivity = (ComponentActivity) this.f$0;
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.f$1;
                ComponentActivity$$ExternalSyntheticLambda13 observer = new ComponentActivity$$ExternalSyntheticLambda13();
                observer.f$0 = onBackPressedDispatcher;
                observer.f$1 = componentActivity;
                // Orders the observer's field writes before it is published to the lifecycle
                // registry, so a thread that sees the observer also sees both fields.
                VarHandle.storeStoreFence();
                componentActivity.lifecycleRegistry.addObserver(observer);
                return;
            case 2:
                BiometricFragment biometricFragment = (BiometricFragment) this.f$0;
                BiometricPrompt$AuthenticationResult result = (BiometricPrompt$AuthenticationResult) this.f$1;
                BiometricViewModel biometricViewModel = biometricFragment.mViewModel;
                BiometricPrompt$AuthenticationCallback clientCallback = biometricViewModel.mClientCallback;
                // Creates and stores a default callback when none was set, so later results reach
                // the same instance.
                if (clientCallback == null) {
                    clientCallback = new BiometricViewModel$1();
                    biometricViewModel.mClientCallback = clientCallback;
                }
                clientCallback.onAuthenticationSucceeded(result);
                return;
            case 3:
                ViewTree.doTranslation((AndroidContentCaptureManager) this.f$0, (LongSparseArray) this.f$1);
                return;
            case 4:
                WrappedComposition wrappedComposition = (WrappedComposition) this.f$0;
                LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) this.f$1;
                // A disposed composition is never attached to a lifecycle; the branch just
                // returns.
                if (!wrappedComposition.disposed) {
                    wrappedComposition.addedToLifecycle = lifecycleRegistry;
                    lifecycleRegistry.addObserver(wrappedComposition);
                    return;
                }
                return;
            case 5:
                ((FontsContractCompat$FontRequestCallback) this.f$0).onTypefaceRetrieved((Typeface) this.f$1);
                return;
            // Any selector other than 0 through 5 resumes the continuation with Unit on the given
            // dispatcher without re-dispatching.
            default:
                ((CancellableContinuationImpl) this.f$0).resumeUndispatched((HandlerContext) this.f$1, kotlin.Unit.INSTANCE);
                return;
        }
    }

    /**
     * Only the selector is set here; f$0 and f$1 start null and must be assigned before run.
     */
    public TransactionExecutor$$ExternalSyntheticLambda0(byte classId) {
        this.$r8$classId = classId;
    }
}
