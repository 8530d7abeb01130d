/*
 * Checks the order of LoadedAdShower's show checks and AdObject's load timeout; events() gives the
 * message list that the other tests compare against. Each failing check logs one Show Failed line
 * naming it and ends the show, so when several checks fail, only the first is reported.
 */
package com.appodeal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.appodeal.ads.adapters.appodealx.a.BannerAdapter;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShowGateTest {

    /**
     * The messages logged under the "Appodeal" tag, which AdController.logEvent uses, in order.
     */
    static List<String> events() {
        return ShadowLog.getLogsForTag("Appodeal").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void checksRunInOrderAndOnlyTheFirstFailureIsReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController<AdObject, AdRequest<AdObject>, AdUnitParams> controller = new AdController<>();
        LoadedAdShower shower = new LoadedAdShower("Banner");
        RenderParams params = new RenderParams("menu");

        // Initialization is checked before a placement is selected, so the placement stays null.
        assertFalse(shower.show(activity, params, controller));
        assertNull(controller.selectedPlacement);
        controller.initialized = true;
        controller.disabled = true;
        controller.disabledBySegment = true;
        // All three flags are set, yet only disabled is reported, and the placement "menu" is now
        // selected.
        assertFalse(shower.show(activity, params, controller));
        assertEquals("menu", controller.selectedPlacement);
        controller.disabled = false;
        // With disabled cleared, the segment check is reached.
        assertFalse(shower.show(activity, params, controller));
        controller.disabledBySegment = false;
        Appodeal.paused = true;
        // Appodeal.paused is static, so it is reset right after.
        assertFalse(shower.show(activity, params, controller));
        Appodeal.paused = false;
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        // With no active network, NetworkState reports the device as not connected.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(shower.show(activity, params, controller));
        assertEquals(List.of("Show Failed: isn't initialized", "Show Failed: disabled",
                "Show Failed: disabled by segment", "Show Failed: Pause", "Show Failed: Network Connection"), events());

        // connected with nothing loaded: false, and no failure is reported
        shadowOf(manager).setActiveNetworkInfo(connected);
        // Connected, but with no request: every check passes, yet the shower returns false without
        // logging.
        assertFalse(shower.show(activity, params, controller));
        assertEquals(5, events().size());
        controller.load(activity, new BannerAdapter(), new AdUnitParams("3", "1", null, null), Example.exchange("example"));
        assertTrue(shower.show(activity, params, controller));
        // Index 5 holds Loaded from the load just made, so Shown is at index 6.
        assertEquals("Shown: BannerAdapter", events().get(6));
    }

    @Test
    public void unansweredLoadFailsWithTimeout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Answers nothing, so only the timer can end its load.
        class SilentBanner extends UnifiedBanner<Void> {
            @Override
            public void load(Activity activity, UnifiedBannerParams params, Void request, UnifiedBannerCallback callback) {
            }

            @Override
            public void onDestroy() {
            }
        }
        Example.run(activity, new SilentBanner(), null);
        // 29999 ms of main-looper time leaves the timeout still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdObject.LOAD_TIMEOUT - 1));
        assertEquals(List.of(), events());
        // The last millisecond reaches LOAD_TIMEOUT, and the load fails with TimeoutError.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("Load Failed: SilentBanner TimeoutError"), events());
    }
}
