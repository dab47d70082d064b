/*
 * Saves and loads the ad settings rows kept in the local ad table.
 */
package com.quasavel.fightbattlemobmcpe.database

import android.content.ContentValues
import com.quasavel.fightbattlemobmcpe.model.AdSettings

class AdDao(private val db: LocalDatabase) {

    /**
     * Old rows are deleted and new ones inserted in one transaction, so an empty list leaves the
     * table empty.
     */
    fun insertAds(ads: List<AdSettings>) = db.write {
        delete("ad", null, null)
        ads.forEach {
            insert("ad", null, ContentValues().apply {
                put("network", it.network)
                put("adUnitId", it.adUnitId)
                put("nativeAdUnitId", it.nativeAdUnitId)
                put("interstitialAdUnitId", it.interstitialAdUnitId)
                put("appOpenAdUnitId", it.appOpenAdUnitId)
            })
        }
    }

    /**
     * Columns are read by position, matching the column order of the ad table created in
     * LocalDatabase.
     */
    fun getAds(): List<AdSettings> = db.readableDatabase.rawQuery("SELECT * FROM ad", null)
        .rows { AdSettings(getString(0), getString(1), getString(2), getString(3), getString(4)) }
}
