/*
 * Shows a bitmap scaled to fit and centered, outlines each product item's rect on it with a label,
 * and reports taps on an outline or label. Changing bitmap, items or selectedIndex redraws. onDraw
 * rebuilds hitAreas on each pass and onTouchEvent tests taps against them, so taps only hit what
 * was last drawn. The view never changes selectedIndex itself: onSelect receives the tapped index,
 * and its owner has to set selectedIndex for the highlight to move.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.product

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import model.ProductItem
import com.calbedor.photosearch.searchbyimage2020.R
import kotlin.math.abs
import kotlin.math.min

class ProductPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {
    var bitmap: Bitmap? = null
        set(value) { field = value; invalidate() }
    var items: List<ProductItem> = emptyList()
        set(value) { field = value; invalidate() }
    var selectedIndex: Int = -1
        set(value) { field = value; invalidate() }
    var onSelect: ((Int) -> Unit)? = null

    private val density = resources.displayMetrics.density
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12f * resources.displayMetrics.scaledDensity
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        color = ContextCompat.getColor(context, R.color.v2_white)
    }
    private val selectedColor = ContextCompat.getColor(context, R.color.v2_orange)
    private val whiteColor = ContextCompat.getColor(context, R.color.v2_white)
    private val labelBackgroundColor = ContextCompat.getColor(context, R.color.v2_photo_label)
    private val contentRect = RectF()
    private val checkPath = Path()
    /**
     * Pairs each drawn box and label rectangle with its item index; filled by onDraw and read by
     * onTouchEvent.
     */
    private val hitAreas = ArrayList<Pair<RectF, Int>>()
    private var downX = 0f
    private var downY = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = bitmap ?: return
        // Fit scale with letterboxing: a 400x400 bitmap in a 1000x500 view gives scale 1.25, a
        // 500x500 image at left 250, top 0.
        val scale = min(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        val drawWidth = bitmap.width * scale
        val drawHeight = bitmap.height * scale
        val left = (width - drawWidth) / 2f
        val top = (height - drawHeight) / 2f
        contentRect.set(left, top, width - left, height - top)
        // The same paint is switched to strokes and fills for the boxes below, so it is reset
        // before the bitmap is drawn.
        bitmapPaint.apply { reset(); isAntiAlias = true; isFilterBitmap = true }
        canvas.drawBitmap(bitmap, null, contentRect, bitmapPaint)
        hitAreas.clear()

        items.forEachIndexed { index, item ->
            val b = item.rect
            // Item rects are in bitmap pixels and are mapped by the same scale and offset as the
            // bitmap.
            val box = RectF(left + b.left * scale, top + b.top * scale, left + b.right * scale, top + b.bottom * scale)
            val selected = index == selectedIndex
            bitmapPaint.apply { style = Paint.Style.STROKE; strokeWidth = (if (selected) 3f else 2f) * density; color = if (selected) selectedColor else whiteColor; pathEffect = if (selected) null else DashPathEffect(floatArrayOf(6f * density, 4f * density), 0f) }
            canvas.drawRoundRect(box, 10f * density, 10f * density, bitmapPaint)
            bitmapPaint.pathEffect = null
            bitmapPaint.style = Paint.Style.FILL
            val available = (contentRect.width() - 24f * density).coerceAtLeast(density)
            val label = TextUtils.ellipsize(item.label, labelPaint, available, TextUtils.TruncateAt.END).toString()
            // Width is the ellipsized text plus 10dp of padding on each side, capped at the image
            // width.
            val labelWidth = (labelPaint.measureText(label) + 20f * density).coerceAtMost(contentRect.width())
            val labelHeight = labelPaint.fontSpacing + 10f * density
            // Keep the label inside the drawn image area.
            val labelLeft = box.left.coerceIn(contentRect.left, (contentRect.right - labelWidth).coerceAtLeast(contentRect.left))
            // The upper bound is raised to at least the lower bound so coerceIn doesn't throw when
            // the label is taller than the image.
            val labelTop = (box.top + 5f * density).coerceIn(contentRect.top, (contentRect.bottom - labelHeight).coerceAtLeast(contentRect.top))
            val labelRect = RectF(labelLeft, labelTop, labelLeft + labelWidth, labelTop + labelHeight)
            bitmapPaint.color = labelBackgroundColor
            canvas.drawRoundRect(labelRect, 12f * density, 12f * density, bitmapPaint)
            // fontMetrics.top is negative, so subtracting it puts the text's top 5dp below the
            // label's top.
            canvas.drawText(label, labelRect.left + 10f * density, labelRect.top + 5f * density - labelPaint.fontMetrics.top, labelPaint)
            if (selected) {
                val cx = box.centerX()
                val cy = box.centerY()
                // The checkmark disc is at most 14dp and at most a third of the box's shorter
                // side, so it fits small boxes.
                val radius = minOf(14f * density, minOf(box.width(), box.height()) / 3f)
                bitmapPaint.style = Paint.Style.FILL
                bitmapPaint.color = selectedColor
                canvas.drawCircle(cx, cy, radius, bitmapPaint)
                bitmapPaint.apply {
                    style = Paint.Style.STROKE
                    strokeWidth = radius * 0.16f
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    color = whiteColor
                }
                checkPath.reset()
                checkPath.moveTo(cx - radius * 0.42f, cy + radius * 0.02f)
                checkPath.lineTo(cx - radius * 0.10f, cy + radius * 0.34f)
                checkPath.lineTo(cx + radius * 0.44f, cy - radius * 0.30f)
                canvas.drawPath(checkPath, bitmapPaint)
                bitmapPaint.style = Paint.Style.FILL
            }
            // Each item gets two entries, so tapping either its box or its label selects it.
            hitAreas += Pair(box, index)
            hitAreas += Pair(labelRect, index)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            // Returning true for the down event keeps the following events coming to this view.
            MotionEvent.ACTION_DOWN -> { downX = event.x; downY = event.y; return true }
            MotionEvent.ACTION_UP -> {
                // A gesture that moved past the touch slop is treated as a drag, not a tap.
                val movedTooFar = abs(event.x - downX) > ViewConfiguration.get(context).scaledTouchSlop ||
                        abs(event.y - downY) > ViewConfiguration.get(context).scaledTouchSlop
                if (!movedTooFar) {
                    // The smallest area under the touch wins.
                    hitAreas.filter { it.first.contains(event.x, event.y) }
                        .minByOrNull { it.first.width() * it.first.height() }
                        ?.let { onSelect?.invoke(it.second) }
                    // Calls the base click handling for every tap, whether or not an area was hit.
                    super.performClick()
                }
                return true
            }
        }
        return true
    }

    override fun performClick(): Boolean { super.performClick(); return true }
}
