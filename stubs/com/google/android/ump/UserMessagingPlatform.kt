// Stand-in for Google's consent SDK (UMP): the update succeeds, a form is available unless
// isConsentFormAvailable is cleared, show() reports dismissal.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.util.Log

object UserMessagingPlatform {
    fun getConsentInformation(c: Context) = ConsentInformation

    fun loadConsentForm(c: Context, ok: ConsentForm.OnConsentFormLoadSuccessListener, fail: ConsentForm.OnConsentFormLoadFailureListener) {
        Log.d("UMP", "loadConsentForm")
        ok.onConsentFormLoadSuccess(ConsentForm())
    }
}

object ConsentInformation {
    /**
     * Settable here, unlike UMP, where availability comes from the last consent info update.
     */
    var isConsentFormAvailable = true

    fun requestConsentInfoUpdate(a: Activity, p: ConsentRequestParameters, ok: OnConsentInfoUpdateSuccessListener, fail: OnConsentInfoUpdateFailureListener) {
        Log.d("UMP", "requestConsentInfoUpdate")
        // Always succeeds and never calls fail; UMP queries its server first.
        ok.onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateSuccessListener { fun onConsentInfoUpdateSuccess() }
    fun interface OnConsentInfoUpdateFailureListener { fun onConsentInfoUpdateFailure(e: FormError) }
}

class ConsentRequestParameters {
    class Builder { fun build() = ConsentRequestParameters() }
}

class ConsentForm {
    fun show(a: Activity, l: OnConsentFormDismissedListener) {
        Log.d("UMP", "show")
        l.onConsentFormDismissed(null)
    }

    fun interface OnConsentFormLoadSuccessListener { fun onConsentFormLoadSuccess(f: ConsentForm) }
    fun interface OnConsentFormLoadFailureListener { fun onConsentFormLoadFailure(e: FormError) }
    fun interface OnConsentFormDismissedListener { fun onConsentFormDismissed(e: FormError?) }
}

class FormError(val message: String)
