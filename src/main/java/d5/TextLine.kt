package d5

import android.graphics.Rect

/** One recognised line of text and its box in bitmap pixels. */
data class TextLine(val text: String, val rect: Rect, val selected: Boolean = true)
