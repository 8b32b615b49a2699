package r8

import com.galtano.bqsdk.constants.BConstants
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse
import com.galtano.bqsdk.membership.MemberShipResponse

/** The native ad placements of the remote native config, by position; null when there is none. */
object NativeAdProvider {

    fun get(position: Int): MemberShipNativeAdsResponse? =
        MemberShipResponse.getInstance().getMemberShipNativeAds(BConstants.NATIVE_CONFIG)?.getOrNull(position)
}
