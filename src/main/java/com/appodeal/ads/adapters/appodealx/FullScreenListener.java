package com.appodeal.ads.adapters.appodealx;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodealx.sdk.FullScreenAdListener;

/**
 * Hands a full-screen ad's events on to its callback. A load that does not fill fails with NoFill.
 */
public abstract class FullScreenListener<CallbackType extends UnifiedFullscreenAdCallback>
        implements FullScreenAdListener {

    protected final CallbackType callback;

    protected FullScreenListener(CallbackType callback) {
        this.callback = callback;
    }

    @Override
    public void onFullScreenAdLoaded() {
        callback.onAdLoaded();
    }

    @Override
    public void onFullScreenAdFailedToLoad() {
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onFullScreenAdShown() {
        callback.onAdShown();
    }

    @Override
    public void onFullScreenAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onFullScreenAdClosed(boolean finished) {
        // The reward is reported before the close.
        if (finished) {
            onFinished();
        }
        callback.onAdClosed();
    }

    /**
     * The ad was watched to its end. Rewarded formats hand this on; an interstitial has no reward.
     */
    protected void onFinished() {
    }
}
