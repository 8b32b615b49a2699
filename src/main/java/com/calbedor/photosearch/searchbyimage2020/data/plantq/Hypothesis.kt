/*
 * Holds one candidate result; every field is nullable and defaults to null, so sparse input still
 * builds.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

import com.google.gson.JsonElement

/**
 * boundingBox stays a raw Gson JsonElement, so its shape isn't fixed here.
 */
data class Hypothesis(
    val name: String? = null,
    val displayName: String? = null,
    val kind: String? = null,
    val severity: String? = null,
    val confidence: Double? = null,
    val evidence: List<String>? = null,
    val boundingBox: JsonElement? = null,
    val treatments: List<Treatment>? = null
)
