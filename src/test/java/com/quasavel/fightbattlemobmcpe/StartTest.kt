/*
 * Starts the app the way Android does and walks every tab of the launcher's pager, printing each
 * tab's title and rows, with ad rows shown as (ad) and locked items marked. It checks that the
 * base URL and key name come from the environment, that the tabs are ADDON then MAP, and the first
 * addon item.
 */
package com.quasavel.fightbattlemobmcpe

import androidx.viewpager.widget.ViewPager
import com.quasavel.fightbattlemobmcpe.repository.DataRepository
import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.viewholder.ResourceListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The start as Android does it: App.onCreate, then the launcher; prints what the launcher shows. */
class StartTest : AppTest() {
    @Test
    fun appStartsAndLauncherShowsEachTabsItems() {
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals(System.getenv("FBM_BASE_URL"), app.baseUrl)
        assertEquals(System.getenv("FBM_KEY_NAME"), app.secretKeyName)
        koin<DataRepository>()
        val activity = launch()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        for (tab in 0 until pager.adapter!!.count) {
            // Tab 0 loads with the activity; each later tab is selected first and then awaited.
            if (tab > 0) launchTab(pager, tab)
            println("launcher: [" + pager.adapter!!.getPageTitle(tab) + "]")
            rows(activity, tab).forEach {
                println("launcher:" + if (it is ResourceListItem.ResourceModel) "  " + it.dto.name + (if (it.dto.isLocked) " (locked)" else "") else "  (ad)")
            }
        }
        assertEquals(listOf("ADDON", "MAP"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        assertEquals("Mob Battle Arena", (rows(activity, 0)[0] as ResourceListItem.ResourceModel).dto.name)
    }

    private fun launchTab(pager: ViewPager, tab: Int) {
        pager.currentItem = tab
        // A tab counts as loaded once it shows at least one row.
        waitFor { rows(pager.context as androidx.fragment.app.FragmentActivity, tab).isNotEmpty() }
    }
}
