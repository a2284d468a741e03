package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The mainCoroutine argument runs on Dispatchers.IO; its result then goes to ioCoroutine in the
 * caller's context.
 */
inline suspend fun <T> ioThenMainCoroutine(crossinline ioCoroutine: (T) -> Unit, crossinline mainCoroutine: suspend () -> T) {
    val job = CoroutineScope(Dispatchers.IO).async {
        mainCoroutine.invoke()
    }

    ioCoroutine.invoke(job.await())
}
