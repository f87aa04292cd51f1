// Stand-in for IronSource: its logger writes to the Android log.
package com.ironsource.sdk.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun e(tag: String, message: String) { Log.e(tag, message) }
}
