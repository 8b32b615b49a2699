package com.galtano.bqsdk.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import com.galtano.bqsdk.R
import com.galtano.bqsdk.databinding.BgsdkDialogRateCenterStyleBinding

/**
 * The layout is inflated without a parent and becomes the whole content view in setupWindow.
 */
class RateUsDialog(
    context: Context,
    private val onSubmitRatingListener: OnSubmitRatingListener
) : Dialog(context) {

    /**
     * Receives currentRating as stored. Values set through setInitialRating are passed on
     * unclamped.
     */
    interface OnSubmitRatingListener {
        fun onSubmitRating(rating: Int)
    }

    private val binding: BgsdkDialogRateCenterStyleBinding =
        BgsdkDialogRateCenterStyleBinding.inflate(LayoutInflater.from(context))
    
    private var currentRating = 0
    private var isAnimating = false
    private var hasAnimatedOnInit = false // Track if we've already animated on init
    
    // Star views, created lazily
    private val stars: List<ImageView> by lazy {
        listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)
    }

    /**
     * Order matters: requestWindowFeature must run before setContentView, and listeners need the
     * inflated stars.
     */
    init {
        setupWindow()
        setupListeners()
        // Plays the five-star intro once, then leaves the rating at 0, so the button stays
        // disabled until a star is tapped.
        applyRating(0, true) // Start with no rating and play the intro animation
    }
    
    /**
     * Animation for stars
     */
    private fun animateStars(rating: Int) {
        isAnimating = true
        
        val animators = mutableListOf<Animator>()
        
        // Get colors
        val colorUnselected = binding.root.context.getColor(R.color.star_unselected_tint)
        val colorSelected = binding.root.context.getColor(R.color.star_selected_tint)
        
        // Reset all stars to unselected state before animation
        stars.forEach { star ->
            star.setImageResource(R.drawable.unselected_star)
            star.colorFilter = PorterDuffColorFilter(colorUnselected, PorterDuff.Mode.SRC_ATOP)
            star.scaleX = 1f
            star.scaleY = 1f
            star.rotation = 0f
            star.rotationY = 0f
        }
        
        // Index of the last star to animate
        val starsToAnimate = rating.coerceAtMost(stars.size) - 1
        
        // Scale and color animation for the first stars (at most four)
        for (i in 0..starsToAnimate.coerceAtMost(3)) {
            val star = stars[i]
            
            // Scale animation
            val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                star,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f)
            ).apply {
                duration = 200
            }
            
            // Bounce back animation
            val bounceBackAnimator = ObjectAnimator.ofPropertyValuesHolder(
                star,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1f)
            ).apply {
                duration = 200
            }
            
            // Combine scale animations
            val scaleSequence = AnimatorSet().apply {
                playSequentially(scaleAnimator, bounceBackAnimator)
            }
            
            // Color transition
            val colorAnimator = star.animateColor(
                colorUnselected,
                colorSelected,
                200,
                null
            )
            
            // Play scale and color animations together
            animators.add(AnimatorSet().apply {
                playTogether(scaleSequence, colorAnimator)
            })
        }
        
        // Special animation for the last star (5th star) when rating is 5
        if (rating >= 5 && stars.size >= 5) {
            val lastStar = stars[4]
            
            // Spin animation
            val spinAnimator = ObjectAnimator.ofFloat(lastStar, "rotation", 0f, 360f).apply {
                duration = 1000 // Slower spin
            }
            
            // Simultaneous scale animation
            val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                lastStar,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f)
            ).apply {
                duration = 500 // Slower scale
            }
            
            // Bounce back animation (after scale)
            val bounceBackAnimator = ObjectAnimator.ofPropertyValuesHolder(
                lastStar,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1f)
            ).apply {
                duration = 500 // Slower bounce back
            }
            
            val postSpinSequence = AnimatorSet().apply {
                playSequentially(scaleAnimator, bounceBackAnimator)
            }
            
            // Color transition for last star - slower
            val colorAnimator = lastStar.animateColor(
                colorUnselected,
                colorSelected,
                1000, // Slower color change
                null
            )
            
            // Play all animations together - spin, scale, and color
            animators.add(AnimatorSet().apply {
                playTogether(spinAnimator, postSpinSequence, colorAnimator)
            })
        }
        
        // Sequentially play the animation of each star (wave effect)
        val animatorSet = AnimatorSet()
        // Each star waits for the previous one: four stars at 400 ms each plus 1000 ms for the
        // fifth gives about 2.6 s for the intro.
        animatorSet.playSequentially(animators)
        
        // Restore the final star state when the animation ends
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                // Make sure the state of the rating is correct after the animation
                if (currentRating > 0) {
                    stars.forEachIndexed { index, star ->
                        star.setImageResource(
                            if (index < currentRating) R.drawable.selected_star
                            else R.drawable.unselected_star
                        )
                        star.colorFilter = null
                        star.scaleX = 1f
                        star.scaleY = 1f
                        star.rotation = 0f // Reset rotation as well
                        star.rotationY = 0f // Reset 3D rotation
                    }
                } else {
                    stars.forEach { star ->
                        star.setImageResource(R.drawable.unselected_star)
                        star.colorFilter = null
                        star.scaleX = 1f
                        star.scaleY = 1f
                        star.rotation = 0f
                        star.rotationY = 0f
                    }
                }
            }
        })
        
        animatorSet.start()
    }

    /**
     * Transforms are reset first so a tap mid-animation does not leave a star scaled or rotated.
     */
    private fun applyRating(rating: Int, animate: Boolean = false) {
        // Reset star transforms
        stars.forEach { star ->
            star.scaleX = 1f
            star.scaleY = 1f
            star.rotation = 0f
            star.rotationY = 0f
        }
        
        // The hasAnimatedOnInit flag limits the animation to the first call. Later calls with
        // animate = true take the plain branch.
        if (animate && !hasAnimatedOnInit) {
            // Reset stars to unselected state before animation
            stars.forEach { star ->
                star.setImageResource(R.drawable.unselected_star)
            }
            hasAnimatedOnInit = true // Mark that we've animated on init
            // Animates all five regardless of the rating passed in. The rating itself is applied
            // by updateTextsAndButton below.
            animateStars(5) // Always animate up to 5 stars on init
        } else {
            currentRating = rating
            stars.forEachIndexed { i, star ->
                star.setImageResource(
                    if (i < rating) R.drawable.selected_star else R.drawable.unselected_star
                )
            }
        }
        updateTextsAndButton(rating)
    }

    private fun setupListeners() {
        stars.forEachIndexed { index, star ->
            star.setOnClickListener {
                applyRating(index + 1, false)
            }
        }
        binding.btnRate.setOnClickListener {
            // Redundant with the disabled button at 0, but it also stops submission if the button
            // is re-enabled elsewhere.
            if (currentRating > 0) {
                onSubmitRatingListener.onSubmitRating(currentRating)
                dismiss()
            }
        }
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun updateTextsAndButton(rating: Int) {
        // Overwrites currentRating on every path, including the intro, where it is set to 0.
        currentRating = rating
        // 0 and any value of 5 or above share the same text. Negative ratings show an empty
        // string.
        binding.tvBestWeCanGet.text = when (rating) {
            0 -> "The best we can get :)"
            1 -> "Not great…"
            2 -> "Could be better"
            3 -> "It’s okay :)"
            4 -> "We’re happy you like it!"
            in 5..Int.MAX_VALUE -> "The best we can get :)"
            else -> ""
        }
        binding.btnRate.text = if (rating >= 5) "Rate on Google" else "Rate Now"
        val enable = rating > 0
        binding.btnRate.isEnabled = enable
        binding.btnRate.alpha = if (enable) 1f else 0.4f
    }
    
    /**
     * Set the initial rating value
     * @param rating The rating to show
     */
    fun setInitialRating(rating: Int) {
        // Values above 5 mark all five stars but are stored and submitted as given.
        applyRating(rating, false) // Just set the rating without animation
    }
}

fun ImageView.animateColor(colorFrom: Int, colorTo: Int, duration: Long, onEnd: (() -> Unit)? = null): ObjectAnimator {
    // ArgbEvaluator blends each colour channel separately; plain int interpolation between two
    // packed ARGB values would pass through unrelated colours.
    val colorAnimation = ObjectAnimator.ofInt(this, "colorFilter", colorFrom, colorTo)
    colorAnimation.duration = duration
    colorAnimation.setEvaluator(ArgbEvaluator())
    colorAnimation.addUpdateListener { animator ->
        val animatedValue = animator.animatedValue as Int
        setColorFilter(PorterDuffColorFilter(animatedValue, PorterDuff.Mode.SRC_ATOP))
    }
    // onEnd is attached only when given, and it also runs if the animation is cancelled.
    if (onEnd != null) colorAnimation.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }
    })
    // The animator is returned unstarted, so the caller must call start().
    return colorAnimation
}
