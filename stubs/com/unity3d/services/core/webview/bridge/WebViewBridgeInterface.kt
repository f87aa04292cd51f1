// Stand-in for Unity Ads: the web view bridge, logs the messages posted to it.
package com.unity3d.services.core.webview.bridge

import android.net.Uri
import android.util.Log
import android.webkit.WebView
import androidx.webkit.a
import androidx.webkit.d

class WebViewBridgeInterface {
    fun onHandleInvocation(view: WebView, message: d, origin: Uri, isMainFrame: Boolean, reply: a) { Log.d("UnityAds", "onHandleInvocation") }

    fun onHandleCallback(view: WebView, message: d, origin: Uri, isMainFrame: Boolean, reply: a) { Log.d("UnityAds", "onHandleCallback") }
}
