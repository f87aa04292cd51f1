// Stand-in for Unity Ads: a show operation that logs what it is handed.
package com.unity3d.services.ads.operation.show

import android.util.Log

class ShowOperationState {
    companion object {
        @JvmStatic
        fun b(s: ShowOperationState, m: String?) { Log.d("UnityAds", "ShowOperationState.b $m") }
    }
}
