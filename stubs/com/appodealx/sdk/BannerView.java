/*
 * Plain stand-in of the ad exchange SDK's banner: an empty view. What it is asked to track is
 * kept, for tests to read.
 */
package com.appodealx.sdk;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.json.JSONObject;

public class BannerView extends View {

    public int trackedError;
    public int trackedImpression;

    public BannerView(Context context) {
        super(context);
    }

    public void loadAd(String url, List<JSONObject> adUnits, Long segmentId, BannerListener listener) {
        if (AdNetworks.canFill(adUnits)) {
            listener.onBannerLoaded(this);
        } else {
            listener.onBannerFailedToLoad();
        }
    }

    public void destroy() {
    }

    public void trackError(int code) {
        trackedError = code;
    }

    public void trackImpression(int placementId) {
        trackedImpression = placementId;
    }
}
