/*
 * Plain stand-in of the demand-only interstitial SDK, not the real one: a load makes the instance
 * ready and says so; a show opens, then closes it. The listener it is given is kept, so a test can
 * send the SDK's other events through it.
 */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

import java.util.HashSet;
import java.util.Set;

public class IronSource {

    public static ISDemandOnlyInterstitialListener listener;
    private static final Set<String> ready = new HashSet<>();

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return ready.contains(instanceId);
    }

    public static void loadISDemandOnlyInterstitial(String instanceId) {
        ready.add(instanceId);
        listener.onInterstitialAdReady(instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        ready.remove(instanceId);
        listener.onInterstitialAdOpened(instanceId);
        listener.onInterstitialAdClosed(instanceId);
    }
}
