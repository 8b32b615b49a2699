/*
 * Shows results for a fixed query in a ViewPager, records that query in search history once, and
 * asks for confirmation before leaving. onCreate inflates the binding, hides the tutorial when it
 * is disabled, restores the historyHandled flag, writes history through HomeViewModel, and then
 * sets up the pager and listeners through clickButton. A back press first steps back inside a
 * WebViewFragment page. Otherwise it shows an ExitDialog whose listener calls handInternFragment
 * with an ad event key and finishes inside the block it passes. Downloads arrive through
 * onDownloadImage, which shows a wait dialog, downloads the image and opens
 * PreviewWallpaperActivity with the file path.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.searchwallpaper

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.calbedor.photosearch.searchbyimage2020.App
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.data.entity.History
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySearchByWallpaperBinding
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.ViewPagerTextAdapter
import com.calbedor.photosearch.searchbyimage2020.ui.fragment.WebViewFragment
import com.calbedor.photosearch.searchbyimage2020.ui.viewmodel.HomeViewModel
import app.dialog.ExitDialog
import ads.AdEvent
import java.util.Date
import listener.DownloadCallback
import listener.ImageDownloadListener
import util.DateUtils

class SearchByWallpaperActivity : Hilt_SearchByWallpaperActivity(),
    ImageDownloadListener {

    private lateinit var binding: ActivitySearchByWallpaperBinding

    private val mHomeViewModel: HomeViewModel by viewModels()
    /**
     * Fixed query handed to the pager adapter and stored in history. Nothing in this class changes
     * it.
     */
    private var searchText = "4k Mobile Wallpaper"
    /**
     * Becomes true once the history row has been inserted or updated. It is saved in
     * onSaveInstanceState, so recreating the activity does not write the row again.
     */
    private var historyHandled = false
    val STATE_HISTORY_HANDLED = "state_history_handled"

    /**
     * Listener for the on-screen back button. On confirm, finish runs only inside the block given
     * to handInternFragment with the SEARCH_BY_WALLPAPER_TO_BACK key. Cancel does nothing.
     */
    class ExitConfirmListener(
        private val activity: SearchByWallpaperActivity
    ) : ExitDialog.ExitListener {

        override fun onConfirm() {
            activity.handInternFragment(
                AdEvent.SEARCH_BY_WALLPAPER_TO_BACK.getKey()
            ) {
                finishActivity(activity)
            }
        }

        override fun actionCancel() {}

        private fun finishActivity(activity: SearchByWallpaperActivity) {
            activity.finish()
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val pagerAdapter = ViewPagerTextAdapter(supportFragmentManager, searchText)
        viewPager.adapter = pagerAdapter
    }

    fun clickButton() {
        // The callback is enabled from the start, so a system back press never reaches the default
        // finish and always goes through this logic.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val adapter = binding.viewPager.adapter as? ViewPagerTextAdapter
                // Asks the adapter for the page at the current position. A null or non-Fragment
                // result falls through to the exit dialog.
                val fragment = adapter?.instantiateItem(binding.viewPager, binding.viewPager.currentItem) as? Fragment
                // Back steps through the WebView's history first. For example, after two link
                // clicks, two back presses go back before the dialog appears.
                if (fragment is WebViewFragment && fragment.canGoBack()) {
                    fragment.goBack()
                } else {
                    ExitDialog(
                        this@SearchByWallpaperActivity,
                        getString(R.string.exit_page),
                        getString(R.string.confirm_exit_page),
                        BackExitConfirmListener(this@SearchByWallpaperActivity)
                    ).show()
                }
            }
        })
        binding.btnBack.setOnClickListener {
            ExitDialog(
                this,
                getString(R.string.exit_page),
                getString(R.string.confirm_exit_page),
                ExitConfirmListener(this)
            ).show()
        }
        binding.btnShare.setOnClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey check out this new app: https://play.google.com/store/apps/details?id=com.example.imagefinder"
                )
            }
            val shareIntent = Intent.createChooser(sendIntent, "Share")
            startActivity(shareIntent)
        }
        binding.btnAlright.setOnClickListener {
            // Only a checked box turns the tutorial off persistently through sdkManager. Otherwise
            // it is hidden just for now and shows again on the next onCreate.
            if (binding.btnCheckBox.isChecked) {
                Log.d("CheckChecked", "clickButton: ${binding.btnCheckBox.isChecked}")
                App.sdkManager.setShowTutorial(false)
            }
            binding.layoutTutorial.visibility = View.GONE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchByWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!App.sdkManager.isShowTutorial()) {
            binding.layoutTutorial.visibility = View.GONE
        }

        if (savedInstanceState != null) {
            historyHandled = savedInstanceState.getBoolean(STATE_HISTORY_HANDLED, false)
        }

        // Skips the history write when history saving is off or the write already happened before
        // recreation.
        if (App.sdkManager.isSaveHistory() && !historyHandled) {
            val contentSearch = searchText.trim()
            mHomeViewModel.setContent(contentSearch)
            // The observer may fire more than once, and the historyHandled check lets only the
            // first delivered value write.
            mHomeViewModel.history.observe(this) { history ->
                if (historyHandled) return@observe
                val createdAt = Date().time
                // A null value means no stored row exists for this text, so one is inserted with
                // the current time. Otherwise only the existing row's timestamp is updated.
                if (history == null) {
                    mHomeViewModel.insertHistory(History(contentSearch, createdAt))
                } else {
                    mHomeViewModel.updateHistory(history.id, createdAt)
                }
                historyHandled = true
            }
        }

        val viewPager: ViewPager = binding.viewPager
        setupViewPager(viewPager)
        clickButton()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_HISTORY_HANDLED, historyHandled)
    }

    /**
     * Listener for the dialog opened by the system back callback. It does the same as
     * ExitConfirmListener: finish runs inside the handInternFragment block with the same key.
     */
    class BackExitConfirmListener(
        private val activity: SearchByWallpaperActivity
    ) : ExitDialog.ExitListener {
        override fun onConfirm() {
            activity.handInternFragment(
                AdEvent.SEARCH_BY_WALLPAPER_TO_BACK.getKey()
            ) {
                finishActivity(activity)
            }
        }

        override fun actionCancel() {}

        private fun finishActivity(activity: SearchByWallpaperActivity) {
            activity.finish()

        }
    }

    override fun onDownloadImage(url: String) {
        // The wait dialog opens before the download starts, and both callback paths hide it.
        showPleaseDialog()
        DateUtils.downloadImage(
            this,
            url,
            object : DownloadCallback {
                override fun onSuccess(filePath: String) {
                    val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
                    // Posting to the main looper runs the UI work on the main thread whichever
                    // thread calls onSuccess. The dialog closes 200 ms later.
                    mainHandler.postDelayed({
                        hidePleaseWaitDialog()
                        // The preview opens only inside the block given to handInternFragment with
                        // the SAVE_TO_IMAGE_TO_RESULT key.
                        handInternFragment(
                            AdEvent.SAVE_TO_IMAGE_TO_RESULT.getKey()
                        ) {
                            val intent =
                                android.content.Intent(
                                    this@SearchByWallpaperActivity,
                                    PreviewWallpaperActivity::class.java
                                )
                                    .apply {
                                        // PreviewWallpaperActivity receives the downloaded file's
                                        // path under the file_path extra.
                                        putExtra("file_path", filePath)
                                    }
                            startActivity(intent)
                        }
                    }, 200)
                }

                override fun onFailure() {
                    hidePleaseWaitDialog()
                    Toast.makeText(this@SearchByWallpaperActivity, "Download failed", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        )
    }


}
