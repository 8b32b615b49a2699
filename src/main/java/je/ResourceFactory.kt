package je

import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A worker thread a screen may hand background jobs to; closed with the screen. */
class ResourceFactory private constructor(val executor: ExecutorService) : Closeable {

    override fun close() {
        executor.shutdownNow()
    }

    companion object {
        fun create(): ResourceFactory = ResourceFactory(Executors.newSingleThreadExecutor())
    }
}
