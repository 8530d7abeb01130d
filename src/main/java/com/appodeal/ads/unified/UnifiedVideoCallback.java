package com.appodeal.ads.unified;

public interface UnifiedVideoCallback extends UnifiedFullscreenAdCallback {

    /**
     * The ad was watched to its end: the reward is earned.
     */
    void onAdFinished();
}
