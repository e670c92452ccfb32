// Stand-in for androidx.core's ViewPropertyAnimatorListener, as the renamed build calls it.
package unnamed;

public interface AnimationCallback {
    void onStart();

    void onEnd();

    void onCancel();
}
