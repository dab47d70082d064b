package com.quasavel.fightbattlemobmcpe.viewkoss

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quasavel.fightbattlemobmcpe.databinding.ProgressDialogLayoutBinding

// Progress shown while an ad loads; the ad listeners dismiss it.
class LoadingDialog : DialogFragment() {
    init {
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ProgressDialogLayoutBinding.inflate(inflater).root
}
