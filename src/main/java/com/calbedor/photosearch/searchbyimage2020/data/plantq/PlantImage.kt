/*
 * Holds one optional image URL, null when no URL is given.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class PlantImage(val url: String? = null)
