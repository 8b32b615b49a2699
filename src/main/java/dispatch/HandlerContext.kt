package dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Dispatches execution onto a Handler event loop.
 */
@OptIn(InternalCoroutinesApi::class)
public abstract class HandlerContext : MainCoroutineDispatcher(), Delay
