/*
 * Runs each AppodealX adapter through the core with the example exchange and checks the logged
 * event sequence, the ad-unit filter, the failure paths (no config, a throwing load, a timeout)
 * and a show after close. The events come from the log through ShowGateTest.events.
 */
package com.appodeal.ads;

import static com.appodeal.ads.Example.exchange;
import static com.appodeal.ads.ShowGateTest.events;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.adapters.appodealx.a.BannerAdapter;
import com.appodeal.ads.adapters.appodealx.b.InterstitialAdapter;
import com.appodeal.ads.adapters.appodealx.c.NativeAdapter;
import com.appodeal.ads.adapters.appodealx.d.RewardedAdapter;
import com.appodeal.ads.adapters.appodealx.e.VideoAdapter;
import com.appodealx.sdk.BannerView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppodealXAdaptersTest {

    /**
     * A Robolectric activity set up through its lifecycle and shared by the loads of each test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachAdapterLoadsAndShows() throws Exception {
        // Example.run loads and shows the banner; its view is the SDK's BannerView, whose
        // trackedImpression must equal 3 after the show.
        var banner = Example.run(activity, new BannerAdapter(), exchange("example"));
        assertEquals(3, ((BannerView) banner.request.adObject.view).trackedImpression);
        Example.run(activity, new InterstitialAdapter(), exchange("example"));
        Example.run(activity, new NativeAdapter(), exchange("example"));
        Example.run(activity, new RewardedAdapter(), exchange("example"));
        Example.run(activity, new VideoAdapter(), exchange("example"));
        // Native logs only Loaded because it has no view to show; each full-screen format is
        // closed during its show, and rewarded and video report Finished before Closed.
        assertEquals(List.of("Loaded: BannerAdapter", "Shown: BannerAdapter",
                "Loaded: InterstitialAdapter", "Shown: InterstitialAdapter", "Closed: InterstitialAdapter",
                "Loaded: NativeAdapter",
                "Loaded: RewardedAdapter", "Shown: RewardedAdapter", "Finished: RewardedAdapter", "Closed: RewardedAdapter",
                "Loaded: VideoAdapter", "Shown: VideoAdapter", "Finished: VideoAdapter", "Closed: VideoAdapter"), events());
    }

    @Test
    public void getAdUnitsKeepsTheAskedTypeWithExtras() throws Exception {
        // For the banner flag 4: 5 & 4 = 4 keeps unit a, 2 & 4 = 0 drops unit b, and the extra app
        // = 9 is written into the kept unit.
        JSONArray units = new JSONArray("[{\"network\": \"a\", \"ad_type\": 5}, {\"network\": \"b\", \"ad_type\": 2}]");
        List<JSONObject> banners = AppodealXNetwork.getAdUnits(units, new JSONObject("{\"app\": 9}"), 4);
        assertEquals(1, banners.size());
        assertEquals("a", banners.get(0).getString("network"));
        assertEquals(9, banners.get(0).getInt("app"));
    }

    @Test
    public void unitWithoutNetworkConfigDoesNotFill() throws Exception {
        // Only "example" has a network config, so this unit's network is not configured and the
        // load ends in NoFill alone.
        Example.run(activity, new InterstitialAdapter(), exchange("unconfigured"));
        assertEquals(List.of("Load Failed: InterstitialAdapter NoFill"), events());
    }

    @Test
    public void loadThatThrowsFailsWithInternalError() throws Exception {
        // These params make BannerAdapter's load throw, which AdObject.load turns into
        // InternalError.
        new AdController<AdObject, AdRequest<AdObject>, AdUnitParams>().load(activity, new BannerAdapter(),
                new AdUnitParams("3", "no segment", null, null), exchange("example"));
        assertEquals(List.of("Load Failed: BannerAdapter InternalError"), events());
    }

    @Test
    public void timeoutTracksError1005() throws Exception {
        AdObject adObject = Example.run(activity, new BannerAdapter(), exchange("example")).request.adObject;
        // A timeout failure reported after the banner has loaded reaches the view as tracked error
        // 1005.
        adObject.onAdLoadFailed(LoadingError.TimeoutError);
        assertEquals(1005, ((BannerView) adObject.view).trackedError);
    }

    @Test
    public void showAfterDestroyFails() throws Exception {
        var rewarded = Example.run(activity, new RewardedAdapter(), exchange("example"));
        // The ad was closed and destroyed during Example.run but stays loaded, so a second show
        // reaches the adapter, which reports Show Failed as the last event.
        new LoadedAdShower("Rewarded").show(activity, new RenderParams("default"), rewarded);
        assertEquals("Show Failed: RewardedAdapter", events().get(events().size() - 1));
    }
}
