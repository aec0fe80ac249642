/*
 * Builds TransactionExecutor$$ExternalSyntheticLambda0 for class ids 1 to 6 under Robolectric,
 * fills its two fields with the objects under test and checks what each id does to them.
 */
package androidx.room

import android.graphics.Typeface
import android.util.LongSparseArray
import androidx.activity.OnBackPressedDispatcher
import androidx.biometric.`BiometricPrompt$AuthenticationCallback`
import androidx.biometric.`BiometricPrompt$AuthenticationResult`
import androidx.biometric.internal.BiometricFragment
import androidx.biometric.internal.`BiometricViewModel$1`
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.WrappedComposition
import androidx.core.provider.`FontsContractCompat$FontRequestCallback`
import androidx.lifecycle.LifecycleRegistry
import com.calrivik.passwords.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionExecutorLambdaTest {
    /**
     * Sets both fields before run(), which executes on the calling thread, so each test can assert
     * straight after it.
     */
    private fun run(classId: Int, f0: Any?, f1: Any?) {
        val runnable = `TransactionExecutor$$ExternalSyntheticLambda0`(classId.toByte())
        runnable.`f$0` = f0
        runnable.`f$1` = f1
        runnable.run()
    }

    @Test
    fun backPressObserverJoinsTheActivityLifecycle() {
        // create() has already moved the lifecycle to CREATED before id 1 runs, so the dispatcher
        // gets set only if an observer added at that point is brought up to the current state, as
        // LifecycleRegistry does for new observers.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val dispatcher = OnBackPressedDispatcher()
        run(1, activity, dispatcher)
        assertSame(activity.onBackInvokedDispatcher, dispatcher.onBackInvokedDispatcher)
    }

    @Test
    fun biometricSuccessReachesTheClientCallback() {
        val fragment = BiometricFragment()
        // With no client callback yet, id 2 makes a BiometricViewModel$1; a second run keeps that
        // same object.
        run(2, fragment, `BiometricPrompt$AuthenticationResult`())
        val made = fragment.mViewModel.mClientCallback
        assertTrue(made is `BiometricViewModel$1`)
        run(2, fragment, `BiometricPrompt$AuthenticationResult`())
        assertSame(made, fragment.mViewModel.mClientCallback)

        val results = mutableListOf<`BiometricPrompt$AuthenticationResult`>()
        fragment.mViewModel.mClientCallback = object : `BiometricPrompt$AuthenticationCallback`() {
            override fun onAuthenticationSucceeded(result: `BiometricPrompt$AuthenticationResult`) {
                results.add(result)
            }
        }
        val result = `BiometricPrompt$AuthenticationResult`()
        // Once a callback is set, id 2 hands it the given result, exactly once.
        run(2, fragment, result)
        assertEquals(listOf(result), results)
    }

    @Test
    fun translationResponsesReachTheManager() {
        val manager = AndroidContentCaptureManager()
        val responses = LongSparseArray<Any>()
        // Id 3 stores the array object itself in the manager.
        run(3, manager, responses)
        assertSame(responses, manager.translationResponses)
    }

    @Test
    fun compositionJoinsALifecycleUnlessDisposed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // A new registry starts at INITIALIZED, so the added composition receives no events and
        // stays undisposed.
        val lifecycle = LifecycleRegistry(activity)
        val composition = WrappedComposition()
        run(4, composition, lifecycle)
        assertSame(lifecycle, composition.addedToLifecycle)
        assertEquals(1, lifecycle.observerCount)

        val disposed = WrappedComposition().apply { disposed = true }
        // The registry is reused here: a disposed composition is not added, so the count stays at
        // 1 from the first composition.
        run(4, disposed, lifecycle)
        assertNull(disposed.addedToLifecycle)
        assertEquals(1, lifecycle.observerCount)
    }

    @Test
    fun retrievedFontReachesItsCallback() {
        val fonts = mutableListOf<Typeface>()
        val callback = object : `FontsContractCompat$FontRequestCallback`() {
            override fun onTypefaceRetrieved(typeface: Typeface) {
                fonts.add(typeface)
            }
        }
        // Id 5 hands the typeface to the callback's onTypefaceRetrieved.
        run(5, callback, Typeface.DEFAULT)
        assertEquals(listOf(Typeface.DEFAULT), fonts)
    }

    @Test
    fun coroutineResumesOnTheMainDispatcher() {
        // Without the resume, the timeout cancels the wait and the test fails.
        runBlocking { withTimeout(1000) { suspendCancellableCoroutine<Unit> { run(6, it, Dispatchers.Main) } } }
    }
}
