/*
 * Prints what MainActivity shows after start-up and the whole log, with no assertions; the loop
 * polls until an AdapterView row exists, for up to 100 rounds of 50 ms.
 */
package com.melvemex.mcpeskinnwalkermodpack

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.melvemex.mcpeskinnwalkermodpack.view.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The README's start: App and MainActivity under Robolectric, run until the tab list has loaded. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (texts(root).any { it.startsWith("item: ") }) break
            Thread.sleep(50)
        }
        // One more half-second wait and drain lets work posted after the list appeared reach the
        // printout.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        println("== screen")
        texts(root).forEach { println(it) }
        println("== log")
        ShadowLog.getLogs().forEach { println(it.tag + ": " + it.msg) }
    }

    /**
     * Branch order matters: AdapterView is a ViewGroup, so it is matched first and lists all
     * adapter items, laid out or not; Buttons, being TextViews, print as text lines.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf("text: " + view.text)
        is AdapterView<*> -> (0 until view.count).map { "item: " + view.getItemAtPosition(it) }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
