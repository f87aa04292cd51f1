/*
 * Fetches the mod catalog and files for the screens: ModApi resolves paths against the base URL
 * with one fixed header, ModRepository parses and downloads through it, and ModsViewModel loads
 * off the main thread and posts to onLoad. AdsController shows a rewarded ad once one loads.
 */
package com.melvemex.mcpeskinnwalkermodpack.data

import android.app.Activity
import android.content.Context
import android.os.*
import android.util.Log
import com.google.android.gms.ads.*
import com.google.android.gms.ads.rewarded.*
import com.melvemex.mcpeskinnwalkermodpack.R
import java.io.*
import java.net.URL
import kotlin.concurrent.thread
import org.json.JSONArray

class Mod(val name: String, val file: String) : Serializable {
    /**
     * ArrayAdapter shows each item's toString, so list rows show the name.
     */
    override fun toString() = name
}

class ModApi(private val base: String, private val key: String, private val value: String) {
    /**
     * URL(URL(base), path) resolves relative to base, so the trailing slash matters: a base ending
     * in /api/ plus mods.json gives /api/mods.json, but one ending in /api gives /mods.json.
     */
    fun open(path: String) = URL(URL(base), path).openConnection().apply { setRequestProperty(key, value) }.getInputStream()
}

class ModRepository(private val api: ModApi) {
    fun mods(): List<Mod> {
        val json = JSONArray(api.open("mods.json").reader().use { it.readText() })
        return (0 until json.length()).map { json.getJSONObject(it).run { Mod(getString("name"), getString("file")) } }
    }

    fun download(mod: Mod, dir: File): File {
        // Keeps the text after the last slash, so file packs/a.zip is saved as dir/a.zip, and mods
        // sharing that last segment overwrite each other.
        val file = File(dir, mod.file.substringAfterLast('/'))
        api.open(mod.file).use { file.outputStream().use(it::copyTo) }
        return file
    }
}

class ModsViewModel(private val repository: ModRepository) {
    var query = ""
    /** On the main thread: the mods matching query, or null if the load failed. */
    var onLoad: (List<Mod>?) -> Unit = {}

    fun refresh() {
        val q = query
        thread {
            val mods = runCatching { repository.mods().filter { it.name.contains(q, true) } }
                .onFailure { Log.e("ModsViewModel", "load failed", it) }.getOrNull()
            Handler(Looper.getMainLooper()).post { onLoad(mods) }
        }
    }
}

class AdsController {
    fun showRewardedAd(activity: Activity, context: Context, listener: OnUserEarnedRewardListener) =
        RewardedAd.load(context, context.getString(R.string.rewarded_ad_unit), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) = ad.show(activity, listener)
            override fun onAdFailedToLoad(e: LoadAdError) { Log.w("AdsController", e.message) }
        })
}
