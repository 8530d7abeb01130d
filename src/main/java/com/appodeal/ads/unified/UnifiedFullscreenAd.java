/*
 * Base of ad types that show themselves: the core calls show, passing the callback that receives
 * the show events.
 */
package com.appodeal.ads.unified;

import android.app.Activity;

public abstract class UnifiedFullscreenAd<ParamsType, CallbackType, NetworkRequestParams>
        extends UnifiedAd<ParamsType, CallbackType, NetworkRequestParams> {

    public abstract void show(Activity activity, CallbackType callback);
}
