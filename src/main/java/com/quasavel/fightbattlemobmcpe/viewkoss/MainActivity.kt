/*
 * Launcher activity that works through one lifecycle-bound coroutine. In order, it refreshes the
 * repository, waits for the view model's ad settings and fetches ads, then shows the banner. Only
 * after that does it build the tab pager from the stored tab config. The pager stays without an
 * adapter until all of these steps finish, and a missing config gives a pager with zero pages.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.quasavel.fightbattlemobmcpe.R
import com.quasavel.fightbattlemobmcpe.adskoss.AdsManager
import com.quasavel.fightbattlemobmcpe.viewkoss.tabs.TabFragment
import com.quasavel.fightbattlemobmcpe.viewmodel.ResourceViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

// Launcher: one tab per type of the tab config, and the banner.
class MainActivity : AppCompatActivity() {

    private val viewModel by viewModel<ResourceViewModel>()
    private val adsManager: AdsManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        lifecycleScope.launch {
            viewModel.repository.refresh()
            // Suspends until the view model has the ad settings, then hands them to the ads
            // manager.
            adsManager.fetchAd(viewModel.precacheListener.await())
            adsManager.showBanner(this@MainActivity, findViewById(R.id.banner))
            val tabs = viewModel.repository.getTabConfig()?.tabs ?: emptyList()
            findViewById<ViewPager>(R.id.pager).adapter =
                object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getCount() = tabs.size
                    override fun getItem(position: Int): Fragment = TabFragment.newInstance(tabs[position])
                    // Page titles are the enum constant names, so ADDON and MAP appear as written.
                    override fun getPageTitle(position: Int) = tabs[position].name
                }
        }
    }
}
