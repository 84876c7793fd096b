package app.review

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.b
import f1.g.a.g.a.g.m
import f1.g.a.g.a.g.p

// Opens the in-app review dialog once the review info request has succeeded.
class ReviewLauncher<ResultT>(
    private val reviewManager: f1.g.a.g.a.e.a,
    private val activity: Activity,
) : f1.g.a.g.a.g.a<ReviewInfo> {

    /**
     * The intent is built and started only when task.e() holds; otherwise this callback has no
     * effect.
     */
    override fun a(task: p<ReviewInfo>) {
        if (task.e()) {
            val reviewInfo = task.d()
            val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            // These extra keys are the ones the wrapper activity expects, so they must not be
            // renamed.
            intent.putExtra("confirmation_intent", reviewInfo.a())
            val result = m<Void>()
            intent.putExtra("result_receiver", b(reviewManager.b, result))
            activity.startActivity(intent)
        }
    }
}
