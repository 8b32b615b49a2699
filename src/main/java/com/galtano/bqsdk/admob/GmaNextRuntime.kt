/*
 * Runs the ads SDK's initialization once for the whole process and picks the ad unit ID for each
 * format. whenReady queues callbacks and starts initializeSdk on a single-thread worker. Success,
 * or any thrown error, is posted back to the main thread, where finishInitialization drains the
 * queue. The pending list and both flags are touched only on the main looper, so they need no
 * locking.
 */
package com.galtano.bqsdk.admob

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import sdk.AdsInitializer

import common.ConsentState
import common.MaxAdContentRating
import common.RequestConfiguration

import initialization.InitConfig

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object GmaNextRuntime {
    enum class Format { APP_OPEN, INTERSTITIAL, REWARDED, BANNER, NATIVE }

    private val main = Handler(Looper.getMainLooper())
    private val worker: ExecutorService = Executors.newSingleThreadExecutor()
    // Success and failure callbacks of every whenReady call made before initialization finished.
    private val pending = ArrayList<Pair<() -> Unit, (Throwable) -> Unit>>()
    /**
     * Set from the first queued whenReady until finishInitialization runs, so later callers join
     * the queue instead of starting a second initialization.
     */
    private var initializing = false
    /**
     * Set only on success; after a failure both flags are false, so the next whenReady starts
     * initialization again.
     */
    private var initialized = false

    fun adUnitId(context: Context, configuredId: String, format: Format): String {
        // Packages whose name ends in ".dev" get the fixed ID for that format from testAdUnitIds;
        // every other package keeps configuredId.
        if (!context.packageName.endsWith(".dev")) return configuredId
        return testAdUnitIds.getValue(format)
    }

    @JvmOverloads
    fun whenReady(context: Context, onReady: () -> Unit, onFailure: (Throwable) -> Unit = {}) {
        // Re-posts itself to the main thread, because pending and the flags are only read and
        // written there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post { whenReady(context, onReady, onFailure) }
            return
        }
        if (initialized) {
            onReady()
            return
        }
        pending.add(Pair(onReady, onFailure))
        if (!initializing) {
            initializing = true
            val applicationContext = context.applicationContext
            worker.execute { initializeSdk(applicationContext) }
        }
    }

    private fun initializeSdk(context: Context) {
        runCatching {
            val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData
            val applicationId = metaData?.getString("com.google.android.gms.ads.APPLICATION_ID")
                ?: error("AdMob application ID missing from AndroidManifest.xml")
            val requestConfiguration = RequestConfiguration(
                MaxAdContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED,
                mutableListOf("B3EEABB8EE11C2BE770B684D95219ECB"),
                ConsentState.DEFAULT,
            )
            AdsInitializer.initialize(
                context,
                InitConfig(applicationId, true, requestConfiguration, Bundle()),
            ) {
                main.post { finishInitialization(null) }
            }
        }.onFailure { error -> main.post { finishInitialization(error) } }
    }

    private fun finishInitialization(error: Throwable?) {
        // Ignores a result that arrives when no initialization is in progress.
        if (!initializing) {
            return
        }
        initializing = false
        initialized = error == null
        if (error == null) {
            Log.i("GmaNextRuntime", "SDK and adapters initialized")
        } else {
            Log.e("GmaNextRuntime", "SDK initialization failed", error)
        }
        // The queue is copied and cleared before any callback runs, so a callback that calls
        // whenReady adds to a fresh queue rather than the one being iterated.
        val callbacks = pending.toList()
        pending.clear()
        if (initialized) {
            callbacks.forEach { it.first() }
            return
        }
        val throwable: Throwable = error ?: IllegalStateException("GMA Next initialization failed")
        callbacks.forEach { callback -> callback.second(throwable) }
    }

    private val testAdUnitIds = mapOf(
        Format.APP_OPEN to "ca-app-pub-3940256099942544/9257395921",
        Format.INTERSTITIAL to "ca-app-pub-3940256099942544/1033173712",
        Format.REWARDED to "ca-app-pub-3940256099942544/5224354917",
        Format.BANNER to "ca-app-pub-3940256099942544/9214589741",
        Format.NATIVE to "ca-app-pub-3940256099942544/2247696110",
    )
}
