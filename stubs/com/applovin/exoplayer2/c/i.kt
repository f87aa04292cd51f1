// Stand-in for ExoPlayer in AppLovin: an output buffer and its owner's release callback.
package com.applovin.exoplayer2.c

interface i {
    interface a {
        fun releaseOutputBuffer(outputBuffer: i)
    }
}
