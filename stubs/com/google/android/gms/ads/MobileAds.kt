// Stand-in for Google Mobile Ads (AdMob): initialize answers at once with what it started, itself.
package com.google.android.gms.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Log.d("MobileAds", "initialize")
        // Only this fixed entry is reported; AdMob reports one per adapter.
        listener.onInitializationComplete(InitializationStatus(mapOf(MobileAds::class.java.name to AdapterStatus("Ready", 0))))
    }
}
