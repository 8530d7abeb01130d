/*
 * Base of interstitial adapters: a full-screen ad with the interstitial params and callback.
 */
package com.appodeal.ads.unified;

public abstract class UnifiedInterstitial<NetworkRequestParams>
        extends UnifiedFullscreenAd<UnifiedInterstitialParams, UnifiedInterstitialCallback, NetworkRequestParams> {
}
