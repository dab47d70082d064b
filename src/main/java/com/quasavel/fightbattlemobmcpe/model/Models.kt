/*
 * Plain data types shared by the network, database and UI code: ad settings and rules, app and tab
 * configuration, and three shapes of a resource. ResourceItem is the form the API returns.
 * ResourceDto adds the local isUnlocked flag, and Resource is the Serializable form used by the
 * detail pager and downloads.
 */
package com.quasavel.fightbattlemobmcpe.model

import java.io.Serializable

enum class AdType { Admob, Fan, Unity, ApplovinMax, IronSource, StartApp }

enum class ResourceType { ADDON, MAP }

// One row per network (network = AdType name); adUnitId is the banner unit (IronSource: app key)
data class AdSettings(
    @JvmField val network: String,
    @JvmField val adUnitId: String?,
    @JvmField val nativeAdUnitId: String?,
    @JvmField val interstitialAdUnitId: String?,
    @JvmField val appOpenAdUnitId: String?
)

data class AdRule(val bannerBackup: String?, val interstitial: String?, val rewarded: String?)

data class AppInfo(val id: Int, val name: String, val packageName: String)

/**
 * The order of this list is the order of the launcher's pager pages.
 */
data class TabConfig(val tabs: List<ResourceType>)

data class ResourceItem(
    val id: Int, val name: String, val description: String, val type: String,
    val image: String, val file: String, val isLocked: Boolean
)

/**
 * Same fields as ResourceItem plus isUnlocked, which RepositoryHelper.toEntity always starts at
 * false.
 */
data class ResourceDto(
    val id: Int, val name: String, val description: String, val type: String,
    val image: String, val file: String, val isLocked: Boolean, val isUnlocked: Boolean
)

data class Resource(
    val position: Int, val title: String, val description: String, val image: String, val link: String
) : Serializable
