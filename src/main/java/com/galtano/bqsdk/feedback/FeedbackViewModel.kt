/*
 * Sends user feedback and uploads feedback images through the injected NetworkDataSetting. Each
 * request runs in its own coroutine in viewModelScope, so pending work stops when the ViewModel is
 * cleared. setFeedback only logs its outcome, while uploadFeedbackImage hands the result to caller
 * callbacks.
 */
package com.galtano.bqsdk.feedback

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtano.bqsdk.network.NetworkDataSetting
import com.galtano.bqsdk.network.response.FeedbackResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FeedbackViewModel(
    private val networkDataSource: NetworkDataSetting,
    private val contentResolver: ContentResolver
) : ViewModel() {

    private val _feedback = MutableStateFlow<Any?>(null)
    val feedback: StateFlow<Any?> = _feedback

    /**
     * Returns at once and gives the caller no outcome: a false result or a thrown exception from
     * the network call is only written to the log.
     */
    fun setFeedback(
        feedbackFullName: String,
        feedbackEmail: String,
        feedbackType: String,
        feedbackDescription: String,
        feedbackImageUrl: List<String>,
        appId: String,
        appVersion: String,
        appName: String,
        deviceId: String
    ) {
        viewModelScope.launch {
            try {
                // The URL list is flattened to one comma-separated string, so ["a.png", "b.png"]
                // becomes "a.png,b.png" and an empty list becomes an empty string, while rating
                // and topDiffScreen are always sent empty.
                val feedbackResponse = FeedbackResponse(
                    deviceId = appId,
                    rating = "",
                    deviceType = appVersion,
                    feedbackType = appName,
                    feedbackDescription = deviceId,
                    name = feedbackFullName,
                    email = feedbackEmail,
                    category = feedbackType,
                    question = feedbackDescription,
                    screenShot = feedbackImageUrl.joinToString(","),
                    topDiffScreen = ""
                )


                val success = networkDataSource.submitFeedback(feedbackResponse)

                if (success) {
                    Log.d("FeedbackViewModel", "Feedback submitted successfully: ${feedbackResponse}")
                } else {
                    Log.d("FeedbackViewModel", "Failed to submit feedback: ${feedbackResponse}")
                }
            } catch (e: Exception) {
                Log.e("FeedbackViewModel", "Error submitting feedback: ${e.message}", e)
            }
        }
    }

    fun uploadFeedbackImage(uri: Uri, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
        viewModelScope.launch {
            try {
                val imageUrl = networkDataSource.upload(uri, contentResolver)
                Log.d("FeedbackViewModel", "Upload image URL: $imageUrl")
                // Both callbacks run inside the launched coroutine, so neither is called if the
                // scope is cancelled before the upload returns.
                onSuccess(imageUrl.toString())
            } catch (e: Exception) {
                // Cancellation is rethrown so that clearing the ViewModel ends the coroutine
                // rather than being reported to onError.
                if (e is CancellationException) throw e
                Log.e("FeedbackViewModel", "Exception during image upload: ${e.message}", e)
                onError(e)
            }
        }
    }
}
