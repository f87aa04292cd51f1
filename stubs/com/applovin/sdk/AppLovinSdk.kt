// Stand-in for the AppLovin SDK: one instance; initializeSdk answers at once.
package com.applovin.sdk

import android.content.Context
import android.util.Log

class AppLovinSdkConfiguration(val mediationProvider: String?)

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null

    fun initializeSdk(listener: SdkInitializationListener) {
        Log.d("AppLovinSdk", "initializeSdk, mediation provider $mediationProvider")
        listener.onSdkInitialized(AppLovinSdkConfiguration(mediationProvider))
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        /**
         * Context ignored here; AppLovin's getInstance uses it to set up the SDK.
         */
        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance
    }
}
