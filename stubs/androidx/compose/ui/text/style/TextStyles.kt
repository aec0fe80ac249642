// Stand-ins for Compose's LineBreak and TextMotion (not served here).
package androidx.compose.ui.text.style

data class LineBreak(val mask: Int)

data class TextMotion(val linearity: Linearity, val subpixelTextPositioning: Boolean) {
    data class Linearity(val value: Int)
}
