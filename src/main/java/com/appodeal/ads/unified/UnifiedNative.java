/*
 * Base of native adapters; not full-screen and setting no view, so AdObject finds nothing to show.
 */
package com.appodeal.ads.unified;

public abstract class UnifiedNative<NetworkRequestParams>
        extends UnifiedAd<UnifiedNativeParams, UnifiedNativeCallback, NetworkRequestParams> {
}
