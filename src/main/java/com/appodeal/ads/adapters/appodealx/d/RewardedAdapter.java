/*
 * Loads and shows a rewarded video through the AppodealX SDK. load selects the rewarded units,
 * initializes the networks, creates a RewardedVideoAd in the ad field and starts loading it with a
 * RewardedAdListener. show, onError and onDestroy act on that field, and show reports
 * onAdShowFailed when no ad object exists. The listener takes its event mapping from
 * FullScreenListener and only adds an onFinished override that forwards to onAdFinished.
 */
package com.appodeal.ads.adapters.appodealx.d;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.adapters.appodealx.FullScreenListener;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodealx.sdk.FullScreenAd;
import com.appodealx.sdk.RewardedVideoAd;

import java.util.List;

import org.json.JSONObject;

public class RewardedAdapter extends UnifiedRewarded<AppodealXNetwork.RequestParams> {

    /**
     * Declared as FullScreenAd, so the rewarded ad is driven through the same interface as the
     * interstitial and video adapters.
     */
    FullScreenAd ad;

    @Override
    public void load(Activity activity,
                     UnifiedRewardedParams adUnitParams,
                     AppodealXNetwork.RequestParams request,
                     UnifiedRewardedCallback callback) throws Exception {

        // 128 is the rewarded video ad type flag
        List<JSONObject> nimbusAdUnits = AppodealXNetwork.getAdUnits(
                request.adUnits,
                request.adUnitExtras,
                128
        );

        // Networks are initialized with the rewarded units before the ad object is created.
        AppodealXNetwork.initNetworks(activity, request.networkConfig, nimbusAdUnits);

        ad = new RewardedVideoAd();
        // Long.valueOf throws on a non-numeric segment id after ad is already assigned, so
        // onDestroy can still release that object.
        ad.loadAd(
                activity,
                request.url,
                nimbusAdUnits,
                Long.valueOf(adUnitParams.obtainSegmentId()),
                new RewardedAdListener(callback, nimbusAdUnits, adUnitParams)
        );
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
            // Cleared so a repeated onDestroy, or a later show, never reaches the destroyed ad.
            ad = null;
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        // A timeout is also reported to the SDK, after the superclass has handled the error.
        if (ad != null && loadingError == LoadingError.TimeoutError) {
            // error code reported for timeouts
            ad.trackError(1005);
        }
    }

    @Override
    public void show(final Activity activity,
                     UnifiedRewardedCallback callback) {
        if (ad != null) {
            // The non-null check only shows that load created an ad; whether it is ready is left
            // to the SDK's show.
            ad.show(activity);
        } else {
            callback.onAdShowFailed();
        }
    }

    static final class RewardedAdListener extends FullScreenListener<UnifiedRewardedCallback> {
        RewardedAdListener(UnifiedRewardedCallback callback,
                           List<JSONObject> nimbusAdUnits,
                           UnifiedRewardedParams adUnitParams) {
            super(callback);
        }

        @Override
        protected void onFinished() {
            // Overrides the base hook to forward it as onAdFinished; the interstitial listener has
            // no such override.
            callback.onAdFinished();
        }
    }
}
