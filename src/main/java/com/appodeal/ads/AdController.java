package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

import com.appodeal.ads.unified.UnifiedAd;

/**
 * The state of one ad type: whether it may show, the placement chosen for a show, and the current
 * load.
 */
class AdController<AdObjectType extends AdObject, AdRequestType extends AdRequest<AdObjectType>, ParamsType> {

    boolean initialized;
    boolean disabled;
    boolean disabledBySegment;
    String selectedPlacement;
    AdRequestType request;

    boolean isInitialized() {
        return initialized;
    }

    boolean isDisabled() {
        return disabled;
    }

    boolean isDisabledBySegment() {
        return disabledBySegment;
    }

    void selectPlacement(String placement) {
        selectedPlacement = placement;
    }

    void logEvent(String title, String reason) {
        Log.d("Appodeal", title + ": " + reason);
    }

    /**
     * Starts a new load of the given adapter. The previous load's ad is destroyed.
     */
    @SuppressWarnings("unchecked")
    <RequestDataType> void load(Activity activity,
                                UnifiedAd<? super ParamsType, ? super AdObject, RequestDataType> unifiedAd,
                                ParamsType params,
                                RequestDataType requestData) {
        initialized = true;
        if (request != null) {
            request.adObject.destroy();
        }
        request = (AdRequestType) new AdRequest<>(new AdObject(this, unifiedAd));
        request.adObject.load(activity, params, requestData);
    }
}
