/*
 * Host is a plain Activity that implements Owner, holds a LifecycleTracker and calls
 * LifecycleReporter.injectIfNeeded from onCreate. The test adds a LifecycleObserverAdapter
 * wrapping a Recorder before the activity is set up, so the observer sees creation. It then drives
 * the activity up to RESUMED and back down to DESTROYED, and compares the labels the Recorder
 * collected with the six steps in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * An observer of an activity's lifecycle, as LifecycleObserverAdapter hands the steps to a
 * PlaybackEventListener, is told every step in order, up and back down.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleOrderTest {
    /** Feeds its lifecycle the way BaseActivity does. */
    public static final class Host extends Activity implements Owner {
        public final LifecycleTracker lifecycleRegistry = new LifecycleTracker(this);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LifecycleReporter.injectIfNeeded(this);
        }
    }

    /** The adapter's method names were scrambled by the renaming; the comments give each step. */
    static final class Recorder implements PlaybackEventListener {
        /**
         * Each Recorder method adds the label of the step during which the adapter calls it. The
         * assertion on this list is what ties each method to its step, whatever the method is
         * called.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public void onError(Owner owner) {
            seen.add("create");
        }

        @Override
        public void onPaused(Owner owner) {
            seen.add("start");
        }

        @Override
        public void onStopped(Owner owner) {
            seen.add("resume");
        }

        @Override
        public void onRenderStart(Owner owner) {
            seen.add("pause");
        }

        @Override
        public void onRenderEnd(Owner owner) {
            seen.add("stop");
        }

        @Override
        public void onResumed(Owner owner) {
            seen.add("destroy");
        }
    }

    @Test
    public void observersSeeTheStatesInOrder() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        Host activity = controller.get();
        Recorder recorder = new Recorder();
        // The observer is added before setup(), while nothing has run yet, so the create step is
        // not missed.
        activity.getLifecycle().addObserver(new LifecycleObserverAdapter(recorder, null));

        controller.setup();
        // setup() drives create, start and resume, so the tracker must report RESUMED before the
        // way down begins.
        assertEquals(LifecycleState.RESUMED, activity.getLifecycle().getCurrentState());
        // Only the down steps remain. Together with setup() they give each of the six steps
        // exactly once.
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("create", "start", "resume", "pause", "stop", "destroy"), recorder.seen);
        assertEquals(LifecycleState.DESTROYED, activity.getLifecycle().getCurrentState());
    }
}
