// Stand-in for ExoPlayer in AppLovin: subtitle buffers and the decoders that release them, logging.
package com.applovin.exoplayer2.i

import android.util.Log
import com.applovin.exoplayer2.c.i

class k : i

class c_2 {
    companion object {
        fun a(decoder: c_2, buffer: k) { Log.d("ExoPlayer", "c_2.a") }
    }
}

class d_2 {
    fun releaseOutputBuffer(buffer: k) { Log.d("ExoPlayer", "d_2.releaseOutputBuffer") }
}
