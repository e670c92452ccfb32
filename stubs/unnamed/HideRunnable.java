// Stand-in for the runnable that hides the legacy controls view.
package unnamed;

import android.view.View;

public final class HideRunnable implements Runnable {
    public final View view;

    public HideRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
