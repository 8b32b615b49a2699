package com.galtano.bqsdk.admob.v2

import android.app.Application
import com.galtano.bqsdk.utils.NetworkUtils

/**
 * Checks the loaders make before requesting an ad.
 */
class AdCheckUp(private val application: Application) {

    fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isNetworkConnected(application)
    }
}
