/*
 * Koin graph in five modules: the view model, database and repository, the HTTP stack, ads, and
 * preferences. Each request passes through an OkHttp interceptor that sets a header read from App.
 * A Retrofit instance built on that client and App's base URL feeds ApiService. Singletons are
 * created on first request, except AppOpenAds, which is built when Koin starts. get() resolves
 * each argument by type across all loaded modules. The application must be an App, or the casts
 * throw ClassCastException.
 */
package com.quasavel.fightbattlemobmcpe.injection

import com.quasavel.fightbattlemobmcpe.App
import com.quasavel.fightbattlemobmcpe.adskoss.AdsManager
import com.quasavel.fightbattlemobmcpe.adskoss.AppOpenAds
import com.quasavel.fightbattlemobmcpe.apikoss.ApiService
import com.quasavel.fightbattlemobmcpe.database.AdDao
import com.quasavel.fightbattlemobmcpe.database.LocalDatabase
import com.quasavel.fightbattlemobmcpe.repository.DataRepository
import com.quasavel.fightbattlemobmcpe.repository.ItemSource
import com.quasavel.fightbattlemobmcpe.util.AppPreference
import com.quasavel.fightbattlemobmcpe.viewmodel.ResourceViewModel
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object KoinModules {
    @JvmField val appModule = module {
        // The repository comes from a lookup by type, and the Application from Koin's Android
        // context.
        viewModel { ResourceViewModel(get(), androidApplication()) }
    }

    @JvmField val dataModule = module {
        single { LocalDatabase(androidContext()) }
        single { AdDao(get()) }
        single { DataRepository(get(), get(), get(), get(), get()) }
    }

    @JvmField val networkModule = module {
        single {
            val app = androidApplication() as App
            // Name and value are read from App on every request. header() replaces any header of
            // that name already on the request.
            OkHttpClient.Builder().addInterceptor {
                it.proceed(it.request().newBuilder().header(app.secretKeyName, app.secretKeyValue).build())
            }.build()
        }
        single {
            // get() resolves the OkHttpClient above, so every Retrofit call carries the header.
            // Gson converts JSON bodies.
            Retrofit.Builder().baseUrl((androidApplication() as App).baseUrl).client(get())
                .addConverterFactory(GsonConverterFactory.create()).build()
        }
        // The Retrofit interface is created once and wrapped in the single ApiService.
        single { ApiService(get<Retrofit>().create(ApiService.Api::class.java)) }
    }

    @JvmField val adsModule = module {
        // createdAtStart builds this when Koin starts rather than on first injection. Its
        // lifecycle callbacks are therefore registered without anything requesting it.
        single(createdAtStart = true) {
            val app = androidApplication() as App
            AppOpenAds(app).also { app.registerActivityLifecycleCallbacks(it) }
        }
        single { AdsManager(androidContext(), get(), get()) }
    }

    @JvmField val utilModule = module {
        single { AppPreference(androidContext()) }
        single { ItemSource(androidContext()) }
    }
}
