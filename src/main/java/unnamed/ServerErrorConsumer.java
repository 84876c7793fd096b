/*
 * Reports a new ServerErrorException to the holder's emitter for each received Throwable; kinds 0
 * and 1 do the same, and other kinds throw NullPointerException. The received Throwable is cast
 * but not put into the new exception, so its message and type are not passed on.
 */
package unnamed;

import app.auth.service.impl.ObservableEmitterHolder;
import app.shred.android.data.service.exception.ServerErrorException;
import io.reactivex.functions.Consumer;

public final class ServerErrorConsumer<T> implements Consumer {
    public final int kind;
    public final Object holder;

    public ServerErrorConsumer(int kind, Object holder) {
        super();
        this.kind = kind;
        this.holder = holder;
    }

    @Override  // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                throw null;
            }
            else {
                Throwable error = (Throwable)value;
                ((ObservableEmitterHolder)this.holder).emitter.onError(new ServerErrorException());
            }
        }
        else {
            Throwable error = (Throwable)value;
            ((ObservableEmitterHolder)this.holder).emitter.onError(new ServerErrorException());
        }
    }
}
