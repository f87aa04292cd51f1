/*
 * Receives the ad SDK's initialization-complete callback and logs adapter details. Kind 0 writes
 * one debug line per adapter from the status map, and any other kind asks the Unity mediation
 * manager to log adapter info. The companion holds one shared instance of each kind.
 */
package com.melvemex.mcpeskinnwalkermodpack

import android.util.Log

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager

class AdapterStatusLogger(@JvmField val kind:Int):
    OnInitializationCompleteListener {
        companion object{
            @JvmField
            val adapterLogger = AdapterStatusLogger(0)
            @JvmField
            val unityAdapterLogger = AdapterStatusLogger(1)
        }
    override fun onInitializationComplete(status: InitializationStatus) {
        when(kind){
            0 -> {
                val statusMap = status.adapterStatusMap
                for (adapterClass in statusMap.keys) {
                    // Each key comes from the same map being iterated, so the lookup finds its
                    // entry.
                    val adapterStatus = statusMap[adapterClass]
                    // For an adapter with description Ready and latency 12, the line ends
                    // "Description: Ready, Latency: 12".
                    val msg = String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass,
                        adapterStatus!!.description,
                        adapterStatus.latency
                    )
                    Log.d("MyApp", msg)
                }
            }
            else -> {
                MediationAdaptersManager.logAdapterInfo(com.unity3d.mediation.admobadapter.a.b)
            }
        }
    }
}
