/*
 * Routes key events through MediaUtils helpers before normal Activity dispatch, and holds a
 * LifecycleTracker that is moved to CREATED when instance state is saved. superDispatchKeyEvent
 * gives outside code the plain Activity dispatch, bypassing the dispatchKeyEvent override.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public abstract class BaseActivity extends Activity implements Owner, LifecycleHost {
	@Override
	public final boolean superDispatchKeyEvent(
		KeyEvent event
	) {
		// getClass on the event throws NullPointerException at once when it is null.
		event.getClass();
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean dispatchKeyEvent(
		KeyEvent event
	) {
		event.getClass();
		View decorView = getWindow().getDecorView();
		decorView.getClass();
		// A key consumed by handleUnhandledKeyEvent stops here and reports true.
		if (MediaUtils.handleUnhandledKeyEvent(decorView, event))
			return true;
		
		// This activity is passed in twice, as the window owner and as the handler.
		return MediaUtils.dispatchKeyEventForWindow(this, decorView, this, event);
	}
	
	@Override
	public final boolean dispatchKeyShortcutEvent(
		KeyEvent event
	) {
		event.getClass();
		View decorView = getWindow().getDecorView();
		decorView.getClass();
		if (MediaUtils.handleUnhandledKeyEvent(decorView, event))
			return true;
		
		// Shortcuts fall back to the stock Activity dispatch, not to
		// MediaUtils.dispatchKeyEventForWindow.
		return super.dispatchKeyShortcutEvent(event);
	}
	
	@Override
	public void onCreate(
		Bundle savedInstanceState
	) {
		super.onCreate(savedInstanceState);
		int flag = LifecycleReporterState.flag;
		LifecycleReporter.injectIfNeeded(this);
	}
	
	@Override
	public void onSaveInstanceState(
		Bundle outState
	) {
		outState.getClass();
		LifecycleTracker registry = lifecycleRegistry;
		registry.checkThread("setCurrentState");
		// The tracker is set to CREATED before the framework saves state, checked against the
		// calling thread first.
		registry.setState(LifecycleState.CREATED);
		super.onSaveInstanceState(outState);
	}
	
	public final LifecycleTracker lifecycleRegistry = new LifecycleTracker(this);
}
