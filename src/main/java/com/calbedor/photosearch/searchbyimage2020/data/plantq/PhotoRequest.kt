/*
 * Pairs an optional part with an optional why, both defaulting to null.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class PhotoRequest(
    val part: String? = null,
    val why: String? = null
)
