// Stand-in for Unity Mediation: its entry point, the types the given classes use, and the adapter wrapper.
package com.unity3d.mediation

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.constraintlayout.core.widgets.k
import com.unity3d.mediation.errors.SdkInitializationError
import com.unity3d.mediation.instantiationservice.HeaderBiddingTokenResult
import com.unity3d.mediation.instantiationservice.InitializationClient
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.tracking.EventTracker
import com.unity3d.mediation.tracking.InitializationTracker
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

object UnityMediation {
    internal var context: Context? = null

    @JvmStatic
    fun initialize(config: InitializationConfiguration) {
        // Robolectric does not create manifest providers before the Application (robolectric#8461):
        // then the running Application is asked for.
        val context = context ?: Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context
        val events = EventTracker()
        val tokens = AdapterTokenProvider(events)
        val initializer = SdkInitializer(DefaultInitializationConfig(), InitializationClient(config.gameId), tokens,
            InitializationTracker(), events, AdapterFactory(context), androidx.paging.m(Handler(Looper.getMainLooper())),
            Executors.newSingleThreadExecutor(), context)
        initializer.adapterInitializer = AdapterInitializer(UUID.randomUUID().toString(), events, tokens)
        initializer.state.set(InitializationState.INITIALIZING)
        initializer.executor.execute(InitializationRunnable(initializer, config.initializationListener, 0))
    }
}

/** Created by the system before the Application: hands UnityMediation the application Context. */
class ContextProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        UnityMediation.context = context!!.applicationContext
        return true
    }

    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun getType(u: Uri) = null
    override fun insert(u: Uri, v: ContentValues?) = null
    override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

class InitializationConfiguration(val gameId: String, val initializationListener: IInitializationListener?) {
    class Builder {
        private var gameId = ""
        private var listener: IInitializationListener? = null
        fun setGameId(id: String) = apply { gameId = id }
        fun setInitializationListener(l: IInitializationListener) = apply { listener = l }
        fun build() = InitializationConfiguration(gameId, listener)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

interface IInitializationListener {
    fun onInitializationComplete()
    fun onInitializationFailed(errorCode: SdkInitializationError?, errorMessage: String?)
}

interface MediationInitializer {
    fun getStateName(): String?
    fun addInitializationListener(listener: IInitializationListener)
    fun getInstallationId(): String?
}

interface TokenProvider {
    fun setTimeoutMillis(timeout: Long)
    fun registerAdapter(adNetworkName: String?, adapter: MediationAdapter)
    fun fetchTokens(instanceId: String, requestId: String): ArrayList<HeaderBiddingTokenResult>
}

interface MediationAdapter {
    fun getAdNetworkName(): Enums.AdNetworkName
    fun getState(): AdapterState
    fun getInitParameters(): Map<String, String>
    fun fetchHeaderBiddingToken(listener: IHeaderBiddingTokenFetchListener, timeoutMillis: Long)
}

enum class InitializationState { UNINITIALIZED, INITIALIZING, INITIALIZED }

enum class AdapterState { NOT_INITIALIZED, INITIALIZING, INITIALIZED }

interface InitializationConfig

class DefaultInitializationConfig : InitializationConfig {
    class HostNames { @JvmField var s2sHostName: String? = null }
    class RetryPolicy { @JvmField var maxRetries = 0 }

    @JvmField val hostNames = HostNames()
    @JvmField val retryPolicy = RetryPolicy()
}

class AdapterFactory(@JvmField val context: Context)

/** The app records no consent with Unity, so no law has a status. */
object DataPrivacy {
    @JvmStatic
    fun getConsentStatuses(context: Context) = emptyMap<DataPrivacyLaw, ConsentStatus>()
}

enum class DataPrivacyLaw
enum class ConsentStatus

class AdapterWrapper(
    @JvmField val adapterFactory: AdapterFactory,
    @JvmField val adapter: IMediationInitializationAdapter,
    @JvmField val adNetwork: AdNetwork,
) : MediationAdapter {
    @JvmField val state = AtomicReference(AdapterState.NOT_INITIALIZED)
    @JvmField var initParameters: Map<String, String> = emptyMap()

    override fun getAdNetworkName() = adNetwork.asInitializationAdNetworkEnum()
    override fun getState(): AdapterState = state.get()
    override fun getInitParameters() = initParameters

    /** No bidding SDK stands behind the stand-in adapters: the network gives no token. */
    override fun fetchHeaderBiddingToken(listener: IHeaderBiddingTokenFetchListener, timeoutMillis: Long) =
        listener.onHeaderBiddingTokenReceived(null)
}

class AdapterInitCallback(private val wrapper: AdapterWrapper, private val reporter: AdapterInitReporter) :
    IMediationInitializationListener {
    override fun onInitialized() {
        wrapper.state.set(AdapterState.INITIALIZED)
        reporter.initialized()
    }
}

class AdapterInitReporter(
    private val instanceId: String,
    private val initParameters: Map<String, String>,
    private val adapter: MediationAdapter,
    private val eventTracker: EventTracker,
) {
    private val start = SystemClock.elapsedRealtime()

    fun initialized() = eventTracker.trackAdapterInitializationCompleted(
        instanceId, k.o(adapter.getAdNetworkName()), initParameters, k.d(start))
}
