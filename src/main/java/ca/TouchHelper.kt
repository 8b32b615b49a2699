/*
 * Hover events pass through onHoverEvent to ExploreByTouchHelper, which asks getVirtualViewAt for
 * the line under the pointer; every node id is a position in the view's current lines list.
 */
package ca

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import com.calbedor.photosearch.searchbyimage2020.ui.text.TextPhotoView

/**
 * Exposes each OCR line box of a [TextPhotoView] as a virtual accessibility node; clicking one
 * toggles it like a tap.
 */
class TouchHelper(private val view: TextPhotoView) : ExploreByTouchHelper(view) {

    fun onHoverEvent(event: MotionEvent): Boolean = dispatchHoverEvent(event)

    /**
     * findLineAt gives a negative index for a miss, which becomes INVALID_ID so no virtual node is
     * reported at that point.
     */
    override fun getVirtualViewAt(x: Float, y: Float): Int =
        view.findLineAt(x, y).let { if (it >= 0) it else INVALID_ID }

    override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
        virtualViewIds.addAll(view.lines.indices)
    }

    override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
        val line = view.lines.getOrNull(virtualViewId)
        node.contentDescription = line?.text.orEmpty()
        node.isCheckable = true
        node.isChecked = line?.selected == true
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
        val box = Rect()
        // roundOut widens the mapped box to whole pixels, e.g. (1.2, 3.7, 10.1, 20.5) becomes (1,
        // 3, 11, 21); an id with no line keeps empty bounds.
        if (line != null) view.mapToView(line.rect).roundOut(box)
        node.setBoundsInParent(box)
    }

    override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        // Only clicks are handled; returning false leaves any other action to the helper.
        if (action != AccessibilityNodeInfoCompat.ACTION_CLICK) return false
        view.onToggle?.invoke(virtualViewId)
        return true
    }
}
