// Stand-in for androidx.webkit: a web message, its reply proxy and the listener it is posted to.
package androidx.webkit

import android.net.Uri
import android.webkit.WebView

class a

class d

class h {
    interface b {
        fun onPostMessage(view: WebView, message: d, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: a)
    }
}
