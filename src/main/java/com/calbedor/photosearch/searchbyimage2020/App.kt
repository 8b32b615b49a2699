package com.calbedor.photosearch.searchbyimage2020

import android.content.pm.ApplicationInfo
import android.util.Log
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.interfaces.OnInitListener
import com.galtano.bqsdk.notification.FcmTokenReporter
import com.galtano.bqsdk.share.SharePreferenceManager
import com.google.firebase.FirebaseApp
import crash.CrashCatcher
import x3.GeneratedComponentManager

/**
 * The app's start: hands the SDK its context, build and remote config defaults, then starts the SDK
 * (remote config, product lists, IAP store, app info). VIP is never decided here: it is read from the
 * SDK's preferences, where billing records it.
 */
class App : PageMultiDexApplication(), GeneratedComponentManager {
    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        v = this
        CrashCatcher.install(this)
        val start = System.currentTimeMillis()
        // Set before anything reads BConstants: its keys carry the suffix.
        BSDKInitialize.context = this
        BSDKInitialize.application = this
        BSDKInitialize.flavor = "prod"
        BSDKInitialize.buildType =
            if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"
        BSDKInitialize.sunfix = "prod"
        // Defaults until fetched values are activated: a first run goes language -> onboarding -> home.
        BSDKInitialize.remoteConfig = mapOf(
            "bq_splash_config_prod" to """{"is_show_language":true,"is_show_onboarding":true,"intern_ads_id":""}"""
        )
        sdkManager = SdkManager(this)
        BSDKInstance.getInstance().init(object : OnInitListener {
            override fun onInitListProductSuccess() {}

            override fun onInitListProductError(error: String?) {
                Log.d(TAG, "products: $error")
            }

            override fun onInitListIAPStoreSuccess() {
                storeInitTime = System.currentTimeMillis() - start
            }

            override fun onInitListIAPStoreError(error: String?) {
                Log.d(TAG, "IAP store: $error")
            }

            override fun onInitRemoteConfigSuccess() {
                remoteConfigTime = System.currentTimeMillis() - start
            }

            override fun onInitAppAttrSuccess() {}

            override fun onInitAppAttrError(error: String?) {
                attrErrorTime = System.currentTimeMillis() - start
                Log.d(TAG, "app info: $error")
            }
        }, "{}")
        // aapt merges no library manifests, so Firebase's init provider is not there to start Firebase.
        FirebaseApp.initializeApp(this)
        FcmTokenReporter.refreshCurrentToken(this)
    }

    companion object {
        private const val TAG = "App"

        /** The running Application. */
        @JvmField
        var v: App? = null

        /** Milliseconds from the app's start until each SDK start step reported (0 = not yet). */
        @JvmField
        var remoteConfigTime: Long = 0
        @JvmField
        var storeInitTime: Long = 0
        @JvmField
        var attrErrorTime: Long = 0

        @JvmStatic
        lateinit var sdkManager: SdkManager
            private set

        @JvmStatic
        fun getInstance(): App = v!!

        /** VIP as billing recorded it in the SDK's preferences. */
        @JvmStatic
        fun isVip(): Boolean = SharePreferenceManager.getInstance(v).isVipMember()

        /** Java callers reach the same value through PageMultiDexApplication.isPremium(). */
        fun isPremium(): Boolean = isVip()
    }
}
