// Stand-in for InMobi: views' click handlers that log.
package com.inmobi.media

import android.util.Log
import android.view.View

class i9 {
    companion object {
        fun a(owner: i9, view: View) { Log.d("InMobi", "i9.a") }
    }
}

class u7 {
    companion object {
        fun a(owner: u7, view: View) { Log.d("InMobi", "u7.a") }
    }
}

class s4 {
    companion object {
        fun a(owner: s4, view: View) { Log.d("InMobi", "s4.a") }
    }
}
