package app.util

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The mainCoroutine argument runs on Dispatchers.IO; its result then goes to ioCoroutine in the
 * caller's context.
 */
inline suspend fun <T> IoThenMainCoroutine(crossinline ioCoroutine: (T) -> Unit, crossinline mainCoroutine: suspend () -> T) {
    val result = withContext(Dispatchers.IO) {
        mainCoroutine.invoke()
    }

    ioCoroutine.invoke(result)
}

/**
 * The block that Java callers hand to launch: IoThenMainCoroutine over the given callback and work.
 * The last argument is the continuation slot of a compiled suspend lambda; it is not used.
 */
class IoThenMainCoroutine<T>(
    private val callback: (T) -> Unit,
    private val work: suspend () -> T,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IoThenMainCoroutine(callback, work)
    }
}
