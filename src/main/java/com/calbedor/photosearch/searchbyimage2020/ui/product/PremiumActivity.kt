package com.calbedor.photosearch.searchbyimage2020.ui.product

import android.os.Bundle
import com.calbedor.photosearch.searchbyimage2020.ui.BaseActivity
import com.galtano.bqsdk.constants.BConstants
import com.galtano.bqsdk.membership.MemberShipResponse

/**
 * The premium offer a locked feature opens. This version's offers are the app's paywalls, so it
 * opens the one the feature's IAP config names (BaseActivity.showBilling, the standard paywall
 * when none is named) and closes. [EXTRA_TAB] carries the offer asked for: one-time or coins.
 */
class PremiumActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val feature = intent.getStringExtra(EXTRA_FEATURE).orEmpty()
        val config = MemberShipResponse.getInstance().getIAPResponse(BConstants.IAP_CONFIG, feature)
        showBilling(config?.billingScreen.orEmpty(), feature)
        finish()
    }

    companion object {
        const val EXTRA_TAB = "premium_tab"
        const val EXTRA_FEATURE = "premium_feature"
        const val TAB_ONE_TIME = 0
        const val TAB_COINS = 1
    }
}
