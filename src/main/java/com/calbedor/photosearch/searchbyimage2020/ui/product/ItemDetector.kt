package com.calbedor.photosearch.searchbyimage2020.ui.product

import a5.DetectedItem
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import kotlin.math.abs
import kotlin.math.max

/**
 * Stand-in for on-device object detection (no detection model is in this build): takes the most
 * common colour of the picture's border as the background and returns the bounding boxes of
 * the connected regions that differ from it, largest first, in bitmap pixels. Regions smaller than
 * 1% of the picture are dropped.
 */
object ItemDetector {

    private const val GRID = 128
    private const val TOLERANCE = 48

    fun detect(bitmap: Bitmap): List<DetectedItem> {
        val step = max(1, max(bitmap.width, bitmap.height) / GRID)
        val w = bitmap.width / step
        val h = bitmap.height / step
        if (w == 0 || h == 0) return emptyList()
        val pixels = IntArray(w * h) { bitmap.getPixel((it % w) * step, (it / w) * step) }
        val border = (0 until w).flatMap { listOf(pixels[it], pixels[(h - 1) * w + it]) } +
            (0 until h).flatMap { listOf(pixels[it * w], pixels[it * w + w - 1]) }
        val background = border.groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
        val fg = BooleanArray(w * h) { differs(pixels[it], background) }
        val seen = BooleanArray(w * h)
        val boxes = ArrayList<Pair<Int, Rect>>()
        val queue = IntArray(w * h)
        for (start in fg.indices) {
            if (!fg[start] || seen[start]) continue
            var head = 0
            var tail = 0
            queue[tail++] = start
            seen[start] = true
            val box = Rect(start % w, start / w, start % w, start / w)
            while (head < tail) {
                val p = queue[head++]
                val x = p % w
                val y = p / w
                box.union(x, y)
                for ((nx, ny) in listOf(x - 1 to y, x + 1 to y, x to y - 1, x to y + 1)) {
                    if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue
                    val n = ny * w + nx
                    if (fg[n] && !seen[n]) {
                        seen[n] = true
                        queue[tail++] = n
                    }
                }
            }
            if (tail * 100 >= w * h) boxes += tail to box
        }
        return boxes.sortedByDescending { it.first }.mapIndexed { i, (_, b) ->
            DetectedItem(
                "Item " + (i + 1),
                Rect(b.left * step, b.top * step,
                    minOf(bitmap.width, (b.right + 1) * step), minOf(bitmap.height, (b.bottom + 1) * step)),
            )
        }
    }

    private fun differs(a: Int, b: Int): Boolean =
        abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b)) > TOLERANCE
}
