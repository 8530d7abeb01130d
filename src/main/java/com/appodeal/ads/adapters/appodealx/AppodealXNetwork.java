package com.appodeal.ads.adapters.appodealx;

import android.content.Context;

import com.appodealx.sdk.AdNetworks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppodealXNetwork {

    /**
     * What the exchange needs for one load: its url, the ad units on offer, extras that every unit
     * carries, and each network's config by name.
     */
    public static final class RequestParams {
        public final String url;
        public final JSONArray adUnits;
        public final JSONObject adUnitExtras;
        public final JSONObject networkConfig;

        public RequestParams(String url, JSONArray adUnits, JSONObject adUnitExtras, JSONObject networkConfig) {
            this.url = url;
            this.adUnits = adUnits;
            this.adUnitExtras = adUnitExtras;
            this.networkConfig = networkConfig;
        }
    }

    /**
     * The units whose "ad_type" mask holds the given flag, each with the extras added.
     */
    public static List<JSONObject> getAdUnits(JSONArray adUnits, JSONObject adUnitExtras, int adType)
            throws JSONException {
        List<JSONObject> units = new ArrayList<>();
        for (int i = 0; i < adUnits.length(); i++) {
            JSONObject unit = adUnits.getJSONObject(i);
            if ((unit.optInt("ad_type") & adType) != 0) {
                for (Iterator<String> keys = adUnitExtras.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    unit.put(key, adUnitExtras.get(key));
                }
                units.add(unit);
            }
        }
        return units;
    }

    /**
     * Initializes, once, each network that the units name and the config holds.
     */
    public static void initNetworks(Context context, JSONObject networkConfig, List<JSONObject> adUnits) {
        for (JSONObject unit : adUnits) {
            String network = unit.optString("network");
            JSONObject config = networkConfig.optJSONObject(network);
            if (config != null && !AdNetworks.isInitialized(network)) {
                AdNetworks.initialize(context, network, config);
            }
        }
    }
}
