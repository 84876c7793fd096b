package app.review

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

// Opens the in-app review dialog once the review info request has succeeded.
class ReviewLauncher<ResultT>(
    private val reviewManager: ReviewManager,
    private val activity: Activity,
) : OnCompleteListener<ReviewInfo> {

    /**
     * The review flow is launched only when task.isSuccessful holds; otherwise this callback has no
     * effect.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            // launchReviewFlow starts the Play dialog wrapper activity with the review info's
            // confirmation intent and a result receiver.
            reviewManager.launchReviewFlow(activity, reviewInfo)
        }
    }
}
