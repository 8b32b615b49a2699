/*
 * Wraps NetworkUtils.isNetworkConnected around a held Context for connectivity checks.
 */
package com.galtano.bqsdk.utils

import android.content.Context

class NetworkMonitor(private val context: Context) {
    fun isConnected(): Boolean = NetworkUtils.isNetworkConnected(context)
}
