/*
 * Banner callback, whose load success hands over the view the core adds to the activity.
 */
package com.appodeal.ads.unified;

import android.view.View;

public interface UnifiedBannerCallback extends UnifiedAdCallback {

    void onAdLoaded(View view);
}
