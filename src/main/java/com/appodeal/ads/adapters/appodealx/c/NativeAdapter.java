/*
 * Loads a native ad through the AppodealX SDK and hands a NativeAdHolder to the unified native
 * callback. load selects the native units and initializes the networks. It packs the requested
 * media asset type and native ad type names into a string map, then starts a NativeAd load with a
 * listener from createListener. The listener is an inner class, so on success it writes adHolder
 * on this adapter. onDestroy later releases the holder before the SDK ad, and onError reports
 * timeouts through nativeAd.
 */
package com.appodeal.ads.adapters.appodealx.c;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodealx.sdk.NativeAd;
import com.appodealx.sdk.NativeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdapter extends UnifiedNative<AppodealXNetwork.RequestParams> {

    /**
     * Set by load; used by onError and onDestroy.
     */
    NativeAd nativeAd;
    /**
     * Written by the listener on each successful load, never by load itself.
     */
    NativeAdHolder adHolder;

    @Override
    public void load(Activity activity,
                     UnifiedNativeParams adUnitParams,
                     AppodealXNetwork.RequestParams request,
                     UnifiedNativeCallback callback) throws Exception {
        // 512 is the native ad type flag
        List<JSONObject> nimbusAdUnits = AppodealXNetwork.getAdUnits(
                request.adUnits,
                request.adUnitExtras,
                512
        );

        AppodealXNetwork.initNetworks(activity, request.networkConfig, nimbusAdUnits);

        // Both values are enum constant names obtained with name(), so the SDK receives the
        // constant identifiers as plain strings.
        Map<String, String> nimbusAdData = new HashMap<>();
        nimbusAdData.put("media_asset_type", adUnitParams.getMediaAssetType().name());
        nimbusAdData.put("native_ad_type", adUnitParams.getNativeAdType().name());

        nativeAd = new NativeAd();
        nativeAd.loadAd(
                activity,
                request.url,
                nimbusAdUnits,
                nimbusAdData,
                Long.valueOf(adUnitParams.obtainSegmentId()),
                createListener(adUnitParams, callback, nimbusAdUnits)
        );
    }

    /**
     * load gets its listener only through this method, so overriding it changes which listener
     * receives the SDK events.
     */
    @SuppressWarnings("WeakerAccess")
    NativeListener createListener(UnifiedNativeParams adUnitParams,
                                  UnifiedNativeCallback callback,
                                  List<JSONObject> nimbusAdUnits) {
        return new NativeAdListener(adUnitParams, callback, nimbusAdUnits);
    }

    @Override
    public void onDestroy() {
        // The holder is destroyed before the SDK ad; both fields end up null, so a repeated call
        // does nothing.
        if (adHolder != null) {
            adHolder.onDestroy();
            adHolder = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        if (nativeAd != null && loadingError == LoadingError.TimeoutError) {
            // error code reported for timeouts
            nativeAd.trackError(1005);
        }
    }

    /**
     * Its protected constructor passes null for each of the three superclass arguments.
     */
    static class NativeAdHolder extends UnifiedNativeAd {

        protected NativeAdHolder() {
            super(null, null, null);
        }
    }

    /**
     * Non-static, unlike the listeners in the other adapters, because onNativeLoaded has to assign
     * the adapter's adHolder field.
     */
    private final class NativeAdListener implements NativeListener {

        private final UnifiedNativeCallback callback;

        NativeAdListener(UnifiedNativeParams adUnitParams,
                         UnifiedNativeCallback callback,
                         List<JSONObject> nimbusAdUnits) {
            this.callback = callback;
        }

        @Override
        public void onNativeLoaded() {
            // Each loaded event creates a fresh holder that replaces the previous one without
            // destroying it.
            adHolder = new NativeAdHolder();
            callback.onAdLoaded(adHolder);
        }

        @Override
        public void onNativeFailedToLoad() {
            // Every load failure is reported as NoFill.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onNativeClicked() {
            callback.onAdClicked();
        }
    }
}
