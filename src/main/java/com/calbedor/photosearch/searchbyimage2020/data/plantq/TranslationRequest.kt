/*
 * Chat request body; temperature defaults to 0, maxTokens to 4096.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class TranslationRequest(
    val messages: List<TranslationMessage>,
    val temperature: Int = 0,
    val maxTokens: Int = 4096,
)
