// Stand-in for AdMob's ad request, load error and reward listener.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

class AdRequest {
    class Builder { fun build() = AdRequest() }
}

/**
 * AdMob's also carries a code.
 */
class LoadAdError(val message: String)

fun interface OnUserEarnedRewardListener { fun onUserEarnedReward(r: RewardItem) }
