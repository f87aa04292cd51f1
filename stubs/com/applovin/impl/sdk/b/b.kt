// Stand-in for AppLovin's SDK dialogs: choice handlers; f runs the action it is handed.
package com.applovin.impl.sdk.b

import android.content.DialogInterface
import android.util.Log

class b {
    companion object {
        fun a(owner: b, dialog: DialogInterface, which: Int) { Log.d("AppLovin", "b.a $which") }

        fun f(action: Runnable, dialog: DialogInterface, which: Int) {
            Log.d("AppLovin", "b.f $which")
            action.run()
        }
    }
}
