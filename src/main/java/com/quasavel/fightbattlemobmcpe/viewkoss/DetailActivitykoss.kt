/*
 * Shows the detail screen for one Resource received in the "RESOURCE" intent extra, with an image
 * pager, copy, open and share actions, and a native ad. ResourceViewModel holds the selected
 * resource, the view state and the resource properties, and LiveData observers turn their changes
 * into the pager position, button labels and visibility, and the download dialog. A Downloading
 * state records the download id and sets downloadPending. A BroadcastReceiver, registered in
 * onCreate and unregistered in onDestroy, waits for that id's completion, then clears the flag and
 * returns the view model to Idle.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.quasavel.fightbattlemobmcpe.R
import com.quasavel.fightbattlemobmcpe.adskoss.AdsManager
import com.quasavel.fightbattlemobmcpe.adskoss.FrameNativeAdBinder
import com.quasavel.fightbattlemobmcpe.adskoss.NativeAdListener
import com.quasavel.fightbattlemobmcpe.databinding.ActivityItemDetailBinding
import com.quasavel.fightbattlemobmcpe.databinding.NativeAdMediumBinding
import com.quasavel.fightbattlemobmcpe.databinding.NativeAdSmallBinding
import com.quasavel.fightbattlemobmcpe.model.Resource
import com.quasavel.fightbattlemobmcpe.util.RepositoryHelper
import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.DetailPagerAdapter
import com.quasavel.fightbattlemobmcpe.viewmodel.ResourceViewModel
import com.quasavel.fightbattlemobmcpe.viewmodel.ResourceViewModel.ResourceState.Downloading
import com.quasavel.fightbattlemobmcpe.viewmodel.ResourceViewModel.ResourceState.ViewStateLoaded
import com.quasavel.fightbattlemobmcpe.viewmodel.ResourceViewModel.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailActivitykoss : AppCompatActivity() {

    private lateinit var binding: ActivityItemDetailBinding
    /**
     * Set only when a Downloading state arrives; the receiver compares each completion broadcast
     * against this value.
     */
    private var downloadId: Long? = 0L
    private val viewModel by viewModel<ResourceViewModel>()
    private val adManager: AdsManager by inject()
    private val pagerAdapter by lazy {
        DetailPagerAdapter(viewModel.resources, supportFragmentManager)
    }
    /**
     * True from the Downloading state until the matching completion broadcast; onBackPressed reads
     * it to decide whether the screen may close.
     */
    private var downloadPending = false
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra falls back to -1, which the id > -1 check below
            // rejects.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
            // Only the completion of the download this screen started counts; broadcasts carrying
            // any other id are ignored.
            if (id > -1L && downloadId != null && id == downloadId) {
                RepositoryHelper.showToast(this@DetailActivitykoss, getString(R.string.download_complete))
                downloadPending = false
                // Returning to Idle means a later download goes through the Downloading branch
                // again.
                viewModel.setState(ViewState.Idle)
            }
        }
    }

    override fun onBackPressed() {
        // While a download is pending, back shows a non-cancelable dialog instead of finishing;
        // its close button only dismisses it, so the user stays here until the download completes.
        if (downloadPending) AlertDialog.Builder(this).apply {
            setIcon(R.drawable.ic_baseline_file_download_24)
            setTitle(R.string.judul_download)
            setMessage(R.string.message_download)
            setCancelable(false)
            setNegativeButton("close", DownloadPromptCloseListener)
            show()
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityItemDetailBinding.inflate(layoutInflater).apply {
            viewModel = this@DetailActivitykoss.viewModel
            lifecycleOwner = this@DetailActivitykoss
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast throws if the extra is absent or is not a Resource; newIntent below writes this
        // extra under the same key.
        val resource = intent.getSerializableExtra("RESOURCE") as Resource
        viewModel.selectResource(resource)
        setContentView(binding.root)

        binding.itemImage.adapter = pagerAdapter
        // The pager follows the position stored on the selected resource, so a new selection
        // scrolls it.
        viewModel.selectedResource.observe(this) {
            binding.itemImage.currentItem = it.position
        }

        // The copy button stays hidden until resourceProperties first reports whether the resource
        // is downloaded.
        binding.copy.visibility = View.INVISIBLE

        binding.copy.setOnClickListener {
            clipResourceLink(it.context, it)
        }

        val inflater = LayoutInflater.from(this)

        // Native ad shown in the banner container, with Facebook native banner mediation enabled
        val nativeAdView = NativeAdMediumBinding.inflate(inflater, binding.bannerAdContainer, false)
        val nativeBannerView = NativeAdSmallBinding.inflate(inflater)
        val adLoader = AdLoader.Builder(adManager.context, adManager.adConfig?.nativeAdUnitId)
        adLoader.forNativeAd(FrameNativeAdBinder(adManager, binding.bannerAdContainer, nativeAdView, nativeBannerView))
        val videoOptions = VideoOptions.Builder().build()
        adLoader.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
        // The flag is set to true and then read back into the "native_banner" extra, so the
        // Facebook adapter always receives true in this request.
        com.google.ads.mediation.facebook.a.a = true
        val facebookExtras = Bundle()
        facebookExtras.putBoolean("native_banner", com.google.ads.mediation.facebook.a.a)
        val adRequest = AdRequest.Builder().addNetworkExtrasBundle(FacebookAdapter::class.java, facebookExtras).build()
        // The listener gets the banner container and this activity, alongside the binder passed to
        // forNativeAd above.
        adLoader.withAdListener(NativeAdListener(adManager, binding.bannerAdContainer, this)).build().loadAd(adRequest)

        // A null result from getIfNotConsumed is skipped, so an event that has already been
        // handled does nothing here.
        viewModel.viewState.observe(this) { event ->
            event?.getIfNotConsumed()?.let { state ->
                when (state) {
                    is ViewStateLoaded -> viewModel.openResource(state.resource)
                    is Downloading -> {
                        // The id is stored before the dialog appears, so a completion broadcast
                        // arriving afterwards can match it.
                        downloadId = state.downloadId
                        // From here, back presses show the pending dialog until the receiver
                        // clears this flag.
                        downloadPending = true
                        AlertDialog.Builder(this).apply {
                            setIcon(R.drawable.ic_baseline_file_download_24)
                            setTitle(R.string.judul_download)
                            setMessage(R.string.message_download)
                            setCancelable(false)
                            setNegativeButton("close", DownloadStartedCloseListener)
                            show()
                        }
                        RepositoryHelper.showToast(this, getString(R.string.download_started))
                    }
                }
            }
        }

        viewModel.selectedResource.observe(this){ selected ->
            binding.btnOpen.apply {
                // The listener is rebound on every selection change, so each click opens the
                // resource selected at that moment.
                setOnClickListener {
                    viewModel.openResource(selected)
                }
                val files = RepositoryHelper.requiredFiles
                val fileName = RepositoryHelper.getFileName(selected)
                // If the selected resource's file name is in requiredFiles, the label is install;
                // any other name gets the open-download-folder label.
                text = if (files.contains(fileName)) getString(R.string.install) else getString(R.string.open_download_dir)
            }
        }

        viewModel.resourceProperties.observe(this) { properties ->
            binding.copy.visibility = RepositoryHelper.toVisibility(!properties.downloaded)
            binding.btnOpen.visibility = RepositoryHelper.toVisibility(properties.downloaded)
        }

        // Registered after all observers are set up; onDestroy unregisters it, so each
        // registration is paired with one removal.
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    private fun clipResourceLink(context: Context, view: View) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // With no resource selected, the link is null and the clip is built with null text.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", viewModel.selectedResource.value?.link))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.detail_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_share -> {
                val appName = getString(R.string.app_name)
                val appPackage = packageName
                // Throws if share is chosen before any resource has been selected.
                val selected = viewModel.selectedResource.value!!
                val storeLink = "https://play.google.com/store/apps/details?id=$appPackage"
                // The placeholder is filled in this order: title, description, app name, store
                // link.
                val shareText = getString(R.string.share_text_placeholder)
                    .format(selected.title, selected.description, appName, storeLink)
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }
        // True is returned for every item, including ids not handled above, so none reach the
        // superclass.
        return true
    }

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun newIntent(context: Context, resource: Resource): Intent {
            return Intent(context, DetailActivitykoss::class.java).apply {
                putExtra("RESOURCE", resource)
            }
        }

        /**
         * The empty handler leaves dismissal to the dialog button itself and does not change
         * downloadPending.
         */
        object DownloadStartedCloseListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
            }

        }

        /**
         * Like the listener above, closing the back-press dialog leaves downloadPending set, so
         * the next back press prompts again.
         */
        object DownloadPromptCloseListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
            }

        }
    }
}
