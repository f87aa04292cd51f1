package com.applovin.impl.mediation.debugger

import android.content.DialogInterface

import com.applovin.impl.sdk.b.b
import com.melvemex.mcpeskinnwalkermodpack.view.tabs.TabClickHandler
import com.melvemex.mcpeskinnwalkermodpack.view.tabs.TabFragment

/**
 * kind picks the action. Any value other than 0 or 1 requires target to be a TabFragment and starts
 * a rewarded ad.
 */
class c_2(@JvmField val target: Any, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> b_2.e(target as b_2, dialog, which)
            1 -> b.a(target as b, dialog, which)
            else -> {
                val fragment = target as TabFragment
                fragment.adsController.showRewardedAd(fragment.b0(), fragment.j(), TabClickHandler(fragment))
            }
        }
    }
}
