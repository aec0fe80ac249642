// Plain stand-in for Compose's PointerInputScope (not served here); nothing reaches it.
package androidx.compose.ui.input.pointer

interface PointerInputScope
