/*
 * Koin wiring: App is the registered Application cast to App, ModApi takes its URL and header from
 * it, and all bindings are singletons except ModsViewModel, which is new per request.
 */
package com.melvemex.mcpeskinnwalkermodpack.injection

import android.app.Application
import com.melvemex.mcpeskinnwalkermodpack.App
import com.melvemex.mcpeskinnwalkermodpack.data.*
import org.koin.dsl.module

object AppModules {
    val appModule = module { single { get<Application>() as App } }
    val networkModule = module { single { get<App>().run { ModApi(getBaseUrl(), getSecretKeyName(), getSecretKeyValue()) } } }
    val repositoryModule = module { single { ModRepository(get()) } }
    val viewModelModule = module { factory { ModsViewModel(get()) } }
    val adsModule = module { single { AdsController() } }
}
