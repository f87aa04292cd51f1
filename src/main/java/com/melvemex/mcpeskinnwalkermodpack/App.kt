/*
 * Application entry point that, in onCreate, starts the ad SDKs and then dependency injection.
 * Mobile Ads, Audience Network, Unity mediation and AppLovin are initialized first, each with its
 * own listener where one is given. Koin is started last with the app's five modules through
 * KoinStarter.
 */
package com.melvemex.mcpeskinnwalkermodpack

import android.app.Application

import com.applovin.exoplayer2.a0
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.melvemex.mcpeskinnwalkermodpack.injection.AppModules
import com.unity3d.mediation.InitializationConfiguration
import com.unity3d.mediation.UnityMediation
import org.koin.core.context.GlobalContext

class App : Application() {
    /**
     * These three are implemented in native-lib, which the companion's init loads when App is
     * first initialized, so the library is present before any instance can call them.
     */
    external fun getBaseUrl():String
    external fun getSecretKeyName():String
    external fun getSecretKeyValue():String

    companion object {
        init {
            System.loadLibrary("native-lib")
        }

        const val mode = 0
    }


    override fun onCreate() {
        super.onCreate()

        // adapterLogger, the kind 0 instance, logs each adapter's status once Mobile Ads finishes
        // initializing.
        MobileAds.initialize(this, AdapterStatusLogger.adapterLogger)
        AudienceNetworkAds.initialize(this)
        AdSettings.setTestMode(false)

        val UnityGameId = getString(R.string.unity)
        val config: InitializationConfiguration = InitializationConfiguration.builder()
            .setGameId(UnityGameId)
            .setInitializationListener(UnityInitListener())
            .build()
        UnityMediation.initialize(config)
            // The mediation provider is set on the same shared instance before initializeSdk is
            // called.
            AppLovinSdk.getInstance(this).mediationProvider = "max"
            AppLovinSdk.getInstance(this).initializeSdk(a0.n)


        // KoinStarter registers this App as the Application singleton and then loads these modules
        // into the global Koin.
        val koinStarter = KoinStarter(this, listOf(AppModules.appModule, AppModules.networkModule, AppModules.repositoryModule,AppModules.viewModelModule, AppModules.adsModule))
        // Start Koin under the global context lock, then create its eager instances
        // KoinStarter locks the same object again. This works because Kotlin monitors are
        // reentrant, and the application is registered before its modules load.
        synchronized(GlobalContext) {
            GlobalContext.startKoin(koinStarter)
        }

    }
}
