package com.appodeal.ads;

import android.app.Activity;

/**
 * Shows the ad of the controller's current load, once it has loaded.
 */
class LoadedAdShower extends AdShower<AdRequest<AdObject>, AdObject, RenderParams> {

    LoadedAdShower(String adTitle) {
        super(adTitle);
    }

    @Override
    boolean showWhenConnected(Activity activity,
                              RenderParams rendererParams,
                              AdController<AdObject, AdRequest<AdObject>, ?> adController) {
        AdRequest<AdObject> request = adController.request;
        return request != null && request.adObject.loaded && request.adObject.show(activity);
    }
}
