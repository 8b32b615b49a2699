/*
 * Draws rounded outlines over an image view's picture for a list of JSON boxes given in the
 * drawable's own pixel coordinates. Setting boxes triggers a redraw. onDraw converts each element
 * with toRect, maps it through the view's image matrix and strokes it inside the padded content
 * area. Elements that can't be read as a positive, finite rectangle are skipped silently.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.plant

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.calbedor.photosearch.searchbyimage2020.R
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class PlantPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.v2_orange)
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }

    var boxes: List<JsonElement> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = drawable ?: return
        // A missing or sizeless drawable means there is no image scale to map boxes through.
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return
        canvas.save()
        canvas.clipRect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        // The image matrix maps drawable pixels into the content area, which starts after the
        // padding, so the canvas is shifted to match.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        boxes.forEach { element ->
            element.toRect()?.let { rect ->
                imageMatrix.mapRect(rect)
                canvas.drawRoundRect(rect, 6f, 6f, strokePaint)
            }
        }
        canvas.restore()
    }

    // A box is either a [left, top, right, bottom] array or an object using one of several key conventions.
    private fun JsonElement.toRect(): RectF? = runCatching {
        // An array of any other length falls to the object branch, where asJsonObject throws and
        // runCatching turns that into null.
        val rect = if (isJsonArray && asJsonArray.size() == 4) {
            val array = asJsonArray
            RectF(array[0].asFloat, array[1].asFloat, array[2].asFloat, array[3].asFloat)
        } else {
            val obj = asJsonObject
            val left = obj.firstFloat("x", "xMin", "xmin", "left") ?: return null
            val top = obj.firstFloat("y", "yMin", "ymin", "top") ?: return null
            // Without an explicit right edge, width is added to left: {x:10, y:20, w:30, h:5}
            // gives right 40 and bottom 25.
            val right = obj.firstFloat("xMax", "xmax", "right") ?: (obj.firstFloat("width", "w")?.plus(left)) ?: return null
            val bottom = obj.firstFloat("yMax", "ymax", "bottom") ?: (obj.firstFloat("height", "h")?.plus(top)) ?: return null
            RectF(left, top, right, bottom)
        }
        // Reversed or empty boxes, such as left 50 with right 40, are rejected here.
        if (!rect.left.isFinite() || !rect.top.isFinite() || !rect.right.isFinite() || !rect.bottom.isFinite() || rect.width() <= 0f || rect.height() <= 0f) null else rect
    }.getOrNull()

    companion object {
        @JvmStatic
        fun JsonObject.firstFloat(vararg names: String): Float? = names.firstNotNullOfOrNull { name -> get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asFloat }
    }
}
