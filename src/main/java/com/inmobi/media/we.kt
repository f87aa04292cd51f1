package com.inmobi.media

import com.unity3d.mediation.IInitializationListener

/**
 * Posted to the main thread by InitializationRunnable once Unity Mediation is initialized. Only kind
 * 9 is used: it tells the listener a that initialization completed.
 */
class we(@JvmField val a: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        (a as IInitializationListener).onInitializationComplete()
    }
}
