package com.calrivik.library.util

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.cursorHandleDragHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.navigation3.runtime.NavBackStack
import com.calrivik.passwords.Route
import com.calrivik.passwords.ui.CredentialItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Pushes the settings route when the app was opened through the system's app preferences entry.
@Composable
fun NavBackStack<Route>.openSettingsIfRequested(activity: Activity?, settings: Route) {
    val stack = this
    // Keyed on the intent action, so the effect runs again only when that action changes.
    LaunchedEffect(activity?.intent?.action) {
        if (activity?.intent?.action == Intent.ACTION_APPLICATION_PREFERENCES) {
            // This stops a second copy of the settings route being pushed when it is already on
            // top.
            if (stack.last() != settings) {
                stack.add(settings)
                // Resetting the action to ACTION_MAIN means a later run of this effect fails the
                // check above and adds nothing.
                activity!!.intent.action = Intent.ACTION_MAIN
            }
        }
    }
}

private fun CoroutineScope.launchCursorHandles(
    cursorBeingDragged: PointerInputScope,
    observer: TextDragObserver
): Job {
    // This Job is not returned, so it runs until this scope is cancelled.
    this.launch {
        cursorHandleDragHandler(
            cursorBeingDragged,
            observer,
            isStartHandle = true
        )
    }
    // Only the end-handle Job goes back to the caller, so cancelling it leaves the start-handle
    // coroutine running.
    return this.launch {
        cursorHandleDragHandler(
            cursorBeingDragged,
            observer,
            isStartHandle = false
        )
    }
}

private fun NavBackStack<Route>.openCredentialPage(item: DatabaseItem, credentials: List<CredentialItem>) {
    // The first credential whose id equals item.id decides the page type, and its password or
    // passkey id becomes the route argument.
    val route = when (val credential = credentials.firstOrNull { it.id == item.id }) {
        is CredentialItem.PasswordItem -> Route.PasswordPage(credential.password.id)
        is CredentialItem.PasskeyItem -> Route.PasskeyPage(credential.passkey.id)
        // If no credential has a matching id, the elvis operator falls back to Route.Menu.
        null -> null
    } ?: Route.Menu
    // The chosen route is appended on top of the back stack, and the entries already there stay in
    // place.
    add(route)
}
