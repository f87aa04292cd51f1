package com.melvemex.mcpeskinnwalkermodpack

import androidx.activity.s

import org.koin.core.logger.b
import org.koin.core.logger.d

class KoinStarter(@JvmField val app: App, @JvmField val modules: List<org.koin.core.module.a>) : (org.koin.core.b) -> Unit {
    override fun invoke(koinApplication: org.koin.core.b) {
        if (koinApplication.a.b_4.c(b.INFO)) koinApplication.a.b_4.b(b.INFO ,"[init] declare Android Context")
        org.koin.core.a.b(koinApplication.a, s.a0(androidx.constraintlayout.core.widgets.k.U(org.koin.android.ext.koin.b(app))))
        // The logger is replaced right after the context is declared, so only that first INFO
        // message goes to the starting logger.
        koinApplication.a.b_4 = d()
        synchronized(androidx.cardview.a.B) {
            val koin = androidx.cardview.a.A
                ?: throw IllegalStateException("KoinApplication has not been started")
            org.koin.core.a.b(koin, modules)
        }

    }
}
