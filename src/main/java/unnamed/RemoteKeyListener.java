package unnamed;

/**
 * Marker interface that extends BaseCallback and adds no members.
 */
public interface RemoteKeyListener extends BaseCallback {
}
