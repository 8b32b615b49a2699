/*
 * Holds process-wide SDK state. init sets up shared preferences, then starts an async Firebase
 * Remote Config fetch with merged defaults. Only when that fetch completes are the product-id sets
 * filled and the IAP store config saved, each step reported through the OnInitListener. The three
 * product sets are later handed to the billing client lifecycle and repository on request, and
 * flags for ads-manager and Firebase readiness plus the current screen name are kept here for
 * other code to read. BSDKInitialize's static context, application and flavor must be set before
 * init is called.
 */
package com.galtano.bqsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.galtano.bqsdk.billing.NewBillingClientLifecycle;
import com.galtano.bqsdk.billing.NewBillingRepository;
import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.data.BSDKDatabase;
import com.galtano.bqsdk.data.SettingDao;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.interfaces.OnInitListener;
import com.galtano.bqsdk.logger.BQLogger;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.MemberShipStore;
import com.galtano.bqsdk.membership.PremiumPackageResponse;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.galtano.bqsdk.utils.AppInfoUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BSDKInstance {
    private String TAG = BSDKInstance.class.getSimpleName();
    /**
     * Created lazily by getInstance on its first call and reused afterwards.
     */
    public static BSDKInstance instance;
    public SharePreferenceManager sharePreferenceManager;
    public BSDKDatabase bgSDKDatabase;
    public SettingDao settingDao;
    Map<String,Object> settingMap = new HashMap<>();
    private boolean isAdsManagerInitialized = false;
    /**
     * Becomes true only inside the fetch callback of the String overload of intFirebaseConfig,
     * after both IAP steps return; the XML overload never sets it.
     */
    private boolean firebaseSdkInit = false;
    /**
     * Filled by initIAPPackage: type "subscription" goes here, "iap" goes to listOfInAppProducts,
     * and anything else goes to consumables. Because these are sets, a repeated sku or a second
     * init run adds no duplicates.
     */
    public Set<String> listOfSubscriptionProducts = new HashSet<>();
    public Set<String> listOfInAppProducts = new HashSet<>();
    public Set<String> listOfConsumableProducts = new HashSet<>();
    public String screenName = "";

    public BSDKInstance(){
        Log.d(TAG,"Context Init : " + (BSDKInitialize.context != null?"true": "false"));
    }

    public static BSDKInstance getInstance(){
        if (instance == null){
            instance = new BSDKInstance();
        }
        return instance;
    }

    /**
     * Order matters. The preference manager must exist before initIAPStore, which runs later from
     * the fetch callback, reads it through getPrefManager. The remote-config step only starts an
     * async fetch, so initNetworkSetting and initAutoConfig run before the IAP steps finish.
     * config must be a JSON object string, or JSONException is thrown.
     */
    public void init(OnInitListener onInitListener,String config) throws JSONException {
        sharePreferenceManager = SharePreferenceManager.getInstance(BSDKInitialize.context);
        intFirebaseConfig(config,onInitListener);
        initNetworkSetting(onInitListener);
        initAutoConfig(onInitListener);
    }

    // Copies only the top-level entries; nested objects and arrays are kept as they are.
    private Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keysItr = json.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = json.get(key);
            map.put(key, value);
        }
        return map;
    }

    public void initNetworkSetting(OnInitListener onInitListener){

    }

    /**
     * App info is stored only while the saved app package is empty, so once a package name is
     * saved, later launches skip this step.
     */
    public void initAutoConfig(OnInitListener onInitListener){
        String appPackageName = SharePreferenceManager.getInstance(BSDKInitialize.context).getAppPackage();
        if(appPackageName.isEmpty()){
            AppInfoUtil util = AppInfoUtil.INSTANCE;
            util.storeAppInfo(BSDKInitialize.context, onInitListener);
        }
    }

    /**
     * Runs from the remote config fetch callback. A null premium list is not an error: success is
     * still reported and the sets stay unchanged. Any exception, such as a package whose sku type
     * is null, reports onInitListProductError instead of success.
     */
    public void initIAPPackage(OnInitListener onInitListener){
        try{
            List<PremiumPackageResponse> premiumPackageResponses = MemberShipResponse.getInstance().getPremium();
            if(premiumPackageResponses != null){
                Log.d(TAG,"initIAPPackage :" + premiumPackageResponses.size());
                for(PremiumPackageResponse premiumPackageResponse : premiumPackageResponses){
                    if(premiumPackageResponse.getSkuType().equals("subscription")){
                        listOfSubscriptionProducts.add(premiumPackageResponse.getSkuValue());
                        Log.d(TAG, "Add sku" + premiumPackageResponse.getSkuValue());
                    } else if (premiumPackageResponse.getSkuType().equals("iap")) {
                        Log.d(TAG, "Add IAP " + premiumPackageResponse.getSkuValue());
                        listOfInAppProducts.add(premiumPackageResponse.getSkuValue());
                    }else {
                        listOfConsumableProducts.add(premiumPackageResponse.getSkuValue());
                    }
                }
            }
            Log.d("BGSDK","Init  Product Success");
            onInitListener.onInitListProductSuccess();
        }catch (Exception e){
            onInitListener.onInitListProductError(e.getLocalizedMessage());
            Log.d("BGSDK","Init  Product Error");
            Log.d("BGSDK",e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * A null store list reports onInitListIAPStoreError but does not return. initialIAPStore is
     * still called with null, so the listener can receive both an error and a later success or
     * second error.
     */
    public void initIAPStore(OnInitListener onInitListener){
        try{
            List storeResponses = MemberShipResponse.getInstance().getMemberShipIAPResponse(BConstants.IAP_CONFIG);
            if (storeResponses != null){
                Log.d(TAG,"Init IAP Store:"+storeResponses.size());
            }else {
                Log.d(TAG,"Init IAPStore error");
                onInitListener.onInitListIAPStoreError("Member ship list size zero");
            }
            HashMap<String,MemberShipStore> iapStoreHashMap = MemberShipResponse.getInstance().initialIAPStore(storeResponses);
            String iapStoreConfig = getPrefManager().getPref().getString("bq_iap_config","");
            // The computed config is written only when nothing is stored under bq_iap_config yet,
            // so an already saved value is kept across launches.
            if(iapStoreConfig.isEmpty()){
                getPrefManager().getEditor().putString("bq_iap_config",MemberShipStore.convertHashToJsonString(iapStoreHashMap));
            }
            onInitListener.onInitListIAPStoreSuccess();
        }catch (Exception e){
            Log.d("Error","Init IAP Store" + e.getLocalizedMessage());
            onInitListener.onInitListIAPStoreError(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Uses XML defaults and otherwise follows the same fetch flow as the String overload. It adds
     * no fixed keys and no BSDKInitialize.remoteConfig overrides, skips logging, and never sets
     * firebaseSdkInit.
     */
    public void intFirebaseConfig(@XmlRes int defaultXML, OnInitListener onInitListener){
        Log.d(TAG,"Remote Config Init");
        FirebaseApp.initializeApp(BSDKInitialize.context);
        FirebaseUtils.getInstance().setContextFa(BSDKInitialize.application);
        // This is the minimum fetch interval in seconds: 3600 (one hour) normally, and 0 for the
        // dev flavor so fetches are not throttled.
        long duration = 3600;
        if (BSDKInitialize.flavor.equals("dev")){
            duration = 0 ;
        }
        FirebaseRemoteConfig firebaseRemoteConfig =  FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.setDefaultsAsync(defaultXML);
        FirebaseRemoteConfigSettings configSettings =  new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(duration).build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The task result is never checked, and onComplete fires on failure as well as success.
        // Product setup, store setup and onInitRemoteConfigSuccess therefore all run even when the
        // fetch fails.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @SuppressLint({"CheckResult", "HardwareIds"})
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                initIAPPackage(onInitListener);
                initIAPStore(onInitListener);
                onInitListener.onInitRemoteConfigSuccess();
            }
        });
    }

    /**
     * Each key is suffixed with BSDKInitialize.sunfix; with a suffix of "x", for example, the
     * splash value is read from bq_splash_config_x, while the log labels omit the suffix.
     */
    private void logRemoteConfigValues() {
        String splash = FirebaseRemoteConfig.getInstance().getString("bq_splash_config_" + BSDKInitialize.sunfix);
        String nativeConfig = FirebaseRemoteConfig.getInstance().getString("bq_native_config_" + BSDKInitialize.sunfix);
        String banner = FirebaseRemoteConfig.getInstance().getString("bq_banner_config_" + BSDKInitialize.sunfix);
        String intern = FirebaseRemoteConfig.getInstance().getString("bq_intern_config_" + BSDKInitialize.sunfix);
        String iap_config = FirebaseRemoteConfig.getInstance().getString("bq_iap_config_" + BSDKInitialize.sunfix);

        BQLogger.logDebug("RemoteConfig", "bq_splash_config: " + splash);
        BQLogger.logDebug("RemoteConfig", "bq_native_config: " + nativeConfig);
        BQLogger.logDebug("RemoteConfig", "bq_banner_config: " + banner);
        BQLogger.logDebug("RemoteConfig", "bq_intern_config: " + intern);
        BQLogger.logDebug("RemoteConfig", "bq_iap_config: " + iap_config);
    }


    /**
     * Defaults are built in order: first the top-level entries of defaultsConfig, then six fixed
     * bq_ keys, then every entry of BSDKInitialize.remoteConfig. Later puts win, so a remoteConfig
     * entry overrides both the JSON and the fixed values, and the fixed values override the JSON.
     */
    public void intFirebaseConfig(String defaultsConfig, OnInitListener onInitListener ) throws JSONException {
        Log.d(TAG,"Remote Config Init");
        FirebaseApp.initializeApp(BSDKInitialize.context);
        FirebaseUtils.getInstance().setContextFa(BSDKInitialize.application);
        long duration = 3600;
        if (BSDKInitialize.flavor.equals("dev")){
            duration = 0 ;
            Log.d(TAG,"Remote Config set duration = " + duration);
        }
        FirebaseRemoteConfig firebaseRemoteConfig =  FirebaseRemoteConfig.getInstance();
        // Invalid JSON throws here, after FirebaseApp is initialized but before any defaults or
        // fetch settings are applied.
        Map<String,Object> configMap = jsonToMap(new JSONObject(defaultsConfig));
        configMap.put("bq_backup_show_intern_splash","true");
        configMap.put("bq_fix_first_function","false");
        configMap.put("bq_banner_prefer_cache_first","false");
        configMap.put("bq_banner_prefer_cache_on_load","false");
        configMap.put("bq_banner_mark_as_shown_when_cache","false");
        configMap.put("bq_banner_use_any_un_shown_fallback","false");
        if (BSDKInitialize.remoteConfig != null){
            for (String key:
                 BSDKInitialize.remoteConfig.keySet()) {
                configMap.put(key,BSDKInitialize.remoteConfig.get(key));
            }
        }
        firebaseRemoteConfig.setDefaultsAsync(configMap);
        FirebaseRemoteConfigSettings configSettings =  new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(duration).build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @SuppressLint({"CheckResult", "HardwareIds"})
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                logRemoteConfigValues();
                initIAPPackage(onInitListener);
                initIAPStore(onInitListener);
                // The flag is set after both IAP steps, so code reading isFirebaseSdkInit sees
                // true only once product setup has run.
                firebaseSdkInit = true;
                onInitListener.onInitRemoteConfigSuccess();
            }
        });
    }

    public SharePreferenceManager getPrefManager() {
        return sharePreferenceManager;
    }

    public boolean isAdsManagerInitialized() {
        return isAdsManagerInitialized;
    }

    public void setAdsManagerInitialized(boolean adsManagerInitialized) {
        isAdsManagerInitialized = adsManagerInitialized;
    }

    public boolean isFirebaseSdkInit() {
        return firebaseSdkInit;
    }

    public void setFirebaseSdkInit(boolean firebaseSdkInit) {
        this.firebaseSdkInit = firebaseSdkInit;
    }

    /**
     * Replaces the whole set reference; a later initIAPPackage adds into the new set.
     */
    public void setListOfSubscriptionProducts(Set<String> listOfSubscriptionProducts) {
        this.listOfSubscriptionProducts = listOfSubscriptionProducts;
    }

    public Set<String> getListOfSubscriptionProducts() {
        return listOfSubscriptionProducts;
    }

    public void setListOfInAppProducts(Set<String> listOfInAppProducts) {
        this.listOfInAppProducts = listOfInAppProducts;
    }

    public Set<String> getListOfInAppProducts() {
        return listOfInAppProducts;
    }

    public void setListOfConsumableProducts(Set<String> listOfConsumableProducts) {
        this.listOfConsumableProducts = listOfConsumableProducts;
    }

    public Set<String> getListOfConsumableProducts() {
        return listOfConsumableProducts;
    }

    /**
     * Passes the current product sets to NewBillingClientLifecycle.getInstance; calling this
     * before initIAPPackage has run passes empty sets.
     */
    public NewBillingClientLifecycle getNewBillingClientLifecycle(){
        Context context = BSDKInitialize.context;
        return NewBillingClientLifecycle.getInstance(context,listOfSubscriptionProducts,listOfInAppProducts,listOfConsumableProducts);
    }

    public NewBillingRepository getNewBillingRepository(){
        return NewBillingRepository.getInstance(getNewBillingClientLifecycle());
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
