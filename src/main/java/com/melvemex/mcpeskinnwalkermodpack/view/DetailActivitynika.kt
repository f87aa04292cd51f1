/*
 * Shows one Mod from the Intent extra mod; download copies its file into filesDir on a worker
 * thread and reports in a toast on the UI thread. start builds the Intent carrying that extra.
 */
package com.melvemex.mcpeskinnwalkermodpack.view

import android.app.Activity
import android.content.*
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.applovin.impl.a.a.b_2
import com.melvemex.mcpeskinnwalkermodpack.data.*
import com.melvemex.mcpeskinnwalkermodpack.databinding.ActivityDetailBinding
import kotlin.concurrent.thread
import org.koin.core.component.*

class DetailActivitynika : Activity(), KoinComponent {
    lateinit var binding: ActivityDetailBinding
    val adsController: AdsController by inject()
    private val repository: ModRepository by inject()
    // Read lazily on first use in onCreate; a missing or non-Mod extra makes the cast throw.
    private val mod by lazy { intent.getSerializableExtra("mod") as Mod }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.name.text = mod.name
        binding.downloadButton.setOnClickListener(b_2(this, 4))
    }

    fun download() = thread {
        val file = runCatching { repository.download(mod, filesDir) }.onFailure { Log.e("Download", "failed", it) }
        // fold picks the message, e.g. a saved Alpha.txt gives "Downloaded Alpha.txt"; any
        // failure, already logged above, gives "Download failed".
        runOnUiThread { Toast.makeText(this, file.fold({ "Downloaded ${it.name}" }, { "Download failed" }), Toast.LENGTH_SHORT).show() }
    }

    companion object {
        fun start(c: Context, mod: Mod) = c.startActivity(Intent(c, DetailActivitynika::class.java).putExtra("mod", mod))
    }
}
