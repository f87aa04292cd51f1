/*
 * Home screen: the search view opens SearchActivitynika, and every onCreate asks UMP to update
 * consent info, passing n(this) for success and logging the error message as a warning on failure.
 * consentInformation is set only here, so it must not be read before onCreate.
 */
package com.melvemex.mcpeskinnwalkermodpack.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.applovin.exoplayer2.i.n
import com.google.android.ump.*
import com.melvemex.mcpeskinnwalkermodpack.R

class MainActivity : Activity() {
    lateinit var consentInformation: ConsentInformation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        requireViewById<View>(R.id.search).setOnClickListener { startActivity(Intent(this, SearchActivitynika::class.java)) }
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), n(this)) { Log.w("MainActivity", it.message) }
    }
}
