package com.appodeal.ads.unified;

public class UnifiedNativeAd {

    final String title;
    final String description;
    final String callToAction;

    protected UnifiedNativeAd(String title, String description, String callToAction) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
    }

    /**
     * Nothing is held here; a network's native ad releases its own assets.
     */
    public void onDestroy() {
    }
}
