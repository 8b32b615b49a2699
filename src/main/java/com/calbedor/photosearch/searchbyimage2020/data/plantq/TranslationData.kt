/*
 * Reply text and finishReason; translation() rejects truncated or blank content.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class TranslationData(
    val content: String? = null,
    val finishReason: String? = null,
)
