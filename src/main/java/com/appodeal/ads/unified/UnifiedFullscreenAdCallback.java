/*
 * Callback of the self-showing formats, whose load success carries no payload.
 */
package com.appodeal.ads.unified;

public interface UnifiedFullscreenAdCallback extends UnifiedAdCallback {

    void onAdLoaded();
}
