package com.quasavel.fightbattlemobmcpe.viewkoss.tabs

import com.quasavel.fightbattlemobmcpe.model.ResourceDto
import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.viewholder.ResourceListItem

object MapDtoToItem {
    /**
     * Wraps each DTO unchanged, so every paged row starts as a ResourceModel.
     */
    fun map(dto: ResourceDto): ResourceListItem.ResourceModel {
        return ResourceListItem.ResourceModel(dto)
    }
}
