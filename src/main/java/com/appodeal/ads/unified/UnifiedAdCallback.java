/*
 * Events that every ad type reports to the core; the load-success event differs by type and is
 * declared in the sub-interfaces.
 */
package com.appodeal.ads.unified;

import com.appodeal.ads.LoadingError;

public interface UnifiedAdCallback {

    void onAdLoadFailed(LoadingError loadingError);

    void onAdShown();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onAdExpired();

    void printError(String message, Object code);
}
