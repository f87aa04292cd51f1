package com.applovin.impl.mediation.debugger

import android.content.DialogInterface

import com.applovin.impl.sdk.b.b
import com.melvemex.mcpeskinnwalkermodpack.view.tabs.TabClickHandler
import com.melvemex.mcpeskinnwalkermodpack.view.tabs.TabFragment

/**
 * a picks the action. Any value other than 0 or 1 requires b_4 to be a TabFragment and starts a
 * rewarded ad.
 */
class c_2(@JvmField val b_4: Any, @JvmField val a: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (a) {
            0 -> b_2.e(b_4 as b_2, dialog, which)
            1 -> b.a(b_4 as b, dialog, which)
            else -> {
                val fragment = b_4 as TabFragment
                val value = fragment.adsController
                value.showRewardedAd(fragment.b0(), fragment.j(), TabClickHandler(fragment))
            }
        }
    }
}
