/*
 * Plain stand-in of the ad exchange SDK's full-screen ad: a show is reported shown, then closed
 * as watched to its end. A tracked error is kept, for tests to read.
 */
package com.appodealx.sdk;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;

public abstract class FullScreenAd {

    public int trackedError;
    private FullScreenAdListener listener;

    public void loadAd(Activity activity, String url, List<JSONObject> adUnits, Long segmentId,
                       FullScreenAdListener listener) {
        this.listener = listener;
        if (AdNetworks.canFill(adUnits)) {
            listener.onFullScreenAdLoaded();
        } else {
            listener.onFullScreenAdFailedToLoad();
        }
    }

    public void show(Activity activity) {
        listener.onFullScreenAdShown();
        listener.onFullScreenAdClosed(true);
    }

    public void destroy() {
    }

    public void trackError(int code) {
        trackedError = code;
    }
}
