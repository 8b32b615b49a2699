/*
 * One treatment option; every field is nullable and defaults to null, allowing partial data.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class Treatment(
    val name: String? = null,
    val kind: String? = null,
    val steps: List<String>? = null,
    val repeatDays: Int? = null,
    val whenNotToUse: List<String>? = null,
    val safety: TreatmentSafety? = null,
)
