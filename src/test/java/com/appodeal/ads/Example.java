/*
 * Drives every adapter through AdController and LoadedAdShower the way an app would, and supplies
 * the run and exchange helpers that the other tests reuse. run builds a new controller for each
 * adapter, loads it with fixed params, shows at once and returns the controller for inspection.
 */
package com.appodeal.ads;

import android.app.Activity;

import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.adapters.appodealx.a.BannerAdapter;
import com.appodeal.ads.adapters.appodealx.b.InterstitialAdapter;
import com.appodeal.ads.adapters.appodealx.c.NativeAdapter;
import com.appodeal.ads.adapters.appodealx.d.RewardedAdapter;
import com.appodeal.ads.adapters.appodealx.e.VideoAdapter;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.adapters.ironsource.a.IronSourceInterstitial;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedNativeParams.MediaAssetType;
import com.appodeal.ads.unified.UnifiedNativeParams.NativeAdType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: `mvn test -Dtest=Example`. Robolectric hosts an activity; each adapter is loaded
 * through the core and, where its type shows, shown through the shower. Every event is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Robolectric's log is sent to standard output so that each event prints.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One exchange serves all the AppodealX adapters; its single unit carries every ad-type
        // flag.
        AppodealXNetwork.RequestParams exchange = exchange("example");
        run(activity, new BannerAdapter(), exchange);
        run(activity, new InterstitialAdapter(), exchange);
        run(activity, new NativeAdapter(), exchange);
        run(activity, new RewardedAdapter(), exchange);
        run(activity, new VideoAdapter(), exchange);
        // The instance "7" is listed in its own request's instances, so it gets registered.
        run(activity, new IronSourceInterstitial(), new IronSourceNetwork.IronSourceRequest(
                "7", new JSONObject("{\"instances\": [\"7\"]}")));
    }

    static <RequestDataType> AdController<AdObject, AdRequest<AdObject>, AdUnitParams> run(
            Activity activity,
            UnifiedAd<? super AdUnitParams, ? super AdObject, RequestDataType> adapter,
            RequestDataType requestData) {
        AdController<AdObject, AdRequest<AdObject>, AdUnitParams> controller = new AdController<>();
        // Placement "3", segment "1", all media assets and the Auto native kind.
        controller.load(activity, adapter,
                new AdUnitParams("3", "1", MediaAssetType.ALL, NativeAdType.Auto), requestData);
        // The show comes straight after the load, so only an adapter that answers inside load gets
        // shown; the return value is ignored here.
        new LoadedAdShower("").show(activity, new RenderParams("default"), controller);
        return controller;
    }

    // one unit of every ad type (4 | 1 | 2 | 128 | 512); only the network "example" is configured
    static AppodealXNetwork.RequestParams exchange(String network) throws Exception {
        // New objects are built on each call; getAdUnits writes the extras into the unit itself,
        // so one reused exchange carries them over from earlier loads.
        return new AppodealXNetwork.RequestParams("http://localhost/auction",
                new JSONArray().put(new JSONObject().put("network", network).put("ad_type", 647)),
                new JSONObject("{\"app_id\": 42}"), new JSONObject("{\"example\": {}}"));
    }
}
