// Stand-in for Unity Mediation: its helpers (shrunk name): network lookup, adapter and SDK versions, elapsed time.
package androidx.constraintlayout.core.widgets

import android.os.SystemClock
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager

object k {
    @JvmStatic fun o(name: Enums.AdNetworkName) = AdNetwork.valueOf(name.name)

    private fun adapter(name: Enums.AdNetworkName) =
        runCatching { MediationAdaptersManager.getInitializationAdapterForAdNetwork(o(name)) }.getOrNull()

    /** The adapter's version, empty for a network with no adapter. */
    @JvmStatic fun f(name: Enums.AdNetworkName) = adapter(name)?.adapterVersion ?: ""

    /** The network SDK's version, empty for a network with no adapter. */
    @JvmStatic fun l(name: Enums.AdNetworkName) = adapter(name)?.sdkVersion ?: ""

    @JvmStatic fun d(start: Long) = SystemClock.elapsedRealtime() - start
}
