/*
 * Reads JSON configuration from the app_preference store: the tab layout under APP_CONFIG and the
 * ad rule under AD_RULE. Each is parsed with a new Gson on every call. A missing key or JSON that
 * fails to parse yields null instead of an exception.
 */
package com.quasavel.fightbattlemobmcpe.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.quasavel.fightbattlemobmcpe.model.AdRule
import com.quasavel.fightbattlemobmcpe.model.TabConfig

class AppPreference(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor get() = prefs.edit()

    fun tabConfig(): TabConfig? = read("APP_CONFIG", TabConfig::class.java)

    fun getAdRule(): AdRule? = read("AD_RULE", AdRule::class.java)

    private fun <T> read(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { runCatching { Gson().fromJson(it, type) }.getOrNull() }
}
