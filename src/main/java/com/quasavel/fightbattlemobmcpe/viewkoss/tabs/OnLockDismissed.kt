/*
 * Callback for the ad shown on a tap, which resets the view model only when passed false.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss.tabs

import com.quasavel.fightbattlemobmcpe.viewmodel.ResourceViewModel

class OnLockDismissed(private val fragment: BaseTabFragment): (Boolean) -> Unit {
    override fun invoke(locked: Boolean) {
        if (!locked) {
            fragment.viewModel.send(ResourceViewModel.Action.ResetAction)
        }
    }
}
