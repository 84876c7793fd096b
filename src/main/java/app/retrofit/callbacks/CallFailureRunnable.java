/*
 * Runnable that delivers a stored failure to a Retrofit Callback when run, passing the wrapping
 * call's this$0 as the Call argument and the saved Throwable unchanged.
 */
package app.retrofit.callbacks;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

public final class CallFailureRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Throwable t;

    public CallFailureRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Throwable t) {
        this.call = call;
        this.callback = callback;
        this.t = t;
    }

    @Override
    public final void run() {
        this.callback.onFailure(this.call.this$0, this.t);
    }
}
