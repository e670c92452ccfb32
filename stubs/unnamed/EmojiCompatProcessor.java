// Stand-in for androidx.emoji2's EmojiCompat as the renamed build calls it. No emoji font or its
// metadata ships with the app and nothing initializes EmojiCompat, so the instance stays in the
// default load state (3) and, like EmojiCompat before it is loaded, refuses to process text.
package unnamed;

public final class EmojiCompatProcessor {
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_DEFAULT = 3;

    private static final EmojiCompatProcessor INSTANCE = new EmojiCompatProcessor();

    private EmojiCompatProcessor() {
    }

    public static EmojiCompatProcessor getInstance() {
        return INSTANCE;
    }

    /**
     * Always 3 here, while EmojiCompat moves on to loading, succeeded or failed once it is
     * initialized and loads.
     */
    public int getLoadState() {
        return LOAD_STATE_DEFAULT;
    }

    public CharSequence process(CharSequence text, int start, int end) {
        throw new IllegalStateException("Not initialized yet");
    }
}
