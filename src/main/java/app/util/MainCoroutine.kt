/*
 * Runs the given suspend action inline in the caller's coroutine, with no context switch.
 */
package app.util

inline suspend fun mainCoroutine(crossinline action: suspend () -> Unit) {
    action.invoke()
}
