// Stand-in for androidx.emoji2's EmojiCompat.InitCallback, as the renamed build calls it.
package unnamed;

public interface InitListener {
    void onInitialized();
}
