package com.inmobi.media

import android.content.DialogInterface

import com.melvemex.mcpeskinnwalkermodpack.view.DetailActivitynika

class kf(@JvmField val b: Any, @JvmField val a: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = b as DetailActivitynika
        activity.adsController.showRewardedAd(activity, activity) { activity.download() }
    }
}
