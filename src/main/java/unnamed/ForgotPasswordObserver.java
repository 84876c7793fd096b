/*
 * Observes Boolean Resource events for ForgotPasswordActivity. Kind 0 shows a long toast with the
 * forgot-password message when an unconsumed TRUE event arrives. Kind 1 updates the reset button
 * through updateResetButton: an unconsumed TRUE event sets empty text with 0, and a FALSE event
 * sets the reset_password string with 8.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import app.shred.android.R;
import app.shred.android.ui.login.ForgotPasswordActivity;
import app.shred.android.util.event.Resource;

public final class ForgotPasswordObserver<T> implements Observer {
    public final int kind;
    public final Object activity;

    public ForgotPasswordObserver(int kind, Object activity) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                throw null;
            }
            else {
                Resource event = (Resource)value;
                Intrinsics.checkNotNullParameter(event, "event");
                // consume() is called only when the event is unconsumed. The FALSE branch reads
                // getData() without checking the consumed flag, so an already consumed FALSE event
                // is applied again. An unconsumed FALSE event is consumed by the first test and
                // then applied.
                if(!event.getConsumed() && Intrinsics.areEqual((Boolean)event.consume(), Boolean.TRUE)) {
                    ForgotPasswordActivity.updateResetButton((ForgotPasswordActivity)this.activity, "", 0);
                }
                else if(Intrinsics.areEqual((Boolean)event.getData(), Boolean.FALSE)) {
                    ForgotPasswordActivity activity = (ForgotPasswordActivity)this.activity;
                    String string = activity.getString(R.string.reset_password);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.reset_password)");
                    ForgotPasswordActivity.updateResetButton(activity, string, 8);
                }
            }
        }
        else {
            Resource event = (Resource)value;
            if(event.getConsumed()) {
                return;
            }

            if(Intrinsics.areEqual((Boolean)event.consume(), Boolean.TRUE)) {
                Activity activity = (ForgotPasswordActivity)this.activity;
                Toast.makeText(activity, activity.getString(R.string.forgot_password_message), 1).show();
            }
        }
    }
}
