/*
 * Keeps one shared listener instance in n for the AppLovin SDK start; on initialization it logs
 * the mediation provider reported by the configuration.
 */
package com.applovin.exoplayer2

import android.util.Log

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * The app's AppLovin initialization listener: logs that the SDK is ready.
 */
class a0 : AppLovinSdk.SdkInitializationListener {
    companion object {
        @JvmField
        val n = a0()
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        Log.d("AppLovin", "AppLovin SDK is ready, mediation provider: " + configuration.mediationProvider)
    }
}
