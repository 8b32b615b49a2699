/*
 * Asks Google Play for a ReviewInfo and, on success, launches the in-app review flow over the
 * given activity, only logging failures. The launch must wait for the request, since it needs that
 * ReviewInfo.
 */
package com.galtano.bqsdk.googleplay

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewHelper(private val context: Context) {
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(context)

    companion object {
        private const val TAG = "InAppReviewHelper"
    }

    fun launchReviewFlow(activity: Activity) {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                // Completion is logged whether or not the review dialog was actually shown, as the
                // Play review API does not report that.
                flow.addOnCompleteListener {
                    Log.d(TAG, "Review flow completed")
                }
            } else {
                Log.e(TAG, "Error requesting review flow", task.exception)
            }
        }
    }
}
