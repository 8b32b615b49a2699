package access

import android.app.Activity
import com.galtano.bqsdk.admob.v2.AdsManager

/** Called before another app (the camera) is opened: the return to this app shows no app-open ad. */
object ExternalLaunch {
    fun prepare(activity: Activity) {
        AdsManager.getInstance().setShouldShowOpenAds(false)
    }
}
