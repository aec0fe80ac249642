// Stand-ins for Compose's text values and their savers (not served here). Each saver's
// restore is the function that restores a saved value.
package androidx.compose.ui.text

import androidx.room.`TransactorKt$$ExternalSyntheticLambda0`

data class AnnotatedString(val text: String)

data class TextRange(val start: Int, val end: Int)

data class EmojiSupportMatch(val value: Int)

data class PlatformParagraphStyle(val emojiSupportMatch: EmojiSupportMatch, val includeFontPadding: Boolean)

class Saver(@JvmField val restore: (Any) -> Any?)

val emojiSupportMatchSaver = Saver(`TransactorKt$$ExternalSyntheticLambda0`(2))

val TextMotionLinearitySaver = Saver(`TransactorKt$$ExternalSyntheticLambda0`(5))

val AnnotatedStringSaver = Saver { AnnotatedString(it as String) }

// A range is saved as its start and end.
val TextRangeSaver = Saver {
    val saved = it as List<*>
    TextRange(saved[0] as Int, saved[1] as Int)
}
