// Stand-in for AppLovin's debugger: a dialog owner whose choice handler logs.
package com.applovin.impl.mediation.debugger

import android.content.DialogInterface
import android.util.Log

class b_2 {
    companion object {
        fun e(owner: b_2, dialog: DialogInterface, which: Int) { Log.d("AppLovin", "b_2.e $which") }
    }
}
