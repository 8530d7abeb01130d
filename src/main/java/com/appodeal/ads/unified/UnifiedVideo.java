/*
 * Base of video adapters: a full-screen ad with the video params and callback.
 */
package com.appodeal.ads.unified;

public abstract class UnifiedVideo<NetworkRequestParams>
        extends UnifiedFullscreenAd<UnifiedVideoParams, UnifiedVideoCallback, NetworkRequestParams> {
}
