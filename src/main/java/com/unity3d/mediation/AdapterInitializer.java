/*
 * Starts one mediation adapter from an entry of the initialization response. A null adapter is
 * logged, tracked as a failure and dropped. Otherwise the start is tracked, header bidders are
 * registered with the token provider, and the adapter wrapper is moved to INITIALIZING and handed
 * its parameters, consent statuses and a callback. InitializationRunnable calls initializeAdapter
 * once per adapter class, with adapters built by SdkInitializer.createAdapter.
 */
package com.unity3d.mediation;

import androidx.constraintlayout.core.widgets.k;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.tracking.EventTracker;

import java.util.Map;

public final class AdapterInitializer {
    public final EventTracker eventTracker;
    public final String instanceId;
    public final TokenProvider tokenProvider;

    public AdapterInitializer(String instanceId, EventTracker eventTracker, TokenProvider tokenProvider) {
        this.eventTracker = eventTracker;
        this.instanceId = instanceId;
        this.tokenProvider = tokenProvider;
    }

    public final void initializeAdapter(Sdk.InitializationResponse.AdapterClass adapterClass,
                           MediationAdapter adapter,
                           Map<String, String> initParameters) {
        AdNetwork adNetwork = k.o(adapterClass.getAdnetworkName());

        // createAdapter returns null when the ad network is unsupported. That case is tracked with
        // a duration of 0L and ADAPTER_NOT_FOUND, and it never reaches the token provider or
        // initialize.
        if (adapter == null) {
            final String message = "Initialization adapter for the following SDK does not exist: " +
                    adapterClass.getAdnetworkName().name() + ".";
            Logger.info(message);
            eventTracker.trackAdapterInitializationFailed(
                    instanceId,
                    adNetwork,
                    initParameters,
                    0L,
                    message,
                    AdapterInitializationError.ADAPTER_NOT_FOUND);
            return;
        }

        eventTracker.trackAdapterInitializationStarted(
                instanceId,
                adNetwork,
                initParameters,
                adapterClass.getUsageType());

        // Registration happens before initialize is called, so a token fetch issued during startup
        // already includes this adapter and goes through the state switch in
        // AdapterTokenProvider.fetchTokens. A second adapter with the same ad network name
        // replaces the first.
        if (adapterClass.getUsageType() == Enums.UsageType.HEADER_BIDDER) {
            AdapterWrapper wrapper = (AdapterWrapper) adapter;
            String adNetworkName = wrapper.adNetwork.asInitializationAdNetworkEnum().name();
            tokenProvider.registerAdapter(adNetworkName, adapter);
        }

        AdapterInitReporter reporter = new AdapterInitReporter(instanceId, initParameters, adapter, eventTracker);

        // The adapter must be an AdapterWrapper, which is what createAdapter builds; any other
        // type throws ClassCastException here. The state and parameters are written before
        // initialize starts.
        AdapterWrapper mediationAdapter = (AdapterWrapper) adapter;
        mediationAdapter.state.set(AdapterState.INITIALIZING);
        mediationAdapter.initParameters = initParameters;
        MediationAdapterConfiguration config = new MediationAdapterConfiguration(initParameters, DataPrivacy.getConsentStatuses(mediationAdapter.adapterFactory.context));
        mediationAdapter.adapter.initialize(mediationAdapter.adapterFactory.context, new AdapterInitCallback(mediationAdapter, reporter), config);
    }
}
