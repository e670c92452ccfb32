// Stand-in for AppCompat's back callback on API 33 and later (AppCompatDelegateImpl's
// onBackPressed as an OnBackInvokedCallback); kind 0 hands the back gesture to the holder's activity.
package unnamed;

import android.window.OnBackInvokedCallback;

public final class CallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        switch (kind) {
            case 0:
                ((BackInvokedCallbackHolder) target).activity.onBackPressed();
                break;
            default:
                throw new IllegalStateException("No back callback of kind " + kind);
        }
    }
}
