/* Plain stand-in of the ad exchange SDK's native ad. A tracked error is kept, for tests to read. */
package com.appodealx.sdk;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAd {

    public int trackedError;

    public void loadAd(Activity activity, String url, List<JSONObject> adUnits, Map<String, String> adData,
                       Long segmentId, NativeListener listener) {
        if (AdNetworks.canFill(adUnits)) {
            listener.onNativeLoaded();
        } else {
            listener.onNativeFailedToLoad();
        }
    }

    public void destroy() {
    }

    public void trackError(int code) {
        trackedError = code;
    }
}
