// Stand-in for Compose's tween animation spec (not served here).
package androidx.compose.animation.core

data class TweenSpec(val durationMillis: Int)

fun tween(durationMillis: Int) = TweenSpec(durationMillis)
