// Stand-in for a library callback: onFailure is told the failure that ended the work it watches.
package unnamed;

public interface FailureCallback {
    void onFailure(Throwable error);
}
