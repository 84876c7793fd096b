/*
 * Ties coroutine work to lifecycle events. It is registered as an observer, launches a new job
 * from block on every start event, cancels and forgets all jobs on the end event, and detaches
 * itself on the unsubscribe event. The jobs list is the only state kept between callbacks.
 */
package app.shred.android.common.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Launches [block] when the start event of [jobsLifetime] arrives, cancels the launched jobs at its
 * end event and stops observing once [unsubscribeOn] arrives.
 */
class LifecycleScopeRestarter(
    private val jobsLifetime: ClosedRange<Lifecycle.Event>,
    private val unsubscribeOn: Lifecycle.Event,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: suspend CoroutineScope.() -> Unit,
) : LifecycleEventObserver {
    /**
     * Grows by one job per start event and is emptied only by the end event.
     */
    private val jobs = mutableListOf<Job>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            jobsLifetime.start -> scope.launch(context, start) { block() }.also { jobs.add(it) }
            // The when takes the first matching branch, so if the range's start equals its end,
            // the event only launches and never cancels.
            jobsLifetime.endInclusive -> jobs.forEach { it.cancel() }.also { jobs.clear() }
            else -> Unit
        }
        // This is checked after the when, so an event that is both the end and the unsubscribe
        // event cancels the jobs first and then detaches.
        if (unsubscribeOn == event) {
            (source.lifecycle as LifecycleRegistry).removeObserver(this)
        }
    }
}
