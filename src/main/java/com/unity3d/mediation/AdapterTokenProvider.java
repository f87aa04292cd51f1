/*
 * Collects header bidding tokens from the registered adapters in parallel and waits a bounded time
 * for them. registerAdapter fills a map keyed by ad network name. fetchTokens asks each adapter
 * for a token according to its state, tracks every success or failure, and counts each outcome
 * down on a latch sized to the map. It then waits up to timeoutMillis for that latch and turns
 * whatever tokens have arrived into HeaderBiddingTokenResult entries. setTimeoutMillis sets both
 * the per-adapter fetch timeout and that wait.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import androidx.constraintlayout.core.widgets.k;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.instantiationservice.HeaderBiddingTokenResult;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.tracking.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdapterTokenProvider implements TokenProvider {

    public final EventTracker tracker;
    public final HashMap<String, MediationAdapter> adapters = new HashMap<>();
    /**
     * This is both the default and the floor, 100 ms. It is used as the fetch timeout passed to
     * each adapter and as the single latch wait, so the total wait does not grow with the number
     * of adapters.
     */
    public long timeoutMillis = 100;

    public AdapterTokenProvider(EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void setTimeoutMillis(long timeout) {
        // Values below 100 are ignored and the previous timeout is kept: 50 leaves 100 in place,
        // while 250 replaces it.
        if (timeout >= 100) {
            this.timeoutMillis = timeout;
        }
    }

    @Override
    public final void registerAdapter(String adNetworkName, MediationAdapter adapter) {
        // Null or empty names are dropped. A repeated name overwrites the earlier adapter, so at
        // most one adapter per name is asked for a token.
        if (adNetworkName != null && !adNetworkName.isEmpty()) {
            adapters.put(adNetworkName, adapter);
        }
    }

    @Override
    public final ArrayList<HeaderBiddingTokenResult> fetchTokens(final String instanceId, final String requestId) {
        ArrayList<HeaderBiddingTokenResult> result = new ArrayList<>();

        // With no adapters the empty list is returned at once, without creating a latch.
        if (!adapters.isEmpty()) {
            // This is a concurrent map because adapter callbacks may store tokens from other
            // threads while this thread later reads them.
            final Map<String, String> tokens = new ConcurrentHashMap<>();
            // There is one count per adapter. The two state branches below count down once each,
            // and the fetch branch counts down inside each callback.
            final CountDownLatch latch = new CountDownLatch(adapters.size());

            for (final Map.Entry<String, MediationAdapter> entry : adapters.entrySet()) {
                final MediationAdapter adapter = entry.getValue();
                final Enums.AdNetworkName adNetwork = adapter.getAdNetworkName();

                final long fetchStart = SystemClock.elapsedRealtime();

                final String preamble = "Unable to retrieve header bidding token for ad network: " + adNetwork +
                        ", adapterVersion: " + k.f(adNetwork) +
                        ", sdkVersion: " + k.l(adNetwork) +
                        ", due to:";

                // ordinal 0: the adapter has not initialized, ordinal 1: it is still initializing
                switch (adapter.getState().ordinal()) {
                    // Any state other than ordinals 0 and 1 asks the adapter for a token with the
                    // same timeoutMillis. If the adapter never calls back, the latch wait below
                    // simply times out.
                    default: {
                        adapter.fetchHeaderBiddingToken(new IHeaderBiddingTokenFetchListener() {
                            @Override
                            public void onHeaderBiddingTokenReceived(String token) {
                                // A null or empty token counts as a failure with NO_TOKEN and is
                                // not stored.
                                if (token != null && !token.isEmpty()) {
                                    tokens.put(entry.getKey(), token);

                                    tracker.trackHeaderBiddingTokenFetched(
                                            instanceId,
                                            requestId,
                                            k.o(adNetwork),
                                            k.d(fetchStart));
                                } else {
                                    String message = preamble + " null or missing token returned by the ad network.";
                                    Logger.info(message);
                                    tracker.trackHeaderBiddingTokenFailed(
                                            instanceId,
                                            requestId,
                                            k.o(adNetwork),
                                            HeaderBiddingTokenError.NO_TOKEN,
                                            message,
                                            k.d(fetchStart));
                                }
                                latch.countDown();
                            }

                            @Override
                            public void onHeaderBiddingTokenFailed(HeaderBiddingTokenError headerBiddingTokenError, String message) {

                                long elapsed = k.d(fetchStart);
                                // With preamble P, message M and 42 ms elapsed, the text reads "P
                                // M Whole token fetch operation took 42 ms."
                                String errorWithPreamble = preamble + " " + message + " Whole token fetch operation took " + elapsed + " ms.";

                                tracker.trackHeaderBiddingTokenFailed(
                                        instanceId,
                                        requestId,
                                        k.o(entry.getValue().getAdNetworkName()),
                                        headerBiddingTokenError,
                                        errorWithPreamble,
                                        elapsed);

                                latch.countDown();
                            }
                        }, timeoutMillis);
                        break;
                    }
                    // These two states never call the adapter; they count down at once and record
                    // the reason the token is missing.
                    case 1:
                        latch.countDown();

                        tracker.trackHeaderBiddingTokenFailed(
                                instanceId,
                                requestId,
                                k.o(adNetwork),
                                HeaderBiddingTokenError.AD_NETWORK_INITIALIZING,
                                preamble + " Ad network is still initializing.",
                                k.d(fetchStart));
                        break;
                    case 0:
                        latch.countDown();
                        tracker.trackHeaderBiddingTokenFailed(
                                instanceId,
                                requestId,
                                k.o(adNetwork),
                                HeaderBiddingTokenError.AD_NETWORK_FAILED_TO_INITIALIZE,
                                preamble + " Ad network has not initialized.",
                                k.d(fetchStart));
                        break;
                }
            }

            try {
                // Returns when all counts are down or after timeoutMillis, whichever comes first.
                // The boolean result is ignored, so a timeout just means fewer tokens, and any
                // token stored after the copy loop below has run is not in the result.
                latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // we do not care there was an interruption, we have to continue at this point
                Thread.currentThread().interrupt();
            }

            // Every key here was taken from adapters, so the lookup finds an adapter. The version
            // fields are derived from its ad network name in the same way as in the failure
            // preamble.
            for (Map.Entry<String, String> entry : tokens.entrySet()) {
                MediationAdapter adapter = adapters.get(entry.getKey());
                result.add(
                        new HeaderBiddingTokenResult(
                                adapter.getAdNetworkName(),
                                tokens.get(entry.getKey()),
                                adapter.getInitParameters(),
                                k.f(adapter.getAdNetworkName()),
                                k.l(adapter.getAdNetworkName())));
            }
        }
        return result;
    }
}
