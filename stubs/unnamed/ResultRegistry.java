// Stand-in for androidx.activity.result.ActivityResultRegistry, as the renamed build calls it.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Each registered key gets a request code. A launch starts the contract's intent from the key's
 * activity; the result comes back through dispatchResult and goes to the key's callback when the
 * owner is started, or waits until it is.
 */
public final class ResultRegistry {
    public final HashMap keyToRequestCode = new HashMap();
    public final HashMap requestCodeToKey = new HashMap();
    public final HashMap keyToCallback = new HashMap();
    public final HashMap lifecycleContainers = new HashMap();
    public final ArrayList launchedKeys = new ArrayList();
    public final HashMap parsedPendingResults = new HashMap();
    /**
     * Pending results live only in this map, whereas ActivityResultRegistry keeps them in a Bundle
     * saved and restored with the instance state.
     */
    public final HashMap pendingResults = new HashMap();
    public final Random random = new Random();

    public static final class PendingResult {
        public final int resultCode;
        public final Intent data;

        public PendingResult(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    public void registerKey(String key) {
        if (keyToRequestCode.get(key) != null) {
            return;
        }
        // Codes start at 0x10000 so they never meet the small codes an activity picks itself.
        int requestCode = random.nextInt(2147418112) + 65536;
        while (requestCodeToKey.containsKey(requestCode)) {
            requestCode = random.nextInt(2147418112) + 65536;
        }
        requestCodeToKey.put(requestCode, key);
        keyToRequestCode.put(key, requestCode);
    }

    /**
     * Unlike ComponentActivity's onLaunch, this skips the contract's synchronous result and the
     * permission and IntentSender paths, and starts every intent for a result.
     */
    public void onLaunch(int requestCode, ResultContract contract, Object input) {
        String key = (String) requestCodeToKey.get(requestCode);
        ResultLifecycleBinding binding = key == null ? null : (ResultLifecycleBinding) lifecycleContainers.get(key);
        Object owner = binding == null ? null : binding.lifecycle.owner.get();
        if (!(owner instanceof Activity)) {
            throw new IllegalStateException("No activity is registered for request code " + requestCode);
        }
        Activity activity = (Activity) owner;
        Intent intent = contract.createIntent(activity, input);
        LifecycleReporter.of(activity).startActivityForResult(intent, requestCode);
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ResultObserver observer = (ResultObserver) keyToCallback.get(key);
        if (observer != null && launchedKeys.contains(key)) {
            launchedKeys.remove(key);
            observer.callback.onResult(observer.contract.parseResult(resultCode, data));
        } else {
            parsedPendingResults.remove(key);
            pendingResults.put(key, new PendingResult(resultCode, data));
        }
        return true;
    }

    public void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            Object requestCode = keyToRequestCode.remove(key);
            if (requestCode != null) {
                requestCodeToKey.remove(requestCode);
            }
        }
        keyToCallback.remove(key);
        parsedPendingResults.remove(key);
        pendingResults.remove(key);
        ResultLifecycleBinding binding = (ResultLifecycleBinding) lifecycleContainers.remove(key);
        if (binding != null) {
            binding.clearObservers();
        }
    }
}
