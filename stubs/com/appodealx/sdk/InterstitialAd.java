/* Plain stand-in of the ad exchange SDK's InterstitialAd. */
package com.appodealx.sdk;

public class InterstitialAd extends FullScreenAd {
}
