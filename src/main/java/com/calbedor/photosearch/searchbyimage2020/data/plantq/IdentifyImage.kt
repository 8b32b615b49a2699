/*
 * Carries one required image URL, which Gson writes under the key image_url.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

import com.google.gson.annotations.SerializedName

data class IdentifyImage(
    @SerializedName("image_url")
    val imageUrl: String
)
