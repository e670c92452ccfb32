// Stand-in for AppCompatDelegateImpl.AutoNightModeManager's BroadcastReceiver (kind 0): each
// broadcast its binder registered for makes the binder dispatch.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StateReceiver extends BroadcastReceiver {
    public final int kind;
    public final ReceiverBinder binder;

    public StateReceiver(int kind, ReceiverBinder binder) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        binder.dispatch();
    }
}
