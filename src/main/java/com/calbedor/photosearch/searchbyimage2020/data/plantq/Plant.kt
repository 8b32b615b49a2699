package com.calbedor.photosearch.searchbyimage2020.data.plantq

/**
 * Plant details; every field is optional and defaults to null.
 */
data class Plant(
    val id: String? = null,
    val name: String? = null,
    val botanicalName: String? = null,
    val easyToGrow: Boolean? = null,
    val airPurifying: Boolean? = null,
    val poisonousToHumans: Boolean? = null,
    val poisonousToAnimals: Boolean? = null,
    val height: String? = null,
    val categories: List<PlantCategory>? = null,
    val thumbnail: PlantImage? = null,
    val images: List<PlantImage>? = null,
    val scientificClassification: Classification? = null,
    val careRequirements: List<PlantContent>? = null,
    val data: List<PlantContent>? = null,
    val details: List<PlantContent>? = null,
    val faq: List<PlantFaq>? = null
)
