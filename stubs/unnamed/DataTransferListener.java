// Stand-in for Media3's TransferListener (androidx.media3.datasource), as the renamed build calls it.
package unnamed;

/**
 * Every callback here defaults to doing nothing, whereas Media3's TransferListener declares all
 * four abstract.
 */
public interface DataTransferListener {
    default void onTransferInitializing(DataSource2 source, DataSpec dataSpec, boolean isNetwork) {
    }

    default void onTransferStart(DataSource2 source, DataSpec dataSpec, boolean isNetwork) {
    }

    default void onBytesTransferred(DataSource2 source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
    }

    default void onTransferEnd(DataSource2 source, DataSpec dataSpec, boolean isNetwork) {
    }
}
