/*
 * Gson-serialized body holding an image URL and an integer scale.
 */
package com.calbedor.photosearch.searchbyimage2020.data.photoq

import com.google.gson.annotations.SerializedName

data class EnhanceRequest(
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("scale") val scale: Int
)
