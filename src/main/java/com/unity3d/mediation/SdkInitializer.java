/*
 * Holds the collaborators and state shared with the kind 0 task of InitializationRunnable. That
 * task reads the context, client, token provider, trackers and config holder, and it writes the
 * state. Listeners added before initialization finishes are queued in listeners, then drained by
 * notifyInitializationComplete or by the failure path. createAdapter builds the adapter wrappers
 * that AdapterInitializer starts.
 */
package com.unity3d.mediation;

import android.content.Context;

import androidx.constraintlayout.core.widgets.k;

import com.unity3d.mediation.instantiationservice.InitializationClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.InitializationTracker;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class SdkInitializer implements MediationInitializer {
    public final AdapterFactory adapterFactory;
    /**
     * The constructor does not set this field. It must be assigned before the kind 0 task runs,
     * since that task calls it for every adapter class.
     */
    public AdapterInitializer adapterInitializer;
    public final InitializationConfig configHolder;
    public final ArrayList<IInitializationListener> listeners;
    public final androidx.paging.m mainHandler;
    public final EventTracker eventTracker;

    public final ExecutorService executor;
    public final Context context;

    public final InitializationTracker initTracker;

    public final InitializationClient initializationClient;
    public final TokenProvider tokenProvider;
    /**
     * Starts as UNINITIALIZED. The kind 0 task sets it to INITIALIZED on success, or back to
     * UNINITIALIZED on an IOException.
     */
    public final AtomicReference<InitializationState> state;
    public String stateName;
    public String installationId;

    public SdkInitializer(
            InitializationConfig configHolder,
            InitializationClient initializationClient,
            TokenProvider tokenProvider,
            InitializationTracker initTracker,
            EventTracker eventTracker,
            AdapterFactory adapterFactory,
            androidx.paging.m mainHandler,
            ExecutorService executor,
            Context context) {

        this.configHolder = configHolder;
        this.initializationClient = initializationClient;
        this.tokenProvider = tokenProvider;
        this.initTracker = initTracker;
        this.eventTracker = eventTracker;
        this.adapterFactory = adapterFactory;
        this.mainHandler = mainHandler;
        // Only the executor is null-checked; passing null here throws NullPointerException at
        // construction.
        this.executor = Objects.requireNonNull(executor);
        this.context = context;

        this.listeners = new ArrayList<>();
        this.state = new AtomicReference<>(InitializationState.UNINITIALIZED);
        this.stateName = "UNINITIALIZED";

    }

    @Override
    public final String getStateName() {
        return stateName;
    }

    @Override
    public final void addInitializationListener(IInitializationListener listener) {
        // A listener is queued while initialization has not finished, so it hears the outcome when
        // the kind 0 task ends. Once the state is INITIALIZED, the listener is called immediately
        // on the caller's thread.
        switch (this.state.get()) {
            case UNINITIALIZED:
            case INITIALIZING:
                this.listeners.add(listener);
                return;
            case INITIALIZED:
                listener.onInitializationComplete();
                return;
        }
    }

    public final MediationAdapter createAdapter(AdapterFactory adapterFactory, Sdk.InitializationResponse.AdapterClass adapterClass) {
        try {
            // If this mapping or the adapter lookup throws IllegalArgumentException, the error is
            // logged and null is returned. AdapterInitializer then reports ADAPTER_NOT_FOUND
            // instead of the whole adapter loop failing.
            AdNetwork adNetwork = k.o(adapterClass.getAdnetworkName());
            IMediationInitializationAdapter initializationAdapter = MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(adNetwork);
            return new AdapterWrapper(adapterFactory, initializationAdapter, adNetwork);
        } catch (IllegalArgumentException e) {
            // the ad network is currently not supported, unity mediation will not initialize this adapter
            Logger.fine("AdapterFactory.getAdapter(" + adapterClass.getAdnetworkName().name() +
                    ") failed with exception " + e.getMessage());
            return null;
        }
    }

    public final void notifyInitializationComplete() {
        for (final IInitializationListener listener : this.listeners) {
            listener.onInitializationComplete();
        }

        // Clearing after the loop means each queued listener is told once, and listeners added
        // later are not carried over into a future notification.
        listeners.clear();
    }

    @Override
    public final String getInstallationId() { return installationId; }
}
