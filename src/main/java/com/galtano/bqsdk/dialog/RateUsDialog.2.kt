package com.galtano.bqsdk.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView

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
