// Stand-ins for the Compose runtime (not served here):
// a LaunchedEffect runs its block in a coroutine on the main thread.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

annotation class Composable

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    MainScope().launch(block = block)
}
