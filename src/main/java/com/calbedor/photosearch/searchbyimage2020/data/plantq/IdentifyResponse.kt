package com.calbedor.photosearch.searchbyimage2020.data.plantq

/**
 * Every field defaults to null. plantName() returns null only when all four name sources are null
 * or blank.
 */
data class IdentifyResponse(
    val outcome: String? = null,
    val logId: String? = null,
    val result: IdentifyResult? = null,
    val identifiedName: String? = null
) {
    /**
     * Best-effort plant name resolver. Checks nested `result.plant.name` first,
     * then `result.plant.botanicalName`, then the top-level `identifiedName`,
     * then `result.identifiedName`. Blank values are skipped.
     */
    fun plantName(): String? =
        result?.plant?.name?.takeIf { it.isNotBlank() }
            ?: result?.plant?.botanicalName?.takeIf { it.isNotBlank() }
            ?: identifiedName?.takeIf { it.isNotBlank() }
            ?: result?.identifiedName?.takeIf { it.isNotBlank() }
}
