/*
 * IdentifyResponse.plantName reads both nullable fields here when resolving a name.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class IdentifyResult(
    val plant: Plant? = null,
    val identifiedName: String? = null
)
