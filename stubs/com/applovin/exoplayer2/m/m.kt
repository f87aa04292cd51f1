// Stand-in for ExoPlayer in AppLovin: the display helper, logs display changes.
package com.applovin.exoplayer2.m

import android.util.Log
import android.view.Display

class m {
    interface b {
        interface a {
            fun onDefaultDisplayChanged(display: Display)
        }
    }

    companion object {
        fun a(helper: m, display: Display) { Log.d("ExoPlayer", "m.a ${display.displayId}") }
    }
}
