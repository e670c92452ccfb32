// Stand-in for androidx.lifecycle.ReportFragment: a headless platform fragment that feeds the
// activity's lifecycle and, here, also receives the results of activities started for a result.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public final class LifecycleReporter extends Fragment {
    public static final String TAG = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";

    public static void injectIfNeeded(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(new Callbacks());
        }
        FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction().add(new LifecycleReporter(), TAG).commit();
            manager.executePendingTransactions();
        }
    }

    public static LifecycleReporter of(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        LifecycleReporter reporter = (LifecycleReporter) manager.findFragmentByTag(TAG);
        if (reporter == null) {
            reporter = new LifecycleReporter();
            manager.beginTransaction().add(reporter, TAG).commit();
            manager.executePendingTransactions();
        }
        return reporter;
    }

    public static void dispatch(Activity activity, LifecycleEvent event) {
        // ReportFragment asks the activity for its lifecycle and feeds it only when that is a
        // LifecycleRegistry; this stub looks the activity up in LifecycleTracker's map and does
        // nothing for an activity with no tracker.
        LifecycleTracker tracker = LifecycleTracker.of(activity);
        if (tracker != null) {
            tracker.handleEvent(event);
        }
    }

    private void dispatch(LifecycleEvent event) {
        // From API 29 the activity callbacks report the events; the fragment only covers older releases.
        if (Build.VERSION.SDK_INT < 29) {
            dispatch(getActivity(), event);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ReportFragment also tells its process listener about create, start and resume; this stub
        // keeps no such listener.
        dispatch(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(LifecycleEvent.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(LifecycleEvent.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(LifecycleEvent.ON_DESTROY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!LifecycleHost.activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            dispatch(activity, LifecycleEvent.ON_CREATE);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_START);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_PAUSE);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_STOP);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_DESTROY);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
