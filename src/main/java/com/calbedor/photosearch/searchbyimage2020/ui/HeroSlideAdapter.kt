package com.calbedor.photosearch.searchbyimage2020.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import paywall.HeroSlide

/**
 * Pages of the paywall hero. With more than one slide the pager loops: the count is
 * Int.MAX_VALUE and a position shows slide position % size. An image is a drawable of the app
 * when one has that name, else a URL loaded with Glide.
 */
class HeroSlideAdapter(
    private val context: Context,
    private val slides: List<HeroSlide>,
) : RecyclerView.Adapter<HeroSlideAdapter.SlideHolder>() {

    class SlideHolder(root: FrameLayout, val background: FocusImageView, val card: ImageView) :
        RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = if (slides.size > 1) Int.MAX_VALUE else slides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder {
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val background = FocusImageView(context)
        root.addView(background, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val card = ImageView(context)
        card.scaleType = ImageView.ScaleType.FIT_CENTER
        val inset = (24 * context.resources.displayMetrics.density).toInt()
        root.addView(card, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            .apply { setMargins(inset, inset, inset, inset) })
        return SlideHolder(root, background, card)
    }

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        val slide = slides[position % slides.size]
        holder.background.focusX = slide.focusX
        holder.background.focusY = slide.focusY
        holder.background.scaleType = if (slide.fit) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.MATRIX
        show(holder.background, slide.image)
        if (slide.card != null) {
            holder.card.visibility = ImageView.VISIBLE
            show(holder.card, slide.card)
        } else {
            holder.card.visibility = ImageView.GONE
            holder.card.setImageDrawable(null)
        }
    }

    @SuppressLint("DiscouragedApi")
    private fun show(view: ImageView, image: String) {
        val res = context.resources.getIdentifier(image, "drawable", context.packageName)
        if (res != 0) {
            Glide.with(view).clear(view)
            view.setImageResource(res)
        } else {
            Glide.with(view).load(image).dontTransform().into(view)
        }
    }

    /** Crops its image to fill the view, keeping the focus point (0..1 of the image) in view. */
    class FocusImageView(context: Context) : AppCompatImageView(context) {
        var focusX = 0.5f
        var focusY = 0.5f

        override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
            val changed = super.setFrame(l, t, r, b)
            updateMatrix()
            return changed
        }

        override fun setImageDrawable(drawable: Drawable?) {
            super.setImageDrawable(drawable)
            updateMatrix()
        }

        private fun updateMatrix() {
            val d = drawable ?: return
            if (scaleType != ScaleType.MATRIX || width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
            val scale = maxOf(width / d.intrinsicWidth.toFloat(), height / d.intrinsicHeight.toFloat())
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            matrix.postTranslate((width - d.intrinsicWidth * scale) * focusX, (height - d.intrinsicHeight * scale) * focusY)
            imageMatrix = matrix
        }
    }
}
