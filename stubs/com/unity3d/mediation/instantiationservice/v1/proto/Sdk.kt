// Stand-in for Unity Mediation: its protobuf messages, read from JSON (absent fields give the defaults).
package com.unity3d.mediation.instantiationservice.v1.proto

import org.json.JSONObject

class Sdk {
    class HostNames(private val j: JSONObject) {
        fun getS2SHostname(): String = j.optString("s2sHostname")
    }

    class InitializationResponse(private val j: JSONObject) {
        fun getHostNames() = HostNames(j.optJSONObject("hostNames") ?: JSONObject())
        fun hasSdkConfiguration() = j.has("sdkConfiguration")
        /**
         * Null when absent, unlike protobuf, which gives the default message; check
         * hasSdkConfiguration first.
         */
        fun getSdkConfiguration() = j.optJSONObject("sdkConfiguration")?.let(::SdkConfiguration)
        fun getScrubPii() = j.optBoolean("scrubPii")
        fun getAdapterClassList(): List<AdapterClass> {
            val a = j.optJSONArray("adapterClass") ?: return emptyList()
            return List(a.length()) { AdapterClass(a.getJSONObject(it)) }
        }

        class SdkConfiguration(private val j: JSONObject) {
            fun getHttpMaxNumRetries() = j.optLong("httpMaxNumRetries")
            fun getInitializationDelayInMilliseconds() = j.optLong("initializationDelayInMilliseconds")
            fun getHeaderBiddingTokenFetchTimeoutInMilliseconds() = j.optLong("headerBiddingTokenFetchTimeoutInMilliseconds")
            fun getDiagnosticsEnabled() = j.optBoolean("diagnosticsEnabled")
        }

        class AdapterClass(private val j: JSONObject) {
            /**
             * In both getters a missing or unknown name throws here, where protobuf would give a
             * default or UNRECOGNIZED value.
             */
            fun getAdnetworkName() = Enums.AdNetworkName.valueOf(j.getString("adnetworkName"))
            fun getUsageType() = Enums.UsageType.valueOf(j.getString("usageType"))
            fun getInitParametersMap(): Map<String, String> {
                val p = j.optJSONObject("initParameters") ?: return emptyMap()
                return p.keys().asSequence().associateWith(p::getString)
            }
        }
    }
}

class Enums {
    enum class AdNetworkName { ADMOB, UNITY, APPLOVIN, FACEBOOK }
    enum class UsageType { WATERFALL, HEADER_BIDDER }
}
