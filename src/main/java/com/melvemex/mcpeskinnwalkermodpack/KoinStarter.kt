/*
 * Start-up function passed to startKoin. It declares the app as the Application binding, switches
 * to a printing logger, then loads the given modules into the globally registered Koin under the
 * GlobalContext lock.
 */
package com.melvemex.mcpeskinnwalkermodpack

import android.app.Application

import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level
import org.koin.core.logger.PrintLogger
import org.koin.core.module.Module
import org.koin.dsl.module

@OptIn(KoinInternalApi::class)
class KoinStarter(@JvmField val app: App, @JvmField val modules: List<Module>) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        if (koinApplication.koin.logger.isAt(Level.INFO)) koinApplication.koin.logger.log(Level.INFO ,"[init] declare Android Context")
        koinApplication.koin.loadModules(listOf(module { single<Application> { app } }))
        koinApplication.koin.setupLogger(PrintLogger())
        synchronized(GlobalContext) {
            // This only works inside startKoin after registration; if no global Koin exists yet,
            // it throws IllegalStateException instead of loading the modules.
            val koin = GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started")
            koin.loadModules(modules)
        }

    }
}
