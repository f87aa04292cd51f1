/*
 * Search screen: performSearch copies the query field into the view model and reloads, and bind
 * sends results to the list and tapped rows to DetailActivitynika.
 */
package com.melvemex.mcpeskinnwalkermodpack.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.applovin.exoplayer2.i.o
import com.applovin.impl.mediation.debugger.ui.a.j
import com.melvemex.mcpeskinnwalkermodpack.R
import com.melvemex.mcpeskinnwalkermodpack.data.ModsViewModel
import com.melvemex.mcpeskinnwalkermodpack.view.tabs.bind
import org.koin.core.component.*

class SearchActivitynika : Activity(), KoinComponent {
    val viewModel: ModsViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        requireViewById<View>(R.id.search).setOnClickListener(j(this, 2))
        viewModel.bind(window.decorView, o(this)) { DetailActivitynika.start(this, it) }
        // Initial load with the field as it is; an empty query keeps every mod, since contains("")
        // is true.
        performSearch()
    }

    fun performSearch() {
        viewModel.query = requireViewById<EditText>(R.id.query).text.toString()
        viewModel.refresh()
    }
}
