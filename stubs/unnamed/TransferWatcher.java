// Stand-in for Media3's TransferListener (androidx.media3.datasource) under the name the renamed
// composite sources take it; it is DataTransferListener.
package unnamed;

public interface TransferWatcher extends DataTransferListener {
}
