/*
 * Optional text safety notes for pets, edible use and indoor use.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class TreatmentSafety(
    val pets: String? = null,
    val edible: String? = null,
    val indoorUse: String? = null,
)
