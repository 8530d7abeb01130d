/*
 * Loads and shows a video ad through the AppodealX SDK using an InterstitialAd object. load
 * selects the video units, initializes the networks, stores the new ad and starts its load with a
 * VideoAdListener. show, onError and onDestroy then use the stored ad, and show reports
 * onAdShowFailed when none exists. The listener differs from the interstitial one only by
 * forwarding onFinished to onAdFinished.
 */
package com.appodeal.ads.adapters.appodealx.e;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.adapters.appodealx.FullScreenListener;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.appodealx.sdk.FullScreenAd;
import com.appodealx.sdk.InterstitialAd;

import java.util.List;

import org.json.JSONObject;

public class VideoAdapter extends UnifiedVideo<AppodealXNetwork.RequestParams> {

    /**
     * Holds the same SDK class the interstitial adapter uses; only the ad type flag passed to
     * getAdUnits and the listener differ.
     */
    FullScreenAd ad;

    @Override
    public void load(Activity activity,
                     UnifiedVideoParams adUnitParams,
                     AppodealXNetwork.RequestParams request,
                     UnifiedVideoCallback callback) throws Exception {
        // 2 is the video ad type flag
        List<JSONObject> nimbusAdUnits = AppodealXNetwork.getAdUnits(
                request.adUnits,
                request.adUnitExtras,
                2
        );

        // The video units are used to initialize the networks before the ad object exists.
        AppodealXNetwork.initNetworks(activity, request.networkConfig, nimbusAdUnits);

        ad = new InterstitialAd();
        // A non-numeric segment id makes Long.valueOf throw after ad is assigned and before loadAd
        // runs.
        ad.loadAd(
                activity,
                request.url,
                nimbusAdUnits,
                Long.valueOf(adUnitParams.obtainSegmentId()),
                new VideoAdListener(callback, nimbusAdUnits, adUnitParams)
        );
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
            // Clearing the field makes later show calls fall through to onAdShowFailed.
            ad = null;
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        // Only a timeout, and only while an ad object exists, is reported to the SDK.
        if (ad != null && loadingError == LoadingError.TimeoutError) {
            // error code reported for timeouts
            ad.trackError(1005);
        }
    }

    @Override
    public void show(Activity activity,
                     UnifiedVideoCallback callback) {
        if (ad != null) {
            ad.show(activity);
        } else {
            // No ad object means load never ran or the adapter was destroyed.
            callback.onAdShowFailed();
        }
    }

    static final class VideoAdListener extends FullScreenListener<UnifiedVideoCallback> {
        VideoAdListener(UnifiedVideoCallback callback,
                        List<JSONObject> nimbusAdUnits,
                        UnifiedVideoParams adUnitParams) {
            super(callback);
        }

        @Override
        protected void onFinished() {
            // This override is what makes a finished video reach the callback as onAdFinished.
            callback.onAdFinished();
        }
    }
}
