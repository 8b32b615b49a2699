package com.galtano.bqsdk.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.galtano.bqsdk.R

/**
 * StarView
 *
 * A custom view representing a star icon that can toggle between selected and unselected states.
 * It extends AppCompatImageView to apply the star's state changes dynamically.
 *
 * Features:
 * - Dynamically loads an image based on the selected state.
 * - Toggles its state when clicked.
 * - Provides an option to programmatically set the selected state.
 */
class StarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var isStarSelected: Boolean = false  // Holds the selected state of the star

    /**
     * The initial drawable is set here, so an unselected star shows before any click or
     * setSelectedState call.
     */
    init {
        // Initialize UI when the view is created
        updateImage()
        setupClickListener()
    }

    /**
     * Sets up the click listener to toggle the selected state when clicked.
     * Ensures the view is clickable and focusable.
     */
    private fun setupClickListener() {
        // Each click flips the state; setting another click listener on this view replaces this
        // toggle.
        setOnClickListener { toggleSelection() }
        isClickable = true
        isFocusable = true
    }

    /**
     * Updates the image source based on the selected state.
     */
    private fun updateImage() {
        // The drawable is reloaded from resources on every state change.
        val imageRes = if (isStarSelected) R.drawable.selected_star else R.drawable.unselected_star
        setImageDrawable(ContextCompat.getDrawable(context, imageRes))
    }

    /**
     * Toggles the selected state and updates the image accordingly.
     */
    private fun toggleSelection() {
        isStarSelected = !isStarSelected
        updateImage()
    }

    /**
     * Returns whether the star is currently selected.
     * @return Boolean indicating the selection state.
     */
    fun isStarSelected(): Boolean = isStarSelected

    /**
     * Programmatically sets the selected state and updates the image.
     * @param selected Boolean indicating whether the star should be selected.
     */
    fun setSelectedState(selected: Boolean) {
        // This sets the state directly rather than flipping it, so repeating the same value leaves
        // the star unchanged.
        isStarSelected = selected
        updateImage()
    }

}
