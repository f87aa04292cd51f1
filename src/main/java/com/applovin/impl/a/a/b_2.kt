/*
 * Dispatches a view click to one of several handlers chosen by kind. In the default branch it
 * builds and shows a two-button dialog offering video ads, then hides the download button.
 */
package com.applovin.impl.a.a

import android.view.View

import androidx.appcompat.app.h

import com.applovin.impl.mediation.debugger.ui.testmode.a
import com.applovin.impl.sdk.b.f
import com.inmobi.media.i9
import com.inmobi.media.kf
import com.inmobi.media.u7
import com.melvemex.mcpeskinnwalkermodpack.R
import com.melvemex.mcpeskinnwalkermodpack.view.DetailActivitynika

/**
 * kind picks the handler. Any value other than 0 to 3 treats target as DetailActivitynika and opens
 * the reward dialog.
 */
class b_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> a_2.f(target as a_2, view)
            1 -> a.a(target as a, view)
            2 -> i9.a(target as i9, view)
            3 -> u7.a(target as u7, view)
            else -> {
                val activity = target as DetailActivitynika
                val builder = h.a(activity)
                builder.a.k = false
                builder.a.d = "Reward Ads"
                builder.a.f = "Show Video Ads for Download Mod MCPE"
                // The negative button uses f with kind 1, which makes the download button visible
                // again.
                builder.b("No", f(activity, 1))
                // The positive label comes from R.string.watch, and its handler is a kf built with
                // kind 2.
                builder.c(activity.getString(R.string.watch), kf(activity, 2))
                builder.a().show()
                // The button stays hidden while the dialog is up, and f restores it when No is
                // picked.
                activity.binding.downloadButton.visibility = View.INVISIBLE
            }
        }
    }
}
