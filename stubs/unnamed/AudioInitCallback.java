// Stand-in for a renamed callback run once the audio manager is stored.
package unnamed;

public interface AudioInitCallback {
    void onInitialized();
}
