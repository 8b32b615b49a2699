/*
 * Shows two bitmaps stacked for comparison. onDraw paints the Before bitmap fitted across the
 * whole view, then paints the After bitmap fitted to the same rectangle but clipped to the part
 * right of width × fraction, so the two line up pixel for pixel. Touch drags, D-pad arrows and
 * accessibility scroll actions all change fraction, and its setter clamps the value to 0..1 and
 * invalidates, so every input path ends in one redraw. Without an After bitmap the view ignores
 * touches and these adjusting actions, and draws no handle or labels. A single Paint is reused for
 * every shape, so each drawing step sets the color, style and stroke it needs.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.calbedor.photosearch.searchbyimage2020.R

/**
 * Drag-to-reveal before/after comparison. The "Before" image is drawn full-width underneath;
 * the "After" image is clipped to the right of [fraction] and a draggable white handle sits at
 * the boundary.
 */
class BeforeAfterView constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    var before: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    var after: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    /** 0f → only the "After" is visible; 1f → only the "Before" is visible. */
    var fraction: Float = 0.5f
        set(value) {
            // Clamping here lets callers add steps or pass raw touch ratios without bounds checks.
            // For example, 0.95 + 0.10 stays at 1.0.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    /**
     * Shared by all drawing steps and changed in place. Its style starts as FILL, and onDraw sets
     * it back to FILL after the chevrons.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val path = Path()
    private val colorWhite = context.getColor(R.color.v2_white)
    private val colorOrange = context.getColor(R.color.v2_orange)
    private val density = resources.displayMetrics.density

    init {
        // Focus is needed for onKeyDown to receive D-pad keys.
        isFocusable = true
        isClickable = true
        contentDescription = context.getString(R.string.v2_comparison_hint)
    }

    /** Fits [bitmap] inside the view's bounds, centered. */
    private fun drawFitted(canvas: Canvas, bitmap: Bitmap) {
        // Uses the smaller axis ratio so the whole bitmap fits. For example, a 1000×500 view and a
        // 2000×2000 bitmap give scale 0.25, which draws a 500×500 image at left 250, top 0.
        val scale = minOf(
            width.toFloat() / bitmap.width,
            height.toFloat() / bitmap.height
        )
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        val left = (width - w) / 2f
        val top = (height - h) / 2f
        canvas.drawBitmap(
            bitmap, null,
            RectF(left, top, (width + w) / 2f, (height + h) / 2f), paint
        )
    }

    private fun drawLabel(canvas: Canvas, text: String, leftPx: Float, alignRight: Boolean) {
        val sp = 11f * resources.displayMetrics.scaledDensity
        paint.textSize = sp
        val textWidth = paint.measureText(text)
        val pad = 10f * density
        val pillW = textWidth + pad * 2
        val cornerRadius = 12f * density
        // With alignRight, leftPx is the pill's right edge, so the After label ends 14dp in from
        // the view's right side.
        val left = if (alignRight) leftPx - pillW else leftPx
        paint.color = context.getColor(R.color.v2_photo_label)
        // The pill spans 14dp to 40dp from the top, and the text baseline at 31dp puts the text
        // inside it.
        val rect = RectF(left, 14f * density, left + pillW, 40f * density)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.color = colorWhite
        canvas.drawText(text, left + pad, 31f * density, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing before layout, when the fitted scale would be zero.
        if (width == 0 || height == 0) return

        // Clip everything to a rounded rect
        path.reset()
        val r = 20f * density
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            r, r, Path.Direction.CW
        )
        // Matched by the restore at the end of onDraw. The inner save/restore below only undoes
        // the split clip, so the handle and labels can draw across the full width.
        canvas.save()
        canvas.clipPath(path)

        canvas.drawColor(context.getColor(R.color.v2_cream))

        before?.let { drawFitted(canvas, it) }

        after?.let { afterBitmap ->
            val splitPx = width * fraction
            canvas.save()
            canvas.clipRect(splitPx, 0f, width.toFloat(), height.toFloat())
            drawFitted(canvas, afterBitmap)
            canvas.restore()

            // Handle line + circle
            paint.color = colorWhite
            paint.strokeWidth = 2f * density
            canvas.drawLine(splitPx, 0f, splitPx, height.toFloat(), paint)
            // Style is FILL at this point, so the circle is a solid white disc under the orange
            // chevrons.
            canvas.drawCircle(splitPx, height / 2f, 21f * density, paint)
            paint.color = colorOrange
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 1.5f * density
            // Chevrons <  ,  > drawn as 4 lines
            canvas.drawLine(
                splitPx - 5f * density, height / 2f - 4f * density,
                splitPx - 8f * density, height / 2f, paint
            )
            canvas.drawLine(
                splitPx - 8f * density, height / 2f,
                splitPx - 5f * density, height / 2f + 4f * density, paint
            )
            canvas.drawLine(
                splitPx + 5f * density, height / 2f - 4f * density,
                splitPx + 8f * density, height / 2f, paint
            )
            canvas.drawLine(
                splitPx + 8f * density, height / 2f,
                splitPx + 5f * density, height / 2f + 4f * density, paint
            )
            // Resetting to FILL keeps the label pills and the next frame's circle solid.
            paint.style = Paint.Style.FILL

            // Labels
            drawLabel(canvas, context.getString(R.string.v2_before), 14f * density, alignRight = false)
            drawLabel(canvas, context.getString(R.string.v2_after), width - 14f * density, alignRight = true)
        }

        canvas.restore()
    }

    /**
     * Always reports the click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    @Suppress("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touch go to other views when there is nothing to reveal.
        if (!isEnabled || after == null) return false
        when (event.actionMasked) {
            // Stops a scrolling parent from taking over the drag once it starts.
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                // Reports the finished gesture as a click, so click listeners run.
                super.performClick()
            }
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        if (event.actionMasked != MotionEvent.ACTION_CANCEL) {
            // DOWN, MOVE and UP all place the split under the finger, and coerceAtLeast(1) avoids
            // dividing by zero before layout. For example, with width 400, x 100 gives 0.25, and x
            // -20 gives -0.05, which is clamped to 0.
            fraction = event.x / width.coerceAtLeast(1)
        }
        return true
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        if (after == null) return super.performAccessibilityAction(action, arguments)
        when (action) {
            // Each scroll step moves the split by a tenth of the width, and the setter clamps at
            // the ends.
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                fraction += 0.10f
                return true
            }
            AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                fraction -= 0.10f
                return true
            }
        }
        return super.performAccessibilityAction(action, arguments)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Reported as a SeekBar so accessibility services present it as an adjustable slider, with
        // the range showing fraction within 0..1.
        info.className = "android.widget.SeekBar"
        if (after != null) {
            info.rangeInfo = AccessibilityNodeInfo.RangeInfo.obtain(
                AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT,
                0f, 1f, fraction
            )
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (after != null) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Right moves the split right, showing more of the Before image. Key steps are
                    // half the size of the accessibility step.
                    val step = if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) 0.05f else -0.05f
                    fraction += step
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
