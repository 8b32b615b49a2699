package com.galtano.bqsdk.membership;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Per-feature (pos) use counts: free uses taken and rewarded uses taken. The map of all features is
 * kept as JSON text in the SDK preferences ("bq_iap_config").
 */
public class MemberShipStore {
    public int freeNumberUse;
    public int freeRewardNumber;

    public MemberShipStore(int freeNumberUse, int freeRewardNumber) {
        this.freeNumberUse = freeNumberUse;
        this.freeRewardNumber = freeRewardNumber;
    }

    /** {"pos": {"free_number_use": n, "free_reward_number": m}, ...} */
    public static String convertHashToJsonString(HashMap<String, MemberShipStore> storeHashMap) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, MemberShipStore> entry : storeHashMap.entrySet()) {
                json.put(entry.getKey(), new JSONObject()
                        .put("free_number_use", entry.getValue().freeNumberUse)
                        .put("free_reward_number", entry.getValue().freeRewardNumber));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** The reverse of convertHashToJsonString; empty or unreadable text gives an empty map. */
    public static HashMap<String, MemberShipStore> convertJsonStringToHash(String jsonString) {
        HashMap<String, MemberShipStore> storeHashMap = new HashMap<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject store = json.getJSONObject(key);
                storeHashMap.put(key, new MemberShipStore(store.optInt("free_number_use"), store.optInt("free_reward_number")));
            }
        } catch (JSONException e) {
            storeHashMap.clear();
        }
        return storeHashMap;
    }
}
