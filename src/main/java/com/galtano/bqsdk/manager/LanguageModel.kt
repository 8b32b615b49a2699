package com.galtano.bqsdk.manager

import androidx.annotation.DrawableRes

/**
 * One row of the language list: the language, its flag and its name written in that language.
 */
data class LanguageModel(
    val id: LanguageId,
    @DrawableRes val resFlag: Int,
    val name: String
)
