/*
 * Before each test, sets Remote Config defaults to JSON strings under test-only keys, then reads
 * them back through the MemberShipResponse singleton. One test covers how a native-ad entry is
 * chosen by placement, how a style maps to a NativeStyle, and what happens with a value that is
 * not valid JSON. The other covers finding premium functions by pos and building the store from
 * the parsed list.
 */
package com.galtano.bqsdk.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad and premium settings parsed from Remote Config JSON values. */
@RunWith(RobolectricTestRunner.class)
public class MemberShipResponseTest {

    @Before
    public void config() {
        Map<String, Object> values = new HashMap<>();
        // Two home entries, n1 shown and n2 hidden, then a language entry with style lag_2. n1 has
        // time_reload 30 and no auto-refresh field.
        values.put("test_native_config", "[{\"ad_unit_id\":\"n1\",\"display_on\":\"home\",\"is_show\":true,\"style\":\"small\",\"time_reload\":30},"
                + "{\"ad_unit_id\":\"n2\",\"display_on\":\"home\",\"is_show\":false},"
                + "{\"ad_unit_id\":\"n3\",\"display_on\":\"language\",\"is_show\":true,\"style\":\"lag_2\"}]");
        // Not valid JSON: every reader given this key is expected to return null rather than
        // throw.
        values.put("test_broken_config", "{not json");
        values.put("test_iap_config", "{\"premium_function\":[{\"pos\":\"search\",\"free_number_use\":3,\"is_add_reward_number\":1,"
                + "\"billing_screen\":\"billing_standard_screen\",\"is_only_show_sub\":true}]}");
        // Has a premium_page but no premium_function key.
        values.put("test_iap_no_function", "{\"premium_page\":[]}");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    @Test
    public void nativeConfigFirstEntryOfAPlacementWins() {
        MemberShipResponse response = MemberShipResponse.getInstance();
        // n1 and n2 are both for home; n1 comes first and is the one returned.
        MemberShipNativeAdsResponse home = response.getNativeAdsResponse("test_native_config", "home");
        assertEquals("n1", home.getAdUnitId());
        assertTrue(home.isShow());
        assertEquals(30, home.getTimeReload());
        // n1's JSON has no auto-refresh field, so the value is expected to read as 0.
        assertEquals(0, home.getAutoRefresh());
        // The style string lag_2 is expected to map to NativeStyle.BIG2.
        assertEquals(NativeStyle.BIG2,
                response.getNativeType(response.getNativeAdsResponse("test_native_config", "language").getStyle()));
        // No entry has display_on set to exit, so the lookup gives null.
        assertNull(response.getNativeAdsResponse("test_native_config", "exit"));
        assertNull(response.getMemberShipNativeAds("test_broken_config"));
        assertNull(response.getBannerResponse("test_broken_config", "home"));
    }

    @Test
    public void premiumFunctionIsFoundByPos() {
        MemberShipResponse response = MemberShipResponse.getInstance();
        MemberShipIAPResponse search = response.getIAPResponse("test_iap_config", "search");
        assertEquals(3, search.getFreeNumberUse());
        assertEquals(1, search.getIsAddRewardNumber());
        assertEquals("billing_standard_screen", search.getBillingScreen());
        assertTrue(search.isOnlyShowSub());
        // The JSON has no field for isShowSub, so it reads false even though is_only_show_sub is
        // true.
        assertFalse(search.isShowSub());
        // No premium function has pos wallpaper.
        assertNull(response.getIAPResponse("test_iap_config", "wallpaper"));
        // A config without premium_function gives no list at all.
        assertNull(response.getMemberShipIAPResponse("test_iap_no_function"));
        List<MemberShipIAPResponse> list = response.getMemberShipIAPResponse("test_iap_config");
        // One premium function goes in and one store entry comes out.
        assertEquals(1, response.initialIAPStore(list).size());
    }
}
