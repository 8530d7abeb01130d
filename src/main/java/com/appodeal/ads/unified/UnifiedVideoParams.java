/*
 * Video params add nothing to the shared placement and segment ids.
 */
package com.appodeal.ads.unified;

public interface UnifiedVideoParams extends UnifiedAdParams {
}
