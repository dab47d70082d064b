/*
 * Pages the locally stored rows of one resource type by offset, for a pager that calls the factory
 * whenever it needs a source. Each source listens to the database from the moment it is built and
 * invalidates itself on any change. It stops listening once invalidated, so the pager then asks
 * the factory for a fresh source.
 */
package com.quasavel.fightbattlemobmcpe.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quasavel.fightbattlemobmcpe.database.LocalDatabase
import com.quasavel.fightbattlemobmcpe.model.ResourceDto
import com.quasavel.fightbattlemobmcpe.model.ResourceType
import java.util.Locale

class TabPagerFactory(
    private val viewModel: ResourceViewModel,
    private val type: ResourceType
) : () -> PagingSource<Int, ResourceDto> {

    /**
     * The type is lowercased with Locale.ROOT, so the key stays the same in every device locale.
     */
    override fun invoke(): PagingSource<Int, ResourceDto> =
        RowSource(viewModel.repository.resourceDao, type.name.lowercase(Locale.ROOT))

    // Pages the stored rows of one type by offset; a database change invalidates it
    private class RowSource(private val db: LocalDatabase, private val type: String) : PagingSource<Int, ResourceDto>() {
        // Held in a field so the same lambda instance is passed to addListener and to
        // removeListener.
        private val listener: () -> Unit = { invalidate() }

        init {
            db.addListener(listener)
            registerInvalidatedCallback { db.removeListener(listener) }
        }

        override fun getRefreshKey(state: PagingState<Int, ResourceDto>) =
            state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResourceDto> {
            val key = params.key ?: 0
            // A prepend key is the end of the rows to load
            val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
            // Prepend key 50 with loadSize 30 gives limit 30 and offset 20, which loads rows 20 to
            // 49; key 10 gives limit 10 and offset 0.
            val offset = if (params is LoadParams.Prepend) key - limit else key
            val rows = db.page(type, limit, offset)
            // The offset becomes the prevKey, which a prepend reads as an end; a short page sets
            // nextKey to null.
            return LoadResult.Page(
                rows,
                if (offset > 0) offset else null,
                if (rows.size < limit) null else offset + rows.size
            )
        }
    }
}
