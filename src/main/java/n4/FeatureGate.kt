package n4

import android.content.Context
import com.calbedor.photosearch.searchbyimage2020.App
import com.galtano.bqsdk.constants.BConstants
import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.share.SharePreferenceManager

/**
 * Decides whether a premium feature may run: always for VIP users; otherwise only while the
 * feature's IAP config (remote config, pos = feature) grants free uses: -1 for unlimited, else
 * more than the uses recorded so far.
 */
class FeatureGate(private val context: Context) {

    fun isAllowed(feature: String): Boolean {
        if (App.isVip()) return true
        val config = MemberShipResponse.getInstance().getIAPResponse(BConstants.IAP_CONFIG, feature)
            ?: return false
        return config.freeNumberUse == -1 ||
            config.freeNumberUse > SharePreferenceManager.getInstance(context).getFreeNumberUseCount(feature)
    }

    /** Counts one use of [feature] against its free uses. */
    fun recordUse(feature: String) {
        if (!App.isVip()) SharePreferenceManager.getInstance(context).setFreeNumberUseCount(feature)
    }
}
