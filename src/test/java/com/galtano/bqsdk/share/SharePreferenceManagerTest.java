/*
 * Checks the SDK's SharedPreferences wrapper by dropping its singleton and building a new one over
 * the same Robolectric application. Each read after fresh() therefore shows what was actually
 * stored, not values held by the old object. The tests cover the first-run flag, per-feature use
 * counters over a seeded store config, the VIP flag against the debug keys and grantVip24h, and
 * the settings screen's switches and dark-mode radios.
 */
package com.galtano.bqsdk.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.galtano.bqsdk.R;
import com.galtano.bqsdk.membership.MemberShipStore;
import com.galtano.bqsdk.setting.SettingsActivity;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's stored values as BQBaseActivity, BSDKInstance, billing and the debug settings use them. */
@RunWith(RobolectricTestRunner.class)
public class SharePreferenceManagerTest {

    private static SharePreferenceManager fresh() {
        // Clearing the package-visible field makes the next getInstance build a new object.
        SharePreferenceManager.instance = null;
        return SharePreferenceManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Before
    public void reset() {
        // Ensures the first getInstance in each test is built against this test's application.
        SharePreferenceManager.instance = null;
    }

    @Test
    public void firstRunLastsUntilTheAppMarksItDone() {
        SharePreferenceManager prefs = fresh();
        assertTrue(prefs.isFirstRunApp());
        prefs.setFirstRunApp(false);
        assertFalse(fresh().isFirstRunApp());
    }

    @Test
    public void freeAndRewardedUsesAreCountedPerFeature() {
        SharePreferenceManager prefs = fresh();
        // BSDKInstance.initIAPStore puts the empty store through getEditor(); the next setter writes it.
        HashMap<String, MemberShipStore> stores = new HashMap<>();
        stores.put("search", new MemberShipStore(0, 0));
        prefs.getEditor().putString("bq_iap_config", MemberShipStore.convertHashToJsonString(stores));
        prefs.setUserId("u1");
        // This is read through a new instance, so it passes only if the pending put reached
        // storage.
        assertTrue(fresh().getPref().getString("bq_iap_config", "").contains("search"));

        prefs = fresh();
        prefs.setFreeNumberUseCount("search");
        prefs.setFreeNumberUseCount("search");
        prefs.setFreeRewardNumberCount("search");
        prefs = fresh();
        // Two uses and one reward were recorded for search; read back through a new instance they
        // give 2 and 1. A feature with no record reads 0.
        assertEquals(2, prefs.getFreeNumberUseCount("search"));
        assertEquals(1, prefs.getFreeRewardNumberCount("search"));
        assertEquals(0, prefs.getFreeNumberUseCount("wallpaper"));
    }

    @Test
    public void vipIsOnlyWhatBillingStored() {
        SharePreferenceManager prefs = fresh();
        assertFalse(prefs.isVipMember());
        // The debug switches and the rewarded unlock do not make a VIP.
        prefs.getPref().edit().putBoolean("test_always_vip", true).putBoolean("test_check_vip_subs", true).apply();
        prefs.grantVip24h();
        assertFalse(prefs.isVipMember());
        // getUnCheckSub follows the test_check_vip_subs key just set. getUnCheckIAP has no key set
        // here and stays false.
        assertTrue(prefs.getUnCheckSub());
        assertFalse(prefs.getUnCheckIAP());

        prefs.setVipMember(true);
        assertTrue(fresh().isVipMember());
        // setVipExpired, called on yet another new instance, clears what setVipMember stored.
        fresh().setVipExpired();
        assertFalse(fresh().isVipMember());
    }

    @Test
    public void debugScreenSwitchesAndDarkModeAreStoredButLeaveVipToBilling() {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CompoundButton alwaysVip = screen.findViewById(R.id.switchTestAlwaysVip);
        assertFalse(alwaysVip.isChecked());
        // The screen is expected to store this toggle at once, since the test later reads it back
        // from a new preferences instance.
        alwaysVip.performClick();
        ((CompoundButton) screen.findViewById(R.id.checkVipIap)).performClick();
        // With no stored choice, System is the preselected dark mode.
        assertTrue(((CompoundButton) screen.findViewById(R.id.darkModeSystemRadioButton)).isChecked());
        screen.findViewById(R.id.darkModeYesRadioButton).performClick();
        assertFalse("one dark-mode choice at a time", ((CompoundButton) screen.findViewById(R.id.darkModeSystemRadioButton)).isChecked());
        SharePreferenceManager prefs = fresh();
        // Tapping the Yes radio is expected to store MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getDarkMode());
        assertTrue(prefs.getPref().getBoolean("test_always_vip", false));
        assertTrue(prefs.getUnCheckIAP());
        assertFalse("a user stays non-VIP", prefs.isVipMember());
        // A second activity built from scratch must show the switch as on, which means it reads
        // the state from storage.
        assertTrue("the screen shows the stored switch again",
                ((CompoundButton) Robolectric.buildActivity(SettingsActivity.class).setup().get()
                        .findViewById(R.id.switchTestAlwaysVip)).isChecked());
    }
}
