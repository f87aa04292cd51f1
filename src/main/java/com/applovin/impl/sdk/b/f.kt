/*
 * Dialog button listener chosen by kind. Kind 0 passes the dialog and button to b's static f, and
 * any other kind shows DetailActivitynika's download button again.
 */
package com.applovin.impl.sdk.b

import android.content.DialogInterface
import android.view.View

import com.melvemex.mcpeskinnwalkermodpack.view.DetailActivitynika

class f(@JvmField val target: Any, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // target must implement Runnable for kind 0, or the cast throws.
            0 -> b.f(target as Runnable, dialog, which)
            else -> (target as DetailActivitynika).binding.downloadButton.visibility = View.VISIBLE
        }
    }
}
