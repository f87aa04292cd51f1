// Stand-in for AppLovin's debugger: a screen whose click handler logs.
package com.applovin.impl.a.a

import android.util.Log
import android.view.View

class a_2 {
    companion object {
        fun f(screen: a_2, view: View) { Log.d("AppLovin", "a_2.f") }
    }
}
