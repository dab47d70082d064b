/*
 * Lets an App and its modules be handed to Koin as one function; invoking it applies both to the
 * given KoinApplication.
 */
package com.quasavel.fightbattlemobmcpe

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module

// The startKoin declaration: Android context, then the modules
class AppDeclaration(private val app: App, private val modules: List<Module>) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(app)
        koinApplication.modules(modules)
    }
}
