/*
 * Builds the detail screen in code: a vertical LinearLayout with the mod name text above a
 * Download button; inflate uses only the inflater's context.
 */
package com.melvemex.mcpeskinnwalkermodpack.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class ActivityDetailBinding(val root: LinearLayout) {
    val name = TextView(root.context)
    val downloadButton = Button(root.context).apply { text = "Download" }

    init {
        root.orientation = LinearLayout.VERTICAL
        root.addView(name)
        root.addView(downloadButton)
    }

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityDetailBinding(LinearLayout(inflater.context))
    }
}
