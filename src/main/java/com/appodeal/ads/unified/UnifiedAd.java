package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.LoadingError;

/**
 * One network's ad of one type. The core calls load once, answers through the callback, and calls
 * the hooks below on the matching events.
 */
public abstract class UnifiedAd<ParamsType, CallbackType, NetworkRequestParams> {

    public abstract void load(Activity activity,
                              ParamsType adUnitParams,
                              NetworkRequestParams networkRequestParams,
                              CallbackType callback) throws Exception;

    public abstract void onDestroy();

    public void onLoaded() {
    }

    public void onShow() {
    }

    public void onError(LoadingError loadingError) {
    }
}
