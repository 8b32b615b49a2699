package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's dialog builder. */
fun createDialogBuilder(context: Context): AlertDialog.Builder = AlertDialog.Builder(context)
