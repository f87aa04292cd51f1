// Stand-in for Unity Mediation: its logger, which writes each message to the Android log.
package com.unity3d.mediation.logger

import android.util.Log

object Logger {
    @JvmStatic fun info(message: String) = Log.d("Logger", message)
    @JvmStatic fun severe(message: String) = Log.d("Logger", message)
    @JvmStatic fun fine(message: String) = Log.d("Logger", message)
}
