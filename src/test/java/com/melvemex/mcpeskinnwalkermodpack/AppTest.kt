/*
 * Checks app start-up under Robolectric, which creates the application before each test: the first
 * test reads the logs that start produced and the Koin scopes it set up, and the second calls the
 * two adapter-status loggers directly.
 */
package com.melvemex.mcpeskinnwalkermodpack

import android.os.Looper
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.melvemex.mcpeskinnwalkermodpack.data.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @After
    fun tearDown() = stopKoin()

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun startInitializesTheAdSdksAndKoin() {
        assertEquals(listOf("Adapter name: com.google.android.gms.ads.MobileAds, Description: Ready, Latency: 0"), logs("MyApp"))
        assertEquals(listOf("initialize", "setTestMode false"), logs("AudienceNetwork"))
        assertEquals(listOf("AppLovin SDK is ready, mediation provider: max"), logs("AppLovin"))
        // The Unity outcome arrives asynchronously: each round drains the main looper, then waits
        // 50 ms, for at most 100 rounds (about 5 s).
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (logs("UnityMediation").isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("failed"), logs("UnityMediation"))
        val koin = GlobalContext.get()
        assertSame(RuntimeEnvironment.getApplication(), koin.get<App>())
        // ModsViewModel is a Koin factory, so two gets give different objects; AdsController and
        // ModApi are single, so each returns one object.
        assertNotSame(koin.get<ModsViewModel>(), koin.get<ModsViewModel>())
        assertSame(koin.get<AdsController>(), koin.get<AdsController>())
        assertSame(koin.get<ModApi>(), koin.get<ModApi>())
        koin.get<ModRepository>()
    }

    @Test
    fun adapterStatusLoggerKinds() {
        // Clearing drops the start-up MyApp line, which would otherwise come first in the list.
        ShadowLog.clear()
        // mapOf keeps insertion order, and the assertion expects A's line before B's.
        AdapterStatusLogger.adapterLogger.onInitializationComplete(InitializationStatus(mapOf(
            "A" to AdapterStatus("Ready", 5), "B" to AdapterStatus("Timeout", 30))))
        assertEquals(listOf("Adapter name: A, Description: Ready, Latency: 5",
            "Adapter name: B, Description: Timeout, Latency: 30"), logs("MyApp"))
        AdapterStatusLogger.unityAdapterLogger.onInitializationComplete(InitializationStatus(emptyMap()))
        assertEquals(listOf("ADMOB adapter 1.0, sdk 1.0"), logs("MediationAdaptersManager"))
    }
}
