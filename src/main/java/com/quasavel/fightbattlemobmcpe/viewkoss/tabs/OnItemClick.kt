/*
 * Handles a tap on a resource. The view model is first cleared and given the tapped item. An item
 * that is not locked, or is already unlocked, goes straight to an ad with OnLockDismissed as its
 * callback. A locked item instead gets a dialog whose watch button is handled by
 * WatchAdClickListener.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss.tabs

import androidx.appcompat.app.AlertDialog
import com.quasavel.fightbattlemobmcpe.R
import com.quasavel.fightbattlemobmcpe.model.ResourceDto
import com.quasavel.fightbattlemobmcpe.util.RepositoryHelper
import com.quasavel.fightbattlemobmcpe.viewmodel.ResourceViewModel

class OnItemClick(private val fragment: BaseTabFragment) : Function1<ResourceDto, Unit> {
    override fun invoke(dto: ResourceDto) {
        fragment.viewModel.clearItems()
        fragment.viewModel.send(ResourceViewModel.Action.ItemsLoadedAction(RepositoryHelper.toItem(dto)))
        // Only an item that is locked and not yet unlocked skips this branch and reaches the
        // dialog.
        if (!dto.isLocked || dto.isUnlocked) {
            BaseTabFragment.getAds(fragment).show(
                fragment.requireActivity(),
                fragment.childFragmentManager, false, true, false,
                OnLockDismissed(fragment)
            )
            return
        }
        val message = String.format(
            fragment.getString(
                R.string.item_is_locked
            ), dto.name
        )
        AlertDialog.Builder(fragment.requireContext())
            .setCancelable(true)
            .setTitle(message)
            .setMessage(fragment.getString(R.string.please_watch))
            .setPositiveButton(
                fragment.getString(R.string.watch),
                WatchAdClickListener(fragment)
            )
            .create()
            .show()
    }
}
