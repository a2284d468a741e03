package app.util

/**
 * Runs the action in the caller's own context, with no dispatcher switch.
 */
inline suspend fun ioCoroutine(crossinline action : suspend () -> Unit) {
    action.invoke()
}
