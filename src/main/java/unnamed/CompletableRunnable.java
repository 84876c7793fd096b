/*
 * RxJava Action that completes the emitter inside an ObservableEmitterHolder when run.
 * switching_field 0 and 1 do the same thing, and any other value throws a NullPointerException.
 */
package unnamed;

import app.auth.service.impl.ObservableEmitterHolder;
import io.reactivex.functions.Action;

public final class CompletableRunnable implements Action {
  /**
   * Stored as Object and cast to ObservableEmitterHolder on each run.
   */
  public final Object $emitterHolder;
  public final int switching_field;

  public CompletableRunnable(int switchingField, Object emitterHolder) {
    this.switching_field = switchingField;
    this.$emitterHolder = emitterHolder;
  }

  @Override
  public final void run() {
      switch (this.switching_field) {
        case 0:
          ((ObservableEmitterHolder)this.$emitterHolder).emitter.onComplete();
          return;
        case 1:
          ((ObservableEmitterHolder)this.$emitterHolder).emitter.onComplete();
          return;
      }
      throw null;
  }
}
