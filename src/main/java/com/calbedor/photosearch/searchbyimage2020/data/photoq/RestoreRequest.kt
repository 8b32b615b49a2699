/*
 * Gson-serialized body holding an image URL and three processing flags under snake_case keys.
 */
package com.calbedor.photosearch.searchbyimage2020.data.photoq

import com.google.gson.annotations.SerializedName

data class RestoreRequest(
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("process_scratch") val processScratch: Boolean = true,
    @SerializedName("face_restore") val faceRestore: Boolean = true,
    @SerializedName("high_resolution") val highResolution: Boolean = false
)
