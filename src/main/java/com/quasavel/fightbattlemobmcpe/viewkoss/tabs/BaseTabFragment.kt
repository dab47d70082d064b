/*
 * Provides the shared behaviour of a tab screen showing resources in a paged RecyclerView, leaving
 * only getResourceType to subclasses. The view model is shared with the host activity, and the
 * adapter is built lazily from it and the injected ads manager. onViewCreated wires the list,
 * pull-to-refresh and load-state indicators, and observes view events to open the detail screen.
 * Adapter callbacks go through the inner OnItemClick and become view-model actions, dialogs, ads
 * or a share chooser.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss.tabs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.quasavel.fightbattlemobmcpe.R
import com.quasavel.fightbattlemobmcpe.adskoss.AdsManager
import com.quasavel.fightbattlemobmcpe.databinding.FragmentItemTabBinding
import com.quasavel.fightbattlemobmcpe.model.ResourceDto
import com.quasavel.fightbattlemobmcpe.model.ResourceType
import com.quasavel.fightbattlemobmcpe.util.toVisibility
import com.quasavel.fightbattlemobmcpe.viewkoss.DetailActivitykoss
import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.ResourceAdapter
import com.quasavel.fightbattlemobmcpe.viewmodel.ResourceViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseTabFragment : Fragment() {

    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentItemTabBinding

    // Shared with the host activity
    val viewModel: ResourceViewModel by sharedViewModel()
    private val adsManager: AdsManager by inject()

    /**
     * Built on first access, which happens in onViewCreated, so the fragment is already attached
     * and context and the shared view model are available.
     */
    val adapter by lazy {
        ResourceAdapter(context, adsManager, viewModel.onPagingErrorListener,
            OnItemClick()
        )
    }

    abstract fun getResourceType(): ResourceType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Suspends until the fragment is resumed and the view model's precacheListener yields its
        // value, then passes that value to fetchAd.
        lifecycleScope.launchWhenResumed {
            adsManager.fetchAd(viewModel.precacheListener.await())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemTabBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed {
            viewModel.processAction(
                ResourceViewModel.ViewAction.InitRecyclerViewCollector(adapter, binding.rvItem)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView is set up before the refresh listener and the collectors, which all act
        // on this adapter.
        adapter.initRecyclerView(binding.rvItem)
        binding.swrItem.setOnRefreshListener {
            // Pull-to-refresh reloads the paged data; the spinner is turned off by the load-state
            // collector below, not here.
            adapter.refresh()
        }
        lifecycleScope.launchWhenResumed {
            viewModel.processAction(
                ResourceViewModel.ViewAction.InitRecyclerViewCollector(
                    adapter,
                    binding.rvItem
                )
            )
        }

        // Mirror the paging load states in the refresh spinner and the append progress bar
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            adapter.loadStateFlow.collectLatest {
                binding.swrItem.isRefreshing = it.refresh is LoadState.Loading
                binding.pbAppend.visibility = (it.append is LoadState.Loading).toVisibility()
            }
        }

        // Only a ViewStateLoaded state starts the detail screen; any other state, or a null event,
        // is ignored.
        viewModel.viewEvent.observe(viewLifecycleOwner) { result ->
            result?.getContentIfNotHandled()?.let { viewState ->
                if (viewState is ResourceViewModel.ViewState.ViewStateLoaded) {
                    startActivity(DetailActivitykoss.newIntent(requireContext(), viewState.dto))
                }
            }
        }
    }

    /**
     * Inner so the callbacks can reach the fragment's viewModel, adsManager and context; open so
     * subclasses can override single callbacks.
     */
    open inner class OnItemClick : ResourceAdapter.OnItemClick {

        override fun onLoadItemError() {
            viewModel.processAction(
                ResourceViewModel.ViewAction.LoadBannerAdError
            )
        }

        override fun onLoadItemSuccess() {
            viewModel.processAction(
                ResourceViewModel.ViewAction.LoadBannerAdLoaded
            )
        }

        override fun onErrorReportItemClick(id: Int) {
            // The adapter reports the id as Int, while the dialog takes a Long.
            ErrorReportDialog.with(requireContext()).show(id.toLong())
            adsManager.showRandomInterstitialAd()
        }

        override fun onCardClick(resourceDto: ResourceDto) {
            viewModel.processAction(
                ResourceViewModel.ViewAction.LoadResourceDto(resourceDto)
            )
            // Fully qualified because this inner class has the same simple name and would
            // otherwise shadow the top-level OnItemClick in this package.
            com.quasavel.fightbattlemobmcpe.viewkoss.tabs.OnItemClick(this@BaseTabFragment).invoke(resourceDto)
        }

        override fun onShareClick(shareCaption: String) {
            startActivity(
                Intent.createChooser(
                    Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, shareCaption)
                            // Plain-text MIME type, so the chooser lists apps that accept shared
                            // text.
                            type = "text/plain"
                        }, resources.getString(R.string.share_caption_chooser)
                )
            )
        }
    }

    companion object {
        /**
         * Gives outside callers the fragment's adsManager, which is private to this class.
         */
        fun getAds(fragment: BaseTabFragment): AdsManager = fragment.adsManager
    }
}
