package com.calbedor.photosearch.searchbyimage2020.ui.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import ca.TouchHelper
import com.calbedor.photosearch.searchbyimage2020.R
import d5.TextLine
import p0.ViewCompatTags

/**
 * Draws the bitmap scaled to fit and centred, and draws OCR line boxes on top in the same
 * space. [onToggle] gets the tapped box index. The boxes are exposed to accessibility
 * services through [TouchHelper].
 */
class TextPhotoView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val touchHelper = TouchHelper(this)

    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
            // The virtual box tree is rebuilt whenever the bitmap or lines change, which also
            // changes the mapped rects.
            touchHelper.invalidateRoot()
        }

    var lines: List<TextLine> = emptyList()
        set(value) {
            field = value
            invalidate()
            touchHelper.invalidateRoot()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /** called with the index of a tapped OCR box */
    var onToggle: ((Int) -> Unit)? = null

    init {
        isFocusable = true
        ViewCompatTags.setAccessibilityDelegate(this, touchHelper)
    }

    /** centered, aspect-preserved rect (in view px) where the bitmap is drawn */
    fun getBitmapRect(): RectF {
        val bm = bitmap ?: return RectF()
        // The smaller ratio makes the whole bitmap fit. Before layout, width and height are 0, so
        // the rect collapses to a point.
        val scale = minOf(width.toFloat() / bm.width, height.toFloat() / bm.height)
        val w = bm.width * scale
        val h = bm.height * scale
        return RectF((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
    }

    /**
     * The index of the smallest OCR line box whose view rect, grown by 4dp on each side,
     * contains [x],[y], or -1.
     */
    @Suppress("MagicNumber")
    fun findLineAt(x: Float, y: Float): Int {
        // Padding each box by 4dp makes thin lines easier to hit. When padded boxes overlap, the
        // smallest bitmap-space area wins, so a tap picks the tighter box. Area is computed in
        // Long so that width × height cannot overflow Int.
        return lines.indices
            .filter { i -> mapToView(lines[i].rect).apply { inset(-4f * resources.displayMetrics.density, -4f * resources.displayMetrics.density) }.contains(x, y) }
            .minByOrNull { it.let { i -> lines[i].rect.width().toLong() * lines[i].rect.height() } } ?: -1
    }

    /** maps an OCR box (bitmap px) to view px */
    fun mapToView(rect: Rect): RectF {
        val bm = bitmap ?: return RectF()
        val bounds = getBitmapRect()
        // One factor serves both axes because getBitmapRect keeps the aspect ratio. For example, a
        // 1000×500 bitmap in a 500×500 view gets scale 0.5 and bounds (0,125,500,375), so an OCR
        // left edge of 100 maps to 50.
        val k = bounds.width() / bm.width
        return RectF(
            bounds.left + rect.left * k,
            bounds.top + rect.top * k,
            bounds.left + rect.right * k,
            bounds.top + rect.bottom * k
        )
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // The helper sees hover events first so accessibility exploration lands on the individual
        // boxes.
        return touchHelper.onHoverEvent(event) || super.dispatchHoverEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, null, getBitmapRect(), paint) }
        lines.forEach {
            val (r, on) = it.rect to it.selected
            mapToView(r).let { b ->
                if (on) {
                    paint.color = context.getColor(R.color.v2_ocr_highlight)
                    canvas.drawRoundRect(b, 3f, 3f, paint)
                }
                paint.color = if (on) context.getColor(R.color.v2_orange_light) else context.getColor(R.color.v2_muted)
                paint.strokeWidth = resources.displayMetrics.density
                paint.style = Paint.Style.STROKE
                canvas.drawRoundRect(b, 3f, 3f, paint)
                // The paint is shared with drawBitmap and the highlight fill, so it goes back to
                // FILL for the next box and the next frame.
                paint.style = Paint.Style.FILL
            }
        }
    }

    @SuppressWarnings("MagicNumber")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            // a tap toggles the box under it, if any
            findLineAt(event.x, event.y).let { if (it >= 0) onToggle?.invoke(it) }
            super.performClick()
        }
        // The view returns true for every event, including ACTION_DOWN, because otherwise it would
        // never receive the ACTION_UP that triggers a toggle.
        return true
    }

    override fun performClick() = super.performClick().let { true }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
