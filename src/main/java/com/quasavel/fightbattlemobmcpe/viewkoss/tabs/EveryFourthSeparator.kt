package com.quasavel.fightbattlemobmcpe.viewkoss.tabs

import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.viewholder.ResourceListItem

// Yields an empty item on every fourth separator request, otherwise no separator.
class EveryFourthSeparator {
    private var counter = 0

    fun separate(before: ResourceListItem.ResourceModel?, after: ResourceListItem.ResourceModel?): ResourceListItem? {
        // Counts calls, not positions: calls 4, 8, 12 yield EmptyItem, whatever the neighbours
        // are.
        counter++
        return if (counter % 4 == 0) {
            ResourceListItem.EmptyItem
        } else null
    }
}
