package app.util

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the action in the caller's own context, with no dispatcher switch.
 */
inline suspend fun IoCoroutine(crossinline action : suspend () -> Unit) {
    action.invoke()
}

/**
 * The block that callers hand to launch: IoCoroutine over the given action. The last argument is
 * the continuation slot of a compiled suspend lambda; it is not used.
 */
class IoCoroutine(
    private val action: suspend () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IoCoroutine(action)
    }
}
