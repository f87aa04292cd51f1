/*
 * Mod list tab: bind connects the list, pull-to-refresh and a fresh ModsViewModel, and tapping a
 * row stores the mod and asks in a dialog whether to watch a rewarded ad, the positive button
 * going to c_2(this, 2). bind, shared with the search screen, replaces the model's onLoad, so only
 * the last view bound to a model receives its results.
 */
package com.melvemex.mcpeskinnwalkermodpack.view.tabs

import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.appcompat.app.h
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.applovin.exoplayer2.i.n
import com.applovin.impl.mediation.debugger.c_2
import com.melvemex.mcpeskinnwalkermodpack.R
import com.melvemex.mcpeskinnwalkermodpack.data.*
import org.koin.core.component.*

class TabFragment : Fragment(), KoinComponent {
    val viewModel: ModsViewModel by inject()
    val adsController: AdsController by inject()
    var mod: Mod? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.mod_list, container, false)
        viewModel.bind(view, n(this)) {
            mod = it
            val builder = h.a(activity)
            builder.a.k = false
            builder.a.d = "Reward Ads"
            builder.a.f = "Show Video Ads for open Mod MCPE"
            builder.b("No", null)
            builder.c(getString(R.string.watch), c_2(this, 2))
            builder.a().show()
        }
        // Starts the first load as the view is created.
        viewModel.refresh()
        return view
    }
}

fun ModsViewModel.bind(view: View, pull: SwipeRefreshLayout.h, open: (Mod) -> Unit) {
    val refresh = view.requireViewById<SwipeRefreshLayout>(R.id.refresh)
    val list = view.requireViewById<ListView>(R.id.list)
    refresh.setOnRefreshListener(pull)
    list.setOnItemClickListener { _, _, i, _ -> open(list.getItemAtPosition(i) as Mod) }
    // Always stops the spinner, but a failed load (null) keeps the previous adapter, so the old
    // rows stay visible.
    onLoad = {
        refresh.isRefreshing = false
        if (it != null) list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, it)
    }
}
