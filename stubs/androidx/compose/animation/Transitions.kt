// Stand-ins for Compose's fade transitions (not served here).
package androidx.compose.animation

import androidx.compose.animation.core.TweenSpec

data class EnterTransition(val fade: TweenSpec)

data class ExitTransition(val fade: TweenSpec)

/**
 * Compose's fadeIn also takes initialAlpha and has a default spec.
 */
fun fadeIn(animationSpec: TweenSpec) = EnterTransition(animationSpec)

fun fadeOut(animationSpec: TweenSpec) = ExitTransition(animationSpec)

data class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition)
