/*
 * Loads an interstitial through the AppodealX SDK and shows it on request. load selects the
 * interstitial units, initializes the networks, creates an InterstitialAd in the ad field and
 * starts loading it. The InterstitialAdListener takes all of its event mapping from the shared
 * FullScreenListener base. show, onError and onDestroy all act on the ad field; show falls back to
 * onAdShowFailed when no ad object exists.
 */
package com.appodeal.ads.adapters.appodealx.b;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.adapters.appodealx.FullScreenListener;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodealx.sdk.FullScreenAd;
import com.appodealx.sdk.InterstitialAd;

import java.util.List;

import org.json.JSONObject;

public class InterstitialAdapter extends UnifiedInterstitial<AppodealXNetwork.RequestParams> {

    /**
     * Typed as FullScreenAd, so show, destroy and trackError all go through the common full-screen
     * interface.
     */
    FullScreenAd ad;

    @Override
    public void load(Activity activity,
                     UnifiedInterstitialParams adUnitParams,
                     AppodealXNetwork.RequestParams request,
                     UnifiedInterstitialCallback callback) throws Exception {

        // 1 is the interstitial ad type flag
        List<JSONObject> nimbusAdUnits = AppodealXNetwork.getAdUnits(
                request.adUnits,
                request.adUnitExtras,
                1
        );

        // Runs before the ad is created, so the networks are set up with the same unit list the
        // load uses.
        AppodealXNetwork.initNetworks(activity, request.networkConfig, nimbusAdUnits);

        ad = new InterstitialAd();
        // The segment id is parsed with Long.valueOf as an argument; a non-numeric id throws after
        // ad is assigned but before loadAd is called.
        ad.loadAd(
                activity,
                request.url,
                nimbusAdUnits,
                Long.valueOf(adUnitParams.obtainSegmentId()),
                new InterstitialAdListener(callback, nimbusAdUnits, adUnitParams)
        );
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
            // Cleared so that a later show reports onAdShowFailed instead of reaching a destroyed
            // ad.
            ad = null;
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        // Only timeouts are reported to the SDK; every other error is left to the superclass.
        if (ad != null && loadingError == LoadingError.TimeoutError) {
            // error code reported for timeouts
            ad.trackError(1005);
        }
    }

    @Override
    public void show(final Activity activity,
                     UnifiedInterstitialCallback callback) {
        if (ad != null) {
            ad.show(activity);
        } else {
            // With no ad object, the failure goes straight to the callback.
            callback.onAdShowFailed();
        }
    }

    /**
     * Adds nothing of its own; all callback forwarding comes from FullScreenListener.
     */
    static final class InterstitialAdListener extends FullScreenListener<UnifiedInterstitialCallback> {
        InterstitialAdListener(UnifiedInterstitialCallback callback,
                               List<JSONObject> nimbusAdUnits,
                               UnifiedInterstitialParams adUnitParams) {
            super(callback);
        }
    }
}
