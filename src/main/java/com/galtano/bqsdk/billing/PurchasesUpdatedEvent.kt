/*
 * Holds one purchases-update result; timeMs defaults to the wall-clock time at construction.
 */
package com.galtano.bqsdk.billing

import com.android.billingclient.api.Purchase

data class PurchasesUpdatedEvent(
    val responseCode: Int,
    val debugMessage: String?,
    val purchases: List<Purchase>?,
    val timeMs: Long = System.currentTimeMillis(),
)
