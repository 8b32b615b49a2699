package ocr

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import d5.TextLine
import kotlin.math.abs

/**
 * Stand-in for on-device text recognition (ML Kit is not in this build): it finds the text lines
 * of a picture from its content, not their words. The most common colour of the picture's
 * border is the background; each band of rows holding pixels that differ from it is one line,
 * boxed from its leftmost to its rightmost such pixel. It cannot read glyphs, so each line's text
 * is its place and size ("Line 1 (120×14)").
 */
object TextLineFinder {

    private const val TOLERANCE = 96

    fun find(bitmap: Bitmap): List<TextLine> {
        val w = bitmap.width
        val h = bitmap.height
        val border = (0 until w).flatMap { listOf(bitmap.getPixel(it, 0), bitmap.getPixel(it, h - 1)) } +
            (0 until h).flatMap { listOf(bitmap.getPixel(0, it), bitmap.getPixel(w - 1, it)) }
        val background = border.groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
        val row = IntArray(w)
        val lines = ArrayList<TextLine>()
        var top = -1
        var left = w
        var right = -1
        for (y in 0..h) {
            var inkLeft = w
            var inkRight = -1
            if (y < h) {
                bitmap.getPixels(row, 0, w, 0, y, w, 1)
                for (x in 0 until w) {
                    if (differs(row[x], background)) {
                        if (inkLeft == w) inkLeft = x
                        inkRight = x
                    }
                }
            }
            if (inkRight >= 0) {
                if (top < 0) top = y
                left = minOf(left, inkLeft)
                right = maxOf(right, inkRight)
            } else if (top >= 0) {
                val box = Rect(left, top, right + 1, y)
                lines += TextLine("Line " + (lines.size + 1) + " (" + box.width() + "×" + box.height() + ")", box)
                top = -1
                left = w
                right = -1
            }
        }
        return lines
    }

    private fun differs(a: Int, b: Int): Boolean =
        abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b)) > TOLERANCE
}
