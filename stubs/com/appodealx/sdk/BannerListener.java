/* Plain stand-in of the ad exchange SDK's banner listener. */
package com.appodealx.sdk;

public interface BannerListener {

    void onBannerLoaded(BannerView bannerView);

    void onBannerFailedToLoad();

    void onBannerClicked();
}
