/*
 * Pairs a question with its description text in a plant's faq list; both default to null.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class PlantFaq(
    val question: String? = null,
    val description: String? = null
)
