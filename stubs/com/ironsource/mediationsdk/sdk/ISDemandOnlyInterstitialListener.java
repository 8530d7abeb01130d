/* Plain stand-in of the demand-only interstitial SDK's listener. */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface ISDemandOnlyInterstitialListener {

    void onInterstitialAdReady(String instanceId);

    void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError);

    void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError);

    void onInterstitialAdOpened(String instanceId);

    void onInterstitialAdClosed(String instanceId);

    void onInterstitialAdClicked(String instanceId);
}
