package r4

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.concurrent.Callable

/**
 * Saves a copy of [source] under the app's Pictures folder and returns the new file. [kind]
 * names the copy ("enhance_<kind>_<time>").
 */
class EnhanceTask(
    private val context: Context,
    private val source: File,
    private val kind: Int,
) : Callable<File> {

    override fun call(): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        val target = File(dir, "enhance_" + kind + "_" + System.currentTimeMillis() + "." + source.extension)
        return source.copyTo(target)
    }
}
