package crash

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Process

/**
 * What the crash screen's intent carries: whether the app may be restarted and which activity
 * restarts it. Extras are strings, e.g. crash_restartable=true and
 * crash_restart_activity=com.example/.ui.SplashActivity (a flattened ComponentName).
 */
const val EXTRA_RESTARTABLE = "crash_restartable"
const val EXTRA_RESTART_ACTIVITY = "crash_restart_activity"
const val EXTRA_FEEDBACK_MESSAGE = "crash_feedback_message"

class CrashInfo(val isRestartable: Boolean, private val restartActivity: ComponentName?) {
    fun restartIntent(): Intent? = restartActivity?.let { Intent().setComponent(it) }
}

/** Null when the intent holds no crash info (the screen was not opened for a crash). */
val Intent.crashInfo: CrashInfo?
    get() {
        if (!hasExtra(EXTRA_RESTARTABLE) && !hasExtra(EXTRA_RESTART_ACTIVITY)) return null
        return CrashInfo(
            getStringExtra(EXTRA_RESTARTABLE) == "true",
            getStringExtra(EXTRA_RESTART_ACTIVITY)?.let { ComponentName.unflattenFromString(it) }
        )
    }

/** The crash text (e.g. the stack trace) offered to the feedback screen. */
val Intent.feedbackMessage: String?
    get() = getStringExtra(EXTRA_FEEDBACK_MESSAGE)

/** Starts the restart activity in a fresh task and ends the crashed process. */
fun Activity.restartApp(info: CrashInfo) {
    val intent = info.restartIntent() ?: return restartSafely(info)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    finish()
    Process.killProcess(Process.myPid())
}

/** Without a usable restart activity: opens the app's launcher screen if it has one, then ends. */
fun Activity.restartSafely(info: CrashInfo) {
    packageManager.getLaunchIntentForPackage(packageName)?.let {
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(it)
    }
    finish()
    Process.killProcess(Process.myPid())
}
