package com.shop.ini.util

import app.util.IoThenMainCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs work on Dispatchers.IO and hands its result to callback on the main thread; the returned
 * job lets a view model cancel the pair, and so does cancelling the parent job it may pass.
 */
object Coroutines {
    fun <T> ioThenMain(work: suspend () -> T, callback: (T) -> Unit, parent: CoroutineContext = EmptyCoroutineContext): Job =
        CoroutineScope(Dispatchers.Main + parent).launch {
            IoThenMainCoroutine(callback, work)
        }
}
