// Stand-in for AppLovin's debugger: a list screen whose click handler logs.
package com.applovin.impl.mediation.debugger.ui.a

import android.util.Log
import android.view.View

class e {
    companion object {
        fun a(screen: e, view: View) { Log.d("AppLovin", "e.a") }
    }
}
