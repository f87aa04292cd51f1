/*
 * On reward, opens the detail screen for the fragment's mod, which must already be set or !!
 * throws NullPointerException.
 */
package com.melvemex.mcpeskinnwalkermodpack.view.tabs

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.melvemex.mcpeskinnwalkermodpack.view.DetailActivitynika

class TabClickHandler(@JvmField val fragment: TabFragment) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(r: RewardItem) = DetailActivitynika.start(fragment.b0(), fragment.mod!!)
}
