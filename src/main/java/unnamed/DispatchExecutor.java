/*
 * Runs each command on a target chosen by kind: kinds 0 and 1 post it to an Android Handler, and
 * any other kind enqueues it on a HandlerThreadHolder.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
  public final int kind;
  public final Object target;

  /**
   * The target must have the type the kind expects, or execute fails at its cast.
   */
  public DispatchExecutor(int position, Object def2) {
    this.kind = position;
    this.target = def2;
  }

  @Override
  public final void execute(Runnable command) {
    switch (this.kind) {
      case 0:
         ((Handler)this.target).post(command);
         return;
      case 1:
         ((Handler)this.target).post(command);
         return;
      default:
         ((HandlerThreadHolder)this.target).enqueue(command);
         return;
   }
  }
}
