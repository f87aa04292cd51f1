// Stand-in for Unity Ads: a bidding manager that logs what it is handed.
package com.unity3d.services.ads.gmascar.managers

import android.util.Log

class BiddingBaseManager {
    companion object {
        @JvmStatic
        fun b(m: BiddingBaseManager, s: String?) { Log.d("UnityAds", "BiddingBaseManager.b $s") }
    }
}
