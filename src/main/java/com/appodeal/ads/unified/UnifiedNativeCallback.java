/*
 * Native callback, whose load success hands over the loaded native ad.
 */
package com.appodeal.ads.unified;

public interface UnifiedNativeCallback extends UnifiedAdCallback {

    void onAdLoaded(UnifiedNativeAd nativeAd);
}
