/*
 * Runs the screens end to end through the real views: the list's loading indicators and swipe
 * reload, free and locked items, share and report, the detail screen's download, copy, install and
 * share, and the data-binding mapper. Network timing is steered by hold, which caps the app's
 * OkHttp dispatcher at one request and fills that slot with a call to a socket that never answers.
 * While that call is held, the app's next request queues; cancelling the held call lets that
 * request through. until steps the main looper one task at a time, where waitFor could run past a
 * short-lived state.
 */
package com.quasavel.fightbattlemobmcpe

import android.app.Activity
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.ironsource.mediationsdk.IronSource
import com.quasavel.fightbattlemobmcpe.adskoss.AdsManager
import com.quasavel.fightbattlemobmcpe.database.LocalDatabase
import com.quasavel.fightbattlemobmcpe.databinding.*
import com.quasavel.fightbattlemobmcpe.model.Resource
import com.quasavel.fightbattlemobmcpe.viewkoss.DetailActivitykoss
import com.quasavel.fightbattlemobmcpe.viewkoss.MainActivity
import com.quasavel.fightbattlemobmcpe.viewkoss.tabs.BaseTabFragment
import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.viewholder.ResourceListItem.ResourceModel
import okhttp3.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/** The screen jobs from the launcher, through the real views, against the backend stand-in. */
class ScreensTest : AppTest() {
    /**
     * A socket on a free port that never writes a reply; lazy, so it is opened only on the first
     * hold.
     */
    private val silent by lazy { ServerSocket(0) }
    private val app get() = RuntimeEnvironment.getApplication()
    private fun str(id: Int, vararg a: Any) = app.getString(id, *a)
    /**
     * Unlike the helper in AdsTest, this one does not scroll, so the row at pos must already be
     * bound.
     */
    private fun row(a: MainActivity, pos: Int) = fragment(a, 0).binding.rvItem.findViewHolderForAdapterPosition(pos)!!.itemView
    private fun name(a: MainActivity) = rows(a, 0).filterIsInstance<ResourceModel>().first().dto.name
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun title(d: AlertDialog) = d.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text
    /**
     * Waits until the latest toast shows the string with this id.
     */
    private fun toast(id: Int) = waitFor { ShadowToast.getTextOfLatestToast() == str(id) }
    /**
     * A chooser intent wraps the real share intent, so the text is read from the inner one.
     */
    private fun text(i: Intent) = i.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
    private fun started(a: Activity): Intent {
        var i: Intent? = null
        // Polls, because the activity may be started only after pending work has run.
        waitFor { i = shadowOf(a).nextStartedActivity; i != null }
        return i!!
    }

    /** Runs the main looper task by task, so a passing state is seen. */
    private fun until(done: () -> Boolean) {
        val l = shadowOf(Looper.getMainLooper())
        // Gives up after 15 seconds with an IllegalStateException.
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            // Sleeps 1 ms while the looper is idle, so background threads get time to post work.
            if (l.isIdle) Thread.sleep(1) else l.runOneTask()
            check(System.currentTimeMillis() < end) { "timed out" }
        }
    }

    /** Holds the app's requests back: one at a time, and this one never answers until cancelled. */
    private fun hold(): Call = koin<OkHttpClient>().apply { dispatcher.maxRequests = 1 }
        .newCall(Request.Builder().url("http://127.0.0.1:${silent.localPort}/").build()).apply {
            // Enqueued rather than executed, so it takes the only slot without blocking the test
            // thread; the empty callbacks also absorb the failure that follows a cancel.
            enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {}
                override fun onResponse(call: Call, response: Response) {}
            })
        }

    private fun detail(pos: Int): DetailActivitykoss {
        val a = launch()
        row(a, pos).performClick()
        // Builds the detail activity from the intent the click started, as the system would.
        return Robolectric.buildActivity(DetailActivitykoss::class.java, started(a)).setup().get()
    }

    /**
     * Sends the download-complete broadcast for the given download id.
     */
    private fun complete(d: Activity, id: Long) =
        d.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))

    /**
     * Posts a report for the id with the key header and reads the reports count from the JSON
     * reply, so each call adds one report of its own.
     */
    private fun reports(id: Int) = (URL(System.getenv("FBM_BASE_URL") + "report?id=$id").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        setRequestProperty(System.getenv("FBM_KEY_NAME"), System.getenv("FBM_KEY_VALUE"))
        Regex("\"reports\":(\\d+)").find(inputStream.reader().readText())!!.groupValues[1].toInt()
    }

    @Test
    fun spinnerAndAppendBarFollowLoadsAndSwipeReloadsFromServer() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Stops as soon as the pager has an adapter, so hold is in place before any more
        // main-looper tasks run.
        until { a.findViewById<ViewPager>(R.id.pager).adapter != null }
        var held = hold()
        val b = fragment(a, 0).binding
        // The first load is held, so the swipe spinner shows while the append bar stays hidden.
        waitFor { b.swrItem.isRefreshing }
        assertEquals(View.GONE, b.pbAppend.visibility)
        held.cancel()
        held = hold()
        // Releasing the first call lets the first page of three rows in, while the newly held call
        // keeps the append bar showing.
        waitFor { b.pbAppend.visibility == View.VISIBLE && !b.swrItem.isRefreshing && rows(a, 0).size == 3 }
        held.cancel()
        // Five rows once the second page gets through.
        waitFor { b.pbAppend.visibility == View.GONE && rows(a, 0).size == 5 }
        // Changes a row directly in the database; the paging source's database listener
        // invalidates it, so the list shows the new name with no network call.
        koin<LocalDatabase>().write { execSQL("UPDATE item SET name=? WHERE id=1", arrayOf("stale")) }
        waitFor { name(a) == "stale" }
        // Calls the swipe listener through reflection, as a user's swipe would, while the reload
        // is held.
        held = hold()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(b.swrItem) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { b.swrItem.isRefreshing }
        held.cancel()
        // The server's data replaces the changed name once the reload is released.
        waitFor { !b.swrItem.isRefreshing && name(a) == "Mob Battle Arena" }
    }

    @Test
    fun freeItemShowsInterstitialThenDetailAfterTabViewsAreRecreated() {
        val a = launch()
        val fm = a.supportFragmentManager
        val tabs = fm.fragments.filterIsInstance<BaseTabFragment>()
        fm.beginTransaction().apply { tabs.forEach { detach(it) } }.commitNow()
        // Detaching destroys the tab views, and the view-event observers must be released with
        // them.
        assertFalse(tabs[0].viewModel.viewEvent.hasObservers()) // released with the views
        fm.beginTransaction().apply { tabs.forEach { attach(it) } }.commitNow()
        waitFor { fragment(a, 0).binding.rvItem.findViewHolderForAdapterPosition(0) != null }
        row(a, 0).performClick()
        assertNotNull(koin<AdsManager>().adManager.interstitialAd)
        // Right after the click nothing has been started yet; the detail screen comes only after
        // the interstitial.
        assertNull(shadowOf(a).nextStartedActivity)
        val i = started(a)
        assertEquals(DetailActivitykoss::class.java.name, i.component!!.className)
        assertEquals("Mob Battle Arena", (i.getSerializableExtra("RESOURCE") as Resource).title)
    }

    @Test
    fun lockedItemUnlocksThroughRewardedAd() {
        val a = launch()
        row(a, 2).performClick()
        val d = dialog()
        // The lock dialog's title names the item.
        assertEquals(str(R.string.item_is_locked, "Golem Fight"), title(d))
        d.getButton(BUTTON_POSITIVE).performClick()
        toast(R.string.unlocked)
        // The row label changes only once the unlock has been stored and the list reloaded.
        waitFor { row(a, 2).findViewById<TextView>(R.id.lockState).text == str(R.string.unlocked) }
        row(a, 2).performClick()
        assertEquals("Golem Fight", (started(a).getSerializableExtra("RESOURCE") as Resource).title)
    }

    @Test
    fun failedRewardShowsSomethingHappenedAndKeepsLock() {
        val a = launch()
        // With no ironSource settings the rewarded ad fails, so the item stays locked.
        koin<AdsManager>().ironSourceAdHolder.settings = null
        row(a, 2).performClick()
        dialog().getButton(BUTTON_POSITIVE).performClick()
        toast(R.string.something_happened)
        assertFalse((rows(a, 0)[2] as ResourceModel).dto.isUnlocked)
    }

    @Test
    fun shareAndReportFromList() {
        val a = launch()
        row(a, 0).findViewById<View>(R.id.share).performClick()
        val share = started(a)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("Mob Battle Arena\nMobs fight each other in an arena.", text(share))
        // Clears ironSource's static interstitial field through reflection, so a non-null value
        // below can only come from this click.
        val iron = IronSource::class.java.getDeclaredField("interstitial").apply { isAccessible = true; set(null, null) }
        val before = reports(1)
        row(a, 0).findViewById<View>(R.id.report).performClick()
        val ads = koin<AdsManager>()
        assertTrue(ads.adManager.interstitialAd != null || ads.maxAdHolder.interstitialAd != null || iron.get(null) != null)
        dialog().getButton(BUTTON_POSITIVE).performClick()
        toast(R.string.reported)
        // The count rises by two: one report from the confirm button and one posted by this second
        // reports call.
        assertEquals(before + 2, reports(1))
    }

    @Test
    fun detailShowsImageAdCopiesDownloadsAndShares() {
        val d = detail(0)
        val r = d.intent.getSerializableExtra("RESOURCE") as Resource
        val open = d.findViewById<Button>(R.id.btnOpen)
        val copy = d.findViewById<View>(R.id.copy)
        val pager = d.findViewById<ViewPager>(R.id.itemImage)
        waitFor { (pager.getChildAt(0) as? ImageView)?.drawable != null && d.findViewById<ViewGroup>(R.id.bannerAdContainer).childCount > 0 }
        assertTrue(pager.height > 0)
        // The download starts on its own when the screen opens, and request 0 must point at the
        // resource link.
        val dm = shadowOf(d.getSystemService(DownloadManager::class.java))
        assertEquals(r.link, shadowOf(dm.getRequest(0)).uri.toString())
        toast(R.string.download_started)
        val shown = dialog()
        assertEquals(str(R.string.judul_download), title(shown))
        copy.performClick()
        assertEquals(r.link, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // Back while the download runs shows the dialog again as a new instance and keeps the
        // activity open.
        d.onBackPressed()
        assertNotSame(shown, dialog())
        assertEquals(str(R.string.judul_download), title(dialog()))
        assertFalse(d.isFinishing)
        // Id 0 is the download this screen started, so completion shows the open button and hides
        // copy.
        complete(d, 0)
        toast(R.string.download_complete)
        waitFor { copy.visibility == View.GONE && open.visibility == View.VISIBLE }
        assertEquals(str(R.string.install), open.text)
        shadowOf(d).clickMenuItem(R.id.menu_share)
        assertEquals(str(R.string.share_text_placeholder, r.title, r.description, str(R.string.app_name),
            "https://play.google.com/store/apps/details?id=" + app.packageName), text(started(d)))
    }

    @Test
    fun foreignIdIgnoredLabelFollowsFileKindOpenGrantsContentUri() {
        val d = detail(1)
        val open = d.findViewById<Button>(R.id.btnOpen)
        toast(R.string.download_started)
        // An id this screen did not start is ignored, and the open button stays hidden.
        complete(d, 99)
        waitFor { true }
        assertEquals(View.GONE, open.visibility)
        complete(d, 0)
        waitFor { open.visibility == View.VISIBLE }
        assertEquals(str(R.string.install), open.text)
        fun downloaded(name: String) = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
            .apply { parentFile!!.mkdirs(); writeText(name) }
        downloaded("zombie_army.mcaddon")
        // On a device Downloads lies in external storage; Robolectric keeps the two apart
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        // Opens the file through a content URI with read permission; reading it back gives the
        // text that was written.
        open.performClick()
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertNotEquals(0, view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertEquals("zombie_army.mcaddon", app.contentResolver.openInputStream(view.data!!)!!.reader().readText())
        d.onBackPressed()
        // Once the download is complete, back finishes the activity.
        assertTrue(d.isFinishing)
        // Files the backend stand-in does not have: the label goes by the file's kind
        mapOf("witch_brawl.MCADDON" to R.string.install, "sky_fortress.mcworld" to R.string.install, "arena.zip" to R.string.open_download_dir)
            .forEach { (name, label) ->
                downloaded(name)
                // Files already on disk: .mcaddon in any letter case and .mcworld get the install
                // label, while other kinds offer the downloads folder.
                val other = Robolectric.buildActivity(DetailActivitykoss::class.java,
                    DetailActivitykoss.newIntent(app, Resource(0, name, "", "", "http://127.0.0.1/files/$name"))).setup().get()
                assertEquals(name, str(label), other.findViewById<Button>(R.id.btnOpen).text)
            }
    }

    @Test
    fun dataBoundLayoutsInflateAndBindThroughMapperAndWrongTagThrows() {
        val inf = LayoutInflater.from(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar))
        mapOf(
            R.layout.activity_item_detail to ActivityItemDetailBinding::class.java, R.layout.activity_search to ActivitySearchBinding::class.java,
            R.layout.layout_item to LayoutItemBinding::class.java, R.layout.progress_dialog_layout to ProgressDialogLayoutBinding::class.java
        ).forEach { (id, type) ->
            assertTrue(type.isInstance(DataBindingUtil.inflate(inf, id, null, false)))
            // bind on a plainly inflated view must give the same binding type as
            // DataBindingUtil.inflate.
            assertTrue(type.isInstance(DataBindingUtil.bind(inf.inflate(id, null))))
        }
        val e = assertThrows(IllegalArgumentException::class.java) {
            // A view whose tag does not match the layout makes the mapper throw with the message
            // checked below.
            DataBinderMapperImpl().getDataBinder(null, View(app).apply { tag = "layout/wrong_0" }, R.layout.layout_item)
        }
        assertEquals("The tag for layout_item is invalid. Received: layout/wrong_0", e.message)
    }
}
