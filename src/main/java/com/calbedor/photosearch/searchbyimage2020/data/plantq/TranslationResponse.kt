package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class TranslationResponse(val success: Boolean = false, val data: TranslationData? = null) {

    /**
     * Returns the translated text or throws explaining why none is available. A finishReason of
     * "max_tokens" or "length" means the output was cut off, which is reported as an error.
     */
    fun translation(): String {
        // Checked before data, so a failed call never yields content.
        if (!success) throw IllegalStateException("Translation service rejected the request")
        val payload = data ?: throw IllegalArgumentException("Empty translation response")
        // Lowercasing makes "LENGTH" match too; a null reason passes.
        if (payload.finishReason?.lowercase() in listOf("max_tokens", "length")) {
            throw IllegalStateException("Translation response was truncated")
        }
        // Whitespace-only content fails like missing content.
        return payload.content?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("Empty translation response")
    }
}
