/*
 * Builds a Pager that reads rows from TabPagerFactory and refreshes them through ItemPagingSource
 * as its remote mediator. Each PagingData it emits is mapped from DTOs to ResourceModel rows,
 * given separators and handed to the fragment's adapter. The fragment's viewModel and adapter must
 * be ready before run is called, and run suspends for as long as the flow is collected.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss.tabs

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.TerminalSeparatorType
import com.quasavel.fightbattlemobmcpe.repository.ItemPagingSource
import com.quasavel.fightbattlemobmcpe.viewmodel.TabPagerFactory
import kotlinx.coroutines.flow.collectLatest
import java.util.Locale

class InitRecyclerViewCollector(private val fragment: BaseTabFragment) {

    @OptIn(ExperimentalPagingApi::class)
    suspend fun run() {
        val viewModel = fragment.viewModel
        val resourceType = fragment.getResourceType()
        // collectLatest cancels an unfinished submit when the pager emits newer PagingData. The
        // mediator receives the type name lowercased whatever the default locale.
        Pager(
            viewModel.pagingConfig,
            initialKey = null,
            remoteMediator = ItemPagingSource(
                viewModel.repository.resourceDao,
                viewModel.repository.api,
                viewModel.repository.resourcePagePref,
                resourceType.name.lowercase(Locale.ROOT)
            ),
            pagingSourceFactory = TabPagerFactory(
                viewModel, resourceType
            )
        ).flow.collectLatest {
            // A new separator for each PagingData restarts the count at zero, so empty rows appear
            // on the 4th, 8th, 12th and later separator calls of that generation only, and not at
            // fixed item positions.
            val separator = EveryFourthSeparator()
            fragment.adapter.submitData(
                it.map { item -> MapDtoToItem.map(item) }
                    .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before, after ->
                        separator.separate(before, after)
                    }
            )
        }
    }
}
