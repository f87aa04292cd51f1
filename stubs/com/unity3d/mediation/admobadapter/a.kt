// Stand-in for Unity Mediation: its AdMob adapter (shrunk name), which starts AdMob and reports itself initialized.
package com.unity3d.mediation.admobadapter

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.melvemex.mcpeskinnwalkermodpack.AdapterStatusLogger
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration

class a : IMediationInitializationAdapter {
    override val adapterVersion = "1.0"
    override val sdkVersion = "1.0"

    override fun initialize(context: Context, listener: IMediationInitializationListener, config: MediationAdapterConfiguration) {
        Log.d("AdMobAdapter", "initialize ${config.initParameters} ${config.consent}")
        MobileAds.initialize(context, AdapterStatusLogger.unityAdapterLogger)
        // Reported at once, without waiting for MobileAds to call back when its initialization
        // completes.
        listener.onInitialized()
    }

    companion object {
        @JvmField val b = AdNetwork.ADMOB
    }
}
