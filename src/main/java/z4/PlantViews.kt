/*
 * Provides small view builders for the plant result screen, sized in dp and colored from
 * resources. The text helpers all go through addText, which sets size and color and adds the view
 * at full width; addTitle, addBody and addHeader only add bold, defaults or padding on top. Rows,
 * icons, chip groups and chips are created in the parent's context and attached before they are
 * returned, so callers set children or listeners on views that are already in the tree.
 */
package z4

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbedor.photosearch.searchbyimage2020.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/** Builds the rows of the plant result screen: each call adds a view to the given parent and returns it. */
object PlantViews {

    /**
     * Converts dp to pixels by the screen density and truncates the result: 12 dp at density 2.75
     * gives 33 px.
     */
    fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    fun addTitle(parent: ViewGroup, text: String?, size: Float, colorRes: Int, bold: Boolean): TextView =
        addText(parent, text, size, colorRes).apply { if (bold) setTypeface(typeface, Typeface.BOLD) }

    fun addBody(parent: ViewGroup, text: String?, size: Float = 14f, colorRes: Int = R.color.v2_body): TextView =
        addText(parent, text, size, colorRes)

    /**
     * A header is 16 sp bold title-colored text, with 16 dp above and 4 dp below to set sections
     * apart.
     */
    fun addHeader(parent: ViewGroup, text: String?): TextView =
        addTitle(parent, text, 16f, R.color.v2_title, true).apply { setPadding(0, dp(context, 16), 0, dp(context, 4)) }

    /** A vertical block; [elevated] ones stand out on a card background. */
    fun addRow(parent: LinearLayout, elevated: Boolean): LinearLayout {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        val pad = dp(parent.context, 12)
        row.setPadding(pad, pad, pad, pad)
        // Only elevated rows get the card drawable and a 2 dp elevation; plain rows stay without a
        // background but keep the same 12 dp padding.
        if (elevated) {
            row.setBackgroundResource(R.drawable.bg_v2_card)
            row.elevation = dp(parent.context, 2).toFloat()
        }
        // The row fills the parent's width, wraps its content and sits 8 dp below the previous
        // sibling.
        parent.addView(
            row,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = dp(parent.context, 8) },
        )
        return row
    }

    fun addIcon(parent: ViewGroup, drawableRes: Int, elevated: Boolean): ImageView {
        val icon = ImageView(parent.context)
        icon.setImageResource(drawableRes)
        if (elevated) icon.elevation = dp(parent.context, 2).toFloat()
        val size = dp(parent.context, 56)
        // The icon is a 56 dp square; its horizontal centering is a LinearLayout gravity and only
        // takes effect in a LinearLayout parent.
        parent.addView(icon, LinearLayout.LayoutParams(size, size).apply { gravity = android.view.Gravity.CENTER_HORIZONTAL })
        return icon
    }

    fun chipGroupOf(parent: ViewGroup): ChipGroup {
        val group = ChipGroup(parent.context)
        parent.addView(group, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return group
    }

    /** A chip in [colorRes]; with a [listener] it can be checked, and [selected] checks it. */
    fun addChip(
        group: ChipGroup,
        text: String,
        colorRes: Int,
        selected: Boolean = false,
        listener: View.OnClickListener? = null,
    ): Chip {
        val chip = Chip(group.context)
        chip.text = text
        val color = group.context.getColor(colorRes)
        chip.setTextColor(color)
        // One resolved color is used for both the text and the 1 dp outline.
        chip.chipStrokeColor = ColorStateList.valueOf(color)
        chip.chipStrokeWidth = dp(group.context, 1).toFloat()
        // Checkable is set before isChecked because a chip that is not checkable ignores
        // setChecked. Swapping these two lines would drop the selected state, and chips without a
        // listener stay display-only.
        chip.isCheckable = listener != null
        chip.isChecked = selected
        chip.setOnClickListener(listener)
        group.addView(chip)
        return chip
    }

    private fun addText(parent: ViewGroup, text: String?, size: Float, colorRes: Int): TextView {
        val view = TextView(parent.context)
        view.text = text
        view.textSize = size
        view.setTextColor(parent.context.getColor(colorRes))
        parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }
}
