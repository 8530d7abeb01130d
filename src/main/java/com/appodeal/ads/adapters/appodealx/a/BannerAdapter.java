/*
 * Loads a banner through the AppodealX SDK and passes its events on to the unified banner
 * callback. load selects the banner ad units, initializes the networks with them, stores the
 * placement id and starts a BannerView load. A BannerAdListener reports loaded, failed or clicked.
 * The stored BannerView is later used by onShow to track an impression and by onError to report
 * timeouts, and onDestroy releases it. Both onShow and onError do nothing while the view is null.
 */
package com.appodeal.ads.adapters.appodealx.a;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;

import java.util.List;

import org.json.JSONObject;

public class BannerAdapter extends UnifiedBanner<AppodealXNetwork.RequestParams> {

    /**
     * Created by load; null before the first load and after onDestroy.
     */
    BannerView bannerView;
    /**
     * Parsed in load and handed to trackImpression in onShow.
     */
    int placementId;

    @Override
    public void load(Activity activity,
                     UnifiedBannerParams adUnitParams,
                     AppodealXNetwork.RequestParams request,
                     UnifiedBannerCallback callback) throws Exception {

        // 4 is the banner ad type flag
        List<JSONObject> nimbusAdUnits = AppodealXNetwork.getAdUnits(
                request.adUnits,
                request.adUnitExtras,
                4
        );

        // Networks are initialized with the selected units before the banner load starts.
        AppodealXNetwork.initNetworks(activity, request.networkConfig, nimbusAdUnits);

        // Integer.parseInt throws NumberFormatException for a non-integer id, which leaves load
        // before a new BannerView is created.
        placementId = Integer.parseInt(adUnitParams.obtainPlacementId());

        bannerView = new BannerView(activity);
        // The segment id goes through Long.valueOf, which also throws on a non-numeric string,
        // after bannerView has already been assigned.
        bannerView.loadAd(
                request.url,
                nimbusAdUnits,
                Long.valueOf(adUnitParams.obtainSegmentId()),
                new BannerAdListener(callback, nimbusAdUnits)
        );
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            // Clearing the field makes a second onDestroy a no-op and keeps onShow and onError
            // away from the destroyed view.
            bannerView = null;
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        // The superclass handles the error first; only a timeout is also reported to the view.
        if (bannerView != null && loadingError == LoadingError.TimeoutError) {
            // error code reported for timeouts
            bannerView.trackError(1005);
        }
    }

    @Override
    public void onShow() {
        if (bannerView != null) {
            // The impression is tracked before super.onShow runs.
            bannerView.trackImpression(placementId);
        }
        super.onShow();
    }

    /**
     * Maps each listener event onto a single callback call; a failed load is reported as NoFill.
     */
    static final class BannerAdListener implements BannerListener {

        private final UnifiedBannerCallback callback;

        BannerAdListener(UnifiedBannerCallback callback,
                         List<JSONObject> nimbusAdUnits) {
            this.callback = callback;
        }

        @Override
        public void onBannerLoaded(BannerView bannerView) {
            // The loaded view itself is handed to the callback as the banner to display.
            callback.onAdLoaded(bannerView);
        }

        @Override
        public void onBannerFailedToLoad() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onBannerClicked() {
            callback.onAdClicked();
        }
    }
}
