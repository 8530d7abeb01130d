/*
 * Base of banner adapters, fixing their params and callback to the banner types.
 */
package com.appodeal.ads.unified;

public abstract class UnifiedBanner<NetworkRequestParams>
        extends UnifiedAd<UnifiedBannerParams, UnifiedBannerCallback, NetworkRequestParams> {
}
