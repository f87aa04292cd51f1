/*
 * Runs one deferred task, chosen by kind, on a target object and an argument. Kind 0 performs SDK
 * initialization for an SdkInitializer. It requests the initialization response, applies the
 * server configuration to the config holder, token provider and event tracker, stores the scrub
 * flag and starts every listed adapter. It then waits an optional delay and marks the SDK
 * initialized, notifying the queued listeners and the argument listener. Kind 1 and every other
 * kind pass the target and a string argument to static methods on BiddingBaseManager and
 * ShowOperationState.
 */
package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;

import com.inmobi.media.we;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class InitializationRunnable implements Runnable {

    public final Object argument;
    public final Object target;
    /**
     * The value is 0 for SDK initialization, 1 for the BiddingBaseManager call, and anything else
     * for the ShowOperationState call. The target and argument must have the matching types, or
     * the casts in run throw ClassCastException.
     */
    public final int kind;

    public InitializationRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // kind selects which deferred task this runnable performs
        switch (kind) {
            case 0:
                {
                    SdkInitializer initializer = (SdkInitializer) target;
                    // This listener may be null. It is separate from the initializer's queued
                    // listeners, and its notice is posted through mainHandler rather than called
                    // directly.
                    IInitializationListener listener = (IInitializationListener) argument;
                    String stateName = initializer.stateName;
                    String installationId = initializer.installationId;
                    long initializationDelayInMilliseconds;
                    try {
                        Map<DataPrivacyLaw, ConsentStatus> consentStatuses = DataPrivacy.getConsentStatuses(initializer.context);
                        // Any IOException thrown in this try block, including one from this
                        // request, goes to the failure path below and skips the delay and the
                        // completion steps.
                        Sdk.InitializationResponse response = initializer.initializationClient.requestInitialization(stateName, installationId, consentStatuses);
                        Sdk.HostNames hostNames = response.getHostNames();
                        Sdk.InitializationResponse.SdkConfiguration sdkConfiguration = response.getSdkConfiguration();
                        // configHolder must be a DefaultInitializationConfig, or this cast throws
                        // ClassCastException.
                        DefaultInitializationConfig config = (DefaultInitializationConfig) initializer.configHolder;
                        config.hostNames.s2sHostName = hostNames.getS2SHostname();
                        if (sdkConfiguration != null) {
                            config.retryPolicy.maxRetries = (int) sdkConfiguration.getHttpMaxNumRetries();
                        }
                        // Without an sdk configuration the delay is 0, so the sleep below is
                        // skipped, and the token timeout and diagnostics setting are left
                        // unchanged.
                        if (response.hasSdkConfiguration()) {
                            initializationDelayInMilliseconds = sdkConfiguration.getInitializationDelayInMilliseconds();
                            initializer.tokenProvider.setTimeoutMillis(sdkConfiguration.getHeaderBiddingTokenFetchTimeoutInMilliseconds());
                            initializer.eventTracker.setDiagnosticsEnabled(sdkConfiguration.getDiagnosticsEnabled());
                        } else {
                            initializationDelayInMilliseconds = 0L;
                        }
                        boolean scrubPii = response.getScrubPii();
                        // The scrub flag is stored before any
                        // adapter starts, and apply writes it asynchronously.
                        SharedPreferences.Editor editor = initializer.context.getSharedPreferences("unity_mediation_data+privacy", Context.MODE_PRIVATE)
                                .edit();
                        editor.putBoolean("scrub_pii", scrubPii);
                        editor.apply();
                        // Each adapter class gets its own mutable copy of its init parameters.
                        // createAdapter may return null, which initializeAdapter tracks as
                        // ADAPTER_NOT_FOUND, so one unsupported network does not stop the loop.
                        for (Sdk.InitializationResponse.AdapterClass adapterClass : response.getAdapterClassList()) {
                            HashMap<String, String> initParameters = new HashMap<>();
                            initParameters.putAll(adapterClass.getInitParametersMap());
                            MediationAdapter adapter = initializer.createAdapter(initializer.adapterFactory, adapterClass);
                            initializer.adapterInitializer.initializeAdapter(adapterClass, adapter, initParameters);
                        }
                    } catch (IOException e) {
                        // The state returns to UNINITIALIZED, so listeners added after this
                        // failure are queued again rather than called. The queued listeners are
                        // told NETWORK_ERROR with the exception message, and the queue is then
                        // emptied so none is told twice.
                        initializer.state.set(InitializationState.UNINITIALIZED);
                        String message = e.getMessage();
                        initializer.eventTracker.trackSdkInitializationFailed(stateName, message);
                        initializer.initTracker.trackInitializationFailed(stateName, installationId);
                        SdkInitializationError error = SdkInitializationError.NETWORK_ERROR;
                        for (IInitializationListener pendingListener : initializer.listeners) {
                            pendingListener.onInitializationFailed(error, message);
                        }
                        initializer.listeners.clear();
                        Logger.severe("Initialization has failed due to: " + message);
                        if (listener != null) {
                            com.ironsource.mediationsdk.ads.nativead.a failureNotification = new com.ironsource.mediationsdk.ads.nativead.a(listener,
                                    message, 1);
                            initializer.mainHandler.a.post(failureNotification);
                        }
                        return;
                    }
                    // The adapters have already been asked to initialize, so the delay only holds
                    // back the completion notice; for example, a 500 ms delay postpones
                    // INITIALIZED by about 500 ms. An interrupt ends the sleep early and restores
                    // the flag, and initialization still completes.
                    if (initializationDelayInMilliseconds > 0L) {
                        try {
                            Thread.sleep(initializationDelayInMilliseconds);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    // The state is set before the listeners are drained, so any listener added
                    // from now on is called at once by addInitializationListener instead of
                    // joining the list being cleared.
                    initializer.state.set(InitializationState.INITIALIZED);
                    initializer.notifyInitializationComplete();
                    initializer.initTracker.trackInitializationCompleted(stateName, installationId);
                    Logger.info("The Unity Mediation SDK has been initialized.");
                    if (listener != null) {
                        we completeNotification = new we(listener, 9);
                        initializer.mainHandler.a.post(completeNotification);
                    }
                    return;
                }
            case 1:
                BiddingBaseManager.b((BiddingBaseManager) target, (String) argument);
                return;
            default:
                ShowOperationState.b((ShowOperationState) target, (String) argument);
        }
    }
}
