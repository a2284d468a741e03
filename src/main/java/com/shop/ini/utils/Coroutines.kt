package com.shop.ini.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts work in a coroutine on the main thread.
 */
object Coroutines {
    fun main(work: suspend () -> Unit): Job = CoroutineScope(Dispatchers.Main).launch { work() }
}
