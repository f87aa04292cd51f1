/*
 * Checks that small callback classes forward to the objects they wrap. forwards builds each one
 * around a test target, fires its callback once, then collects all log lines and asserts that
 * every expected message ends some line; the assertion compares an empty list with the expected
 * messages that were never logged, so a failure prints exactly those. passwordToggle clicks a
 * listener around a password toggle and checks that masking flips while the cursor stays put.
 */
package com.applovin.exoplayer2.i

import android.text.method.PasswordTransformationMethod
import androidx.webkit.*
import com.applovin.impl.a.a.*
import com.applovin.impl.mediation.debugger.ui.a.*
import com.applovin.impl.sdk.b.*
import com.inmobi.media.*
import com.ironsource.*
import com.ironsource.sdk.controller.v
import com.unity3d.mediation.InitializationRunnable
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import com.applovin.impl.mediation.debugger.c_2 as Dc
import com.applovin.impl.mediation.debugger.ui.testmode.a as Tm
import com.google.android.material.textfield.v as Toggle

@RunWith(RobolectricTestRunner::class)
class LibraryCallbacksTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Koin's global context outlives a test; stopping it lets the next test's application start it
     * again instead of failing as already started.
     */
    @After fun tearDown() = org.koin.core.context.stopKoin()

    @Test fun forwards() {
        val web = android.webkit.WebView(ctx)
        n(c_2()).releaseOutputBuffer(k())
        o(d_2()).releaseOutputBuffer(k())
        val w = com.unity3d.services.core.webview.bridge.WebViewBridgeInterface()
        listOf<h.b>(n(w), o(w)).forEach { it.onPostMessage(web, d(), android.net.Uri.EMPTY, true, a()) }
        n(v("ctl")).a(t5())
        o(com.applovin.exoplayer2.m.m()).onDefaultDisplayChanged(ShadowDisplay.getDefaultDisplay())
        o(v("bad").apply { K = u5 { throw Exception("x") } }).a(q5())
        listOf(b_2(a_2(), 0), b_2(Tm(), 1), b_2(i9(), 2), b_2(u7(), 3), j(e(), 0), j(Tm(), 1), j(s4(), 4))
            .forEach { it.onClick(web) }
        listOf(Dc(com.applovin.impl.mediation.debugger.b_2(), 0), Dc(b(), 1), f(Runnable {}, 0))
            .forEach { it.onClick(android.app.Dialog(ctx), 7) }
        InitializationRunnable(com.unity3d.services.ads.gmascar.managers.BiddingBaseManager(), "x", 1).run()
        InitializationRunnable(com.unity3d.services.ads.operation.show.ShowOperationState(), "y", 2).run()
        // Each line becomes " tag msg" with a leading space, so an expected entry may span tag and
        // message: tag ctl with message K.a gives " ctl K.a", which ends with " ctl K.a".
        val logs = ShadowLog.getLogs().map { " ${it.tag} ${it.msg}" }
        assertEquals(listOf<String>(), listOf("c_2.a", "onHandleInvocation", "ctl K.a", "d_2.releaseOutputBuffer", "m.a 0",
            "onHandleCallback", "bad handleLoadAd: java.lang.Exception: x", "a_2.f", "a.a", "i9.a", "u7.a", "e.a",
            "a.c", "s4.a", "b_2.e 7", "b.a 7", "b.f 7", "BiddingBaseManager.b x", "ShowOperationState.b y",
        ).filter { e -> logs.none { it.endsWith(" $e") } })
    }

    @Test fun passwordToggle() {
        val et = android.widget.EditText(ctx)
        et.transformationMethod = PasswordTransformationMethod.getInstance()
        et.setText("secret")
        et.setSelection(3)
        // The first click must unmask (hidden false) and the second remask; the cursor must stay
        // at 3 through both.
        for (hidden in listOf(false, true)) {
            j(Toggle(et), 3).onClick(et)
            assertEquals(hidden, et.transformationMethod is PasswordTransformationMethod)
            assertEquals(3, et.selectionEnd)
        }
        j(Toggle(null), 3).onClick(et)
        assertEquals(2, ShadowLog.getLogsForTag("Material").size)
    }
}
