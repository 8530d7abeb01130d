/*
 * Base of rewarded adapters: a full-screen ad with the rewarded params and callback.
 */
package com.appodeal.ads.unified;

public abstract class UnifiedRewarded<NetworkRequestParams>
        extends UnifiedFullscreenAd<UnifiedRewardedParams, UnifiedRewardedCallback, NetworkRequestParams> {
}
