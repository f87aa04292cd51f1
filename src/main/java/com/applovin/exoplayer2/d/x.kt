/*
 * Shares one consent-form load failure listener that logs the error as a warning.
 */
package com.applovin.exoplayer2.d

import android.util.Log

import com.google.android.ump.ConsentForm

object x {
    @JvmField
    val j = ConsentForm.OnConsentFormLoadFailureListener { Log.w("Consent", it.message) }
}
