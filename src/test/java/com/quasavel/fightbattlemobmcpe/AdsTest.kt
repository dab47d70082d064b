/*
 * Drives the app's ad code through the running main activity: tab fetches that hand each ad
 * network its settings, banner fallback, and native, interstitial, rewarded and app-open ads, plus
 * the path with no rule stored. Each test launches the activity, then changes AdsManager fields or
 * the stored AD_RULE JSON before making an ad call. It then waits until the views or callbacks
 * settle. The helpers look up AdsManager and AppPreference through koin on every use, so a value a
 * test writes is the one the next ad call reads.
 */
package com.quasavel.fightbattlemobmcpe

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.quasavel.fightbattlemobmcpe.adskoss.AdsManager
import com.quasavel.fightbattlemobmcpe.adskoss.AppOpenAds
import com.quasavel.fightbattlemobmcpe.adskoss.AppOpenLoadCallback
import com.quasavel.fightbattlemobmcpe.adskoss.StartAppRewardListener
import com.quasavel.fightbattlemobmcpe.databinding.ItemNativeAdBinding
import com.quasavel.fightbattlemobmcpe.model.Resource
import com.quasavel.fightbattlemobmcpe.util.AppPreference
import com.quasavel.fightbattlemobmcpe.viewkoss.DetailActivitykoss
import com.quasavel.fightbattlemobmcpe.viewkoss.LoadingDialog
import com.quasavel.fightbattlemobmcpe.viewkoss.MainActivity
import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.viewholder.ResourceListItem
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard
import com.startapp.sdk.adsbase.StartAppAd
import com.unity3d.services.banners.BannerView
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The ad jobs, started from the screens (or AdsManager calls) with the backend's ad settings and rule. */
class AdsTest : AppTest() {
    /**
     * A getter, so each use looks AdsManager up through koin again instead of holding a reference
     * in the test.
     */
    private val ads get() = koin<AdsManager>()
    /**
     * commit writes synchronously, so the very next ad call reads the new rule; a null value
     * removes the key, which leaves no rule stored.
     */
    private fun rule(json: String?) = koin<AppPreference>().editor.putString("AD_RULE", json).commit()
    private fun idle() = waitFor { true }
    /**
     * True only if ResourceViewModel logged exactly this message under its class-name tag.
     */
    private fun logged(msg: String) = ShadowLog.getLogsForTag("ResourceViewModel").any { it.msg == msg }
    /**
     * Runs pending fragment transactions first, so a dialog that was just shown or dismissed is
     * seen; null means no loading dialog is up.
     */
    private fun loading(fm: FragmentManager) = fm.run { executePendingTransactions(); findFragmentByTag("loading") as LoadingDialog? }
    /**
     * Scrolls first because the list binds holders only for rows near the screen, then waits for
     * the holder at pos to exist.
     */
    private fun row(a: MainActivity, pos: Int): View {
        val rv = fragment(a, 0).binding.rvItem
        rv.scrollToPosition(pos)
        waitFor { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }
    /**
     * Opens a detail screen for a made-up resource and returns the one view that the ad code puts
     * into its banner container.
     */
    private fun detailAd() = Robolectric.buildActivity(DetailActivitykoss::class.java,
        DetailActivitykoss.newIntent(ads.context, Resource(0, "t", "d", "http://h/r.png", "http://h/x.mcaddon")))
        .setup().get().findViewById<FrameLayout>(R.id.bannerAdContainer).also { waitFor { it.childCount == 1 } }.getChildAt(0)

    @Test
    fun tabFetchHandsEachNetworkItsSettings() {
        val a = launch()
        // Every network's settings are cleared first, so the assertion can pass only if the tab's
        // fetch sets all of them again.
        ads.adConfig = null
        ads.adManager.settings = null; ads.unityAdHolder.settings = null
        ads.maxAdHolder.settings = null; ads.ironSourceAdHolder.settings = null
        a.findViewById<ViewPager>(R.id.pager).currentItem = 1 // the MAP tab resumes: its fetchAd
        waitFor { ads.adConfig != null }
        // Compared in this order: the Google config, then Audience Network, Unity, MAX and
        // ironSource, each by its adUnitId.
        assertEquals(listOf("test-admob-banner", "test-fan-banner", "test-unity-banner", "test-max-banner", "test-ironsource-appkey"),
            listOf(ads.adConfig, ads.adManager.settings, ads.unityAdHolder.settings, ads.maxAdHolder.settings, ads.ironSourceAdHolder.settings).map { it?.adUnitId })
    }

    @Test
    fun bannerLoadsGoogleElseEachBackup() {
        val a = launch()
        val box = a.findViewById<FrameLayout>(R.id.banner)
        assertTrue(box.getChildAt(0) is AdView)
        // With an empty Google banner id, the network that fills the box is the one the rule's
        // bannerBackup names, and the loop tries each of them in turn.
        ads.adConfig = ads.adConfig!!.copy(adUnitId = "")
        mapOf("Fan" to com.facebook.ads.AdView::class.java, "Unity" to BannerView::class.java, "ApplovinMax" to MaxAdView::class.java,
            "IronSource" to IronSourceBannerLayout::class.java, "StartApp" to BannerStandard::class.java).forEach { (net, type) ->
            rule("""{"bannerBackup":"$net"}""")
            ads.showBanner(a, box); idle()
            // The network name is the failure message; the box must end up holding exactly one
            // view, of that network's banner class.
            assertEquals(net, listOf(type), (0 until box.childCount).map { box.getChildAt(it).javaClass })
        }
    }

    @Test
    fun nativeAdsFillListRowAndDetailScreen() {
        val a = launch()
        // EmptyItem rows are the list's ad slots; the test waits until the first tab has one and
        // then looks it up by index.
        waitFor { ResourceListItem.EmptyItem in rows(a, 0) }
        val card = row(a, rows(a, 0).indexOf(ResourceListItem.EmptyItem)) as CardView
        waitFor { card.childCount == 1 }
        assertTrue(card.getChildAt(0) is NativeAdView)
        assertTrue(logged("native ad loaded"))
        assertTrue(detailAd() is NativeAdView)
    }

    @Test
    fun interstitialShowsThroughRuleNetworkWithLoading() {
        val a = launch()
        val f = fragment(a, 0)
        IronSource.init(a, null)
        row(a, 0).findViewById<View>(R.id.report).performClick() // random network, on the current activity
        idle()
        // Exactly one network may hold a loaded ad, because the report click picks one at random
        // and the test cannot know which.
        assertEquals(1, listOf(ads.adManager.interstitialAd != null, ads.maxAdHolder.interstitialAd != null,
            IronSource.isRewardedVideoAvailable()).count { it })
        row(a, 0).performClick() // free item: Audience Network (backend rule), then the detail screen
        // The free-item interstitial keeps a loading dialog in the tab fragment's child manager,
        // and the dialog must be gone once the detail screen is started.
        assertNotNull(loading(f.childFragmentManager))
        idle()
        assertNull(loading(f.childFragmentManager))
        assertEquals(DetailActivitykoss::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // For both rules the callback must get false, and no loading dialog may be left on the
        // activity.
        for (net in listOf("IronSource", "ApplovinMax")) {
            rule("""{"interstitial":"$net"}""")
            var result: Boolean? = null
            ads.show(a, a.supportFragmentManager, false, true, false) { result = it }
            assertNotNull(loading(a.supportFragmentManager))
            idle()
            assertEquals(net, false, result)
            assertNull(loading(a.supportFragmentManager))
        }
    }

    @Test
    fun rewardedReachesCallerThroughIronSourceOrStartIo() {
        val a = launch()
        row(a, 2).performClick() // locked item: dialog, watch, ironSource (backend rule)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(a.getString(R.string.unlocked), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowToast.showedToast(a.getString(R.string.something_happened)))
        val got = mutableListOf<Pair<Boolean, Boolean>>()
        // The expected calls per video: ironSource reports once with true, false, while StartApp
        // reports true, false and then false, false.
        for ((net, sent) in mapOf("IronSource" to listOf(true to false), "StartApp" to listOf(true to false, false to false))) {
            rule("""{"rewarded":"$net"}""")
            got.clear()
            ads.showRewarded(a, a.supportFragmentManager) { r, c -> got += r to c }
            idle()
            assertEquals(net, sent, got) // one reward a video
            assertNull(loading(a.supportFragmentManager))
        }
        // A listener built by hand around a fresh StartAppAd and a loading dialog that is already
        // shown, fed a received ad, to check a video that is closed early.
        val ad = StartAppAd(a)
        got.clear()
        StartAppRewardListener(LoadingDialog().apply { showNow(a.supportFragmentManager, "loading") },
            { r: Boolean, c: Boolean -> got += r to c }, ad).onReceiveAd(ad)
        ad.setVideoListener(null) // the user closes the video before it completes
        idle()
        // An early close gives a single false, false call.
        assertEquals(listOf(false to false), got)
    }

    @Test
    fun appOpenAdTracksActivityLoadsShowsAndClears() {
        val open = koin<AppOpenAds>()
        val a = launch()
        // The app-open holder must track the activity that is in front.
        assertSame(a, open.currentActivity)
        waitFor { open.loadTime > 0 && open.appOpenAd == null && !AppOpenAds.isShowingAd } // shown on a, dismissed
        val got = mutableListOf<Any?>()
        // A second load goes straight through the app's callback; it records false and leaves the
        // holder with no ad.
        AppOpenAd.load(a, open.adUnitId, AdRequest.Builder().build(), AppOpenLoadCallback(open) { got.add(it) })
        idle()
        assertEquals(listOf(false), got)
        assertNull(open.appOpenAd)
    }

    @Test
    fun missingRuleGivesNoAdAtOnce() {
        val a = launch()
        // With no rule stored, both ad calls must answer before they return and open no loading
        // dialog.
        rule(null)
        val fm = a.supportFragmentManager
        var result: Boolean? = null
        var pair: Pair<Boolean, Boolean>? = null
        ads.show(a, fm, false, true, false) { result = it }
        ads.showRewarded(a, fm) { r, c -> pair = r to c }
        // Checked with no wait in between, which proves the answer came synchronously.
        assertEquals(false, result)
        assertEquals(false to true, pair)
        assertNull(loading(fm))
        // The box is emptied and the Google id blanked, so any child would have to come from a
        // backup network; with no rule, none is added.
        val box = a.findViewById<FrameLayout>(R.id.banner).apply { removeAllViews() }
        ads.adConfig = ads.adConfig!!.copy(adUnitId = "")
        ads.showBanner(a, box); idle()
        assertEquals(0, box.childCount)
    }

    @Test
    fun failedNativeLoadsFallBackToAudienceNetwork() {
        val a = launch()
        // An empty native id makes the Google native load fail, which sends the list row down the
        // fallback path.
        ads.adConfig = ads.adConfig!!.copy(nativeAdUnitId = "")
        val row = ItemNativeAdBinding.inflate(a.layoutInflater, null, false)
        ads.loadNativeAd(row, fragment(a, 0).OnItemClick())
        idle()
        assertTrue(logged("native ad failed"))
        // Both the list row and the detail screen must show a view that is not a Google native ad,
        // sized to adManager.nativeAdHeight.
        for (ad in listOf(row.card.getChildAt(0), detailAd())) {
            assertFalse(ad is NativeAdView)
            assertEquals(ads.adManager.nativeAdHeight, ad.layoutParams.height)
        }
    }

    @Test
    fun appOpenAdOlderThanAnHourIsNotAvailable() {
        val open = koin<AppOpenAds>()
        open.appOpenAd = AppOpenAd()
        // At exactly one hour old the ad no longer counts as available; moved forward one minute,
        // to 59 minutes old, it does.
        open.loadTime = System.currentTimeMillis() - 3_600_000
        assertFalse(open.isAdAvailable)
        open.loadTime += 60_000
        assertTrue(open.isAdAvailable)
    }
}
