/*
 * Shows a freshly loaded consent form over the held activity and logs when the user dismisses it.
 */
package androidx.core.app

import android.app.Activity
import android.util.Log

import com.google.android.ump.ConsentForm

class b(@JvmField val activity: Activity) : ConsentForm.OnConsentFormLoadSuccessListener {
    override fun onConsentFormLoadSuccess(f: ConsentForm) = f.show(activity) { Log.d("Consent", "form dismissed") }
}
