// Stand-in for Compose's TextFieldValue (not served here).
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

data class TextFieldValue(val annotatedString: AnnotatedString, val selection: TextRange, val composition: TextRange?)
