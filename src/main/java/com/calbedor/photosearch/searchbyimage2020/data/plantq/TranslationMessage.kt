/*
 * One chat message, pairing a role with its text content.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class TranslationMessage(val role: String, val content: String)
