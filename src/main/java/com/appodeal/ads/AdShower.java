/*
 * Decides whether an ad can be shown and either hands off to a subclass's showWhenConnected or
 * logs why it cannot. show runs its checks in a fixed order: initialization, placement disabling,
 * segment disabling, the global pause flag and network connectivity. The first check that fails
 * picks a ShowFailure constant, which reportShowFailure turns into one logEvent call on the
 * controller. Subclasses supply only the actual display step.
 */
package com.appodeal.ads;

import android.app.Activity;

abstract class AdShower<AdRequestType extends AdRequest<AdObjectType>, AdObjectType extends AdObject, RendererParams extends RenderParams> {

    AdShower(String adTitle) {
    }

    /**
     * The default handling only forwards the failure's title and reason to the controller log; the
     * activity and render params are passed so overriding methods can use them.
     */
    protected void reportShowFailure(
            Activity activity,
            RendererParams rendererParams,
            AdController<AdObjectType, AdRequestType, ?> adController,
            ShowFailure cause) {
        adController.logEvent(cause.title, cause.reason);
    }

    /**
     * Immutable title and reason pair; every shared constant has the same title and differs only
     * in reason, so a paused show is logged as ("Show Failed", "Pause").
     */
    static class ShowFailure {
        static final ShowFailure notInitialized = new ShowFailure("Show Failed", "isn't initialized");
        static final ShowFailure networkUnavailable = new ShowFailure("Show Failed", "Network Connection");
        static final ShowFailure paused = new ShowFailure("Show Failed", "Pause");
        static final ShowFailure disabled = new ShowFailure("Show Failed", "disabled");
        static final ShowFailure disabledBySegment = new ShowFailure("Show Failed", "disabled by segment");
        final String title;
        final String reason;

        ShowFailure(String title, String reason) {
            this.title = title;
            this.reason = reason;
        }
    }

    /**
     * Called only after every check in show has passed; its return value becomes show's result.
     */
    abstract boolean showWhenConnected(
            Activity activity,
            RendererParams rendererParams,
            AdController<AdObjectType, AdRequestType, ?> adController
    );

    boolean show(
            Activity activity,
            RendererParams rendererParams,
            AdController<AdObjectType, AdRequestType, ?> adController
    ) {
        ShowFailure failure;
        // Initialization is checked first, so an uninitialized controller never has a placement
        // selected.
        if (!adController.isInitialized()) {
            failure = ShowFailure.notInitialized;
        } else {
            // Selecting the placement comes before the disabled and segment checks, and it happens
            // even when the show is then refused.
            adController.selectPlacement(rendererParams.placement);
            if (adController.isDisabled()) {
                failure = ShowFailure.disabled;
            } else if (adController.isDisabledBySegment()) {
                failure = ShowFailure.disabledBySegment;
            } else if (Appodeal.paused) {
                failure = ShowFailure.paused;
            } else if (!NetworkState.isConnected(activity)) {
                failure = ShowFailure.networkUnavailable;
            } else {
                return showWhenConnected(activity, rendererParams, adController);
            }
        }
        // Reached only after a check has assigned failure; each refused call logs exactly one
        // entry and returns false.
        reportShowFailure(activity, rendererParams, adController, failure);
        return false;
    }

}
