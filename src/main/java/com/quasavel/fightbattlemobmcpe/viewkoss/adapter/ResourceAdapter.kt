/*
 * Paged RecyclerView adapter for a tab's list, with three row kinds: resource rows, native-ad rows
 * and progress rows for anything else. Card, share and report taps go out through OnItemClick.
 * Each ad row also hands OnItemClick to the ads manager with its binding. Refresh and append
 * errors are forwarded to the constructor's listener. initRecyclerView must run to attach the
 * adapter.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import com.quasavel.fightbattlemobmcpe.databinding.ItemNativeAdBinding
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasavel.fightbattlemobmcpe.adskoss.AdsManager
import com.quasavel.fightbattlemobmcpe.databinding.LayoutItemBinding
import com.quasavel.fightbattlemobmcpe.model.ResourceDto
import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.viewholder.ResourceListItem
import kotlinx.coroutines.Dispatchers

// Diffs on the main thread: paging swaps the list before a worker diff is dispatched, so a diff
// cancelled by the next generation (back-to-back invalidations) left rows stale.
class ResourceAdapter(
    private val context: Context?,
    private val adsManager: AdsManager,
    listener: (Throwable) -> Unit,
    private val onItemClick: OnItemClick
) : PagingDataAdapter<ResourceListItem, RecyclerView.ViewHolder>(Diff, workerDispatcher = Dispatchers.Main) {

    /**
     * The adapter calls the card, share and report callbacks itself. The whole listener is also
     * passed to the ads manager for every ad row.
     */
    interface OnItemClick {
        fun onLoadItemError()
        fun onLoadItemSuccess()
        fun onErrorReportItemClick(id: Int)
        fun onCardClick(resourceDto: ResourceDto)
        fun onShareClick(shareCaption: String)
    }

    /**
     * The listener fires on every change to the combined load states. An Error that persists while
     * another state changes reaches the listener again, and prepend errors are not forwarded.
     */
    init {
        // Paging errors go to the listener
        addLoadStateListener { states ->
            listOf(states.refresh, states.append).forEach { (it as? LoadState.Error)?.let { e -> listener(e.error) } }
        }
    }

    fun initRecyclerView(rv: RecyclerView) {
        // LinearLayoutManager defaults to a vertical list.
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = this
    }

    /**
     * A null item, which paging returns for a placeholder, falls through to LOADING.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ResourceListItem.ResourceModel -> ROW
        ResourceListItem.EmptyItem -> AD
        else -> LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The constructor's context is preferred, and the parent's context is used when it is
        // null.
        val inflater = LayoutInflater.from(context ?: parent.context)
        return when (viewType) {
            ROW -> ItemHolder(LayoutItemBinding.inflate(inflater, parent, false))
            // The native ad is loaded once per ad row
            AD -> ItemNativeAdBinding.inflate(inflater, parent, false).let { row ->
                adsManager.loadNativeAd(row, onItemClick)
                // This holder rebinds nothing, so a recycled ad row keeps the ad requested when
                // the row was created.
                object : RecyclerView.ViewHolder(row.root) {}
            }
            else -> object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only resource rows are bound. Checking both holder and item keeps a holder of one kind
        // from being filled with another kind of item.
        if (holder is ItemHolder && item is ResourceListItem.ResourceModel) holder.bind(item.dto)
    }

    private inner class ItemHolder(val binding: LayoutItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dto: ResourceDto) {
            binding.setDto(dto)
            // Listeners are replaced on each bind, so a recycled holder reports the dto it
            // currently shows.
            binding.root.setOnClickListener { onItemClick.onCardClick(dto) }
            // The share caption is the name, a newline, then the description.
            binding.share.setOnClickListener { onItemClick.onShareClick("${dto.name}\n${dto.description}") }
            binding.report.setOnClickListener { onItemClick.onErrorReportItemClick(dto.id) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<ResourceListItem>() {
        /**
         * Resource rows match by id, so a changed row with the same id is treated as an update
         * rather than a new row. Other items match only by identity.
         */
        override fun areItemsTheSame(a: ResourceListItem, b: ResourceListItem) =
            if (a is ResourceListItem.ResourceModel && b is ResourceListItem.ResourceModel) a.dto.id == b.dto.id else a === b

        /**
         * Contents are compared with the list item's equals.
         */
        override fun areContentsTheSame(a: ResourceListItem, b: ResourceListItem) = a == b
    }

    private companion object {
        /**
         * View type ids; only their being distinct matters.
         */
        const val ROW = 0
        const val AD = 1
        const val LOADING = 2
    }
}
