/*
 * Delivers a Unity Mediation initialization failure to a listener kept as Any.
 */
package com.ironsource.mediationsdk.ads.nativead

import com.unity3d.mediation.IInitializationListener
import com.unity3d.mediation.errors.SdkInitializationError

/**
 * Posted to the main thread by InitializationRunnable when Unity Mediation failed to initialize. Only
 * kind 1 is used: it passes the failure message to the listener as a network error.
 */
class a(@JvmField val listener: Any, @JvmField val message: String?, @JvmField val kind: Int) : Runnable {
    /**
     * The cast throws ClassCastException unless listener implements IInitializationListener;
     * message goes through unchanged, null included.
     */
    override fun run() {
        (listener as IInitializationListener).onInitializationFailed(SdkInitializationError.NETWORK_ERROR, message)
    }
}
