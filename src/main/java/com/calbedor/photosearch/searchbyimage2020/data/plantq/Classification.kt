/*
 * Taxonomic ranks of a plant, each nullable and null when not supplied.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class Classification(
    val family: String? = null,
    val genus: String? = null,
    val order: String? = null,
    val cls: String? = null,
    val phylum: String? = null
)
