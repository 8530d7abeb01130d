/*
 * Holds the placement id, the segment id and the two native options given for one load, and
 * returns them unchanged through the params interface of each ad type, so one object serves as the
 * params of any adapter. Any of the values may be null; the tests pass null native options for ads
 * that are not native.
 */
package com.appodeal.ads;

import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.unified.UnifiedVideoParams;

/**
 * What the caller gives for one load, as the params of every ad type.
 */
class AdUnitParams implements UnifiedBannerParams, UnifiedInterstitialParams, UnifiedNativeParams,
        UnifiedRewardedParams, UnifiedVideoParams {

    private final String placementId;
    private final String segmentId;
    private final MediaAssetType mediaAssetType;
    private final NativeAdType nativeAdType;

    AdUnitParams(String placementId, String segmentId, MediaAssetType mediaAssetType, NativeAdType nativeAdType) {
        this.placementId = placementId;
        this.segmentId = segmentId;
        this.mediaAssetType = mediaAssetType;
        this.nativeAdType = nativeAdType;
    }

    @Override
    public String obtainPlacementId() {
        return placementId;
    }

    @Override
    public String obtainSegmentId() {
        return segmentId;
    }

    @Override
    public MediaAssetType getMediaAssetType() {
        return mediaAssetType;
    }

    @Override
    public NativeAdType getNativeAdType() {
        return nativeAdType;
    }
}
