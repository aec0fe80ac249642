// Plain stand-ins for Compose's text handle dragging (not served here); nothing reaches them.
package androidx.compose.foundation.text

import androidx.compose.ui.input.pointer.PointerInputScope

interface TextDragObserver

suspend fun cursorHandleDragHandler(scope: PointerInputScope, observer: TextDragObserver, isStartHandle: Boolean) {}
