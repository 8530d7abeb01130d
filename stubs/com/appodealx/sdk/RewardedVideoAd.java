/* Plain stand-in of the ad exchange SDK's RewardedVideoAd. */
package com.appodealx.sdk;

public class RewardedVideoAd extends FullScreenAd {
}
