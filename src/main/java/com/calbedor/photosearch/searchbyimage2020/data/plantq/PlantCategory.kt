/*
 * Describes one entry of a plant's categories list; each field defaults to null.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class PlantCategory(
    val id: String? = null,
    val name: String? = null,
    val title: String? = null
)
