/*
 * Routes ad-load requests, refresh gestures, display changes, web messages and buffer releases to
 * the single object target. An ad-load request is handed to the controller's K.
 */
package com.applovin.exoplayer2.i

import android.net.Uri
import android.view.Display
import android.webkit.WebView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.webkit.a
import androidx.webkit.d
import androidx.webkit.h

import com.applovin.exoplayer2.c.i
import com.ironsource.q5
import com.ironsource.sdk.controller.v
import com.ironsource.sdk.utils.Logger
import com.ironsource.u5
import com.melvemex.mcpeskinnwalkermodpack.view.SearchActivitynika
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

/**
 * Like n, each override casts target to its own type, so an instance works only for the
 * callbacks whose target it was built with.
 */
class o(@JvmField val target: Any) : i.a, com.applovin.exoplayer2.m.m.b.a, u5,
    SwipeRefreshLayout.h, h.b {
    override fun a(request: q5) {
        val controller = target as v
        // Any Exception from loading is caught and logged with the controller's c_3 as tag, so it
        // never propagates back to the caller of this callback.
        try {
            controller.K.a(request)
        } catch (e: Exception) {
            Logger.e(controller.c_3, "handleLoadAd: " + e)
        }
    }

    override fun a() {
        (target as SearchActivitynika).viewModel.refresh()
    }

    /**
     * Forwards the new default display to m's static a, with target as the receiver.
     */
    override fun onDefaultDisplayChanged(display: Display) {
        com.applovin.exoplayer2.m.m.a(target as com.applovin.exoplayer2.m.m, display)
    }

    /**
     * Where n calls onHandleInvocation, this override calls onHandleCallback on the bridge.
     */
    override fun onPostMessage(view: WebView, message: d, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: a) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun releaseOutputBuffer(outputBuffer: i) {
        (target as d_2).releaseOutputBuffer(outputBuffer as k)
    }
}
