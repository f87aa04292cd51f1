// Stand-in for IronSource: a controller; its load handler K logs under the controller's tag.
package com.ironsource.sdk.controller

import android.util.Log
import com.ironsource.u5

class v(val c_3: String) {
    var K = u5 { Log.d(c_3, "K.a") }
}
