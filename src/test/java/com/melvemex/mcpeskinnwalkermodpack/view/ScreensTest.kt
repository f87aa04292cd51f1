/*
 * End-to-end screen tests against a catalog served from a temporary folder: setUp sets the
 * native-lib properties to the folder's file URI and a header, serve writes mods.json there, and
 * the tests drive the tab, search and detail screens. until polls the main looper for a condition,
 * pull fakes a swipe on the list's SwipeRefreshLayout, and tap presses a button of the latest
 * dialog; tearDown stops Koin and restores the saved system properties.
 */
package com.melvemex.mcpeskinnwalkermodpack.view

import android.app.Activity
import android.app.AlertDialog.BUTTON_NEGATIVE
import android.app.AlertDialog.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.*
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.ump.ConsentInformation
import com.melvemex.mcpeskinnwalkermodpack.R
import com.melvemex.mcpeskinnwalkermodpack.data.Mod
import java.io.File
import java.util.Properties
import org.junit.*
import org.junit.Assert.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule val tmp = TemporaryFolder()
    // The snapshot is taken at construction, before setUp, so tearDown can put back the original
    // properties.
    private val props = System.getProperties().clone() as Properties

    @Before fun setUp() {
        // A directory's file URI ends with a slash, so mods.json and each Alpha.txt resolve inside
        // the folder.
        System.setProperty("native-lib.baseUrl", tmp.root.toURI().toString())
        System.setProperty("native-lib.keyName", "X-Key")
        System.setProperty("native-lib.keyValue", "k")
    }

    @After fun tearDown() {
        org.koin.core.context.stopKoin()
        System.setProperties(props)
    }

    // serve("Alpha", "Beta") writes
    // [{"name":"Alpha","file":"Alpha.txt"},{"name":"Beta","file":"Beta.txt"}] plus Alpha.txt and
    // Beta.txt holding their own names; files from earlier calls stay.
    fun serve(vararg names: String) = File(tmp.root, "mods.json").writeText(names.joinToString(",", "[", "]") {
        File(tmp.root, "$it.txt").writeText(it)
        """{"name":"$it","file":"$it.txt"}"""
    })

    fun <T : Activity> start(c: Class<T>, i: Intent? = null) = Robolectric.buildActivity(c, i).setup().get()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun until(ok: () -> Boolean) {
        // Up to 500 rounds of drain then a 10 ms wait, about 5 s, before failing.
        repeat(500) { idle(); if (ok()) return; Thread.sleep(10) }
        fail()
    }

    fun names(a: Activity) = a.requireViewById<ListView>(R.id.list).run { (0 until count).map { "${getItemAtPosition(it)}" } }

    fun refresh(a: Activity) = a.requireViewById<View>(R.id.list).parent as SwipeRefreshLayout

    fun pull(a: Activity) = refresh(a).run {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Down at y 0 and up at y 300 make a 300-pixel drag, past the 100-pixel threshold of the
        // SwipeRefreshLayout used here, which fires its listener only if it is not already
        // refreshing.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 300f, 0))
    }

    fun tap(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        // Draining runs the work the click posted to the main looper.
        idle()
    }

    fun logged(tag: String, msg: String) = ShadowLog.getLogsForTag(tag).any { it.msg == msg }

    @Test fun consentFormIsLoadedAndShownOnlyWhenAvailable() {
        ConsentInformation.isConsentFormAvailable = false
        start(MainActivity::class.java)
        assertFalse(logged("UMP", "loadConsentForm"))
        ConsentInformation.isConsentFormAvailable = true
        start(MainActivity::class.java)
        assertTrue(logged("UMP", "show"))
    }

    @Test fun tabListShowsTheCatalogAndAPullReloadsIt() {
        serve("Alpha", "Beta")
        val a = start(MainActivity::class.java)
        until { names(a) == listOf("Alpha", "Beta") }
        serve("Gamma")
        pull(a)
        until { names(a) == listOf("Gamma") }
        // Without mods.json the next load fails; the spinner must still stop and Gamma must stay,
        // because onLoad skips a null result.
        File(tmp.root, "mods.json").delete()
        pull(a)
        until { !refresh(a).isRefreshing }
        assertTrue(logged("ModsViewModel", "load failed"))
        assertEquals(listOf("Gamma"), names(a))
    }

    @Test fun watchingTheAdForATappedModOpensItsDetail() {
        serve("Alpha", "Beta")
        val a = start(MainActivity::class.java)
        until { names(a).size == 2 }
        // Clicks position 1, which is Beta, so the detail intent must carry Beta.
        a.requireViewById<ListView>(R.id.list).performItemClick(null, 1, 0)
        tap(BUTTON_POSITIVE)
        val i = shadowOf(a).nextStartedActivity
        assertEquals(DetailActivitynika::class.java.name, i.component!!.className)
        assertEquals("Beta", "${i.getSerializableExtra("mod")}")
    }

    @Test fun searchFiltersInAnyCaseAndAPullRepeatsIt() {
        serve("Alpha", "Beta", "alphabet")
        val a = start(SearchActivitynika::class.java)
        until { names(a).size == 3 }
        val search = { q: String ->
            a.requireViewById<EditText>(R.id.query).setText(q)
            a.requireViewById<View>(R.id.search).performClick()
        }
        search("ALPHA")
        until { names(a) == listOf("Alpha", "alphabet") }
        serve("Alpha", "Beta")
        pull(a)
        // The pull reloads with the last query, ALPHA, so the new catalog of Alpha and Beta yields
        // only Alpha.
        until { names(a) == listOf("Alpha") }
        search("")
        until { names(a) == listOf("Alpha", "Beta") }
    }

    @Test fun downloadAsksFirstThenFetchesTheFileAfterTheAd() {
        serve("Alpha")
        val a = start(DetailActivitynika::class.java, Intent().putExtra("mod", Mod("Alpha", "Alpha.txt")))
        val b = a.binding.downloadButton
        assertEquals("Alpha", "${a.binding.name.text}")
        b.performClick()
        assertEquals(View.INVISIBLE, b.visibility)
        tap(BUTTON_NEGATIVE)
        assertEquals(View.VISIBLE, b.visibility)
        b.performClick()
        tap(BUTTON_POSITIVE)
        until { ShadowToast.getTextOfLatestToast() != null }
        // The saved name is the text after the last slash of the file path, here Alpha.txt.
        assertEquals("Downloaded Alpha.txt", ShadowToast.getTextOfLatestToast())
        assertEquals("Alpha", File(a.filesDir, "Alpha.txt").readText())
    }
}
