package app.shred.android.util.event

import java.util.concurrent.atomic.AtomicInteger

/**
 * A callback that is executed when all completions have been checked in. This helps coordinate when
 * a set of multiple asynchronous, parallelized events is complete.
 *
 * [FadeOutEndListener] and [FadeInEndListener] check in after their animation is complete. Only after
 * all of them have checked in will [onLastCompletion] be executed.
 *
 * Each completion should check in only once.
 *
 * @param expected the number of completions to call
 * @param counter this object's check in counter
 * @param onLastCompletion the code to execute when the total number of check ins (counter) equals the expected number
 * of checked in completions
 */
class CompletionCounter(private val expected: Int, private val counter: AtomicInteger, private val onLastCompletion : Action) : Action {
    /**
     * Increments a [counter] and executes [onLastCompletion] when [counter] == [expected].
     */
    override fun invoke() {
        // addAndGet returns the incremented value atomically. With a counter starting at 0 and
        // expected 3, only the third call runs onLastCompletion; a fourth sees 4 and does nothing.
        if (expected == counter.addAndGet(1)) {
            onLastCompletion()
        }
    }
}
