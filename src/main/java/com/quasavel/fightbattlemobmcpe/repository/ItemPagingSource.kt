/*
 * RemoteMediator that fetches one page of items of a single type from the API and saves it to the
 * local database. The next page number is kept per type in ItemSource. A refresh restarts at page
 * 1, and appends continue from the stored number until an empty page or empty response stores 0,
 * ending pagination. Prepend reports end of data at once.
 */
package com.quasavel.fightbattlemobmcpe.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.quasavel.fightbattlemobmcpe.apikoss.ApiService
import com.quasavel.fightbattlemobmcpe.apikoss.response.EmptyResponse
import com.quasavel.fightbattlemobmcpe.apikoss.response.ErrorResponse
import com.quasavel.fightbattlemobmcpe.apikoss.response.SuccessResponse
import com.quasavel.fightbattlemobmcpe.database.LocalDatabase
import com.quasavel.fightbattlemobmcpe.model.ResourceDto
import com.quasavel.fightbattlemobmcpe.util.RepositoryHelper
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class ItemPagingSource(
    private val db: LocalDatabase,
    private val api: ApiService,
    private val itemSource: ItemSource,
    private val type: String
) : RemoteMediator<Int, ResourceDto>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ResourceDto>): MediatorResult {
        // For example, a refresh loads page 1. If that page has items, 2 is stored and the next
        // append loads page 2. A stored 0 makes append report end of data without calling the API.
        val page = when (loadType) {
            LoadType.REFRESH -> 1
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> itemSource.getNextPage(type).takeIf { it > 0 } ?: return MediatorResult.Success(true)
        }
        return when (val response = api.items(type, page)) {
            is SuccessResponse -> {
                val items = response.baseResponse.data
                db.saveItems(items)
                // The page goes to the database both as received and mapped to ResourceDto
                // entities with isUnlocked false.
                db.saveEntities(items.map { RepositoryHelper.toEntity(it) })
                itemSource.setNextPage(type, if (items.isEmpty()) 0 else page + 1)
                // End of pagination is reported only for an empty page. Any page with items, even
                // a short one, lets paging ask to append again.
                MediatorResult.Success(items.isEmpty())
            }
            is EmptyResponse -> {
                itemSource.setNextPage(type, 0)
                MediatorResult.Success(true)
            }
            is ErrorResponse -> MediatorResult.Error(IOException(response.message))
        }
    }
}
