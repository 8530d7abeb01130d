/*
 * Checks the ironSource interstitial flow against IronSourceNetwork's shared static registry. A
 * registered instance loads, shows and is released; an instance missing from its request's list
 * fails; a registration made during a pending load is cancelled; a repeated SDK load expires the
 * ad; and an SDK failure code is mapped.
 */
package com.appodeal.ads;

import static com.appodeal.ads.ShowGateTest.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.adapters.ironsource.a.IronSourceInterstitial;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IronSourceInterstitialTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void noInterstitialLoading() {
        // The loading flag is static; without this reset, a load left unshown by an earlier test
        // would cancel this test's registrations.
        IronSourceNetwork.setInterstitialLoading(false);
    }

    private static IronSourceNetwork.IronSourceRequest request(String instanceId, JSONArray instances) throws Exception {
        return new IronSourceNetwork.IronSourceRequest(instanceId, new JSONObject().put("instances", instances));
    }

    // loads the instance, registered by its own request, and leaves it unshown
    private void load(String instanceId) throws Exception {
        // No show follows, so the interstitial stays loading and later registrations are
        // cancelled.
        new AdController<AdObject, AdRequest<AdObject>, AdUnitParams>().load(activity, new IronSourceInterstitial(),
                new AdUnitParams("3", "1", null, null), request(instanceId, new JSONArray().put(instanceId)));
    }

    @Test
    public void registeredInstanceLoadsShowsAndIsReleased() throws Exception {
        Example.run(activity, new IronSourceInterstitial(), request("1", new JSONArray().put("1")));
        assertEquals(List.of("Loaded: IronSourceInterstitial", "Shown: IronSourceInterstitial",
                "Closed: IronSourceInterstitial"), events());
        // Closing the shown ad released its instance.
        assertFalse(IronSourceNetwork.isInstanceRegistered("1"));
        IronSourceNetwork.registerInstances(new JSONArray());
        // The loading flag was cleared by the close, so a new registration is not cancelled.
        assertFalse(IronSourceNetwork.isLoadCanceled());
    }

    @Test
    public void unregisteredInstanceFails() throws Exception {
        // "2" is missing from its request's instances, so the load fails with IncorrectAdunit.
        Example.run(activity, new IronSourceInterstitial(), request("2", new JSONArray()));
        load("6");
        // "6" is still loading, so registering "3" is cancelled and its load fails with Canceled.
        Example.run(activity, new IronSourceInterstitial(), request("3", new JSONArray().put("3")));
        assertEquals(List.of("Load Failed: IronSourceInterstitial IncorrectAdunit",
                "Loaded: IronSourceInterstitial", "Load Failed: IronSourceInterstitial Canceled"), events());
    }

    @Test
    public void lateReadyExpiresAndLoadFailureIsMapped() throws Exception {
        load("4");
        // Loading the ready instance again in the SDK makes the adapter report Expired.
        IronSource.loadISDemandOnlyInterstitial("4");
        load("5");
        // The SDK error is first printed with its message and code, then mapped by mapError, 509
        // to NoFill.
        IronSource.listener.onInterstitialAdLoadFailed("5", new IronSourceError(509, "no fill"));
        assertEquals(List.of("Loaded: IronSourceInterstitial", "Expired: IronSourceInterstitial",
                "Loaded: IronSourceInterstitial", "Error: IronSourceInterstitial no fill (509)",
                "Load Failed: IronSourceInterstitial NoFill"), events());
    }
}
