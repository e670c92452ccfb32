package unnamed;

public final class ChannelOverride {
}
