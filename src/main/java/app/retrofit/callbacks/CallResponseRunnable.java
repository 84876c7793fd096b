/*
 * Runnable that delivers a stored Retrofit Response to a Callback when run, passing the call's
 * this$0 as the Call argument.
 */
package app.retrofit.callbacks;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.Response;

public final class CallResponseRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Response response;

    public CallResponseRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Response response) {
        this.call = call;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        // Cancellation is checked when this runs, not when it is built, so a call canceled after
        // its response arrived still reaches onFailure with an IOException saying Canceled instead
        // of onResponse.
        if (this.call.this$0.delegate.isCanceled()) {
            this.callback.onFailure(this.call.this$0, new IOException("Canceled"));
        } else {
            this.callback.onResponse(this.call.this$0, this.response);
        }
    }
}
