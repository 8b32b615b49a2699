@file:JvmName("BundleExt")

package com.galtano.bqsdk.utils

import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Reified T supplies the class for the typed getter on API 33+. Older versions cast with as?, so a
 * value of another type returns null instead of throwing.
 */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    // reified keeps the type information at runtime
    SDK_INT >= 33 -> getParcelable(key, T::class.java)

    // Deprecated
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

/**
 * On older versions the list is returned without checking its element type.
 */
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): java.util.ArrayList<T>? = when {
    // reified keeps the type information at runtime
    SDK_INT >= 33 -> getParcelableArrayList(key, T::class.java)

    // Deprecated
    else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    // reified keeps the type information at runtime
    SDK_INT >= 33 -> getSerializable(key, T::class.java)

    // Deprecated
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T
}
