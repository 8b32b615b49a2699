/*
 * Bundles one onboarding page's image, title and description resources with optional eyebrow, hero
 * layout and emphasis settings.
 */
package com.galtano.bqsdk.intro

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * Defaulted resource ids are 0; Java callers may omit trailing defaulted arguments.
 */
data class BQOnboardingPage @JvmOverloads constructor(
    @param:DrawableRes val imageRes: Int,
    @param:StringRes val titleRes: Int,
    @param:StringRes val descriptionRes: Int,
    @param:StringRes val eyebrowRes: Int = 0,
    @param:LayoutRes val heroLayoutRes: Int = 0,
    val emphasisHero: Boolean = false,
)
