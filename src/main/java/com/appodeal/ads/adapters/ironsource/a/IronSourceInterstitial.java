/*
 * Loads and shows a demand-only interstitial for one instance id through the IronSource SDK, with
 * IronSourceNetwork holding shared registration and loading state. load registers the instances
 * from the request JSON, and only a registered instance gets a listener. An instance that is
 * already ready is reported as loaded at once; otherwise the shared loading flag is raised and a
 * load is requested. The loaded and failed flags set by onLoaded and onError let
 * IronSourceInterstitialListener tell a late ready event from the first one.
 */
package com.appodeal.ads.adapters.ironsource.a;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.ironsource.mediationsdk.IronSource;

public class IronSourceInterstitial extends UnifiedInterstitial<IronSourceNetwork.IronSourceRequest> {

    /**
     * Set at the start of load and reused by show to check readiness and show the ad.
     */
    private String instanceId;
    /**
     * Package-private so the listener in the same package can read it; set by onLoaded and never
     * reset here.
     */
    boolean loaded = false;
    /**
     * Set by onError and read by the listener; this class never resets it.
     */
    boolean failed = false;

    @Override
    public void load(Activity activity,
                     UnifiedInterstitialParams adUnitParams,
                     IronSourceNetwork.IronSourceRequest request,
                     UnifiedInterstitialCallback callback) throws Exception {
        instanceId = request.instanceId;
        // optJSONArray yields null when the "instances" key is missing or is not an array.
        IronSourceNetwork.registerInstances(request.jsonData.optJSONArray("instances"));
        if (IronSourceNetwork.isInstanceRegistered(instanceId)) {
            IronSourceNetwork.setInterstitialListener(instanceId,
                    new IronSourceInterstitialListener(this, callback));
            // A ready instance is reported without a new load request and without raising the
            // loading flag.
            if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
                callback.onAdLoaded();
            } else {
                IronSourceNetwork.setInterstitialLoading(true);
                IronSource.loadISDemandOnlyInterstitial(instanceId);
            }
        } else {
            // For an unregistered instance, a canceled load is reported as Canceled and anything
            // else as IncorrectAdunit.
            if (IronSourceNetwork.isLoadCanceled()) {
                callback.onAdLoadFailed(LoadingError.Canceled);
            } else {
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            }
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        failed = true;
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        loaded = true;
    }

    /**
     * Nothing is released here; the listener releases the instance on close, on failure and on
     * late ready events.
     */
    @Override
    public void onDestroy() {
        // ignore
    }

    @Override
    public void show(Activity activity,
                     UnifiedInterstitialCallback callback) {
        // Readiness is checked again at show time, so an ad that is no longer ready gives
        // onAdShowFailed.
        if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
            IronSource.showISDemandOnlyInterstitial(instanceId);
        } else {
            callback.onAdShowFailed();
        }
    }
}
