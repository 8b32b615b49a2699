/*
 * A coroutine dispatcher that runs blocks on one Android Handler's thread; a delayed resume is
 * posted with a delay and withdrawn if the waiting coroutine is cancelled.
 */
package dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlin.coroutines.CoroutineContext

/**
 * [HandlerContext] that posts onto [handler]. The [immediate] variant runs a block in place when
 * already on the handler's thread.
 */
@OptIn(InternalCoroutinesApi::class)
internal class AndroidHandlerContext private constructor(
    private val handler: Handler,
    private val invokeImmediately: Boolean,
) : HandlerContext() {

    constructor(handler: Handler) : this(handler, false)

    /**
     * Built once per instance; the immediate one returns itself, which stops the pair from
     * creating each other without end.
     */
    override val immediate: MainCoroutineDispatcher =
        if (invokeImmediately) this else AndroidHandlerContext(handler, true)

    /**
     * False only for the immediate variant when called on the handler's own looper thread.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        // Clamped so that the handler's uptime plus the delay cannot overflow.
        handler.postDelayed(resume, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }
}
