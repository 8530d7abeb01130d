/* Plain stand-in of the ad exchange SDK's full-screen ad listener. */
package com.appodealx.sdk;

public interface FullScreenAdListener {

    void onFullScreenAdLoaded();

    void onFullScreenAdFailedToLoad();

    void onFullScreenAdShown();

    void onFullScreenAdClicked();

    void onFullScreenAdClosed(boolean finished);
}
