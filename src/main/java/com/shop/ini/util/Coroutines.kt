package com.shop.ini.util

import app.util.IoThenMainCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs work on Dispatchers.IO and hands its result to callback on the main thread; the returned
 * job lets a view model cancel the pair.
 */
object Coroutines {
    fun <T> ioThenMain(work: suspend () -> T, callback: (T) -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch {
            IoThenMainCoroutine(callback, work)
        }
}
