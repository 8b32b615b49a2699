/*
 * Gson-serialized diagnosis request: an image URL, an optional botanical name and optional answers
 * keyed by string.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

import com.google.gson.annotations.SerializedName

data class DiagnoseRequest(
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("botanical_name") val botanicalName: String? = null,
    val answers: Map<String, String>? = null
)
