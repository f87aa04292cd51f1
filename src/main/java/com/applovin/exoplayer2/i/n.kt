/*
 * Routes callbacks from several libraries to the one held object target. Depending on the
 * interface, a callback wraps target in another adapter, reads state from it, or hands its own
 * arguments on to it. Only target is held, so nothing carries over between calls.
 */
package com.applovin.exoplayer2.i

import android.net.Uri
import android.webkit.WebView

import androidx.core.app.b
import androidx.core.view.accessibility.d
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.webkit.a
import androidx.webkit.h

import com.applovin.exoplayer2.c.i
import com.applovin.exoplayer2.d.x
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.sdk.controller.v
import com.ironsource.t5
import com.ironsource.y2
import com.melvemex.mcpeskinnwalkermodpack.view.MainActivity
import com.melvemex.mcpeskinnwalkermodpack.view.tabs.TabFragment
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

/**
 * One object serves several unrelated callbacks. Each override casts target to the type it needs,
 * so a call on an interface whose type target does not have throws ClassCastException.
 */
class n(@JvmField val target: Any) : i.a, d, y2.d, ConsentInformation.OnConsentInfoUpdateSuccessListener,
    SwipeRefreshLayout.h, h.b {
    /**
     * Wraps the same controller in an o and hands that adapter to provider.
     */
    override fun a(provider: t5) {
        val controller = target as v
        provider.a(o(controller))
    }

    override fun onConsentInfoUpdateSuccess() {
        val activity = target as MainActivity
        // The consent form is loaded only when the consent information reports one as available;
        // otherwise this callback does nothing.
        if (activity.consentInformation.isConsentFormAvailable) {
            UserMessagingPlatform.loadConsentForm(activity, b(activity), x.j)
        }
    }

    /**
     * Called through SwipeRefreshLayout.h; asks the fragment's view model to refresh.
     */
    override fun a() {
        val fragment = target as TabFragment
        fragment.viewModel.refresh()
    }

    override fun onPostMessage(view: WebView, message: androidx.webkit.d, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: a) {
        (target as WebViewBridgeInterface).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    /**
     * Passes target cast to c_2 and the buffer cast to k to c_2's static a, so a buffer of another
     * type throws ClassCastException.
     */
    override fun releaseOutputBuffer(outputBuffer: i) {
        c_2.a(target as c_2, outputBuffer as k)
    }
}
