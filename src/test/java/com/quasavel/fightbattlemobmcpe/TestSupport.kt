package com.quasavel.fightbattlemobmcpe

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.quasavel.fightbattlemobmcpe.viewkoss.MainActivity
import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.viewholder.ResourceListItem
import com.quasavel.fightbattlemobmcpe.viewkoss.tabs.BaseTabFragment
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.InvocationTargetException
import java.net.BindException
import java.nio.file.Path
import java.nio.file.Paths

/** Robolectric test whose App (Koin included) starts anew for each test, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    init {
        startBackend(System.getenv("FBM_PORT").toInt())
    }

    @After
    fun stopApp() = stopKoin()

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Starts the launcher and waits until the tab at [tab] shows its first page. */
    fun launch(tab: Int = 0): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        waitFor { (pager.adapter?.count ?: 0) > tab }
        pager.currentItem = tab
        waitFor { rows(activity, tab).size >= 3 }
        return activity
    }

    fun fragment(activity: FragmentActivity, tab: Int) =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseTabFragment>()
            .first { it.getResourceType().ordinal == tab }

    fun rows(activity: FragmentActivity, tab: Int): List<ResourceListItem> =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseTabFragment>()
            .firstOrNull { it.getResourceType().ordinal == tab }?.adapter?.snapshot()?.items ?: emptyList()
}

/** Starts the backend stand-in (stubs/backend) in this JVM; a running one on that port is used as it is. */
fun startBackend(port: Int, data: Path = Paths.get(System.getenv("FBM_DATA"))): Any? = try {
    Class.forName("Backend").getMethod("start", Int::class.java, Path::class.java).invoke(null, port, data)
} catch (e: InvocationTargetException) {
    if (e.cause is BindException) null else throw e
}

/** Runs the main looper until [done] holds. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
