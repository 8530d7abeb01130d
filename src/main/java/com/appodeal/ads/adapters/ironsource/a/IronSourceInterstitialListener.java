/*
 * Receives demand-only interstitial events for one adapter and turns them into unified callback
 * calls. When an ad's lifecycle ends, it releases the instance and clears the shared loading flag
 * in IronSourceNetwork. Close, show failure and load failure each release the instance, and a
 * ready event after the owner has loaded or failed is treated as stale. The owning
 * IronSourceInterstitial is held only to read its loaded and failed flags.
 */
package com.appodeal.ads.adapters.ironsource.a;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

class IronSourceInterstitialListener implements ISDemandOnlyInterstitialListener {

    private final IronSourceInterstitial owner;
    private final UnifiedInterstitialCallback callback;

    IronSourceInterstitialListener(IronSourceInterstitial owner, UnifiedInterstitialCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        // A ready event after the ad already loaded or failed is not a fresh load
        if (owner.loaded || owner.failed) {
            // A stale ready event releases the instance and clears the loading flag; with
            // loaded=true the callback gets onAdExpired, with only failed=true it gets no call.
            IronSourceNetwork.releaseInstance(instanceId);
            IronSourceNetwork.setInterstitialLoading(false);
            if (owner.loaded) {
                callback.onAdExpired();
            }
        } else {
            // First ready event for this load, so it counts as a successful load.
            callback.onAdLoaded();
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
        IronSourceNetwork.releaseInstance(instanceId);
        // A load failure clears shared state through onInterstitialLoadFailed rather than through
        // setInterstitialLoading(false).
        IronSourceNetwork.onInterstitialLoadFailed();
        if (ironSourceError != null) {
            // The SDK error is printed and its code mapped to a LoadingError; with no error object
            // the load still fails, passing null.
            callback.printError(ironSourceError.getErrorMessage(), ironSourceError.getErrorCode());
            callback.onAdLoadFailed(IronSourceNetwork.mapError(ironSourceError.getErrorCode()));
        } else {
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
        IronSourceNetwork.releaseInstance(instanceId);
        // A show failure ends the lifecycle just as a close does: the instance is released and
        // loading cleared.
        IronSourceNetwork.setInterstitialLoading(false);
        if (ironSourceError != null) {
            callback.printError(ironSourceError.getErrorMessage(), ironSourceError.getErrorCode());
        }
        // onAdShowFailed is sent whether or not error details are available.
        callback.onAdShowFailed();
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        // Opening the ad is what the callback counts as shown.
        callback.onAdShown();
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        // Closing releases the instance and clears the loading flag before the callback hears of
        // the close.
        IronSourceNetwork.releaseInstance(instanceId);
        IronSourceNetwork.setInterstitialLoading(false);
        callback.onAdClosed();
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        callback.onAdClicked();
    }
}
