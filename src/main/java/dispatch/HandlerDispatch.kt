package dispatch

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Method

/**
 * Creates a [Handler] for [looper]. When [async] is set, the handler is
 * obtained through the reflective `createAsync` factory.
 */
public fun createHandler(looper: Looper, async: Boolean): Handler {
    // Async handlers come from the static createAsync factory, found reflectively; a missing
    // method or failed call throws from here.
    if (async) {
        val method: Method = Handler::class.java.getDeclaredMethod(
            "createAsync", Looper::class.java
        )
        return method.invoke(null, looper) as Handler
    }
    return Handler(looper)
}

/**
 * The [HandlerContext] bound to the main Android thread, or `null` if it
 * could not be created.
 */
@JvmField
public val Main: HandlerContext? = runCatching {
    // runCatching turns any failure creating the handler into a null Main instead of an exception.
    AndroidHandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null
