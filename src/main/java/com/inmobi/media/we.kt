/*
 * Keeps listener as Any and casts it only inside run, so a listener not implementing
 * IInitializationListener fails with ClassCastException when run executes, not at construction.
 */
package com.inmobi.media

import com.unity3d.mediation.IInitializationListener

/**
 * Posted to the main thread by InitializationRunnable once Unity Mediation is initialized. Only kind
 * 9 is used: it tells the listener that initialization completed.
 */
class we(@JvmField val listener: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (listener as IInitializationListener).onInitializationComplete()
    }
}
