/*
 * Shows a fixed set of onboarding slides in a RecyclerView, and each position takes the same index
 * from the image list and from the body text list. Binding a holder sets its image and text and
 * hides its ad frame. While the adapter is attached to a RecyclerView, it collects selectedPage on
 * the main thread and copies each new page into previous. Detaching cancels that collection.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.databinding.SliderLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OnBoardSlideAdapter(private val selectedPage: StateFlow<Int>) :
    RecyclerView.Adapter<OnBoardSlideAdapter.ViewHolder>() {
    private lateinit var context: Context
    private var image = listOf(
        R.drawable.img_onboard1, R.drawable.img_onboard2,
        R.drawable.img_onboard3, R.drawable.img_onboard4
    )

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = SliderLayoutBinding.bind(itemView)
        var sliderImage: ImageView = binding.imgGuideLine
        var tvBody: TextView = binding.tvBody
        var adFullFrame: ViewGroup = binding.adFullFrame
    }

    private var body = listOf(
        "Search all in one place, ad-free",
        "Quick image finder, with smart image search",
        "Search many engines",
        "Easily find the product image"
    )
    var previous = 0
    private var collectJob: Job? = null
    /**
     * The count comes from the image list alone, so body needs at least as many entries; with four
     * of each, positions 0 to 3 are bound.
     */
    private val itemCount = image.size
    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.sliderImage.setImageResource(image[position])
        holder.tvBody.text = body[position]
        // INVISIBLE rather than GONE keeps the frame's space in the slide layout.
        holder.adFullFrame.visibility = View.INVISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // The throwaway LinearLayout only supplies layout params for the inflated root; with
        // attachToRoot false the view is not added to it.
        val view =
            LayoutInflater.from(context).inflate(R.layout.slider_layout, LinearLayout(context), false)
        return ViewHolder(view)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The collector runs while the adapter is attached. It only mirrors the latest page into
        // previous.
        collectJob?.cancel()
        // The scope has no lifecycle of its own, so the stored job is the only handle for stopping
        // it. StateFlow hands a new collector its current value at once, so previous is set as
        // soon as collection starts.
        collectJob = CoroutineScope(Dispatchers.Main).launch {
            selectedPage.collect {
                if (it != previous) {
                    previous = it
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        collectJob?.cancel()
        collectJob = null
    }
}
