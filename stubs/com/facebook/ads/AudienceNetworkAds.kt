// Stand-in for Meta Audience Network: logs what it is asked.
package com.facebook.ads

import android.content.Context
import android.util.Log

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {
        // Logs only; the SDK is never started.
        Log.d("AudienceNetwork", "initialize")
    }
}

object AdSettings {
    @JvmStatic
    fun setTestMode(testMode: Boolean) {
        Log.d("AudienceNetwork", "setTestMode $testMode")
    }
}
