/*
 * Gson-parsed follow-up question whose options come from an options or choices key, kept as raw
 * JsonElements of any shape.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class FollowUpQuestion(
    val id: String? = null,
    val key: String? = null,
    val question: String? = null,
    val text: String? = null,
    @SerializedName(value = "options", alternate = ["choices"]) val options: List<JsonElement>? = null
)
