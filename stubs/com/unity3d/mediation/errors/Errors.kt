// Stand-in for Unity Mediation: its error codes.
package com.unity3d.mediation.errors

enum class SdkInitializationError { NETWORK_ERROR }

enum class AdapterInitializationError { ADAPTER_NOT_FOUND }

enum class HeaderBiddingTokenError { NO_TOKEN, AD_NETWORK_INITIALIZING, AD_NETWORK_FAILED_TO_INITIALIZE }
