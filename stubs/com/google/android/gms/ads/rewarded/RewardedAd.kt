// Stand-in for AdMob rewarded ads: load answers at once with an ad, show grants its reward.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.*

class RewardedAd {
    fun show(a: Activity, l: OnUserEarnedRewardListener) {
        Log.d("RewardedAd", "show")
        l.onUserEarnedReward(RewardItem())
    }

    companion object {
        fun load(c: Context, unit: String, r: AdRequest, cb: RewardedAdLoadCallback) {
            Log.d("RewardedAd", "load $unit")
            // onAdFailedToLoad is never called; AdMob calls it when no ad loads.
            cb.onAdLoaded(RewardedAd())
        }
    }
}

abstract class RewardedAdLoadCallback {
    abstract fun onAdLoaded(ad: RewardedAd)
    abstract fun onAdFailedToLoad(e: LoadAdError)
}

class RewardItem
