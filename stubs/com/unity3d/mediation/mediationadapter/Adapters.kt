// Stand-in for Unity Mediation: its adapter API (networks, adapter interfaces, the registry of adapters).
package com.unity3d.mediation.mediationadapter

import android.content.Context
import android.util.Log
import androidx.constraintlayout.core.widgets.k
import com.unity3d.mediation.ConsentStatus
import com.unity3d.mediation.DataPrivacyLaw
import com.unity3d.mediation.admobadapter.a
import com.unity3d.mediation.errors.HeaderBiddingTokenError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums

enum class AdNetwork {
    ADMOB, UNITY, APPLOVIN, FACEBOOK;

    fun asInitializationAdNetworkEnum() = Enums.AdNetworkName.valueOf(name)
}

interface IMediationInitializationAdapter {
    val adapterVersion: String
    val sdkVersion: String
    fun initialize(context: Context, listener: IMediationInitializationListener, config: MediationAdapterConfiguration)
}

interface IMediationInitializationListener {
    fun onInitialized()
}

class MediationAdapterConfiguration(val initParameters: Map<String, String>, val consent: Map<DataPrivacyLaw, ConsentStatus>)

interface IHeaderBiddingTokenFetchListener {
    fun onHeaderBiddingTokenReceived(token: String?)
    fun onHeaderBiddingTokenFailed(headerBiddingTokenError: HeaderBiddingTokenError, message: String)
}

object MediationAdaptersManager {
    /**
     * Only AdMob has an adapter here; any other network throws, so k.f and k.l give empty versions
     * for it.
     */
    private val adapters = mapOf(AdNetwork.ADMOB to a())

    fun getInitializationAdapterForAdNetwork(adNetwork: AdNetwork) =
        adapters[adNetwork] ?: throw IllegalArgumentException("No adapter for $adNetwork")

    fun logAdapterInfo(adNetwork: AdNetwork) {
        val name = adNetwork.asInitializationAdNetworkEnum()
        Log.d("MediationAdaptersManager", "$adNetwork adapter ${k.f(name)}, sdk ${k.l(name)}")
    }
}
