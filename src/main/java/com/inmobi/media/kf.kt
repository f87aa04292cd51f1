/*
 * On click, plays a rewarded ad on the DetailActivitynika in target (any other type makes the cast
 * throw) and downloads after the reward.
 */
package com.inmobi.media

import android.content.DialogInterface

import com.melvemex.mcpeskinnwalkermodpack.view.DetailActivitynika

class kf(@JvmField val target: Any, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = target as DetailActivitynika
        activity.adsController.showRewardedAd(activity, activity) { activity.download() }
    }
}
