/*
 * View model holding the paging config, the resources seen in detail, and LiveData for the
 * selected resource and its downloaded flag. It also holds one-shot state and event values, plus
 * one collecting job per list adapter. selectResource checks whether the file is already in
 * Downloads. openResource then either enqueues a DownloadManager download or opens the file
 * through the FileProvider, and setState(Idle) marks it downloaded. send gathers loaded items so
 * unlockCoroutine can unlock them and ResetAction can publish the first one.
 */
package com.quasavel.fightbattlemobmcpe.viewmodel

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.RecyclerView
import com.quasavel.fightbattlemobmcpe.model.AdSettings
import com.quasavel.fightbattlemobmcpe.model.Resource
import com.quasavel.fightbattlemobmcpe.model.ResourceDto
import com.quasavel.fightbattlemobmcpe.model.ResourceItem
import com.quasavel.fightbattlemobmcpe.repository.DataRepository
import com.quasavel.fightbattlemobmcpe.util.RepositoryHelper
import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.ResourceAdapter
import com.quasavel.fightbattlemobmcpe.viewkoss.tabs.BaseTabFragment
import com.quasavel.fightbattlemobmcpe.viewkoss.tabs.InitRecyclerViewCollector
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ResourceViewModel(val repository: DataRepository, app: Application) : AndroidViewModel(app) {

    // Same page size as the backend
    val pagingConfig = PagingConfig(pageSize = 3)
    /**
     * The list only grows. An equal resource, compared by data-class equality, is added once
     * however often it is selected.
     */
    val resources = mutableListOf<Resource>()

    private val selected = MutableLiveData<Resource>()
    val selectedResource: LiveData<Resource> = selected
    private val properties = MutableLiveData<ResourceProperties>()
    val resourceProperties: LiveData<ResourceProperties> = properties
    private val state = MutableLiveData<Event<ResourceState>>()
    val viewState: LiveData<Event<ResourceState>> = state
    private val event = MutableLiveData<Event<ViewState>>()
    val viewEvent: LiveData<Event<ViewState>> = event

    private val items = mutableListOf<ResourceItem>()
    /**
     * One job per adapter: a new collector request for the same adapter cancels the previous job
     * first.
     */
    private val collectors = HashMap<ResourceAdapter, Job>()

    /**
     * This listener only logs the error with its stack trace.
     */
    val onPagingErrorListener: (Throwable) -> Unit = { Log.e(TAG, "list error", it) }

    // Started on the first await (after the launcher's refresh), so fresh ad settings are read.
    val precacheListener: Deferred<List<AdSettings>> =
        viewModelScope.async(start = CoroutineStart.LAZY) { repository.getAds() }

    /**
     * Target in the public Downloads directory, named by the link's last segment. For example, a
     * link ending /x/castle.mcworld maps to Downloads/castle.mcworld, so links sharing a last
     * segment share one file.
     */
    private fun file(resource: Resource) = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        RepositoryHelper.getFileName(resource)
    )

    fun selectResource(resource: Resource) {
        if (resource !in resources) resources.add(resource)
        // Setting value must happen on the main thread, while the state below uses postValue and
        // may arrive later.
        selected.value = resource
        // Existence is checked once per select, and the flag is not refreshed until the next
        // select or an Idle state.
        val downloaded = file(resource).exists()
        properties.value = ResourceProperties(downloaded)
        // Not downloaded yet: the detail screen starts the download
        if (!downloaded) state.postValue(Event(ResourceState.ViewStateLoaded(resource)))
    }

    fun openResource(resource: Resource) {
        val app = getApplication<Application>()
        val file = file(resource)
        if (!file.exists()) {
            // The download is saved under the same Downloads name that file() checks, so a later
            // open finds it.
            val request = DownloadManager.Request(Uri.parse(resource.link))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file.name)
            val id = app.getSystemService(DownloadManager::class.java).enqueue(request)
            // Only the download id is published, and the file is not opened now. A further
            // openResource call after the download ends opens it.
            state.postValue(Event(ResourceState.Downloading(id)))
            return
        }
        // The authority must match a FileProvider declared for packageName plus ".fileprovider",
        // or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
        val view = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The activity is started from the Application context, which requires
        // FLAG_ACTIVITY_NEW_TASK. ActivityNotFoundException is a RuntimeException, so it reaches
        // the catch.
        try {
            app.startActivity(view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: RuntimeException) {
            // No app opens this file: show the downloads list instead
            app.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun setState(viewState: ViewState) {
        // Idle follows a completed download
        if (viewState is ViewState.Idle) properties.postValue(ResourceProperties(true))
        // Each value is wrapped in a new Event, so an observer consumes it once even after
        // reconfiguration.
        event.postValue(Event(viewState))
    }

    fun processAction(action: ViewAction) {
        when (action) {
            is ViewAction.InitRecyclerViewCollector -> {
                // The RecyclerView must sit inside a BaseTabFragment's view, or findFragment
                // throws.
                val fragment = FragmentManager.findFragment<BaseTabFragment>(action.recyclerView)
                collectors.remove(action.adapter)?.cancel()
                // Scoped to the fragment's view lifecycle, so the job also ends when that view is
                // destroyed. Its map entry stays until the same adapter is sent again.
                collectors[action.adapter] = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    InitRecyclerViewCollector(fragment).run()
                }
            }
            // These two actions are only logged.
            ViewAction.LoadBannerAdError -> Log.d(TAG, "native ad failed")
            ViewAction.LoadBannerAdLoaded -> Log.d(TAG, "native ad loaded")
            is ViewAction.LoadResourceDto -> Log.d(TAG, "card ${action.dto.id}")
        }
    }

    fun send(action: Action) {
        when (action) {
            is Action.ItemsLoadedAction -> items.add(action.item)
            // Publishes the first gathered item as a Resource at position 0 with its file as the
            // link. Nothing happens when no items were gathered.
            Action.ResetAction -> items.firstOrNull()?.let {
                event.postValue(Event(ViewState.ViewStateLoaded(
                    Resource(0, it.name, it.description, it.image, it.file)
                )))
            }
        }
    }

    fun clearItems() = items.clear()

    suspend fun unlockCoroutine() {
        // The ids are copied on the calling thread before switching, so the IO work never iterates
        // the shared list.
        val ids = items.map { it.id }
        // Each id is unlocked one at a time on IO, and the gathered items are kept; clearItems
        // empties them.
        withContext(Dispatchers.IO) { ids.forEach { repository.resourceDao.unlock(it) } }
    }

    data class ResourceProperties(val downloaded: Boolean)

    /**
     * One-shot states for the detail screen: a resource that still needs downloading, or the
     * DownloadManager id of a started download.
     */
    sealed class ResourceState {
        data class ViewStateLoaded(val resource: Resource) : ResourceState()
        data class Downloading(val downloadId: Long) : ResourceState()
    }

    sealed class ViewState {
        object Idle : ViewState()
        data class ViewStateLoaded(val dto: Resource) : ViewState()
    }

    /**
     * Actions from the list screens, handled by processAction.
     */
    sealed class ViewAction {
        class InitRecyclerViewCollector(val adapter: ResourceAdapter, val recyclerView: RecyclerView) : ViewAction()
        object LoadBannerAdError : ViewAction()
        object LoadBannerAdLoaded : ViewAction()
        class LoadResourceDto(val dto: ResourceDto) : ViewAction()
    }

    /**
     * Inputs to send: one action per loaded item, plus a reset that publishes the first gathered
     * item.
     */
    sealed class Action {
        class ItemsLoadedAction(val item: ResourceItem) : Action()
        object ResetAction : Action()
    }

    private companion object {
        const val TAG = "ResourceViewModel"
    }
}
