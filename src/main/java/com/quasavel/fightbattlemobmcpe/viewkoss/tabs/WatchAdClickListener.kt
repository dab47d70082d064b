/*
 * Backs the watch button of the locked-item dialog by starting a rewarded ad, and
 * UnlockResultHandler handles the outcome. When the reward is received, a toast shows and the
 * unlock is awaited in the view model's scope before the adapter refreshes. When the ad is
 * cancelled, an error toast shows, and when neither flag is set nothing happens.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss.tabs

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.quasavel.fightbattlemobmcpe.R
import com.quasavel.fightbattlemobmcpe.util.RepositoryHelper
import kotlinx.coroutines.launch

class WatchAdClickListener(private val fragment: BaseTabFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        BaseTabFragment.getAds(fragment).showRewarded(
            fragment.requireActivity(),
            fragment.childFragmentManager,
            UnlockResultHandler(fragment)
        )
    }

    class UnlockResultHandler(private val fragment: BaseTabFragment) : Function2<Boolean, Boolean, Unit> {

        /**
         * Received is checked first, so if both flags are true only the unlocked toast appears.
         */
        override fun invoke(received: Boolean, cancelled: Boolean) {
            if (received) {
                RepositoryHelper.showToast(fragment, fragment.getString(R.string.unlocked))
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.unlockCoroutine()
                    // Refreshed once the unlock is stored, so the list shows it
                    fragment.adapter.refresh()
                }
            } else if (cancelled) {
                RepositoryHelper.showToast(
                    fragment,
                    fragment.getString(R.string.something_happened)
                )
            }
        }
    }
}
