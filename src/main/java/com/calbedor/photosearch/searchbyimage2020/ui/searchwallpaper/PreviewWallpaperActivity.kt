/*
 * Shows a preview of an image file whose path arrives in the launching intent, and lets the user
 * set it as wallpaper, save it to the gallery or share it. onCreate fills imagePath before wiring
 * the buttons, and each action needs that path. Wallpaper and gallery work runs on the IO
 * dispatcher inside lifecycleScope, then switches to Main to close the wait dialog and show a
 * result toast. Sharing turns the path into a FileProvider content URI. onResume shows or hides
 * the native ad area based on VIP status.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.searchwallpaper

import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.load
import com.galtano.bqsdk.wapper.AppBottomSheetDialogHandler
import com.calbedor.photosearch.searchbyimage2020.App
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityPreviewWallpaperBinding
import com.calbedor.photosearch.searchbyimage2020.ui.BaseActivity
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import ads.ScreenType
import ads.getMemberShipNativeAdsResponse

class PreviewWallpaperActivity : BaseActivity() {
    private lateinit var binding: ActivityPreviewWallpaperBinding
    /**
     * Stays null when the intent carries no "file_path" extra, which turns every path-based action
     * into a no-op apart from the save toast.
     */
    private var imagePath: String? = null

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the
     * paths configured for that authority, and nothing here catches it on the share paths.
     */
    private fun getShareUri(path: String): Uri {
        val file = File(path)
        return FileProvider.getUriForFile(this, "$packageName.provider", file)
    }

    private fun initData() {
        intent.getStringExtra("file_path")?.let {
            imagePath = it
        }
    }

    private fun saveToGallery(imagePath: String) {
        // The dialog opens on the main thread before the coroutine starts, and every branch below
        // closes it again.
        showPleaseDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val file = File(imagePath)
                // A missing file goes to the catch block, so it gets the same "save failed" toast
                // as any other error.
                if (!file.exists()) throw Exception("File not found")
                // The FileProvider URI string is passed instead of the raw path, and a null result
                // is reported as a failure.
                val uri = applicationContext.saveImageToGallery(getShareUri(imagePath).toString())
                // The dialog and the toasts must be touched on the main thread, so the code
                // switches back to Main after the IO work.
                withContext(Dispatchers.Main) {
                    hidePleaseWaitDialog()
                    if (uri != null) {
                        Toast.makeText(
                            this@PreviewWallpaperActivity,
                            getString(R.string.save_success),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@PreviewWallpaperActivity,
                            getString(R.string.save_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    hidePleaseWaitDialog()
                    Toast.makeText(
                        this@PreviewWallpaperActivity,
                        getString(R.string.save_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

    private fun setWallpaperFromPath(path: String) {
        showPleaseDialog()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val file = File(path)
                if (!file.exists()) {
                    throw Exception("File not found")
                }
                // decodeFile returns null for data it cannot decode, and the elvis operator turns
                // that null into an exception. The image is decoded at full size.
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    ?: throw Exception("Decode bitmap failed")

                val wm = WallpaperManager.getInstance(this@PreviewWallpaperActivity)

                // A null crop hint uses the whole bitmap, true allows backup, and FLAG_SYSTEM
                // targets the system wallpaper rather than the lock-screen one.
                wm.setBitmap(
                    bitmap,
                    null,
                    true,
                    WallpaperManager.FLAG_SYSTEM
                )
                withContext(Dispatchers.Main) {
                    hidePleaseWaitDialog()
                    Toast.makeText(
                        this@PreviewWallpaperActivity,
                        getString(R.string.set_wallpaper_success),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                // This block catches decode failures as well as any exception thrown by setBitmap.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    hidePleaseWaitDialog()
                    Toast.makeText(
                        this@PreviewWallpaperActivity,
                        getString(R.string.set_wallpaper_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun shareToPackage(pkg: String) {
        imagePath?.let {
            val uri = getShareUri(it)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                setPackage(pkg)
                // Without this grant, the receiving app cannot open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, getString(R.string.app_is_not_installed), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        // When imagePath is null, Coil shows the fallback drawable. The second crossfade call sets
        // the duration to 150 ms.
        binding.ivImage.load(imagePath) {
            crossfade(true)
            crossfade(150)
            placeholder(R.drawable.no_image)
            error(R.drawable.image_broken)
            fallback(R.drawable.no_image)
        }
        binding.btnSetWallpaper.setOnClickListener {
            imagePath?.let {
                setWallpaperFromPath(it)
            }
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnHome.setOnClickListener {
            // This activity is not finished, so it stays on the back stack under MainActivity.
            startActivity(Intent(this, MainActivity::class.java))
        }
        binding.btnMore.setOnClickListener {
            imagePath?.let {
                val uri = getShareUri(it)

                // No package is set, so the system picks the target app for this send.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(shareIntent)
            }
        }
        binding.btnFacebook.setOnClickListener {
            shareToPackage("com.facebook.katana")
        }
        binding.btnInstagram.setOnClickListener {
            shareToPackage("com.instagram.android")
        }
        binding.btnX.setOnClickListener {
            shareToPackage("com.twitter.android")
        }
        binding.btnWhatapps.setOnClickListener {
            shareToPackage("com.whatsapp")
        }
        binding.btnSaveToGallery.setOnClickListener {
            imagePath?.let {
                saveToGallery(it)
            } ?: run {
                // Only the save action tells the user that no image path exists.
                Toast.makeText(this, R.string.no_image, Toast.LENGTH_SHORT).show()
            }
        }
        // The rate-us dialog is set up before it is asked to show.
        AppBottomSheetDialogHandler.getInstance().initDialogRateUs(this)
        AppBottomSheetDialogHandler.getInstance().showDialogRateUs(this)
    }

    override fun onResume() {
        // The VIP check runs on every resume, so a status change applies when the user returns to
        // this screen.
        if (App.isVip()) {
            binding.nativeAdsView.isVisible = false
        } else {
            binding.nativeAdsView.isVisible = true
            val memberShipNativeAdsResponse =
                getMemberShipNativeAdsResponse(ScreenType.SAVE_TO_IMAGE)
            Log.d("Home", "MemberShipNativeAdsResponse $memberShipNativeAdsResponse")
            // A null ad response leaves the ad view visible but unfilled.
            memberShipNativeAdsResponse?.let {
                showNativeAdsWithAdChoice(
                    binding.adViewContainer,
                    binding.nativeAdsView,
                    memberShipNativeAdsResponse
                )
            }
        }
        // super.onResume runs after the ad setup.
        super.onResume()
    }
}
