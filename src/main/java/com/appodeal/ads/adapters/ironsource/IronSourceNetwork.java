/*
 * Shares one ironSource demand-only interstitial listener among all loads. A static map from
 * instance id to the listener of that instance's current load gets every SDK event and forwards it
 * by id. registerInstances adds the ids listed in request data, setInterstitialListener attaches a
 * listener to an id, and releaseInstance drops the id. Two static flags record whether an
 * interstitial load is in progress and whether the latest registration was cancelled because of
 * one. All of this state is static, so it outlives single loads and single tests.
 */
package com.appodeal.ads.adapters.ironsource;

import com.appodeal.ads.LoadingError;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

public class IronSourceNetwork {

    /**
     * One load's data: the instance to load and the request data that lists the registered
     * instances.
     */
    public static final class IronSourceRequest {
        public final String instanceId;
        public final JSONObject jsonData;

        public IronSourceRequest(String instanceId, JSONObject jsonData) {
            this.instanceId = instanceId;
            this.jsonData = jsonData;
        }
    }

    // Registered instance ids, each with the listener of its current load (null until one is set)
    private static final Map<String, ISDemandOnlyInterstitialListener> instances = new HashMap<>();
    /**
     * Set through setInterstitialLoading and cleared by onInterstitialLoadFailed;
     * registerInstances reads it.
     */
    private static boolean interstitialLoading;
    /**
     * Overwritten by each registerInstances call: true when that call found a load in progress and
     * registered nothing.
     */
    private static boolean loadCanceled;

    static {
        // The SDK takes a single listener: each event goes to the listener of its instance.
        IronSource.setISDemandOnlyInterstitialListener(new ISDemandOnlyInterstitialListener() {
            @Override
            public void onInterstitialAdReady(String instanceId) {
                dispatch(instanceId, listener -> listener.onInterstitialAdReady(instanceId));
            }

            @Override
            public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                dispatch(instanceId, listener -> listener.onInterstitialAdLoadFailed(instanceId, ironSourceError));
            }

            @Override
            public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                dispatch(instanceId, listener -> listener.onInterstitialAdShowFailed(instanceId, ironSourceError));
            }

            @Override
            public void onInterstitialAdOpened(String instanceId) {
                dispatch(instanceId, listener -> listener.onInterstitialAdOpened(instanceId));
            }

            @Override
            public void onInterstitialAdClosed(String instanceId) {
                dispatch(instanceId, listener -> listener.onInterstitialAdClosed(instanceId));
            }

            @Override
            public void onInterstitialAdClicked(String instanceId) {
                dispatch(instanceId, listener -> listener.onInterstitialAdClicked(instanceId));
            }
        });
    }

    private static void dispatch(String instanceId, Consumer<ISDemandOnlyInterstitialListener> event) {
        // An id that was never registered, was released, or has no listener yet gives null here,
        // and its event is dropped.
        ISDemandOnlyInterstitialListener listener = instances.get(instanceId);
        if (listener != null) {
            event.accept(listener);
        }
    }

    /**
     * Registers the given instance ids, unless an interstitial is loading: then the registering is
     * cancelled.
     */
    public static void registerInstances(JSONArray instanceIds) {
        // Assigned before the checks, so a call made while no load is in progress clears a
        // cancellation left by an earlier call.
        loadCanceled = interstitialLoading;
        if (loadCanceled || instanceIds == null) {
            return;
        }
        for (int i = 0; i < instanceIds.length(); i++) {
            // putIfAbsent keeps the listener of an id that is already registered; a new id gets a
            // null listener until setInterstitialListener sets one.
            instances.putIfAbsent(instanceIds.optString(i), null);
        }
    }

    public static boolean isInstanceRegistered(String instanceId) {
        // Uses containsKey, so an id whose listener is still null counts as registered.
        return instances.containsKey(instanceId);
    }

    public static boolean isLoadCanceled() {
        return loadCanceled;
    }

    public static void setInterstitialListener(String instanceId, ISDemandOnlyInterstitialListener listener) {
        // put also registers an id that registerInstances never listed, and it replaces any
        // earlier listener.
        instances.put(instanceId, listener);
    }

    public static void releaseInstance(String instanceId) {
        // Once removed, the id's events are dropped and the id reads as unregistered.
        instances.remove(instanceId);
    }

    public static void setInterstitialLoading(boolean loading) {
        interstitialLoading = loading;
    }

    public static void onInterstitialLoadFailed() {
        // Only clears the loading flag; a cancellation held in loadCanceled stays until the next
        // registerInstances call.
        interstitialLoading = false;
    }

    public static LoadingError mapError(int errorCode) {
        // Codes other than the two listed map to InternalError; the tests map 509 with "no fill"
        // to NoFill.
        switch (errorCode) {
            case 509:
                return LoadingError.NoFill;
            case 520:
                return LoadingError.ConnectionError;
            default:
                return LoadingError.InternalError;
        }
    }
}
