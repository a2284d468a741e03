package app.coroutines.util

import kotlinx.coroutines.Job

/**
 * Job helpers for Java callers. The int and marker arguments are the default-argument mask the
 * callers pass along; a set bit means "use the default".
 */
object CoroutineUtils {

    /** A new Job, a child of parent (none when the mask's bit 1 is set). */
    @JvmStatic
    fun newJob(parent: Job?, mask: Int, marker: Any?): Job = Job(if (mask and 1 != 0) null else parent)

    /** Cancels job, with cause (none when the mask's bit 1 is set). */
    @JvmStatic
    fun cancelJob(job: Job, cause: java.util.concurrent.CancellationException?, mask: Int, marker: Any?) {
        job.cancel(if (mask and 1 != 0) null else cause)
    }
}
