package com.galtano.bqsdk.network.response

/**
 * A feedback entry sent to the settings server; screenShot holds the uploaded image URLs,
 * comma-separated.
 */
data class FeedbackResponse(
    val deviceId: String,
    val rating: String,
    val deviceType: String,
    val feedbackType: String,
    val feedbackDescription: String,
    val name: String,
    val email: String,
    val category: String,
    val question: String,
    val screenShot: String,
    val topDiffScreen: String
)
