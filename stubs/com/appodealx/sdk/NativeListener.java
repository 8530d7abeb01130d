/* Plain stand-in of the ad exchange SDK's native ad listener. */
package com.appodealx.sdk;

public interface NativeListener {

    void onNativeLoaded();

    void onNativeFailedToLoad();

    void onNativeClicked();
}
