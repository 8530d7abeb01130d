/*
 * Native params add the media assets and the kind of native ad asked for.
 */
package com.appodeal.ads.unified;

public interface UnifiedNativeParams extends UnifiedAdParams {

    MediaAssetType getMediaAssetType();

    NativeAdType getNativeAdType();

    enum MediaAssetType {ALL, ICON, IMAGE, VIDEO}

    enum NativeAdType {Auto, NoVideo, Video}
}
