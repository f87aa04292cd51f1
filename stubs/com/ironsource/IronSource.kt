// Stand-in for IronSource: a provider that hands its load request to a listener.
package com.ironsource

import android.util.Log

class q5

fun interface u5 {
    fun a(request: q5)
}

class t5 {
    fun a(listener: u5) {
        Log.d("IronSource", "t5.a")
        listener.a(q5())
    }
}

class y2 {
    interface d {
        fun a(provider: t5)
    }
}
