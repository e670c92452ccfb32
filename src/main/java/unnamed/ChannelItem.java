package unnamed;

public final class ChannelItem {
}
