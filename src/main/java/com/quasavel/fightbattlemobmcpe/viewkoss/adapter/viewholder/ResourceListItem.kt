/*
 * Defines the list row kinds: a resource entry, optionally flagged as a search result, plus
 * loading and empty placeholders.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss.adapter.viewholder

import com.quasavel.fightbattlemobmcpe.model.ResourceDto

sealed class ResourceListItem {

    data class ResourceModel(
        val dto: ResourceDto,
        val isFromSearch: Boolean = false
    ) : ResourceListItem()

    object LoadingItem : ResourceListItem()

    object EmptyItem : ResourceListItem()
}
