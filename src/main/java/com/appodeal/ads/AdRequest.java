package com.appodeal.ads;

/**
 * One load, holding the ad object it made.
 */
class AdRequest<AdObjectType extends AdObject> {

    final AdObjectType adObject;

    AdRequest(AdObjectType adObject) {
        this.adObject = adObject;
    }
}
