package com.ironsource.mediationsdk.ads.nativead

import com.unity3d.mediation.IInitializationListener
import com.unity3d.mediation.errors.SdkInitializationError

/**
 * Posted to the main thread by InitializationRunnable when Unity Mediation failed to initialize. Only
 * kind 1 is used: it passes the failure message b to the listener a as a network error.
 */
class a(@JvmField val a: Any, @JvmField val b: String?, @JvmField val c: Int) : Runnable {
    override fun run() {
        (a as IInitializationListener).onInitializationFailed(SdkInitializationError.NETWORK_ERROR, b)
    }
}
