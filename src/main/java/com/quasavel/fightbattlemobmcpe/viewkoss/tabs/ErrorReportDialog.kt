/*
 * Each show call builds a new confirmation dialog. Confirming launches a main-thread coroutine
 * that sends the id to ApiService.report and then toasts the result. The ApiService is taken from
 * the global Koin context only when the button is pressed. Instances come only from with(context),
 * since the constructor is private.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss.tabs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.quasavel.fightbattlemobmcpe.R
import com.quasavel.fightbattlemobmcpe.apikoss.ApiService
import com.quasavel.fightbattlemobmcpe.apikoss.response.ErrorResponse
import com.quasavel.fightbattlemobmcpe.util.RepositoryHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

// Asks before reporting a broken item to the server.
class ErrorReportDialog private constructor(private val context: Context) {

    fun show(id: Long) {
        AlertDialog.Builder(context)
            .setTitle(R.string.report_title)
            .setMessage(R.string.report_message)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.report) { _, _ ->
                MainScope().launch {
                    val api: ApiService = GlobalContext.get().get()
                    val response = api.report(id)
                    // Any response other than ErrorResponse, an empty one included, produces the
                    // reported string.
                    RepositoryHelper.showToast(
                        context,
                        if (response is ErrorResponse) response.message else context.getString(R.string.reported)
                    )
                }
            }
            .show()
    }

    companion object {
        fun with(context: Context) = ErrorReportDialog(context)
    }
}
