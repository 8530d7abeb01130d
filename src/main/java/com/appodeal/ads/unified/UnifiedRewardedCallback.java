package com.appodeal.ads.unified;

public interface UnifiedRewardedCallback extends UnifiedFullscreenAdCallback {

    /**
     * The ad was watched to its end: the reward is earned.
     */
    void onAdFinished();
}
