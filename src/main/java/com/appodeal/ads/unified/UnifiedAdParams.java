/*
 * What any ad type's adapter can read about a load: the placement and segment ids.
 */
package com.appodeal.ads.unified;

public interface UnifiedAdParams {

    String obtainPlacementId();

    String obtainSegmentId();
}
