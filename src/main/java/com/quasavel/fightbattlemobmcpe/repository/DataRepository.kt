/*
 * Pulls app data from the remote API and stores it locally: ad settings and search results go to
 * the database, while the ad rule, tab config and app identity go to shared preferences. Each
 * fetch handles the three response kinds, and only a success changes stored data or sets its
 * "_REFRESHED" flag. refresh() clears those flags and fetches everything again. getAds and
 * getTabConfig re-fetch only when a flag is still false, so a fetch that failed after refresh is
 * retried on the next read.
 */
package com.quasavel.fightbattlemobmcpe.repository

import android.util.Log
import com.google.gson.Gson
import com.quasavel.fightbattlemobmcpe.apikoss.ApiService
import com.quasavel.fightbattlemobmcpe.apikoss.response.EmptyResponse
import com.quasavel.fightbattlemobmcpe.apikoss.response.ErrorResponse
import com.quasavel.fightbattlemobmcpe.apikoss.response.SuccessResponse
import com.quasavel.fightbattlemobmcpe.database.AdDao
import com.quasavel.fightbattlemobmcpe.database.LocalDatabase
import com.quasavel.fightbattlemobmcpe.model.AdSettings
import com.quasavel.fightbattlemobmcpe.model.ResourceItem
import com.quasavel.fightbattlemobmcpe.model.TabConfig
import com.quasavel.fightbattlemobmcpe.util.AppPreference
import com.quasavel.fightbattlemobmcpe.util.RepositoryHelper

class DataRepository constructor(
    val resourceDao: LocalDatabase,
    val api: ApiService,
    val adDao: AdDao,
    val appPreference: AppPreference,
    val resourcePagePref: ItemSource
) {

    suspend fun appCheck(): Boolean {
        var result: Boolean

        // Clears the stored app identity first, so an error or empty response leaves APK_ID at 0
        // and APK_NAME blank instead of keeping stale values.
        appPreference.editor.putInt("APK_ID", 0).putString("APK_NAME", "").commit()

        when (val response = api.appInfo()) {
            is SuccessResponse -> {
                val appInfo = response.baseResponse.data
                appPreference.editor.putString("APK_NAME", appInfo.name).commit()
                appPreference.editor.putInt("APK_ID", appInfo.id).commit()
                // The app is only valid when the server reports this package name
                result = if (appInfo.packageName == "com.quasavel.fightbattlemobmcpe") true else false
            }

            is ErrorResponse -> {
                result = false
                Log.e(RepositoryHelper.tag(this), "appcheck: " + response.message)
            }

            is EmptyResponse -> {
                result = false
                Log.e(RepositoryHelper.tag(this), "appcheck: " + "empty")
            }
        }

        return result
    }

    /**
     * Always asks for page 1. Results are saved both as items and as converted entities, and a
     * failed or empty response returns an empty list and saves nothing.
     */
    suspend fun doSearch(search: String): List<ResourceItem> {
        val items: List<ResourceItem>
        when (val response = api.search(
            search,
            1
        )) {
            is SuccessResponse -> {
                items = response.baseResponse.data
                resourceDao.saveItems(items)
                resourceDao.saveEntities(items.map { RepositoryHelper.toEntity(it) })
            }
            is EmptyResponse -> items = emptyList()
            is ErrorResponse -> items = emptyList()
        }
        return items
    }

    suspend fun fetchAdConfig() {
        when (val response = api.adConfig()) {
            is SuccessResponse -> {
                adDao.insertAds(response.baseResponse.data)
                // Set only on success. On an empty or error response the flag keeps its old value,
                // which is false after refresh(), so getAds retries the fetch.
                appPreference.editor.putBoolean("AD_REFRESHED", true).commit()
            }
            is EmptyResponse -> {
            }
            is ErrorResponse -> {
                Log.e(RepositoryHelper.tag(this), "adConfig: " + response.message)
            }
        }
    }

    suspend fun fetchAdRule() {
        when (val response = api.adRule()) {
            is SuccessResponse -> {
                val ruleModel = response.baseResponse.data
                // The rule is kept as a Gson JSON string under AD_RULE. Nothing in this class
                // reads it back or checks AD_RULE_REFRESHED.
                appPreference.editor.putString("AD_RULE", Gson().toJson(ruleModel))
                    .commit()
                appPreference.editor.putBoolean("AD_RULE_REFRESHED", true).commit()
            }
            is EmptyResponse -> {
            }
            is ErrorResponse -> {
                Log.e(RepositoryHelper.tag(this), "ad rule: " + response.message)
            }
        }
    }


    suspend fun fetchTabConfig() {
        when (val response = api.tabConfig()) {
            is SuccessResponse -> {
                val tab = response.baseResponse.data
                appPreference.editor.putString("APP_CONFIG", Gson().toJson(tab))
                    .commit()
                appPreference.editor.putBoolean("TAB_CONFIG_REFRESHED", true).commit()
            }
            is EmptyResponse -> {
            }
            is ErrorResponse -> {
                Log.e(RepositoryHelper.tag(this), "tab: " + response.message)
            }
        }
    }

    suspend fun getAds(): List<AdSettings> {

        // The flag defaults to true, so if it was never written there is no fetch. Only a false
        // value left by refresh() after a failed fetch triggers one. The DAO contents are returned
        // either way.
        if (!appPreference.prefs.getBoolean("AD_REFRESHED", true)) fetchAdConfig()

        return adDao.getAds()
    }

    suspend fun getTabConfig(): TabConfig? {

        // Also fetches when no tab config is stored, even if the flag says it was refreshed. If
        // that fetch fails, the result is still null.
        if (!appPreference.prefs.getBoolean("TAB_CONFIG_REFRESHED", true) || appPreference.tabConfig() == null) fetchTabConfig()

        return appPreference.tabConfig()
    }

    suspend fun refresh() {
        // Wipes every entry in the page preferences, not just the keys written in this class.
        resourcePagePref.editor.clear().commit()

        appPreference.editor.putBoolean("AD_RULE_REFRESHED", false).commit()
        appPreference.editor.putBoolean("AD_REFRESHED", false).commit()
        appPreference.editor.putBoolean("TAB_CONFIG_REFRESHED", false).commit()

        // Fetches run one after another in this order. Each one sets its own flag back to true
        // only if it succeeds.
        fetchAdRule()
        fetchAdConfig()
        fetchTabConfig()
    }
}
