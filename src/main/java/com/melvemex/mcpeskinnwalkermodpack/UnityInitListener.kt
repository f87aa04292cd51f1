/*
 * Logs the outcome of Unity mediation initialization under the tag UnityMediation.
 */
package com.melvemex.mcpeskinnwalkermodpack

import android.util.Log

import com.unity3d.mediation.IInitializationListener
import com.unity3d.mediation.errors.SdkInitializationError

class UnityInitListener : IInitializationListener {
    override fun onInitializationComplete() {
        Log.d("UnityMediation", "compleate")
    }

    /**
     * The error code and message are not logged, so only the fact of failure is recorded.
     */
    override fun onInitializationFailed(errorCode: SdkInitializationError?, errorMessage: String?) {
        Log.d("UnityMediation", "failed")
    }
}
