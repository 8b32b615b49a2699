/*
 * Text block reused by a plant's careRequirements, data and details lists; fields default to null.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class PlantContent(
    val name: String? = null,
    val title: String? = null,
    val shortDescription: String? = null,
    val description: String? = null
)
