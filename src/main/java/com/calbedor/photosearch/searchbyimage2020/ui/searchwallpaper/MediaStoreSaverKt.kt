/*
 * Copies the image behind a content Uri into the shared Pictures/BQImageSearch folder through
 * MediaStore. It works out the mime type and file extension, then builds the row's ContentValues,
 * which differ by API level. It inserts the row, streams the bytes into it and then publishes it:
 * on Android Q and above by clearing IS_PENDING, and below Q by asking MediaScannerConnection to
 * scan the file path. Any exception after the insert deletes the row, and the function returns
 * null.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.searchwallpaper

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException

/**
 * Copies the image at [imageUriString] into Pictures/BQImageSearch and returns the new
 * MediaStore entry, or null when the copy fails (the partial entry is then deleted).
 */
fun Context.saveImageToGallery(imageUriString: String): Uri? {
    val contentResolver = contentResolver
    val sourceUri = Uri.parse(imageUriString)
    // Falls back to image/png when the resolver reports no type. The same value is stored as
    // MIME_TYPE and passed to the scanner.
    val mimeType = contentResolver.getType(sourceUri) ?: "image/png"
    // A null or blank extension becomes png. For example, image/jpeg maps to jpg, which gives a
    // name like drawing_<millis>.jpg.
    val extension = MimeTypeMap.getSingleton()
        .getExtensionFromMimeType(mimeType)
        ?.takeIf { it.isNotBlank() }
        ?: "png"
    val fileName = "drawing_${System.currentTimeMillis()}.$extension"
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/BQImageSearch")
            // A pending row is kept from other apps until the copy succeeds and IS_PENDING is
            // reset to 0 below.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        } else {
            val pictures = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            val drawingDir = File(pictures, "BQImageSearch").apply { mkdirs() }
            val outputFile = File(drawingDir, fileName)
            // Below Q the absolute file path goes in DATA. The publish step reads it back from the
            // same values to scan it.
            put(MediaStore.Images.Media.DATA, outputFile.absolutePath)
        }
    }

    // A failed insert returns null before any stream is opened, so there is nothing to clean up.
    val outputUri = contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        values
    ) ?: return null

    return try {
        // Both streams are closed by use. A null stream is turned into an IOException so that the
        // catch deletes the row.
        contentResolver.openInputStream(sourceUri)?.use { input ->
            contentResolver.openOutputStream(outputUri)?.use { output ->
                input.copyTo(output)
            } ?: throw IOException("Cannot open output stream")
        } ?: throw IOException("Cannot open input stream")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val publishValues = ContentValues().apply {
                put(MediaStore.Images.Media.IS_PENDING, 0)
            }
            contentResolver.update(outputUri, publishValues, null, null)
        } else {
            val outputPath = values.getAsString(MediaStore.Images.Media.DATA)
            if (!outputPath.isNullOrBlank()) {
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf(outputPath),
                    arrayOf(mimeType),
                    null
                )
            }
        }
        outputUri
    } catch (_: Exception) {
        // Removes the half-written row so a failed copy leaves no empty gallery entry.
        contentResolver.delete(outputUri, null, null)
        null
    }
}
