/*
 * Plain stand-in of the ad exchange SDK, not the real one: it keeps which networks were
 * initialized, and a load fills when one of its units' networks was.
 */
package com.appodealx.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class AdNetworks {

    private static final Set<String> initialized = new HashSet<>();

    public static void initialize(Context context, String network, JSONObject config) {
        initialized.add(network);
    }

    public static boolean isInitialized(String network) {
        return initialized.contains(network);
    }

    static boolean canFill(List<JSONObject> adUnits) {
        for (JSONObject unit : adUnits) {
            if (isInitialized(unit.optString("network"))) {
                return true;
            }
        }
        return false;
    }
}
