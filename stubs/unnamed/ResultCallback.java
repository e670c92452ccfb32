// Stand-in for androidx.activity.result.ActivityResultCallback, as the renamed build calls it.
package unnamed;

public interface ResultCallback {
    void onResult(Object result);
}
