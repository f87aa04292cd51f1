/*
 * Exercises the Unity Mediation code under Robolectric: a full initialization from a response file
 * named by a system property, listener queuing in SdkInitializer, adapter creation and start-up,
 * and header-bidding token collection. Results are read from ShadowLog, and await polls the main
 * looper until a UnityMediation line matches the wanted outcome.
 */
package com.unity3d.mediation

import com.melvemex.mcpeskinnwalkermodpack.UnityInitListener
import com.unity3d.mediation.AdapterState.*
import com.unity3d.mediation.instantiationservice.HeaderBiddingTokenResult
import com.unity3d.mediation.instantiationservice.v1.proto.Enums.AdNetworkName.UNITY
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.InitializationResponse.AdapterClass
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener
import com.unity3d.mediation.tracking.EventTracker
import java.util.Properties
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class UnityMediationTest {
    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    // The regex runs over tag, a space and message, so one pattern can span both, e.g.
    // "UnityMediation failed" matches tag UnityMediation with message failed.
    private fun logged(p: String) = ShadowLog.getLogs().any { Regex(p).containsMatchIn(it.tag + " " + it.msg) }

    // repeat is inline, so return leaves await at the first match and skips also; only after 300
    // rounds of about 10 ms without a match does also throw AssertionError(outcome).
    private fun await(outcome: String) = repeat(300) {
        ShadowLooper.idleMainLooper()
        if (logged("UnityMediation $outcome")) return
        Thread.sleep(10)
    }.also { throw AssertionError(outcome) }

    // Every dependency is null except a single-thread executor.
    private fun initializer() = SdkInitializer(null, null, null, null, null, null, null, Executors.newSingleThreadExecutor(), null)

    @Test
    fun initializes() {
        await("compleate|failed") // the App's own start
        val saved = System.getProperties().clone() as Properties
        fun start(r: String, outcome: String) {
            // Clearing first means await sees only this run's lines.
            ShadowLog.clear()
            System.setProperty("unity.mediation.response", r)
            UnityMediation.initialize(InitializationConfiguration.builder().setGameId("g")
                .setInitializationListener(UnityInitListener()).build())
            await(outcome)
        }
        start("stubs/unity-response.json", "compleate")
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("unity_mediation_data+privacy", 0).getBoolean("scrub_pii", false))
        for (p in listOf("Enabled true", "Completed .* ADMOB", "Failed .* APPLOVIN"))
            assertTrue(logged("EventTracker .*$p"))
        // A response file that does not exist must end in the failed outcome.
        start("missing.json", "failed")
        System.setProperties(saved)
    }

    @Test
    fun queuesListeners() {
        fun done() = ShadowLog.getLogsForTag("UnityMediation").size
        val i = initializer()
        i.addInitializationListener(UnityInitListener())
        i.state.set(InitializationState.INITIALIZING)
        i.addInitializationListener(UnityInitListener())
        // Neither listener, both added before the state became INITIALIZED, may be reported yet.
        assertEquals(0, done())
        i.state.set(InitializationState.INITIALIZED)
        i.notifyInitializationComplete()
        i.addInitializationListener(UnityInitListener())
        i.notifyInitializationComplete()
        assertEquals(3, done())
    }

    @Test
    fun startsAdapters() {
        val tokens = AdapterTokenProvider(EventTracker())
        fun start(n: String, u: String): MediationAdapter? {
            // org.json accepts unquoted names and values, so start("ADMOB", "WATERFALL") parses
            // {adnetworkName:ADMOB,usageType:WATERFALL}.
            val c = AdapterClass(JSONObject("{adnetworkName:$n,usageType:$u}"))
            val a = initializer().createAdapter(AdapterFactory(RuntimeEnvironment.getApplication()), c)
            AdapterInitializer("i", EventTracker(), tokens).initializeAdapter(c, a, mapOf())
            return a
        }
        ShadowLog.clear()
        assertNull(start("APPLOVIN", "HEADER_BIDDER"))
        assertTrue(logged("APPLOVIN .*ADAPTER_NOT_FOUND"))
        val bidder = start("ADMOB", "HEADER_BIDDER")
        assertEquals(INITIALIZED, start("ADMOB", "WATERFALL")!!.getState())
        // Only the header bidder is registered for tokens: the later waterfall ADMOB adapter would
        // have replaced it under the same key, and the null APPLOVIN one is absent.
        assertEquals(mapOf("ADMOB" to bidder), tokens.adapters)
    }

    @Test
    fun fetchesTokens() {
        val tokens = AdapterTokenProvider(EventTracker())
        tokens.setTimeoutMillis(50)
        // Asking for 50 ms must leave 100 ms, which C's 500 ms delay outlasts.
        assertEquals(100L, tokens.timeoutMillis)
        fun add(name: String, state: AdapterState, answer: (IHeaderBiddingTokenFetchListener) -> Unit) =
            tokens.registerAdapter(name, object : MediationAdapter {
                override fun getAdNetworkName() = UNITY
                override fun getState() = state
                override fun getInitParameters() = mapOf("k" to "v")
                override fun fetchHeaderBiddingToken(l: IHeaderBiddingTokenFetchListener, t: Long) = answer(l)
            })
        add("A", INITIALIZED) { it.onHeaderBiddingTokenReceived("t") }
        add("B", INITIALIZED) { it.onHeaderBiddingTokenReceived("") }
        add("C", INITIALIZED) { Thread { Thread.sleep(500); it.onHeaderBiddingTokenReceived("late") }.start() }
        // D, E and the unnamed adapter throw if asked for a token.
        add("D", INITIALIZING) { error("asked") }
        add("E", NOT_INITIALIZED) { error("asked") }
        add("", INITIALIZED) { error("asked") }
        ShadowLog.clear()
        // Only A's token comes back: B's empty token and C's late one are left out, and the three
        // failure kinds below must each be logged.
        assertEquals(listOf(HeaderBiddingTokenResult(UNITY, "t", mapOf("k" to "v"), "", "")), tokens.fetchTokens("i", "r"))
        for (e in listOf("NO_TOKEN", "NETWORK_INITIALIZING", "FAILED_TO_INITIALIZE")) assertTrue(logged("TokenFailed .*$e"))
    }
}
