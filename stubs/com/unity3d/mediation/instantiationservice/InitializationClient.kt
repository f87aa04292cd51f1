// Stand-in for Unity Mediation: the client of its initialization server, which reads the answer as JSON
// from the file named by the system property unity.mediation.response.
package com.unity3d.mediation.instantiationservice

import android.util.Log
import com.unity3d.mediation.ConsentStatus
import com.unity3d.mediation.DataPrivacyLaw
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import java.io.File
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class InitializationClient(private val gameId: String) {
    @Throws(IOException::class)
    fun requestInitialization(stateName: String?, installationId: String?, consent: Map<DataPrivacyLaw, ConsentStatus>):
        Sdk.InitializationResponse {
        Log.d("InitializationClient", "requestInitialization $gameId $stateName $installationId $consent")
        val file = System.getProperty("unity.mediation.response") ?: throw IOException("No initialization server")
        try {
            return Sdk.InitializationResponse(JSONObject(File(file).readText()))
        } catch (e: JSONException) {
            // Malformed JSON is rethrown as IOException, the one failure the @Throws declaration
            // lets callers expect.
            throw IOException(e)
        }
    }
}

data class HeaderBiddingTokenResult(
    val adNetworkName: Enums.AdNetworkName,
    val token: String,
    val initParameters: Map<String, String>,
    val adapterVersion: String,
    val sdkVersion: String,
)
