package com.galtano.bqsdk.utils

import android.util.Log

object LogUtils {

    // Function to log multiple variables with their names inline
    fun logVariablesInline(tag: String, vararg variables: Pair<String, Any?>) {
        // Produces e.g. "id: 7, name: null"; null values print as null.
        val message = variables.joinToString(", ") { "${it.first}: ${it.second ?: "null"}" }
        Log.d(tag, message)
    }
}
