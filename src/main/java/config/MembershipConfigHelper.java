/*
 * Wraps the shared MemberShipResponse lookups. The banner config key is built from a fixed prefix
 * plus BSDKInitialize.sunfix, the IAP config key is BConstants.IAP_CONFIG, and each lookup is
 * narrowed by the enum's key.
 */
package config;

import com.galtano.bqsdk.BSDKInitialize;
import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.membership.MemberShipBannerAdsResponse;
import com.galtano.bqsdk.membership.MemberShipIAPResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;

/**
 * Reads the membership remote configs for one screen or feature. Null when none is configured.
 */
public class MembershipConfigHelper {

    public static MemberShipBannerAdsResponse getBannerAds(BannerScreen screen) {
        return MemberShipResponse.getInstance().getBannerResponse("bq_banner_config_" + BSDKInitialize.sunfix, screen.getKey());
    }

    public static MemberShipIAPResponse getIapResponse(PremiumFeature feature) {
        return MemberShipResponse.getInstance().getIAPResponse(BConstants.IAP_CONFIG, feature.getKey());
    }
}
