/*
 * Interstitial callback; adds nothing to the full-screen one, since it has no reward event.
 */
package com.appodeal.ads.unified;

public interface UnifiedInterstitialCallback extends UnifiedFullscreenAdCallback {
}
