// Stand-in for AppLovin's debugger: the test mode screen, its click handlers log.
package com.applovin.impl.mediation.debugger.ui.testmode

import android.util.Log
import android.view.View

class a {
    companion object {
        fun a(screen: a, view: View) { Log.d("AppLovin", "a.a") }

        fun c(screen: a, view: View) { Log.d("AppLovin", "a.c") }
    }
}
