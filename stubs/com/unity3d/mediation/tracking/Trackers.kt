// Stand-in for Unity Mediation: its event trackers, which write each event to the Android log.
package com.unity3d.mediation.tracking

import android.util.Log
import com.unity3d.mediation.errors.AdapterInitializationError
import com.unity3d.mediation.errors.HeaderBiddingTokenError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork

private fun track(tag: String, vararg values: Any?) = Log.d(tag, values.joinToString(" "))

class EventTracker {
    // Enabling diagnostics changes nothing here; like every event, it is only written to the log.
    fun setDiagnosticsEnabled(enabled: Boolean) = track("EventTracker", "diagnosticsEnabled", enabled)
    fun trackSdkInitializationFailed(stateName: String?, message: String?) =
        track("EventTracker", "sdkInitializationFailed", stateName, message)
    fun trackAdapterInitializationStarted(id: String, n: AdNetwork, p: Map<String, String>, usage: Enums.UsageType) =
        track("EventTracker", "adapterInitializationStarted", id, n, p, usage)
    fun trackAdapterInitializationCompleted(id: String, n: AdNetwork, p: Map<String, String>, ms: Long) =
        track("EventTracker", "adapterInitializationCompleted", id, n, p, ms)
    fun trackAdapterInitializationFailed(id: String, n: AdNetwork, p: Map<String, String>, ms: Long, message: String, e: AdapterInitializationError) =
        track("EventTracker", "adapterInitializationFailed", id, n, p, ms, message, e)
    fun trackHeaderBiddingTokenFetched(id: String, requestId: String, n: AdNetwork, ms: Long) =
        track("EventTracker", "headerBiddingTokenFetched", id, requestId, n, ms)
    fun trackHeaderBiddingTokenFailed(id: String, requestId: String, n: AdNetwork, e: HeaderBiddingTokenError, message: String, ms: Long) =
        track("EventTracker", "headerBiddingTokenFailed", id, requestId, n, e, message, ms)
}

class InitializationTracker {
    fun trackInitializationCompleted(stateName: String?, installationId: String?) =
        track("InitializationTracker", "initializationCompleted", stateName, installationId)
    fun trackInitializationFailed(stateName: String?, installationId: String?) =
        track("InitializationTracker", "initializationFailed", stateName, installationId)
}
