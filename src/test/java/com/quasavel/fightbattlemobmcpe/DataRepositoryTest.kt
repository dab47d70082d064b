/*
 * Checks DataRepository and ItemPagingSource against the backend listening on FBM_PORT: the app
 * check, search, config refresh, paging across a refresh, and the remote mediator. The
 * repository(api) helper builds a second repository that shares the koin instance's DAOs and
 * preferences but talks through another ApiService. This lets a test point at a refusing or silent
 * server and still read the stored results through prefs.
 */
package com.quasavel.fightbattlemobmcpe

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import com.quasavel.fightbattlemobmcpe.apikoss.ApiService
import com.quasavel.fightbattlemobmcpe.database.LocalDatabase
import com.quasavel.fightbattlemobmcpe.model.ResourceDto
import com.quasavel.fightbattlemobmcpe.model.ResourceType
import com.quasavel.fightbattlemobmcpe.repository.DataRepository
import com.quasavel.fightbattlemobmcpe.repository.ItemPagingSource
import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.viewholder.ResourceListItem
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Files
import java.nio.file.Paths

class DataRepositoryTest : AppTest() {
    /**
     * Read when the class is constructed; if FBM_PORT is unset, the conversion throws and every
     * test fails.
     */
    private val port = System.getenv("FBM_PORT").toInt()
    private val repository get() = koin<DataRepository>()
    private val prefs get() = repository.appPreference.prefs

    /**
     * The default client is the app's koin client; a bare OkHttpClient() sends requests without
     * the key that the app's client adds, so the server refuses them.
     */
    private fun api(port: Int, client: OkHttpClient = koin()) = ApiService(
        Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.Api::class.java)
    )

    /**
     * Shares the koin repository's stores, so anything this instance writes shows up in prefs.
     */
    private fun repository(api: ApiService) =
        repository.run { DataRepository(resourceDao, api, adDao, appPreference, resourcePagePref) }

    @Test
    fun appCheckAcceptsThisPackage() = runBlocking {
        assertTrue(repository.appCheck())
        // A passing check stores the app id and name from the server.
        assertEquals(7, prefs.getInt("APK_ID", 0))
        assertEquals("Fight Battle Mob", prefs.getString("APK_NAME", null))
    }

    @Test
    fun appCheckRefusesAnotherPackageAndAServerError() = runBlocking {
        val data = Files.createTempFile("data", ".json")
        // Serves a copy of the data with the package name replaced, on the next port, so the
        // server knows only another package.
        Files.writeString(data, Files.readString(Paths.get(System.getenv("FBM_DATA"))).replace("com.quasavel.fightbattlemobmcpe", "com.example.other"))
        startBackend(port + 1, data)
        assertFalse(repository(api(port + 1)).appCheck())
        // A refused package leaves the stored id untouched, unlike the server error below, which
        // clears it.
        assertEquals(7, prefs.getInt("APK_ID", 0))
        // Without the key the server refuses: the stored id and name are cleared
        assertFalse(repository(api(port, OkHttpClient())).appCheck())
        assertEquals(0, prefs.getInt("APK_ID", -1))
        assertEquals("", prefs.getString("APK_NAME", null))
    }

    @Test
    fun searchReturnsTheMatchingItemsAndSavesThem() = runBlocking {
        assertEquals(listOf("Mob Battle Arena", "Mob Castle"), repository.doSearch("mob").map { it.name })
        // Search saves its results, and of the two matches only id 7 is stored as a map.
        assertEquals(listOf(7), repository.resourceDao.page("map", 10, 0).map { it.id })
        assertEquals(emptyList<Any>(), repository.doSearch("nothing like this"))
    }

    @Test
    fun refreshCachesTheConfigsAndTheGettersRetryAFailedFetch() = runBlocking {
        repository.refresh()
        assertEquals(listOf(ResourceType.ADDON, ResourceType.MAP), repository.getTabConfig()!!.tabs)
        assertEquals("Fan", repository.appPreference.getAdRule()!!.bannerBackup)
        assertEquals(6, repository.getAds().size)
        // A refresh against a server that does not answer leaves every flag stale ...
        repository(api(1)).refresh()
        // The default passed to getBoolean is true, so each flag must actually be stored as false
        // for this to pass.
        listOf("AD_RULE_REFRESHED", "AD_REFRESHED", "TAB_CONFIG_REFRESHED").forEach { assertFalse(prefs.getBoolean(it, true)) }
        // ... and the lazy getters fetch again
        assertEquals(6, repository.getAds().size)
        repository.getTabConfig()
        assertTrue(prefs.getBoolean("AD_REFRESHED", false) && prefs.getBoolean("TAB_CONFIG_REFRESHED", false))
    }

    @Test
    fun pagesArriveInOrderAndAnUnlockedItemStaysUnlockedAfterARefresh() {
        val activity = launch()
        val ids = { rows(activity, 0).filterIsInstance<ResourceListItem.ResourceModel>().map { it.dto } }
        // Ad rows are filtered out, so the four rows waited for are items only.
        waitFor { ids().size == 4 }
        assertEquals(listOf(1, 2, 3, 4), ids().map { it.id })
        // Unlocked locally before the refresh; the item must still be unlocked after the refreshed
        // server rows are paged in.
        repository.resourceDao.unlock(3)
        runBlocking { repository.refresh() }
        fragment(activity, 0).adapter.refresh()
        waitFor { ids().size == 4 && ids()[2].isUnlocked }
        // The rows are on disk: a new connection reads them
        assertEquals(4, LocalDatabase(RuntimeEnvironment.getApplication()).page("addon", 10, 0).size)
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun mediatorEndsAfterTheLastPageAndReportsAServerError() = runBlocking {
        // Page size 3, with no pages loaded and no anchor.
        val state = PagingState<Int, ResourceDto>(emptyList(), null, PagingConfig(3), 0)
        val mediator = ItemPagingSource(repository.resourceDao, repository.api, repository.resourcePagePref, "addon")
        // Only the third call reports the end of pagination, and a further APPEND keeps reporting
        // it.
        val ends = listOf(LoadType.REFRESH, LoadType.APPEND, LoadType.APPEND, LoadType.APPEND)
            .map { (mediator.load(it, state) as MediatorResult.Success).endOfPaginationReached }
        assertEquals(listOf(false, false, true, true), ends)
        val refused = ItemPagingSource(repository.resourceDao, api(port, OkHttpClient()), repository.resourcePagePref, "addon")
        // The bare client is refused, and the mediator returns an Error that carries the server's
        // message.
        assertEquals("missing key", (refused.load(LoadType.REFRESH, state) as MediatorResult.Error).throwable.message)
    }
}
