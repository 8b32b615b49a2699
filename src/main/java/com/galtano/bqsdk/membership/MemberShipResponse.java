/*
 * Reads JSON strings from remote config and turns them into ad, purchase, splash and
 * premium-screen settings objects, plus lookup helpers that pick one entry by a key field. Each
 * public reader fetches its config string again and parses it from scratch on every call, so
 * nothing is cached and the shared getInstance object holds no state of its own. List readers
 * return a new list, or an empty list for an empty JSON array. They return null when parsing fails
 * or, for the readers of the IAP object, when the wanted field is missing or empty. The find-one
 * helpers build on these readers and return the first entry whose field equals the argument, or
 * null. Missing JSON keys fall back to the optX defaults of empty string, false or 0.
 */
package com.galtano.bqsdk.membership;

import android.util.Log;

import androidx.annotation.NonNull;

import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.firebase.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberShipResponse {
    /**
     * Created on the first getInstance call and reused after that; since it is a public field,
     * other code can also replace it directly.
     */
    public static MemberShipResponse instance;
    public static MemberShipResponse getInstance() {
        if (instance == null) {
            instance = new MemberShipResponse();
        }
        return instance;
    }

    /**
     * Only "hybrid" and "free_user" map to Hybrid and FREE; any other string, such as "premium",
     * gives PAID. A null config throws NullPointerException because a switch on a String
     * dereferences it.
     */
    public MemberType convertStringToMemberType(String config) {
        switch (config) {
            case "hybrid" :
                return MemberType.Hybrid;
            case "free_user" :
                return MemberType.FREE;
            default:
                return MemberType.PAID;
        }
    }



    public List<MemberShipBannerAdsResponse> getMemberShipBannerAds(String key) {

        try {
            // Expects a JSON array of objects. For example, [{"display_on":"home","is_show":true}]
            // yields one banner with that display_on, is_show true, preload false and every
            // numeric field 0, since each missing key takes its optX default.
            String configString = RemoteConfig.getString(key);
            List<MemberShipBannerAdsResponse> bannerAdsResponseList = new ArrayList<>();
            JSONArray adsArray = new JSONArray(configString);
            for (int i = 0; i < adsArray.length(); i++) {
                JSONObject adsObject = adsArray.getJSONObject(i);
                MemberShipBannerAdsResponse banner = new MemberShipBannerAdsResponse();
                banner.setAdUnitId(adsObject.optString("ad_unit_id"));
                banner.setDisplayOn(adsObject.optString("display_on"));
                banner.setShow(adsObject.optBoolean("is_show"));
                banner.setPreload(adsObject.optBoolean("preload"));
                banner.setNumberFallBack(adsObject.optLong("number_fall_back"));
                banner.setBackUpKey(adsObject.optString("back_up_key"));
                banner.setBackUpAdUnit(adsObject.optString("back_up_ad_unit"));
                banner.setAutoRefresh(adsObject.optLong("auto_refresh"));
                banner.setStyle(adsObject.optString("style"));

                bannerAdsResponseList.add(banner);
            }

            return bannerAdsResponseList;

        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns the first banner in config order whose display_on equals displayOn, so later entries
     * with the same display_on are never reached. Null means no match or a config that could not
     * be parsed.
     */
    public MemberShipBannerAdsResponse getBannerResponse(String key, String displayOn) {
        List<MemberShipBannerAdsResponse> bannerList = getMemberShipBannerAds(key);
        if (bannerList != null) {
            for (MemberShipBannerAdsResponse banner : bannerList) {
                if (banner.getDisplayOn().equals(displayOn)) {
                    return banner;
                }
            }
        }
        return null;
    }


    public List<MemberShipNativeAdsResponse> getMemberShipNativeAds(String key) {
        try {
            // Uses the same array-of-objects format as the banner reader, plus time_reload. style
            // stays a raw string here, and getNativeType turns it into a NativeStyle.
            String configString = RemoteConfig.getString(key);
            List<MemberShipNativeAdsResponse> nativeAdsResponseList = new ArrayList<>();
            JSONArray adsArray = new JSONArray(configString);
            for (int i = 0; i < adsArray.length(); i++) {
                JSONObject adsObject = adsArray.getJSONObject(i);
                MemberShipNativeAdsResponse nativeResponse = new MemberShipNativeAdsResponse();
                nativeResponse.setAdUnitId(adsObject.optString("ad_unit_id"));
                nativeResponse.setDisplayOn(adsObject.optString("display_on"));
                nativeResponse.setShow(adsObject.optBoolean("is_show"));
                nativeResponse.setTimeReload(adsObject.optLong("time_reload"));
                nativeResponse.setPreload(adsObject.optBoolean("preload"));
                nativeResponse.setNumberFallBack(adsObject.optLong("number_fall_back"));
                nativeResponse.setBackUpKey(adsObject.optString("back_up_key"));
                nativeResponse.setBackUpAdUnit(adsObject.optString("back_up_ad_unit"));
                nativeResponse.setAutoRefresh(adsObject.optLong("auto_refresh"));
                nativeResponse.setStyle(adsObject.optString("style"));

                nativeAdsResponseList.add(nativeResponse);
            }

            return nativeAdsResponseList;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Maps a style string to a NativeStyle: "lag", "lag_2" and "lag_3" give BIG, BIG2 and BIG3,
     * and "full" gives FULL_SCREEN. Any unlisted string, such as "big", falls back to MID, the
     * same result as "mid". A null argument throws NullPointerException from the String switch.
     */
    public NativeStyle getNativeType(String s) {
        switch (s) {
            case "small_2":
                return NativeStyle.SMALL2 ;
            case "small_3":
                return NativeStyle.SMALL3 ;
            case "no_media":
                return NativeStyle.NO_MEDIA ;
            case "small":
                return NativeStyle.SMALL ;
            case "mid":
                return NativeStyle.MID ;
            case "mid_2":
                return NativeStyle.MID2 ;
            case "mid_3":
                return NativeStyle.MID3 ;
            case "mid_4":
                return NativeStyle.MID4 ;
            case "lag":
                return NativeStyle.BIG ;
            case "lag_2":
                return NativeStyle.BIG2 ;
            case "lag_3":
                return NativeStyle.BIG3 ;
            case "onboarding" :
                return NativeStyle.ONBOARDING;
            case "full" :
                return NativeStyle.FULL_SCREEN;
            default:
                return NativeStyle.MID ;
        }
    }

    /**
     * Returns the first native entry whose display_on matches, or null, by the same first-wins
     * rule as getBannerResponse.
     */
    public MemberShipNativeAdsResponse getNativeAdsResponse(String key, String displayOn) {
        List<MemberShipNativeAdsResponse> nativesList = getMemberShipNativeAds(key);
        if (nativesList != null) {
            for (MemberShipNativeAdsResponse banner : nativesList) {
                if (banner.getDisplayOn().equals(displayOn)) {
                    return banner;
                }
            }
        }
        return null;
    }

    /**
     * An array of objects with only ad_unit_id, display_on, is_show and time_show; a missing
     * time_show reads as 0.
     */
    public List<MemberShipInternAdsResponse> getMemberShipInternRemoteConfig(String key) {
        try {
            String configString = RemoteConfig.getString(key);
            List<MemberShipInternAdsResponse> internAdsList = new ArrayList<>();
            JSONArray internAdsArray = new JSONArray(configString);
            for (int i = 0; i < internAdsArray.length(); i++) {
                JSONObject internJson = internAdsArray.getJSONObject(i);
                MemberShipInternAdsResponse internResponse = new MemberShipInternAdsResponse();
                internResponse.setAdUnitId(internJson.optString("ad_unit_id"));
                internResponse.setDisplayOn(internJson.optString("display_on"));
                internResponse.setIsShow(internJson.optBoolean("is_show"));
                internResponse.setTimeShow(internJson.optLong("time_show"));

                internAdsList.add(internResponse);
            }
            return internAdsList;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Always reads the fixed BConstants.INTERN_CONFIG key, unlike the banner and native lookups,
     * which take the key as an argument.
     */
    public MemberShipInternAdsResponse getInternAdsResponse(String displayOn) {
        List<MemberShipInternAdsResponse> internList = getMemberShipInternRemoteConfig(BConstants.INTERN_CONFIG);
        if (internList != null) {
            for (MemberShipInternAdsResponse banner : internList) {
                if (banner.getDisplayOn().equals(displayOn)) {
                    return banner;
                }
            }
        }
        return null;
    }

    /**
     * Only forwards to getInternAdsResponse, where the argument is compared against display_on.
     */
    public MemberShipInternAdsResponse getMemberShipInternAdsResponse(String bannerAds) {
        return  getInternAdsResponse(bannerAds);
    }

    /**
     * Returns true as soon as one premium_function entry has is_add_reward_number above zero; with
     * counts [0, 3] the loop stops at the second entry. A null or empty list gives false.
     */
    public boolean checkRewardCase() {
        boolean isReward = false;
        List<MemberShipIAPResponse> responseList =
                getMemberShipIAPResponse(BConstants.IAP_CONFIG);
        if (responseList == null) {
            return false;
        }
        for (MemberShipIAPResponse response : responseList) {
            if (response.getIsAddRewardNumber() > 0) {
                isReward = true;
                break;
            }
        }
        return isReward;
    }

    public List<MemberShipIAPResponse> getMemberShipIAPResponse(String key) {
        try {
            String config = RemoteConfig.getString(key);
            // Here the config is a JSON object, not an array, and the entries sit under its
            // premium_function field.
            JSONObject configObject = new JSONObject(config);
            List<MemberShipIAPResponse> iapResponseList = new ArrayList<>();
            // optString returns a nested JSON array as its JSON text and a string value as it is,
            // so the field may hold a real array or an array written inside a string; new
            // JSONArray below parses either.
            String functionStr = configObject.optString("premium_function");
            Log.d("MemberShip","getMemberShipIAPResponse " + functionStr);
            // A missing or empty premium_function skips parsing and falls through to the final
            // return null, not to an empty list.
            if (!functionStr.isEmpty()) {
                JSONArray functionArray = new JSONArray(functionStr);
                for (int i = 0; i < functionArray.length(); i++) {
                    JSONObject iapJson = functionArray.getJSONObject(i);
                    MemberShipIAPResponse iapResponse = new MemberShipIAPResponse();
                    iapResponse.setFreeNumberUse(iapJson.optInt("free_number_use"));
                    iapResponse.setOnlyShowSub(iapJson.optBoolean("is_only_show_sub"));
                    iapResponse.setStatus(iapJson.optBoolean("status"));
                    iapResponse.setShowSub(iapJson.optBoolean("is_show_sub"));
                    iapResponse.setIsAddRewardNumber(iapJson.optInt("is_add_reward_number"));
                    iapResponse.setBillingScreen(iapJson.optString("billing_screen"));
                    iapResponse.setRewardScreen(iapJson.optString("reward_screen"));
                    iapResponse.setPos(iapJson.optString("pos"));


                    iapResponseList.add(iapResponse);
                }
                Log.d("MemberShip","getMemberShipIAPResponse" + iapResponseList.size());
                return iapResponseList;
            }
                } catch (JSONException e) {
                    Log.e("MemberShip","getMemberShipIAPResponse: " + e.getMessage());
                    return null;
                }
        return null;
    }

    /**
     * Returns the first entry whose pos equals the argument. pos is always set from optString
     * here, so a null argument never matches and gives null.
     */
    public MemberShipIAPResponse getIAPResponse(String key,String pos) {
        List<MemberShipIAPResponse> iapList = getMemberShipIAPResponse(key);
            if (iapList != null) {
                for (MemberShipIAPResponse banner : iapList) {
                    if (banner.getPos().equals(pos)) {
                        return banner;
                    }
                }
            }
        return null;
    }

    /**
     * Builds one fresh MemberShipStore(0,0) per entry, keyed by pos. A null list gives an empty
     * map, and entries that share a pos leave one key holding the last store created.
     */
    public HashMap<String, MemberShipStore> initialIAPStore(List<MemberShipIAPResponse> responseList) {
        HashMap<String, MemberShipStore> storeHashMap = new HashMap<>();
        if (responseList != null) {
            for (MemberShipIAPResponse banner : responseList) {
                MemberShipStore store = new MemberShipStore(0,0) ;
                storeHashMap.put(banner.getPos(),store);
            }
        }

        return storeHashMap;
    }

    public SplashFlowResponse getSplashFollow() {
        try {
            // The config is a single JSON object in which each key maps to one setter, with optX
            // defaults for missing keys.
            String configString = RemoteConfig.getString(BConstants.SPLASH_CONFIG);

            SplashFlowResponse splashFlowResponse =  new SplashFlowResponse();
            JSONObject configObject = new JSONObject(configString);
            splashFlowResponse.setBillingScreen(configObject.optString("billing_screen"));
            splashFlowResponse.setShowAdsBeforeConfirmScreen(configObject.optBoolean("is_show_ads_before_confirm_screen"));
            splashFlowResponse.setShowAppOpenAd(configObject.optBoolean("is_show_app_open_ad"));
            splashFlowResponse.setShowAd(configObject.optBoolean("is_show_ad"));
            splashFlowResponse.setShowSub(configObject.optBoolean("is_show_sub"));
            splashFlowResponse.setAdType(configObject.optString("ad_type"));
            splashFlowResponse.setShowSubscriptionBeforeOnboarding(configObject.optBoolean("is_show_subscription_before_onboarding"));
            splashFlowResponse.setShowSubscriptionAfterOnboarding(configObject.optBoolean("is_show_subscription_after_onboarding"));
            splashFlowResponse.setSplashTimeMax(configObject.optInt("splash_time_max"));
            splashFlowResponse.setOpenAdsUnitId(configObject.optString("open_ads_unit_id"));
            splashFlowResponse.setOpenAdsFrequencyTime(configObject.optInt("open_ads_frequency_time"));
            splashFlowResponse.setOpenAdsLimitBySession(configObject.optInt("open_ads_limit_by_session"));
            splashFlowResponse.setFullNativeAdsId(configObject.optString("full_native_ads_id"));
            splashFlowResponse.setFullNativeAdsLimitByDay(configObject.optInt("full_native_ads_limit_by_day"));
            splashFlowResponse.setFullNativeAdsFrequencyTime(configObject.optInt("full_native_ads_frequency_time"));
            // Read with getString instead of optString, so a missing intern_ads_id throws a
            // JSONException that the catch below turns into a null result instead of a partly
            // filled response.
            splashFlowResponse.setInternAdsUnitID(configObject.getString("intern_ads_id"));
            splashFlowResponse.setRewardAdsUnitId(configObject.optString("reward_ads_id"));
            splashFlowResponse.setInternTimeFre(configObject.optInt("intern_ads_frequency_time"));
            splashFlowResponse.setFullNativeCase(configObject.optInt("full_native_case"));
            splashFlowResponse.setCheckUpdate(configObject.optBoolean("check_update"));
            splashFlowResponse.setShowOnboarding(configObject.optBoolean("is_show_onboarding"));
            splashFlowResponse.setShowLanguage(configObject.optBoolean("is_show_language"));
            Log.d("BGSDK","Membership:" +splashFlowResponse.toString());
            return splashFlowResponse;
        } catch (JSONException e) {
            Log.d("BGSDK","Membership:" + e.getLocalizedMessage());
            return null;
        }
    }

    public List<MemberShipPremiumScreen> getMemberShipPremiumScreen() {
        try {
            // premium_screen sits in the same IAP_CONFIG object as premium_function and
            // premium_page and goes through the same optString-then-parse steps.
            String config = RemoteConfig.getString(BConstants.IAP_CONFIG);
            Log.d("MemberShip","iapRes" + config);
            JSONObject objectJson = new JSONObject(config);
            String premium_screen = objectJson.optString("premium_screen");
            Log.d("MemberShip","getMemberShipPremiumScreen" +premium_screen);
            // A missing or empty premium_screen falls through to null, as premium_function does.
            if (!premium_screen.isEmpty()) {
                return getPremiumScreen(premium_screen);

            }
        } catch (JSONException e) {
            Log.e("MemberShip","getMemberShipPremiumScreen: " + e.getMessage());
            return null;
        }
        return null;
    }

    @NonNull
    private List<MemberShipPremiumScreen> getPremiumScreen(String premium_screen) throws JSONException {
        List<MemberShipPremiumScreen> premiumScreenResponseList = new ArrayList<>();

        JSONArray premiumArray = new JSONArray(premium_screen);
        for (int i = 0; i < premiumArray.length(); i++) {
            JSONObject iapJson = premiumArray.getJSONObject(i);
            MemberShipPremiumScreen iapResponse = new MemberShipPremiumScreen();
            iapResponse.setScreenId(iapJson.optString("screen_id"));
            iapResponse.setScreenActivity(iapJson.optString("screen_activity"));
            iapResponse.setScreenStyle(iapJson.optString("screen_style"));
            premiumScreenResponseList.add(iapResponse);
        }
        return premiumScreenResponseList;
    }

    /**
     * Returns the first screen whose screen_id equals screenId, or null when there is no match or
     * the list is null.
     */
    public MemberShipPremiumScreen getPremiumScreenData(String screenId) {
        List<MemberShipPremiumScreen> premiumList = getMemberShipPremiumScreen();
        Log.d("MemberShip","getMemberShipPremiumScreen" +screenId);
        if (premiumList != null) {
            for (MemberShipPremiumScreen banner : premiumList) {
                if (banner.getScreenId().equals(screenId)) {
                    return banner;
                }
            }
        }
        return null;
    }

    public List<PremiumPackageResponse> getPremium() {
        try {
            String config = RemoteConfig.getString(BConstants.IAP_CONFIG);
            JSONObject objectJson = new JSONObject(config);
            // premium_page holds the package list; when it is missing or empty, the method returns
            // null.
            String premium_page = objectJson.optString("premium_page");
            if (!premium_page.isEmpty()) {
                return getPremiumPackageResponses(premium_page);
            }
        } catch (JSONException e) {
            Log.e("MemberShip","getMemberShipIAPResponse: " + e.getMessage());
            return null;
        }
        return null;
    }

    @NonNull
    private List<PremiumPackageResponse> getPremiumPackageResponses(String premium_page) throws JSONException {

        List<PremiumPackageResponse> premiumPackageResponseList = new ArrayList<>();

        JSONArray premiumArray = new JSONArray(premium_page);
        for (int i = 0; i < premiumArray.length(); i++) {
            JSONObject iapJson = premiumArray.getJSONObject(i);
            PremiumPackageResponse iapResponse = new PremiumPackageResponse();
            iapResponse.setSkuKey(iapJson.optString("sku_key"));
            iapResponse.setSkuValue(iapJson.optString("sku_value"));
            iapResponse.setSkuType(iapJson.optString("sku_type"));
            iapResponse.setSkuPrice(iapJson.optString("sku_price"));
            iapResponse.setSkuIntroPrice(iapJson.optString("sku_intro_price"));
            // The JSON key is sku_offer, and its value is stored through setSkuOfer.
            iapResponse.setSkuOfer(iapJson.optString("sku_offer"));
            iapResponse.setSkuDescription(iapJson.optString("sku_description"));
            premiumPackageResponseList.add(iapResponse);
        }
        return premiumPackageResponseList;

    }

    /**
     * Collects sku_key to sku_value pairs in a HashMap, so for a repeated sku_key the last entry
     * wins: [{"sku_key":"a","sku_value":"x"},{"sku_key":"a","sku_value":"y"}] gives "y" for "a".
     * Returns null when the key is absent or the package list is null.
     */
    public String getPackageID(String key) {
                List<PremiumPackageResponse> premiumPackageResponseList = getPremium();
                HashMap<String,String> stringHashMap = new HashMap<>();
                if (premiumPackageResponseList != null) {
                    Log.d("MemberShip", "GetPackageID" + premiumPackageResponseList.toString());
                    for (PremiumPackageResponse response : premiumPackageResponseList) {
                        stringHashMap.put(response.getSkuKey(),response.getSkuValue());
                    }
                    if (stringHashMap.get(key) != null) {
                        return stringHashMap.get(key);
                    }

                }
        return null;
    }

    /**
     * Matches on sku_value, not sku_key, and returns the whole first matching package entry, or
     * null.
     */
    public PremiumPackageResponse getPriceProductId(String key) {
        List<PremiumPackageResponse> premiumPackageResponseList
                = getPremium();
        if (premiumPackageResponseList != null) {
            for (PremiumPackageResponse banner : premiumPackageResponseList) {
                if (banner.getSkuValue().equals(key)) {
                    return banner;
                }
            }
        }
        return null;
    }
}
