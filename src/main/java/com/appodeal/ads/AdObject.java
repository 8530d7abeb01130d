/*
 * Wraps one adapter's load. AdController creates it and keeps it in its request, and
 * LoadedAdShower calls show once loaded is set. The same object is the adapter's callback, so
 * every event the adapter reports comes back here. Each event is logged through the controller as
 * "Title: AdapterClass detail", and load, show and failure events are also passed to the adapter's
 * matching hook. A main-looper timer runs from load until the load is answered or the ad is
 * destroyed.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedVideoCallback;

/**
 * One adapter's ad, from its load on. It is the callback of every ad type: each event is logged
 * through the controller and handed to the adapter's hook.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class AdObject implements UnifiedBannerCallback, UnifiedInterstitialCallback, UnifiedNativeCallback,
        UnifiedRewardedCallback, UnifiedVideoCallback {

    // a load still unanswered after this many milliseconds fails with TimeoutError
    static final long LOAD_TIMEOUT = 30000;

    private final AdController<?, ?, ?> adController;
    private final UnifiedAd unifiedAd;
    // Main-looper handler, so the timeout runs on the main thread.
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Kept in one field so that each answer can remove this same Runnable with removeCallbacks.
    private final Runnable timeout = () -> onAdLoadFailed(LoadingError.TimeoutError);
    // Set by a load success and cleared on expiry; LoadedAdShower shows the ad only while this is
    // true.
    boolean loaded;
    // Set only by a banner's load; a non-null view is what lets a non-full-screen ad show.
    View view;

    AdObject(AdController<?, ?, ?> adController, UnifiedAd<?, ?, ?> unifiedAd) {
        this.adController = adController;
        this.unifiedAd = unifiedAd;
    }

    void load(Activity activity, Object params, Object requestData) {
        // The timer is posted before the adapter is called, so an adapter that answers inside load
        // finds a timer to cancel; posted after, it would fire 30 s later on a loaded ad.
        handler.postDelayed(timeout, LOAD_TIMEOUT);
        try {
            unifiedAd.load(activity, params, requestData, this);
        } catch (Exception e) {
            // An adapter that throws reports InternalError, which also cancels the timer just
            // posted.
            onAdLoadFailed(LoadingError.InternalError);
        }
    }

    /**
     * Full-screen ads show themselves; a banner's view is added to the activity. Returns false
     * when the ad has nothing to show.
     */
    boolean show(Activity activity) {
        // Full-screen adapters show themselves and report Shown and later events through this
        // callback, so true here only means the show was handed over.
        if (unifiedAd instanceof UnifiedFullscreenAd) {
            ((UnifiedFullscreenAd) unifiedAd).show(activity, this);
        } else if (view != null) {
            // The banner view is added on top of the activity's content at its own size, and Shown
            // is reported here because no adapter show runs.
            activity.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            onAdShown();
        } else {
            // A native ad, or a banner that loaded without a view, has nothing to show.
            return false;
        }
        return true;
    }

    void destroy() {
        // The pending timeout is cancelled so that a destroyed ad is not failed later.
        handler.removeCallbacks(timeout);
        unifiedAd.onDestroy();
    }

    private void logEvent(String title, Object detail) {
        String name = unifiedAd.getClass().getSimpleName();
        // A timeout, for example, logs "Load Failed: BannerAdapter TimeoutError"; without a
        // detail, only the class name follows the title.
        adController.logEvent(title, detail == null ? name : name + " " + detail);
    }

    @Override
    public void onAdLoaded() {
        handler.removeCallbacks(timeout);
        loaded = true;
        logEvent("Loaded", null);
        unifiedAd.onLoaded();
    }

    @Override
    public void onAdLoaded(View view) {
        this.view = view;
        onAdLoaded();
    }

    @Override
    public void onAdLoaded(UnifiedNativeAd nativeAd) {
        // The native ad is not kept and no view is set, so show later returns false for it.
        onAdLoaded();
    }

    @Override
    public void onAdLoadFailed(LoadingError loadingError) {
        handler.removeCallbacks(timeout);
        logEvent("Load Failed", loadingError);
        unifiedAd.onError(loadingError);
    }

    @Override
    public void onAdShown() {
        logEvent("Shown", null);
        unifiedAd.onShow();
    }

    @Override
    public void onAdShowFailed() {
        logEvent("Show Failed", null);
    }

    @Override
    public void onAdClicked() {
        logEvent("Clicked", null);
    }

    @Override
    public void onAdClosed() {
        logEvent("Closed", null);
        // A closed ad is destroyed, but the controller still holds its request with loaded set.
        destroy();
    }

    @Override
    public void onAdExpired() {
        // Clearing loaded stops LoadedAdShower from showing the expired ad.
        loaded = false;
        logEvent("Expired", null);
    }

    @Override
    public void onAdFinished() {
        logEvent("Finished", null);
    }

    @Override
    public void printError(String message, Object code) {
        // Logs, for example, "Error: IronSourceInterstitial no fill (509)".
        logEvent("Error", message + " (" + code + ")");
    }
}
