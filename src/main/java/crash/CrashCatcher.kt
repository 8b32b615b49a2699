package crash

import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import com.galtano.bqsdk.activity.BQErrorActivity

/**
 * Catches an exception that no code caught, on any thread: opens the crash screen in a new task,
 * restartable with the app's launcher activity and carrying the stack trace for feedback, then
 * ends the process.
 */
class CrashCatcher private constructor(private val context: Context) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, error: Throwable) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
        context.startActivity(
            Intent(context, BQErrorActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(EXTRA_RESTARTABLE, "true")
                .putExtra(EXTRA_RESTART_ACTIVITY, launcher?.flattenToString())
                .putExtra(EXTRA_FEEDBACK_MESSAGE, Log.getStackTraceString(error))
        )
        Process.killProcess(Process.myPid())
    }

    companion object {
        /** Makes the catcher the process's handler of uncaught exceptions; called once at the app's start. */
        @JvmStatic
        fun install(context: Context) {
            Thread.setDefaultUncaughtExceptionHandler(CrashCatcher(context.applicationContext))
        }
    }
}
