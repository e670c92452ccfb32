/*
 * Value object joining a channel, a resolved source and a preload key; equality, hash and string
 * form use all three.
 */
package unnamed;

public final class PreloadTarget {
	public final PlaylistChannel channel;
	public final PreloadKey key;
	public final ResolvedSource attemptState;

	public PreloadTarget(PlaylistChannel channel, ResolvedSource attemptState, PreloadKey key) {
		// Only channel is null-checked here. equals and hashCode call methods on attemptState and
		// key, so both must be non-null for those calls.
		channel.getClass();
		this.channel = channel;
		this.attemptState = attemptState;
		this.key = key;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof PreloadTarget) {
			PreloadTarget target = (PreloadTarget) other;
			return ObjectsUtil.areEqual(this.channel, target.channel)
				&& this.attemptState.equals(target.attemptState)
				&& this.key.equals(target.key);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int ch = this.channel.hashCode() * 31;
		// The hash is (channel * 31 + attemptState) * 31 + key, mixing the fields in the order
		// equals compares them.
		int attempt = (this.attemptState.hashCode() + ch) * 31;
		return attempt + this.key.hashCode();
	}

	@Override
	public final String toString() {
		String sb = "PlayerSlotPreloadTarget(channel=" + this.channel + ", attemptState="
			+ this.attemptState + ", key=" + this.key + ")";
		return sb;
	}
}
